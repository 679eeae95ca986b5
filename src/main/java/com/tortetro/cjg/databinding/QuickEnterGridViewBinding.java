/*
 * Wraps the quick_enter_grid_view layout, whose root is itself the FullGridView exposed as
 * quickEnter. bind does no child lookups; it only checks for null and casts, so quickEnter and
 * getRoot return the same object.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FullGridView;

public final class QuickEnterGridViewBinding implements ViewBinding {
  @NonNull
  private final FullGridView rootView;

  @NonNull
  public final FullGridView quickEnter;

  private QuickEnterGridViewBinding(@NonNull FullGridView rootView, @NonNull FullGridView quickEnter) {
    this.rootView = rootView;
    this.quickEnter = quickEnter;
  }

  @Override
  @NonNull
  public FullGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickEnterGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickEnterGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the grid root itself, which bind casts.
    View root = inflater.inflate(R.layout.quick_enter_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickEnterGridViewBinding bind(@NonNull View rootView) {
    // With no lookups, a null root would reach the casts, and a cast of null succeeds, so this
    // check is what keeps the fields from being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid view itself; the cast throws ClassCastException if the layout root is
    // not a FullGridView.
    FullGridView quickEnter = (FullGridView) rootView;

    return new QuickEnterGridViewBinding((FullGridView) rootView, quickEnter);
  }
}
