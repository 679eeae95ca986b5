/*
 * Wraps the layout_homepage_inside_fixed_bar layout, whose LinearLayout root has no child views
 * exposed, so getRoot is the only access it offers.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class LayoutHomepageInsideFixedBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHomepageInsideFixedBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageInsideFixedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageInsideFixedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater; the view is added to the parent below only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_homepage_inside_fixed_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageInsideFixedBarBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation the root gets before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new LayoutHomepageInsideFixedBarBinding((LinearLayout) rootView);
  }
}
