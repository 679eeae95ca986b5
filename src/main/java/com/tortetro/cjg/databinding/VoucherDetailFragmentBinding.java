/*
 * Binds the voucher_detail_fragment layout: a RelativeLayout root holding a CustomLoadingView and
 * a LoadMoreListView. inflate builds the tree and passes its root to bind. bind finds both
 * children by id, detailLoadingGif first, and throws NullPointerException naming the first one
 * missing. A successful bind yields final, non-null fields for callers to use.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.CustomLoadingView;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public final class VoucherDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLoadingView detailLoadingGif;

  @NonNull
  public final LoadMoreListView voucherCooperList;

  /**
   * The constructor is private so that only bind creates instances, after both children were
   * confirmed non-null.
   */
  private VoucherDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLoadingView detailLoadingGif, @NonNull LoadMoreListView voucherCooperList) {
    this.rootView = rootView;
    this.detailLoadingGif = detailLoadingGif;
    this.voucherCooperList = voucherCooperList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is false, the inflater returns the layout's own root. When
    // attachToParent is true, addView attaches it afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.voucher_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id detailLoadingGif is camel-case in the layout, unlike voucher_cooper_list, so the
      // field name matches it directly.
      CustomLoadingView detailLoadingGif = rootView.findViewById(R.id.detailLoadingGif);
      if (detailLoadingGif == null) {
        id = R.id.detailLoadingGif;
        break missingId;
      }

      // Reached only when detailLoadingGif was found, so a missing list is reported only if the
      // loading view exists.
      LoadMoreListView voucherCooperList = rootView.findViewById(R.id.voucher_cooper_list);
      if (voucherCooperList == null) {
        id = R.id.voucher_cooper_list;
        break missingId;
      }

      // The RelativeLayout cast is checked last; a layout with another root type throws
      // ClassCastException even when both children exist.
      return new VoucherDetailFragmentBinding((RelativeLayout) rootView, detailLoadingGif,
          voucherCooperList);
    }
    // id names whichever lookup broke out of the block, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
