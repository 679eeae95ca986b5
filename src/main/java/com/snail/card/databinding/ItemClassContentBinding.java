/*
 * Binds the item_class_content layout, a RelativeLayout root with an image and a name text.
 * inflate builds the tree, and bind resolves the two children by id, image first. It returns a
 * holder, or throws with the resource name of the first id not found.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ItemClassContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConImg;

  @NonNull
  public final TextView tvConName;

  private ItemClassContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivConImg,
      @NonNull TextView tvConName) {
    this.rootView = rootView;
    this.ivConImg = ivConImg;
    this.tvConName = tvConName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root even when attachToParent is false.
    // When it is true, addView attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_class_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_con_img;
      ImageView ivConImg = rootView.findViewById(id);
      if (ivConImg == null) {
        break missingId;
      }

      id = R.id.tv_con_name;
      TextView tvConName = rootView.findViewById(id);
      if (tvConName == null) {
        break missingId;
      }

      return new ItemClassContentBinding((RelativeLayout) rootView, ivConImg, tvConName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // child is absent, such as tv_con_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
