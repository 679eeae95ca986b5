/*
 * Binds fragment_store_quick_view, whose root is a single FullGridView, so bind does no lookups:
 * it rejects null, casts, and stores the same view in both fields.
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

public final class FragmentStoreQuickViewBinding implements ViewBinding {
  @NonNull
  private final FullGridView rootView;

  /**
   * Same instance as rootView and what getRoot returns.
   */
  @NonNull
  public final FullGridView gridView;

  private FragmentStoreQuickViewBinding(@NonNull FullGridView rootView,
      @NonNull FullGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public FullGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreQuickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreQuickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_quick_view, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreQuickViewBinding bind(@NonNull View rootView) {
    // Rejects null at run time, since the annotation alone does not.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FullGridView fails here with ClassCastException.
    FullGridView gridView = (FullGridView) rootView;

    return new FragmentStoreQuickViewBinding((FullGridView) rootView, gridView);
  }
}
