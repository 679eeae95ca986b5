/*
 * Holds the activity_quick_popup layout, whose root LinearLayout is its only bound view. inflate
 * delegates to bind, which needs no child lookups and simply casts the root.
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

public final class ActivityQuickPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the root itself serves as this container.
   */
  @NonNull
  public final LinearLayout quickPopupFragmentContainer;

  private ActivityQuickPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quickPopupFragmentContainer) {
    this.rootView = rootView;
    this.quickPopupFragmentContainer = quickPopupFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPopupBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected explicitly
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not a LinearLayout.
    LinearLayout quickPopupFragmentContainer = (LinearLayout) rootView;

    return new ActivityQuickPopupBinding((LinearLayout) rootView, quickPopupFragmentContainer);
  }
}
