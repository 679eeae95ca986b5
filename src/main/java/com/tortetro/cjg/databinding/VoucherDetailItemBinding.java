/*
 * Binds the voucher_detail_item layout: three TextViews under a RelativeLayout root. inflate
 * builds a new tree on each call, and bind resolves the three children by id into final fields.
 * bind can also wrap a tree that already exists, without inflating again. If any of the three is
 * missing, bind throws NullPointerException naming the first one not found.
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

public final class VoucherDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRecordConsume;

  @NonNull
  public final TextView tvRecordCreate;

  @NonNull
  public final TextView tvRecordDesc;

  /**
   * The constructor is private and assigns each argument once. Since every argument is a TextView,
   * bind's call must keep the same order: consume, create, desc.
   */
  private VoucherDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRecordConsume, @NonNull TextView tvRecordCreate,
      @NonNull TextView tvRecordDesc) {
    this.rootView = rootView;
    this.tvRecordConsume = tvRecordConsume;
    this.tvRecordCreate = tvRecordCreate;
    this.tvRecordDesc = tvRecordDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from inflation, so its layout_ width and height
   * take effect only once a parent adds it.
   */
  @NonNull
  public static VoucherDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that root is the item's RelativeLayout; addView below
    // attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow field order, so with several views missing, the message names
      // tv_record_consume first, then tv_record_create, then tv_record_desc.
      TextView tvRecordConsume = rootView.findViewById(R.id.tv_record_consume);
      if (tvRecordConsume == null) {
        id = R.id.tv_record_consume;
        break missingId;
      }

      TextView tvRecordCreate = rootView.findViewById(R.id.tv_record_create);
      if (tvRecordCreate == null) {
        id = R.id.tv_record_create;
        break missingId;
      }

      TextView tvRecordDesc = rootView.findViewById(R.id.tv_record_desc);
      if (tvRecordDesc == null) {
        id = R.id.tv_record_desc;
        break missingId;
      }

      // The cast requires a RelativeLayout root; reaching this line means all three text views
      // were found.
      return new VoucherDetailItemBinding((RelativeLayout) rootView, tvRecordConsume,
          tvRecordCreate, tvRecordDesc);
    }
    // Only a break reaches this line, so id holds the first missing view, turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
