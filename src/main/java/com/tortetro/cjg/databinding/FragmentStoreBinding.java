/*
 * Binds fragment_store, a FrameLayout root with one LoadMoreListView under store_list. bind
 * requires that child. inflate creates the tree, optionally adds it to parent, then binds.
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
import com.tortetro.cjg.common.widget.LoadMoreListView;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadMoreListView storeList;

  private FragmentStoreBinding(@NonNull FrameLayout rootView, @NonNull LoadMoreListView storeList) {
    this.rootView = rootView;
    this.storeList = storeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means the view passed to bind is the
    // layout's own root in both cases; attaching through the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If store_list is absent, the block is left with id still set to it, so the error below
      // names store_list.
      id = R.id.store_list;
      LoadMoreListView storeList = rootView.findViewById(id);
      if (storeList == null) {
        break missingId;
      }

      return new FragmentStoreBinding((FrameLayout) rootView, storeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
