/*
 * Wraps the auto_comp_listview_item layout, a RelativeLayout holding two ImageViews and a
 * TextView, in typed final fields that are set once in the private constructor. Either inflate
 * overload turns the layout resource into views and passes the root to bind. bind looks up each
 * child by id and either builds the binding or throws. Callers that already hold an inflated root
 * can call bind directly.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class AutoCompListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchHistoryAdd;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView text;

  private AutoCompListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchHistoryAdd, @NonNull ImageView searchIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.searchHistoryAdd = searchHistoryAdd;
    this.searchIcon = searchIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params; attaching happens
    // separately below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.auto_comp_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss: if search_history_add is found but
    // searchIcon is not, id still holds R.id.searchIcon when the break runs, so that resource's
    // name goes into the message.
    missingId: {
      id = R.id.search_history_add;
      ImageView searchHistoryAdd = rootView.findViewById(id);
      if (searchHistoryAdd == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new AutoCompListviewItemBinding((RelativeLayout) rootView, searchHistoryAdd,
          searchIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
