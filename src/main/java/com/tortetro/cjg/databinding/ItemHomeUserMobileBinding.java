/*
 * Wraps item_home_user_mobile, a FrameLayout root holding a hint row (container, icon, progress
 * bar, text), a DashboardView under remain_flow, two LittleDashboardView children under
 * remain_communication and remain_tutu, and a RelativeLayout under user_phone_des_layout. The
 * inflate methods build the tree and defer to bind, which checks the eight children in a fixed
 * order and stops at the first one absent. Every field is final and set once in the private
 * constructor, so a holder keeps the views found at bind time.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.DashboardView;
import com.tortetro.cjg.common.widget.LittleDashboardView;

public final class ItemHomeUserMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final ImageView ivMobileHint;

  @NonNull
  public final ProgressBar pbMobileHint;

  @NonNull
  public final LittleDashboardView remainCommunication;

  @NonNull
  public final DashboardView remainFlow;

  @NonNull
  public final LittleDashboardView remainTutu;

  @NonNull
  public final TextView tvMobileHint;

  @NonNull
  public final RelativeLayout userPhoneDesLayout;

  private ItemHomeUserMobileBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout hintContainer, @NonNull ImageView ivMobileHint,
      @NonNull ProgressBar pbMobileHint, @NonNull LittleDashboardView remainCommunication,
      @NonNull DashboardView remainFlow, @NonNull LittleDashboardView remainTutu,
      @NonNull TextView tvMobileHint, @NonNull RelativeLayout userPhoneDesLayout) {
    this.rootView = rootView;
    this.hintContainer = hintContainer;
    this.ivMobileHint = ivMobileHint;
    this.pbMobileHint = pbMobileHint;
    this.remainCommunication = remainCommunication;
    this.remainFlow = remainFlow;
    this.remainTutu = remainTutu;
    this.tvMobileHint = tvMobileHint;
    this.userPhoneDesLayout = userPhoneDesLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given. A true attachToParent then calls
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_user_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserMobileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it naming the failed child. For example,
    // if pb_mobile_hint is missing, hint_container and iv_mobile_hint have already passed, and the
    // message names pb_mobile_hint even if later children are also missing.
    missingId: {
      id = R.id.hint_container;
      LinearLayout hintContainer = rootView.findViewById(id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.iv_mobile_hint;
      ImageView ivMobileHint = rootView.findViewById(id);
      if (ivMobileHint == null) {
        break missingId;
      }

      id = R.id.pb_mobile_hint;
      ProgressBar pbMobileHint = rootView.findViewById(id);
      if (pbMobileHint == null) {
        break missingId;
      }

      id = R.id.remain_communication;
      // findViewById is generic, so a view of another class under remain_communication makes this
      // assignment throw ClassCastException before the null check runs.
      LittleDashboardView remainCommunication = rootView.findViewById(id);
      if (remainCommunication == null) {
        break missingId;
      }

      id = R.id.remain_flow;
      DashboardView remainFlow = rootView.findViewById(id);
      if (remainFlow == null) {
        break missingId;
      }

      id = R.id.remain_tutu;
      LittleDashboardView remainTutu = rootView.findViewById(id);
      if (remainTutu == null) {
        break missingId;
      }

      id = R.id.tv_mobile_hint;
      TextView tvMobileHint = rootView.findViewById(id);
      if (tvMobileHint == null) {
        break missingId;
      }

      id = R.id.user_phone_des_layout;
      RelativeLayout userPhoneDesLayout = rootView.findViewById(id);
      if (userPhoneDesLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, because this cast fails on any other root type.
      return new ItemHomeUserMobileBinding((FrameLayout) rootView, hintContainer, ivMobileHint,
          pbMobileHint, remainCommunication, remainFlow, remainTutu, tvMobileHint,
          userPhoneDesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
