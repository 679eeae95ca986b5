/*
 * Wraps the auto_scrollview_include layout, whose root view is itself the single AutoScrollView,
 * so getRoot and autoScrollView return the same object. Inflation passes the root to bind, which
 * does no child lookup at all.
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

public final class AutoScrollviewIncludeBinding implements ViewBinding {
  @NonNull
  private final AutoScrollView rootView;

  @NonNull
  public final AutoScrollView autoScrollView;

  private AutoScrollviewIncludeBinding(@NonNull AutoScrollView rootView,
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
  public static AutoScrollviewIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoScrollviewIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_scrollview_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoScrollviewIncludeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is any other view type; no findViewById is
    // needed because the field is the root itself.
    AutoScrollView autoScrollView = (AutoScrollView) rootView;

    return new AutoScrollviewIncludeBinding((AutoScrollView) rootView, autoScrollView);
  }
}
