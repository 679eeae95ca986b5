/*
 * Binds the item_earn_detail_list layout, a RelativeLayout root holding three text views for a
 * profit value, a time and a title. The inflate overloads both reach bind, which looks up the
 * three views by id and either builds the binding or throws naming the first one missing.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ItemEarnDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemListProfit;

  @NonNull
  public final TextView tvItemListTime;

  @NonNull
  public final TextView tvItemListTitle;

  /**
   * Private, so instances only come from bind after all three lookups succeeded.
   */
  private ItemEarnDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemListProfit, @NonNull TextView tvItemListTime,
      @NonNull TextView tvItemListTitle) {
    this.rootView = rootView;
    this.tvItemListProfit = tvItemListProfit;
    this.tvItemListTime = tvItemListTime;
    this.tvItemListTitle = tvItemListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarnDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent, when given, only supplies the root's layout params,
    // and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_earn_detail_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnDetailListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_itemList_profit;
      // Lookups go profit, time, title; if both time and title were absent, only time would be
      // named in the error.
      TextView tvItemListProfit = rootView.findViewById(id);
      if (tvItemListProfit == null) {
        break missingId;
      }

      id = R.id.tv_itemList_time;
      TextView tvItemListTime = rootView.findViewById(id);
      if (tvItemListTime == null) {
        break missingId;
      }

      id = R.id.tv_itemList_title;
      TextView tvItemListTitle = rootView.findViewById(id);
      if (tvItemListTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, otherwise ClassCastException.
      return new ItemEarnDetailListBinding((RelativeLayout) rootView, tvItemListProfit,
          tvItemListTime, tvItemListTitle);
    }
    // Maps the failing id to its resource name so the message reads as the layout's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
