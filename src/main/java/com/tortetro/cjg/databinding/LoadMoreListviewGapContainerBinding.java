/*
 * Wraps the root RelativeLayout of the load_more_listview_gap_container layout so callers can
 * reach it through the ViewBinding interface; no child views are exposed. Both inflate overloads
 * end in bind, which only null-checks and casts the view it receives.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class LoadMoreListviewGapContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoadMoreListviewGapContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreListviewGapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreListviewGapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it, and the attach happens by hand below. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.load_more_listview_gap_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreListviewGapContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadMoreListviewGapContainerBinding((RelativeLayout) rootView);
  }
}
