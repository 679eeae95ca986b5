/*
 * Wraps my_spree_activity, whose root FrameLayout is itself the content container, so bind needs
 * no child lookup and has no missing-id path.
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

public final class MySpreeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mySpreeContent;

  private MySpreeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mySpreeContent) {
    this.rootView = rootView;
    this.mySpreeContent = mySpreeContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpreeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpreeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_spree_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySpreeActivityBinding bind(@NonNull View rootView) {
    // A null root fails here at once with a NullPointerException naming rootView, instead of at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mySpreeContent and rootView end up as the same FrameLayout object, so getRoot() and
    // mySpreeContent are interchangeable. The cast throws ClassCastException for any other root
    // type.
    FrameLayout mySpreeContent = (FrameLayout) rootView;

    return new MySpreeActivityBinding((FrameLayout) rootView, mySpreeContent);
  }
}
