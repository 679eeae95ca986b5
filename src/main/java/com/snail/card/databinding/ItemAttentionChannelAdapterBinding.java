/*
 * Wraps one inflated list-item layout whose root is a LinearLayout, holding a RecyclerView and a
 * bold title view. The inflate methods build the view tree from
 * R.layout.item_attention_channel_adapter and hand it to bind. bind looks up each child by id and
 * returns a holder whose fields point at those views, so callers reach the children without
 * repeated lookups.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.TextViewBold;

public final class ItemAttentionChannelAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final TextViewBold tvItemInterestTitle;

  private ItemAttentionChannelAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvClassList, @NonNull TextViewBold tvItemInterestTitle) {
    this.rootView = rootView;
    this.rvClassList = rvClassList;
    this.tvItemInterestTitle = tvItemInterestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionChannelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while forcing attach to false lets the inflater size the root with the parent's
   * layout params, and attaching is then done by hand. A true attachToParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static ItemAttentionChannelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attention_channel_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionChannelAdapterBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so on a break it names the first child not found, e.g.
    // rv_class_list when that lookup returns null.
    int id;
    missingId: {
      id = R.id.rv_class_list;
      RecyclerView rvClassList = rootView.findViewById(id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.tv_itemInterest_title;
      TextViewBold tvItemInterestTitle = rootView.findViewById(id);
      if (tvItemInterestTitle == null) {
        break missingId;
      }

      return new ItemAttentionChannelAdapterBinding((LinearLayout) rootView, rvClassList,
          tvItemInterestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
