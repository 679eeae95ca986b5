/*
 * Binds fm_class: a LinearLayout root with two RecyclerViews, rv_class_menu and rv_class_content,
 * the tv_class_search TextView and the included layout_none block wrapped in a LayoutNoneBinding.
 * Both inflate overloads end in bind. bind checks each id in a fixed order and either returns
 * every reference in final fields or throws naming the first missing id.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class FmClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvClassContent;

  @NonNull
  public final RecyclerView rvClassMenu;

  @NonNull
  public final TextView tvClassSearch;

  private FmClassBinding(@NonNull LinearLayout rootView, @NonNull LayoutNoneBinding layoutNone,
      @NonNull RecyclerView rvClassContent, @NonNull RecyclerView rvClassMenu,
      @NonNull TextView tvClassSearch) {
    this.rootView = rootView;
    this.layoutNone = layoutNone;
    this.rvClassContent = rvClassContent;
    this.rvClassMenu = rvClassMenu;
    this.tvClassSearch = tvClassSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // without adding it; the addView below attaches only on request.
    View root = inflater.inflate(R.layout.fm_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmClassBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      // The included view is wrapped at once, before either list is looked up.
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      // Content is checked before menu, so when both are missing the exception names
      // rv_class_content.
      id = R.id.rv_class_content;
      RecyclerView rvClassContent = rootView.findViewById(id);
      if (rvClassContent == null) {
        break missingId;
      }

      id = R.id.rv_class_menu;
      RecyclerView rvClassMenu = rootView.findViewById(id);
      if (rvClassMenu == null) {
        break missingId;
      }

      id = R.id.tv_class_search;
      TextView tvClassSearch = rootView.findViewById(id);
      if (tvClassSearch == null) {
        break missingId;
      }

      return new FmClassBinding((LinearLayout) rootView, binding_layoutNone, rvClassContent,
          rvClassMenu, tvClassSearch);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
