/*
 * Wraps the dialog_session_expire layout; its binding holds no child views, only the FrameLayout
 * root.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class DialogSessionExpireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogSessionExpireBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_session_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionExpireBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard; a root that is not a FrameLayout
    // fails in the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogSessionExpireBinding((FrameLayout) rootView);
  }
}
