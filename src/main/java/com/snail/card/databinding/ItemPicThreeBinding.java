/*
 * Binds the item_pic_three layout: a RelativeLayout root holding a selection ImageView, a
 * LinearLayout, three RadiusImageViews, a title TextView and a plain View. inflate creates the
 * tree and forwards it to bind. bind checks the seven children one after another, and any absent
 * child ends the call with an exception. A successful result exposes all seven children as
 * non-null public fields next to the root.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;

public final class ItemPicThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThreeSelect;

  @NonNull
  public final LinearLayout llThreeItem;

  @NonNull
  public final RadiusImageView rivThreeFirst;

  @NonNull
  public final RadiusImageView rivThreeSecond;

  @NonNull
  public final RadiusImageView rivThreeThird;

  @NonNull
  public final TextView tvThreeTitle;

  @NonNull
  public final View viewThreeLine;

  private ItemPicThreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThreeSelect,
      @NonNull LinearLayout llThreeItem, @NonNull RadiusImageView rivThreeFirst,
      @NonNull RadiusImageView rivThreeSecond, @NonNull RadiusImageView rivThreeThird,
      @NonNull TextView tvThreeTitle, @NonNull View viewThreeLine) {
    this.rootView = rootView;
    this.ivThreeSelect = ivThreeSelect;
    this.llThreeItem = llThreeItem;
    this.rivThreeFirst = rivThreeFirst;
    this.rivThreeSecond = rivThreeSecond;
    this.rivThreeThird = rivThreeThird;
    this.tvThreeTitle = tvThreeTitle;
    this.viewThreeLine = viewThreeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent and the inflater's own attach flag are kept apart: the inflater always gets
    // false, and the view is added to the parent only when the caller asks, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pic_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicThreeBinding bind(@NonNull View rootView) {
    // Set before each findViewById call, so the error after a break reports the child that failed,
    // not the last one in the list.
    int id;
    missingId: {
      id = R.id.iv_three_select;
      ImageView ivThreeSelect = rootView.findViewById(id);
      if (ivThreeSelect == null) {
        break missingId;
      }

      id = R.id.ll_three_item;
      LinearLayout llThreeItem = rootView.findViewById(id);
      if (llThreeItem == null) {
        break missingId;
      }

      // The three image views carry separate ids and are checked separately. If only the second is
      // missing, the first lookup succeeds and the error names riv_three_second.
      id = R.id.riv_three_first;
      RadiusImageView rivThreeFirst = rootView.findViewById(id);
      if (rivThreeFirst == null) {
        break missingId;
      }

      id = R.id.riv_three_second;
      RadiusImageView rivThreeSecond = rootView.findViewById(id);
      if (rivThreeSecond == null) {
        break missingId;
      }

      id = R.id.riv_three_third;
      RadiusImageView rivThreeThird = rootView.findViewById(id);
      if (rivThreeThird == null) {
        break missingId;
      }

      id = R.id.tv_three_title;
      TextView tvThreeTitle = rootView.findViewById(id);
      if (tvThreeTitle == null) {
        break missingId;
      }

      id = R.id.view_three_line;
      View viewThreeLine = rootView.findViewById(id);
      if (viewThreeLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ItemPicThreeBinding((RelativeLayout) rootView, ivThreeSelect, llThreeItem,
          rivThreeFirst, rivThreeSecond, rivThreeThird, tvThreeTitle, viewThreeLine);
    }
    // getResourceName converts the saved integer id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
