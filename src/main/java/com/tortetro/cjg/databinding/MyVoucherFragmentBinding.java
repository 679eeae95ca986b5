/*
 * Binds my_voucher_fragment, whose RelativeLayout root holds one child, my_voucher_list, exposed
 * through a LoadMoreListviewGapBinding rather than as a raw view. inflate leads to bind, which
 * finds that child and wraps it.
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

public final class MyVoucherFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadMoreListviewGapBinding myVoucherList;

  private MyVoucherFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadMoreListviewGapBinding myVoucherList) {
    this.rootView = rootView;
    this.myVoucherList = myVoucherList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVoucherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from the parent
    // without being attached. If an attach is asked for, it is the addView below.
    View root = inflater.inflate(R.layout.my_voucher_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVoucherFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.my_voucher_list;
      View myVoucherList = rootView.findViewById(id);
      if (myVoucherList == null) {
        break missingId;
      }
      // The found view is handed to LoadMoreListviewGapBinding.bind and only that wrapper is
      // stored, so callers reach the child's views through myVoucherList.
      LoadMoreListviewGapBinding binding_myVoucherList = LoadMoreListviewGapBinding.bind(myVoucherList);

      return new MyVoucherFragmentBinding((RelativeLayout) rootView, binding_myVoucherList);
    }
    // This line runs only when my_voucher_list was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
