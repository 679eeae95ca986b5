/*
 * Binds fragment_voucher_goods: a LinearLayout root containing an included header, bound through
 * VoucherCooperFragmentHeaderBinding, and a use-tip TextView. inflate makes the tree detached,
 * attaches it on request, then calls bind. bind checks the header first and the tip second.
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

public final class FragmentVoucherGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header, not a view.
   */
  @NonNull
  public final VoucherCooperFragmentHeaderBinding voucherCooperFragmentHeader;

  @NonNull
  public final TextView voucherCooperUseTip;

  private FragmentVoucherGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull VoucherCooperFragmentHeaderBinding voucherCooperFragmentHeader,
      @NonNull TextView voucherCooperUseTip) {
    this.rootView = rootView;
    this.voucherCooperFragmentHeader = voucherCooperFragmentHeader;
    this.voucherCooperUseTip = voucherCooperUseTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_voucher_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error after the block names whichever view was missing;
    // if only voucher_cooper_use_tip is absent, the header has already been bound when the break
    // happens.
    missingId: {
      id = R.id.voucher_cooper_fragment_header;
      View voucherCooperFragmentHeader = rootView.findViewById(id);
      if (voucherCooperFragmentHeader == null) {
        break missingId;
      }
      VoucherCooperFragmentHeaderBinding binding_voucherCooperFragmentHeader = VoucherCooperFragmentHeaderBinding.bind(voucherCooperFragmentHeader);

      id = R.id.voucher_cooper_use_tip;
      TextView voucherCooperUseTip = rootView.findViewById(id);
      if (voucherCooperUseTip == null) {
        break missingId;
      }

      return new FragmentVoucherGoodsBinding((LinearLayout) rootView, binding_voucherCooperFragmentHeader, voucherCooperUseTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
