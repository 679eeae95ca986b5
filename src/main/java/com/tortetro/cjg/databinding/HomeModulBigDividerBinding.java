/*
 * Wraps the home_modul_big_divider layout, a LinearLayout with no child views referenced by id, so
 * bind only checks the root and casts it.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class HomeModulBigDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeModulBigDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeModulBigDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeModulBigDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the divider root itself, and it is added
    // to parent only on request.
    View root = inflater.inflate(R.layout.home_modul_big_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeModulBigDividerBinding bind(@NonNull View rootView) {
    // With no lookups there is no id to report, so a null root is rejected directly with the
    // parameter name as the message. The @NonNull annotation alone does not stop a null at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeModulBigDividerBinding((LinearLayout) rootView);
  }
}
