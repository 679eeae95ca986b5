/*
 * Binds the notice layout, whose root view is itself a LoadMoreListView. No child lookup is
 * needed, and the root and content fields refer to the same list.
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

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LoadMoreListView rootView;

  @NonNull
  public final LoadMoreListView content;

  private ActivityNoticeBinding(@NonNull LoadMoreListView rootView,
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
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // The only failure this bind reports is a null root, since there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a LoadMoreListView; the same
    // reference is then stored as both rootView and content.
    LoadMoreListView content = (LoadMoreListView) rootView;

    return new ActivityNoticeBinding((LoadMoreListView) rootView, content);
  }
}
