/*
 * Binds the voucher_detail_activity layout, whose only bound view is its FrameLayout root. inflate
 * builds the tree and calls bind. bind makes no id lookups and simply returns the root under two
 * names.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class VoucherDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout voucherDetailContent;

  private VoucherDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout voucherDetailContent) {
    this.rootView = rootView;
    this.voucherDetailContent = voucherDetailContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voucher_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailActivityBinding bind(@NonNull View rootView) {
    // There is no child lookup here that could report a failure, so a null root is rejected
    // explicitly. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // voucherDetailContent is the root itself, so it and getRoot() return the same FrameLayout.
    // Any other root type throws ClassCastException.
    FrameLayout voucherDetailContent = (FrameLayout) rootView;

    return new VoucherDetailActivityBinding((FrameLayout) rootView, voucherDetailContent);
  }
}
