/*
 * Binds the layout_city_search views (search field, result list, empty area, message and cancel
 * text) into fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the five children in a fixed order, stops at the first one missing, and throws an
 * exception that carries that view's resource name.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class LayoutCitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by its own ID rather than being the root. The root, also a FrameLayout, is held
   * separately in rootView.
   */
  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView lvSearchCity;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView tvCancel;

  private LayoutCitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyLayout, @NonNull EditText etSearch, @NonNull ListView lvSearchCity,
      @NonNull TextView textViewMessage, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.lvSearchCity = lvSearchCity;
    this.textViewMessage = textViewMessage;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params. addView below attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCitySearchBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order. If et_search is absent, id still holds R.id.et_search when
    // the block is left, the message names it, and the later views are never looked up.
    missingId: {
      id = R.id.empty_layout;
      FrameLayout emptyLayout = (FrameLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lv_search_city;
      ListView lvSearchCity = (ListView) rootView.findViewById(id);
      if (lvSearchCity == null) {
        break missingId;
      }

      // Looked up by the same resource ID that the empty, error and loading list bindings use for
      // their message text.
      id = R.id.textViewMessage;
      TextView textViewMessage = (TextView) rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the inflated root is some other type.
      return new LayoutCitySearchBinding((FrameLayout) rootView, emptyLayout, etSearch,
          lvSearchCity, textViewMessage, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
