/*
 * Wraps the view tree of R.layout.account_phone_info_layout, whose root must be a LinearLayout,
 * exposing nine LinearLayouts and thirteen TextViews as final public fields. Eight of the
 * LinearLayouts and all the TextViews are found by id; lvAccountPhoneInfo is not looked up but is
 * the root itself, so it and getRoot return the same object. Both inflate overloads lead to bind,
 * which checks the ids in a fixed order and builds the object only when every one is present. The
 * first absent id ends in a NullPointerException naming it.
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

public final class AccountPhoneInfoLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and lvAccountPhoneInfo refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById, which also matches the root itself, so this may be the root if the
   * root carries lv_account_info.
   */
  @NonNull
  public final LinearLayout lvAccountInfo;

  /**
   * Set from the root by a cast rather than a lookup, so it can never be the view named in the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout lvAccountPhoneInfo;

  @NonNull
  public final LinearLayout lvFlowInfo;

  @NonNull
  public final LinearLayout rvCIDContainer;

  @NonNull
  public final LinearLayout rvFlowContainer;

  @NonNull
  public final LinearLayout rvMessageContainer;

  @NonNull
  public final LinearLayout rvPointContainer;

  @NonNull
  public final LinearLayout rvTimeContainer;

  @NonNull
  public final LinearLayout rvVoucherContainer;

  @NonNull
  public final TextView tvCID;

  @NonNull
  public final TextView tvCIDText;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvFlowText;

  @NonNull
  public final TextView tvFlowUnit;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final TextView tvVoucherText;

  /**
   * Only bind calls this, after all lookups passed. rootView and lvAccountPhoneInfo receive the
   * same object; the argument order in bind's call must track this list, since a swap between
   * same-typed parameters would still compile.
   */
  private AccountPhoneInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvAccountInfo, @NonNull LinearLayout lvAccountPhoneInfo,
      @NonNull LinearLayout lvFlowInfo, @NonNull LinearLayout rvCIDContainer,
      @NonNull LinearLayout rvFlowContainer, @NonNull LinearLayout rvMessageContainer,
      @NonNull LinearLayout rvPointContainer, @NonNull LinearLayout rvTimeContainer,
      @NonNull LinearLayout rvVoucherContainer, @NonNull TextView tvCID, @NonNull TextView tvCIDText,
      @NonNull TextView tvFlow, @NonNull TextView tvFlowText, @NonNull TextView tvFlowUnit,
      @NonNull TextView tvMessage, @NonNull TextView tvMessageText, @NonNull TextView tvPoint,
      @NonNull TextView tvPointText, @NonNull TextView tvTime, @NonNull TextView tvTimeText,
      @NonNull TextView tvVoucher, @NonNull TextView tvVoucherText) {
    this.rootView = rootView;
    this.lvAccountInfo = lvAccountInfo;
    this.lvAccountPhoneInfo = lvAccountPhoneInfo;
    this.lvFlowInfo = lvFlowInfo;
    this.rvCIDContainer = rvCIDContainer;
    this.rvFlowContainer = rvFlowContainer;
    this.rvMessageContainer = rvMessageContainer;
    this.rvPointContainer = rvPointContainer;
    this.rvTimeContainer = rvTimeContainer;
    this.rvVoucherContainer = rvVoucherContainer;
    this.tvCID = tvCID;
    this.tvCIDText = tvCIDText;
    this.tvFlow = tvFlow;
    this.tvFlowText = tvFlowText;
    this.tvFlowUnit = tvFlowUnit;
    this.tvMessage = tvMessage;
    this.tvMessageText = tvMessageText;
    this.tvPoint = tvPoint;
    this.tvPointText = tvPointText;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvVoucher = tvVoucher;
    this.tvVoucherText = tvVoucherText;
  }

  /**
   * Returns the same LinearLayout stored by bind, identical to lvAccountPhoneInfo.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's own layout_width and layout_height are not turned into
   * layout params until a container sets them.
   */
  @NonNull
  public static AccountPhoneInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AccountPhoneInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root instead of parent; bind needs
    // that root, and attaching happens on the next step only when asked.
    View root = inflater.inflate(R.layout.account_phone_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twenty-one ids in the order written. The root is cast to LinearLayout right after the
   * lv_account_info lookup, so a root of another type throws ClassCastException before any later
   * id is checked; if lv_account_info itself is absent, the break skips that cast and a
   * missing-view NullPointerException is thrown instead.
   */
  @NonNull
  public static AccountPhoneInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several views are absent, only the first in this order is named; for example, with
    // rv_point_container and tv_time both missing, the message names rv_point_container.
    missingId: {
      id = R.id.lv_account_info;
      LinearLayout lvAccountInfo = rootView.findViewById(id);
      if (lvAccountInfo == null) {
        break missingId;
      }

      LinearLayout lvAccountPhoneInfo = (LinearLayout) rootView;

      id = R.id.lv_flow_info;
      LinearLayout lvFlowInfo = rootView.findViewById(id);
      if (lvFlowInfo == null) {
        break missingId;
      }

      // These ids keep an upper-case CID; resource names are case-sensitive, so the layout must
      // spell them the same way.
      id = R.id.rv_CID_container;
      LinearLayout rvCIDContainer = rootView.findViewById(id);
      if (rvCIDContainer == null) {
        break missingId;
      }

      id = R.id.rv_flow_container;
      LinearLayout rvFlowContainer = rootView.findViewById(id);
      if (rvFlowContainer == null) {
        break missingId;
      }

      id = R.id.rv_message_container;
      LinearLayout rvMessageContainer = rootView.findViewById(id);
      if (rvMessageContainer == null) {
        break missingId;
      }

      id = R.id.rv_point_container;
      LinearLayout rvPointContainer = rootView.findViewById(id);
      if (rvPointContainer == null) {
        break missingId;
      }

      id = R.id.rv_time_container;
      LinearLayout rvTimeContainer = rootView.findViewById(id);
      if (rvTimeContainer == null) {
        break missingId;
      }

      id = R.id.rv_voucher_container;
      LinearLayout rvVoucherContainer = rootView.findViewById(id);
      if (rvVoucherContainer == null) {
        break missingId;
      }

      id = R.id.tv_CID;
      TextView tvCID = rootView.findViewById(id);
      if (tvCID == null) {
        break missingId;
      }

      id = R.id.tv_CID_text;
      TextView tvCIDText = rootView.findViewById(id);
      if (tvCIDText == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_flow_text;
      TextView tvFlowText = rootView.findViewById(id);
      if (tvFlowText == null) {
        break missingId;
      }

      id = R.id.tv_flow_unit;
      TextView tvFlowUnit = rootView.findViewById(id);
      if (tvFlowUnit == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_text;
      TextView tvMessageText = rootView.findViewById(id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_text;
      TextView tvPointText = rootView.findViewById(id);
      if (tvPointText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = rootView.findViewById(id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_voucher;
      TextView tvVoucher = rootView.findViewById(id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.tv_voucher_text;
      TextView tvVoucherText = rootView.findViewById(id);
      if (tvVoucherText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root is passed twice, as
      // rootView and as lvAccountPhoneInfo.
      return new AccountPhoneInfoLayoutBinding((LinearLayout) rootView, lvAccountInfo,
          lvAccountPhoneInfo, lvFlowInfo, rvCIDContainer, rvFlowContainer, rvMessageContainer,
          rvPointContainer, rvTimeContainer, rvVoucherContainer, tvCID, tvCIDText, tvFlow,
          tvFlowText, tvFlowUnit, tvMessage, tvMessageText, tvPoint, tvPointText, tvTime,
          tvTimeText, tvVoucher, tvVoucherText);
    }
    // The id left by the break becomes its full resource name, e.g.
    // "com.tortetro.cjg:id/tv_flow_unit". getResourceName throws Resources.NotFoundException for
    // an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
