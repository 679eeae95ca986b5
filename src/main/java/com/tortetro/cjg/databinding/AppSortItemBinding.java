/*
 * Binds the app_sort_item layout, a LinearLayout row holding a left and a right item, each with
 * its own container, title, description and image. bind looks up eight children in a fixed order:
 * descriptions, then images, then containers, then titles. It turns both image views into
 * SimpleImageNormalBinding objects and hands all of them to the constructor. inflate only builds
 * the tree and delegates to bind.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class AppSortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sortItemDescLeft;

  @NonNull
  public final TextView sortItemDescRight;

  /**
   * Wraps the view with ID sort_item_image_left; sortItemImageRight does the same for the right
   * side.
   */
  @NonNull
  public final SimpleImageNormalBinding sortItemImageLeft;

  @NonNull
  public final SimpleImageNormalBinding sortItemImageRight;

  @NonNull
  public final LinearLayout sortItemLeft;

  @NonNull
  public final LinearLayout sortItemRight;

  @NonNull
  public final TextView sortItemTitleLeft;

  @NonNull
  public final TextView sortItemTitleRight;

  private AppSortItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sortItemDescLeft,
      @NonNull TextView sortItemDescRight, @NonNull SimpleImageNormalBinding sortItemImageLeft,
      @NonNull SimpleImageNormalBinding sortItemImageRight, @NonNull LinearLayout sortItemLeft,
      @NonNull LinearLayout sortItemRight, @NonNull TextView sortItemTitleLeft,
      @NonNull TextView sortItemTitleRight) {
    this.rootView = rootView;
    this.sortItemDescLeft = sortItemDescLeft;
    this.sortItemDescRight = sortItemDescRight;
    this.sortItemImageLeft = sortItemImageLeft;
    this.sortItemImageRight = sortItemImageRight;
    this.sortItemLeft = sortItemLeft;
    this.sortItemRight = sortItemRight;
    this.sortItemTitleLeft = sortItemTitleLeft;
    this.sortItemTitleRight = sortItemTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned root as this row rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.app_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSortItemBinding bind(@NonNull View rootView) {
    // With several views absent, the first one in the order below is the one reported. For
    // example, a layout lacking both sort_item_left and sort_item_title_right fails naming
    // sort_item_left.
    int id;
    missingId: {
      id = R.id.sort_item_desc_left;
      TextView sortItemDescLeft = (TextView) rootView.findViewById(id);
      if (sortItemDescLeft == null) {
        break missingId;
      }

      id = R.id.sort_item_desc_right;
      TextView sortItemDescRight = (TextView) rootView.findViewById(id);
      if (sortItemDescRight == null) {
        break missingId;
      }

      id = R.id.sort_item_image_left;
      View sortItemImageLeft = rootView.findViewById(id);
      if (sortItemImageLeft == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their view is found; if a later lookup fails they
      // are discarded with the rest.
      SimpleImageNormalBinding binding_sortItemImageLeft = SimpleImageNormalBinding.bind(sortItemImageLeft);

      id = R.id.sort_item_image_right;
      View sortItemImageRight = rootView.findViewById(id);
      if (sortItemImageRight == null) {
        break missingId;
      }
      SimpleImageNormalBinding binding_sortItemImageRight = SimpleImageNormalBinding.bind(sortItemImageRight);

      id = R.id.sort_item_left;
      LinearLayout sortItemLeft = (LinearLayout) rootView.findViewById(id);
      if (sortItemLeft == null) {
        break missingId;
      }

      id = R.id.sort_item_right;
      LinearLayout sortItemRight = (LinearLayout) rootView.findViewById(id);
      if (sortItemRight == null) {
        break missingId;
      }

      id = R.id.sort_item_title_left;
      TextView sortItemTitleLeft = (TextView) rootView.findViewById(id);
      if (sortItemTitleLeft == null) {
        break missingId;
      }

      id = R.id.sort_item_title_right;
      TextView sortItemTitleRight = (TextView) rootView.findViewById(id);
      if (sortItemTitleRight == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order: descriptions, images, containers, titles,
      // with left before right in each pair. Swapping two arguments of the same type would compile
      // but cross the fields.
      return new AppSortItemBinding((LinearLayout) rootView, sortItemDescLeft, sortItemDescRight,
          binding_sortItemImageLeft, binding_sortItemImageRight, sortItemLeft, sortItemRight,
          sortItemTitleLeft, sortItemTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
