/*
 * Binds the voucher_cooper_activity layout: a FrameLayout root and two FrameLayout containers, one
 * for a header and one for a list. inflate builds the tree and hands its root to bind. bind takes
 * the root itself as contentLayout and finds the two containers by id. If either container is
 * missing, bind throws NullPointerException naming it. The binding only holds references and adds
 * no content to the containers.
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

public final class VoucherCooperActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout voucherCooperContentHeader;

  @NonNull
  public final FrameLayout voucherCooperContentList;

  /**
   * The constructor is private so that every instance has passed bind's null checks; contentLayout
   * and rootView refer to the same view.
   */
  private VoucherCooperActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout voucherCooperContentHeader,
      @NonNull FrameLayout voucherCooperContentList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.voucherCooperContentHeader = voucherCooperContentHeader;
    this.voucherCooperContentList = voucherCooperContentList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCooperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCooperActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView separately keeps root pointing at
    // the layout's own FrameLayout, which bind requires.
    View root = inflater.inflate(R.layout.voucher_cooper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCooperActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // contentLayout is not looked up; it is the root view itself, so getRoot() and contentLayout
      // return the same object. A root that is not a FrameLayout throws ClassCastException here,
      // before any id lookup.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // findViewById searches the root and all its descendants, so the containers may sit at any
      // depth in the layout.
      FrameLayout voucherCooperContentHeader = rootView.findViewById(R.id.voucher_cooper_content_header);
      if (voucherCooperContentHeader == null) {
        id = R.id.voucher_cooper_content_header;
        break missingId;
      }

      FrameLayout voucherCooperContentList = rootView.findViewById(R.id.voucher_cooper_content_list);
      if (voucherCooperContentList == null) {
        id = R.id.voucher_cooper_content_list;
        break missingId;
      }

      // The root is cast again here; this cannot fail, because the same cast already succeeded for
      // contentLayout.
      return new VoucherCooperActivityBinding((FrameLayout) rootView, contentLayout,
          voucherCooperContentHeader, voucherCooperContentList);
    }
    // id holds whichever container lookup failed first; the header is checked before the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
