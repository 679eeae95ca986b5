/*
 * Wraps the item_store_game_brand_list_style layout so callers get typed references to its views
 * instead of repeated findViewById calls. inflate builds the view tree and hands its root to bind.
 * bind looks up eight required children in a fixed order, wraps the icon child in its own binding,
 * and fills the final fields. getRoot returns that same root, which the caller adds to a
 * container, and any missing child makes bind throw an exception naming that view's ID.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemStoreGameBrandListStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included icon layout rather than a bare View, so the icon's inner
   * views are reached through this object.
   */
  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding gameBrandIcon;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrdinaryPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceHeader;

  @NonNull
  public final TextView tvSock;

  private ItemStoreGameBrandListStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding gameBrandIcon,
      @NonNull TextView tvDiscounts, @NonNull TextView tvMember, @NonNull TextView tvName,
      @NonNull TextView tvOrdinaryPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceHeader, @NonNull TextView tvSock) {
    this.rootView = rootView;
    this.gameBrandIcon = gameBrandIcon;
    this.tvDiscounts = tvDiscounts;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvOrdinaryPrice = tvOrdinaryPrice;
    this.tvPrice = tvPrice;
    this.tvPriceHeader = tvPriceHeader;
    this.tvSock = tvSock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreGameBrandListStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout attributes, so the caller
    // sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGameBrandListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are generated for the root. Attach is false so
    // that inflate returns the new item root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_store_game_brand_list_style, parent, false);
    // When true, this needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGameBrandListStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the lookup that failed, so the code after
    // the block reports the first missing view in this order.
    missingId: {
      id = R.id.game_brand_icon;
      View gameBrandIcon = rootView.findViewById(id);
      if (gameBrandIcon == null) {
        break missingId;
      }
      // The included view is null-checked first, then handed to its own binding class.
      SimpleImageNormalOverlayRoundcornerBinding binding_gameBrandIcon = SimpleImageNormalOverlayRoundcornerBinding.bind(gameBrandIcon);

      id = R.id.tv_discounts;
      TextView tvDiscounts = rootView.findViewById(id);
      if (tvDiscounts == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_price;
      TextView tvOrdinaryPrice = rootView.findViewById(id);
      if (tvOrdinaryPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_header;
      TextView tvPriceHeader = rootView.findViewById(id);
      if (tvPriceHeader == null) {
        break missingId;
      }

      id = R.id.tv_sock;
      TextView tvSock = rootView.findViewById(id);
      if (tvSock == null) {
        break missingId;
      }

      // This is reached only when all eight views were found. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ItemStoreGameBrandListStyleBinding((RelativeLayout) rootView, binding_gameBrandIcon,
          tvDiscounts, tvMember, tvName, tvOrdinaryPrice, tvPrice, tvPriceHeader, tvSock);
    }
    // getResourceName turns the numeric ID back into a name, so with tv_member absent the message
    // ends in a name like package:id/tv_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
