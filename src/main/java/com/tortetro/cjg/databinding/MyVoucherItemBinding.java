/*
 * Binds my_voucher_item to final typed fields: a RelativeLayout root holding amount_layout, six
 * TextViews and a RoundedColorView, v_background. inflate creates the view tree and calls bind.
 * bind looks up all eight children in a fixed order and stops at the first one that is absent,
 * reporting its resource name. If all are found, the private constructor stores them. The binding
 * keeps no state beyond these references, so callers set the text views themselves.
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
import com.tortetro.cjg.common.widget.RoundedColorView;

public final class MyVoucherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final TextView tvAmountFooter;

  @NonNull
  public final TextView tvAmountHeader;

  @NonNull
  public final TextView tvVoucherAmount;

  @NonNull
  public final TextView tvVoucherDesc;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVoucherValidity;

  @NonNull
  public final RoundedColorView vBackground;

  /**
   * The parameters follow the lookup order in bind. Swapping two TextView arguments would still
   * compile but put each view in the wrong field.
   */
  private MyVoucherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountLayout, @NonNull TextView tvAmountFooter,
      @NonNull TextView tvAmountHeader, @NonNull TextView tvVoucherAmount,
      @NonNull TextView tvVoucherDesc, @NonNull TextView tvVoucherName,
      @NonNull TextView tvVoucherValidity, @NonNull RoundedColorView vBackground) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.tvAmountFooter = tvAmountFooter;
    this.tvAmountHeader = tvAmountHeader;
    this.tvVoucherAmount = tvVoucherAmount;
    this.tvVoucherDesc = tvVoucherDesc;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherValidity = tvVoucherValidity;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh tree. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.my_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVoucherItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.amount_layout;
      // Each lookup casts to its declared type on assignment, so a view of another class under one
      // of these ids throws ClassCastException instead of taking the break.
      RelativeLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount_footer;
      TextView tvAmountFooter = rootView.findViewById(id);
      if (tvAmountFooter == null) {
        break missingId;
      }

      id = R.id.tv_amount_header;
      TextView tvAmountHeader = rootView.findViewById(id);
      if (tvAmountHeader == null) {
        break missingId;
      }

      id = R.id.tv_voucher_amount;
      TextView tvVoucherAmount = rootView.findViewById(id);
      if (tvVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_desc;
      TextView tvVoucherDesc = rootView.findViewById(id);
      if (tvVoucherDesc == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TextView tvVoucherName = rootView.findViewById(id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_validity;
      TextView tvVoucherValidity = rootView.findViewById(id);
      if (tvVoucherValidity == null) {
        break missingId;
      }

      id = R.id.v_background;
      RoundedColorView vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      // This runs only when all eight lookups succeed, and the root cast requires a
      // RelativeLayout.
      return new MyVoucherItemBinding((RelativeLayout) rootView, amountLayout, tvAmountFooter,
          tvAmountHeader, tvVoucherAmount, tvVoucherDesc, tvVoucherName, tvVoucherValidity,
          vBackground);
    }
    // id holds the last id looked up. If the first seven views are present but v_background is
    // missing, the message names the v_background id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
