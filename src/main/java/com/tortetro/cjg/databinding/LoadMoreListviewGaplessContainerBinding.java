/*
 * Wraps the root RelativeLayout of the load_more_listview_gapless_container layout behind the
 * ViewBinding interface and exposes no child views. Both inflate overloads funnel into bind, and a
 * single view flows from the inflater to the stored root.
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

public final class LoadMoreListviewGaplessContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoadMoreListviewGaplessContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreListviewGaplessContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreListviewGaplessContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the parent shape the layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.load_more_listview_gapless_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreListviewGaplessContainerBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException named rootView before the cast;
    // a root that is not a RelativeLayout fails instead with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadMoreListviewGaplessContainerBinding((RelativeLayout) rootView);
  }
}
