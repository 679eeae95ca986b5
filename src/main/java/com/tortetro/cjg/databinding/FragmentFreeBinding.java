/*
 * Binds the fragment_free layout, whose root is a PtrFrameLayout. The root is exposed both through
 * getRoot and as refreshHeaderContainer; bind fills the field by casting the root itself, not by
 * looking up a child.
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

import java.util.Objects;

public final class FragmentFreeBinding implements ViewBinding {
  @NonNull
  private final PtrFrameLayout rootView;

  @NonNull
  public final PtrFrameLayout refreshHeaderContainer;

  private FragmentFreeBinding(@NonNull PtrFrameLayout rootView,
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
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before either cast.
    Objects.requireNonNull(rootView, "rootView");
    // This is a cast of the root, not a search, so both fields end up as the same object, and a
    // root of another type throws ClassCastException.
    PtrFrameLayout refreshHeaderContainer = (PtrFrameLayout) rootView;
    return new FragmentFreeBinding((PtrFrameLayout) rootView, refreshHeaderContainer);
  }
}
