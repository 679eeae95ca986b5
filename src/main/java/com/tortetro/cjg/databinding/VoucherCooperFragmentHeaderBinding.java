/*
 * Binds the voucher_cooper_fragment_header layout: a RelativeLayout root holding two
 * RelativeLayouts, eleven TextViews and one MagicTextView. bind looks up each of these fourteen
 * children by id in field order. It stops at the first one missing and throws NullPointerException
 * with that id's resource name. Otherwise it passes all fourteen to the private constructor, so
 * every public field is non-null once an instance exists. The class can be used on its own through
 * inflate. VoucherCooperFragmentBinding.bind also calls it on a header already inside a larger
 * tree.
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
import com.tortetro.cjg.common.widget.MagicTextView;

/**
 * Instances are immutable: each field is final, set once in the constructor, and never reassigned.
 */
public final class VoucherCooperFragmentHeaderBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns the RelativeLayout type
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountTitleLayout;

  @NonNull
  public final RelativeLayout rlVoucherAmount;

  @NonNull
  public final TextView tvAmountFooter;

  @NonNull
  public final TextView tvAmountHeader;

  /**
   * This is the only field typed as MagicTextView; bind casts the found view to that class, so the
   * layout must use it for tv_voucher_amount.
   */
  @NonNull
  public final MagicTextView tvVoucherAmount;

  @NonNull
  public final TextView tvVoucherAvailable;

  @NonNull
  public final TextView tvVoucherAvailableHeader;

  @NonNull
  public final TextView tvVoucherDesc;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVoucherTotal;

  @NonNull
  public final TextView tvVoucherTotalHeader;

  @NonNull
  public final TextView tvVoucherUsed;

  @NonNull
  public final TextView tvVoucherUsedHeader;

  @NonNull
  public final TextView tvVoucherValidity;

  /**
   * The parameter order must match the call in bind exactly, because most parameters share the
   * TextView type. Swapping two arguments would compile but bind the wrong views.
   */
  private VoucherCooperFragmentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountTitleLayout, @NonNull RelativeLayout rlVoucherAmount,
      @NonNull TextView tvAmountFooter, @NonNull TextView tvAmountHeader,
      @NonNull MagicTextView tvVoucherAmount, @NonNull TextView tvVoucherAvailable,
      @NonNull TextView tvVoucherAvailableHeader, @NonNull TextView tvVoucherDesc,
      @NonNull TextView tvVoucherName, @NonNull TextView tvVoucherTotal,
      @NonNull TextView tvVoucherTotalHeader, @NonNull TextView tvVoucherUsed,
      @NonNull TextView tvVoucherUsedHeader, @NonNull TextView tvVoucherValidity) {
    this.rootView = rootView;
    this.amountTitleLayout = amountTitleLayout;
    this.rlVoucherAmount = rlVoucherAmount;
    this.tvAmountFooter = tvAmountFooter;
    this.tvAmountHeader = tvAmountHeader;
    this.tvVoucherAmount = tvVoucherAmount;
    this.tvVoucherAvailable = tvVoucherAvailable;
    this.tvVoucherAvailableHeader = tvVoucherAvailableHeader;
    this.tvVoucherDesc = tvVoucherDesc;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherTotal = tvVoucherTotal;
    this.tvVoucherTotalHeader = tvVoucherTotalHeader;
    this.tvVoucherUsed = tvVoucherUsed;
    this.tvVoucherUsedHeader = tvVoucherUsedHeader;
    this.tvVoucherValidity = tvVoucherValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCooperFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are generated for the root, so the layout_ attributes on
    // its root element have no effect until the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCooperFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the header's own RelativeLayout, because attachToParent is false here; bind depends
    // on receiving that root and not the parent.
    View root = inflater.inflate(R.layout.voucher_cooper_fragment_header, parent, false);
    if (attachToParent) {
      // The view is added without index or params, so it goes last among parent's children and
      // uses the LayoutParams built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind is the entry point used by both inflate and VoucherCooperFragmentBinding. Given an
   * existing header root, it returns a binding without inflating anything new.
   */
  @NonNull
  public static VoucherCooperFragmentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The fourteen lookups run in field order. If several ids are missing, the exception names
      // only the first, for example amount_title_layout before tv_voucher_validity.
      RelativeLayout amountTitleLayout = rootView.findViewById(R.id.amount_title_layout);
      if (amountTitleLayout == null) {
        id = R.id.amount_title_layout;
        break missingId;
      }

      RelativeLayout rlVoucherAmount = rootView.findViewById(R.id.rl_voucher_amount);
      if (rlVoucherAmount == null) {
        id = R.id.rl_voucher_amount;
        break missingId;
      }

      TextView tvAmountFooter = rootView.findViewById(R.id.tv_amount_footer);
      if (tvAmountFooter == null) {
        id = R.id.tv_amount_footer;
        break missingId;
      }

      TextView tvAmountHeader = rootView.findViewById(R.id.tv_amount_header);
      if (tvAmountHeader == null) {
        id = R.id.tv_amount_header;
        break missingId;
      }

      // findViewById infers its return type from the variable, so a view with this id that is not
      // a MagicTextView throws ClassCastException, not the missing-id exception.
      MagicTextView tvVoucherAmount = rootView.findViewById(R.id.tv_voucher_amount);
      if (tvVoucherAmount == null) {
        id = R.id.tv_voucher_amount;
        break missingId;
      }

      TextView tvVoucherAvailable = rootView.findViewById(R.id.tv_voucher_available);
      if (tvVoucherAvailable == null) {
        id = R.id.tv_voucher_available;
        break missingId;
      }

      TextView tvVoucherAvailableHeader = rootView.findViewById(R.id.tv_voucher_available_header);
      if (tvVoucherAvailableHeader == null) {
        id = R.id.tv_voucher_available_header;
        break missingId;
      }

      TextView tvVoucherDesc = rootView.findViewById(R.id.tv_voucher_desc);
      if (tvVoucherDesc == null) {
        id = R.id.tv_voucher_desc;
        break missingId;
      }

      TextView tvVoucherName = rootView.findViewById(R.id.tv_voucher_name);
      if (tvVoucherName == null) {
        id = R.id.tv_voucher_name;
        break missingId;
      }

      TextView tvVoucherTotal = rootView.findViewById(R.id.tv_voucher_total);
      if (tvVoucherTotal == null) {
        id = R.id.tv_voucher_total;
        break missingId;
      }

      TextView tvVoucherTotalHeader = rootView.findViewById(R.id.tv_voucher_total_header);
      if (tvVoucherTotalHeader == null) {
        id = R.id.tv_voucher_total_header;
        break missingId;
      }

      TextView tvVoucherUsed = rootView.findViewById(R.id.tv_voucher_used);
      if (tvVoucherUsed == null) {
        id = R.id.tv_voucher_used;
        break missingId;
      }

      TextView tvVoucherUsedHeader = rootView.findViewById(R.id.tv_voucher_used_header);
      if (tvVoucherUsedHeader == null) {
        id = R.id.tv_voucher_used_header;
        break missingId;
      }

      // This is the last lookup; once it passes, every child exists and the labeled block ends in
      // the return below instead of a break.
      TextView tvVoucherValidity = rootView.findViewById(R.id.tv_voucher_validity);
      if (tvVoucherValidity == null) {
        id = R.id.tv_voucher_validity;
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after all fourteen
      // children were found.
      return new VoucherCooperFragmentHeaderBinding((RelativeLayout) rootView, amountTitleLayout,
          rlVoucherAmount, tvAmountFooter, tvAmountHeader, tvVoucherAmount, tvVoucherAvailable,
          tvVoucherAvailableHeader, tvVoucherDesc, tvVoucherName, tvVoucherTotal,
          tvVoucherTotalHeader, tvVoucherUsed, tvVoucherUsedHeader, tvVoucherValidity);
    }
    // Only a break reaches this line, so id is definitely assigned; getResourceName itself throws
    // if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
