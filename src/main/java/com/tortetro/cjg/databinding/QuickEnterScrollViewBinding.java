/*
 * Wraps the quick_enter_scroll_view layout, whose root is itself the AutoScrollView exposed as
 * autoScrollView. bind only checks for null and casts, with no child lookups, so autoScrollView
 * and getRoot always refer to the same object.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.AutoScrollView;

public final class QuickEnterScrollViewBinding implements ViewBinding {
  @NonNull
  private final AutoScrollView rootView;

  /**
   * Same instance as getRoot returns; there is no separate child view.
   */
  @NonNull
  public final AutoScrollView autoScrollView;

  private QuickEnterScrollViewBinding(@NonNull AutoScrollView rootView,
      @NonNull AutoScrollView autoScrollView) {
    this.rootView = rootView;
    this.autoScrollView = autoScrollView;
  }

  @Override
  @NonNull
  public AutoScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickEnterScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickEnterScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the scroll view itself and not the parent.
    View root = inflater.inflate(R.layout.quick_enter_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickEnterScrollViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AutoScrollView.
    AutoScrollView autoScrollView = (AutoScrollView) rootView;

    return new QuickEnterScrollViewBinding((AutoScrollView) rootView, autoScrollView);
  }
}
