/*
 * Binds the item_class_menu layout: a FrameLayout root with a cursor image and a menu name text.
 * inflate makes the views and calls bind, which finds both children by id and gives back a holder
 * whose public fields let callers update them without further lookups.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ItemClassMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMenuCursor;

  @NonNull
  public final TextView tvMenuName;

  private ItemClassMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMenuCursor,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuCursor = ivMenuCursor;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the parent's layout params on the root;
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.item_class_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the child that was missing, e.g. iv_menu_cursor if the first lookup fails.
    missingId: {
      id = R.id.iv_menu_cursor;
      ImageView ivMenuCursor = rootView.findViewById(id);
      if (ivMenuCursor == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ItemClassMenuBinding((FrameLayout) rootView, ivMenuCursor, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
