/*
 * Gives typed access to three text views of the view_channel_gift_bag layout. Either inflate
 * overload builds the tree and passes its root to bind, which looks up tv_get_gift, tv_spree_desc
 * and tv_spree_title in that order. The first missing one stops bind with an exception naming its
 * id; otherwise the private constructor stores the three views with the root in final fields.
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

/**
 * View Binding for R.layout.view_channel_gift_bag.
 */
public final class ViewChannelGiftBagBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGetGift;

  @NonNull
  public final TextView tvSpreeDesc;

  @NonNull
  public final TextView tvSpreeTitle;

  /**
   * All three children are TextViews, so the argument order must match the order bind passes them
   * or the fields would point at the wrong views.
   */
  private ViewChannelGiftBagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGetGift,
      @NonNull TextView tvSpreeDesc, @NonNull TextView tvSpreeTitle) {
    this.rootView = rootView;
    this.tvGetGift = tvGetGift;
    this.tvSpreeDesc = tvSpreeDesc;
    this.tvSpreeTitle = tvSpreeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_channel_gift_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelGiftBagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, so a missing tv_get_gift stops the search before the
    // other two views are looked up.
    missingId: {
      id = R.id.tv_get_gift;
      TextView tvGetGift = rootView.findViewById(id);
      if (tvGetGift == null) {
        break missingId;
      }

      id = R.id.tv_spree_desc;
      TextView tvSpreeDesc = rootView.findViewById(id);
      if (tvSpreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_spree_title;
      TextView tvSpreeTitle = rootView.findViewById(id);
      if (tvSpreeTitle == null) {
        break missingId;
      }

      // Reached only when all three text views were found.
      return new ViewChannelGiftBagBinding((LinearLayout) rootView, tvGetGift, tvSpreeDesc,
          tvSpreeTitle);
    }
    // Example: with tv_get_gift present but tv_spree_desc absent, id holds R.id.tv_spree_desc and
    // the message ends with a name of the form package:id/tv_spree_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
