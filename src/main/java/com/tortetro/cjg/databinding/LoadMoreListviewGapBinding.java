/*
 * Wraps load_more_listview_gap, whose root is a LoadMoreListView. bind only null-checks and casts
 * the root and exposes it as both rootView and content.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public final class LoadMoreListviewGapBinding implements ViewBinding {
  @NonNull
  private final LoadMoreListView rootView;

  /**
   * Same object as rootView. No child lookup is done.
   */
  @NonNull
  public final LoadMoreListView content;

  private LoadMoreListviewGapBinding(@NonNull LoadMoreListView rootView,
      @NonNull LoadMoreListView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LoadMoreListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreListviewGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreListviewGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.load_more_listview_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreListviewGapBinding bind(@NonNull View rootView) {
    // Checked explicitly because nothing else here dereferences rootView. Without it, a null root
    // would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LoadMoreListView or a subclass.
    LoadMoreListView content = (LoadMoreListView) rootView;
    return new LoadMoreListviewGapBinding((LoadMoreListView) rootView, content);
  }
}
