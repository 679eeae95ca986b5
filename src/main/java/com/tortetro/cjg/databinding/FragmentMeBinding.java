/*
 * Wraps the fragment_me layout, whose root is itself the pull-to-refresh PtrFrameLayout, so bind
 * does no child lookups; it only rejects null and casts.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final PtrFrameLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final PtrFrameLayout refreshHeaderContainer;

  private FragmentMeBinding(@NonNull PtrFrameLayout rootView,
      @NonNull PtrFrameLayout refreshHeaderContainer) {
    this.rootView = rootView;
    this.refreshHeaderContainer = refreshHeaderContainer;
  }

  @Override
  @NonNull
  public PtrFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a PtrFrameLayout.
    PtrFrameLayout refreshHeaderContainer = (PtrFrameLayout) rootView;

    return new FragmentMeBinding((PtrFrameLayout) rootView, refreshHeaderContainer);
  }
}
