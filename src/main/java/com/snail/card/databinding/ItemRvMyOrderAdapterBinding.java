/*
 * Binds the item_rv_my_order_adapter layout: a RelativeLayout root with one ImageView and four
 * TextViewBold children. inflate turns the layout resource into views and hands the root to bind.
 * bind resolves each child by id, in field order, and throws if any is missing. Holders keep the
 * binding and write to its public final fields instead of repeating lookups.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.TextViewBold;

public final class ItemRvMyOrderAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextViewBold tvNumber;

  @NonNull
  public final TextViewBold tvStatus;

  @NonNull
  public final TextViewBold tvTime;

  @NonNull
  public final TextViewBold tvTitle;

  private ItemRvMyOrderAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextViewBold tvNumber, @NonNull TextViewBold tvStatus,
      @NonNull TextViewBold tvTime, @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMyOrderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMyOrderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true, the root is
    // added to the parent just below.
    View root = inflater.inflate(R.layout.item_rv_my_order_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMyOrderAdapterBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for; the throw after the labeled block uses its last value.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so the first view in that tree
      // carrying this id is taken.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextViewBold tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewBold tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewBold tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child was found by this point, so the constructor receives only non-null views; a
      // non-RelativeLayout root fails the cast.
      return new ItemRvMyOrderAdapterBinding((RelativeLayout) rootView, ivIcon, tvNumber, tvStatus,
          tvTime, tvTitle);
    }
    // The id of the first missing child becomes its resource name, giving a message such as
    // Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
