/*
 * Binds collection_grid, whose root is itself the FullGridView. As a result, rootView and gridView
 * always refer to one object. bind does no child lookups. It only rejects a null root and casts
 * it, so the missing-id path found in sibling bindings does not exist here.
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

public final class CollectionGridBinding implements ViewBinding {
  @NonNull
  private final FullGridView rootView;

  @NonNull
  public final FullGridView gridView;

  private CollectionGridBinding(@NonNull FullGridView rootView, @NonNull FullGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public FullGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionGridBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check, a null root would be
    // stored in both fields unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FullGridView.
    FullGridView gridView = (FullGridView) rootView;

    return new CollectionGridBinding((FullGridView) rootView, gridView);
  }
}
