/*
 * Binds the load_more_listview_gapless layout, whose root is itself a LoadMoreListView, and
 * exposes that view both as the root and as the content field. inflate builds the view and hands
 * it to bind, which casts it. A root of any other type fails with ClassCastException.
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

public final class LoadMoreListviewGaplessBinding implements ViewBinding {
  @NonNull
  private final LoadMoreListView rootView;

  @NonNull
  public final LoadMoreListView content;

  private LoadMoreListviewGaplessBinding(@NonNull LoadMoreListView rootView,
      @NonNull LoadMoreListView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  @Override
  public LoadMoreListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreListviewGaplessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreListviewGaplessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params; addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.load_more_listview_gapless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreListviewGaplessBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView end up as the same object, so changes made through either field act on
    // one list.
    LoadMoreListView content = (LoadMoreListView) rootView;

    return new LoadMoreListviewGaplessBinding((LoadMoreListView) rootView, content);
  }
}
