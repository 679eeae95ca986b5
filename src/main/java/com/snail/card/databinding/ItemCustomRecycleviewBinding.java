/*
 * Binds the item_custom_recycleview layout, which is a single RadiusImageView with no children, so
 * bind does no id lookups and only checks and casts the view it is given. The inflate overloads
 * create that view and pass it through bind like the other item bindings.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;

public final class ItemCustomRecycleviewBinding implements ViewBinding {
  @NonNull
  private final RadiusImageView rootView;

  @NonNull
  public final RadiusImageView rivCover;

  private ItemCustomRecycleviewBinding(@NonNull RadiusImageView rootView,
      @NonNull RadiusImageView rivCover) {
    this.rootView = rootView;
    this.rivCover = rivCover;
  }

  @Override
  @NonNull
  public RadiusImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRecycleviewBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would touch rootView before the casts, so a null is
    // reported here as a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rivCover and the root are the same object; a root that is not a RadiusImageView throws
    // ClassCastException.
    RadiusImageView rivCover = (RadiusImageView) rootView;

    return new ItemCustomRecycleviewBinding((RadiusImageView) rootView, rivCover);
  }
}
