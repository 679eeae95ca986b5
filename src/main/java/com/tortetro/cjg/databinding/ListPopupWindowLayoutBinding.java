/*
 * Wraps list_popup_window_layout, whose root is a single ListView, so bind needs no child lookups
 * and only casts the root.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ListPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Same ListView as rootView. getRoot returns this same object.
   */
  @NonNull
  public final ListView popupList;

  private ListPopupWindowLayoutBinding(@NonNull ListView rootView, @NonNull ListView popupList) {
    this.rootView = rootView;
    this.popupList = popupList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the view is added below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopupWindowLayoutBinding bind(@NonNull View rootView) {
    // No child lookup here would dereference rootView. The null root is therefore rejected
    // explicitly instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ListView.
    ListView popupList = (ListView) rootView;
    return new ListPopupWindowLayoutBinding((ListView) rootView, popupList);
  }
}
