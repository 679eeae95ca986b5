/*
 * Binds the item_create_list_adapter layout, a LinearLayout root holding a button row, a rounded
 * cover, a bold title and nine plain text views whose ids cover copy, delete, describe, detail,
 * edit, putBalance, sold-out, status and time. inflate builds the tree and calls bind, which
 * resolves all twelve children by id in declaration order. It returns a holder, or throws naming
 * the first child not found. Callers then reach every child through the final public fields
 * without further lookups.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;
import com.snail.card.widget.TextViewBold;

public final class ItemCreateListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RadiusImageView rivCover;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPutBalance;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as TextViewBold, so the view with id tv_title in this layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextViewBold tvTitle;

  private ItemCreateListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtn, @NonNull RadiusImageView rivCover, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvDescribe, @NonNull TextView tvDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvPutBalance, @NonNull TextView tvSoldOut,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.rivCover = rivCover;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvDescribe = tvDescribe;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvPutBalance = tvPutBalance;
    this.tvSoldOut = tvSoldOut;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateListAdapterBinding bind(@NonNull View rootView) {
    // Twelve lookups run in declaration order, and the first null breaks out with id set to that
    // child. For example, if tv_putBalance is absent the message names it, and tv_sold_out onward
    // are never checked.
    int id;
    missingId: {
      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RadiusImageView rivCover = rootView.findViewById(id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_putBalance;
      TextView tvPutBalance = rootView.findViewById(id);
      if (tvPutBalance == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      TextView tvSoldOut = rootView.findViewById(id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemCreateListAdapterBinding((LinearLayout) rootView, llBtn, rivCover, tvCopy,
          tvDelete, tvDescribe, tvDetail, tvEdit, tvPutBalance, tvSoldOut, tvStatus, tvTime,
          tvTitle);
    }
    // The exception message joins a fixed prefix with the resource name of the missing id, so the
    // failing child is readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
