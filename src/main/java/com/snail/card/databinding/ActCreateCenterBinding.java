/*
 * Binds the act_create_center layout, rooted at a ScrollView, to thirty-two typed view fields: an
 * ImageView, four LinearLayouts, a RadiusImageView, two RelativeLayouts, a RecyclerView, eight
 * TopBottomItem widgets and fifteen text fields. inflate produces the tree and hands it to bind.
 * bind fetches every id with findViewById in a fixed alphabetical order and stops at the first
 * miss. The private constructor runs only after all lookups pass, so callers either get a binding
 * with every field set or a NullPointerException. The class keeps no state beyond these final
 * references.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.RadiusImageView;
import com.snail.card.widget.TextViewBold;
import com.snail.card.widget.TopBottomItem;

public final class ActCreateCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAccountSurplus;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final LinearLayout llWorkData;

  /**
   * Declared as RadiusImageView, so the riv_cover element must be that widget class. A plain
   * ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final RadiusImageView rivCover;

  @NonNull
  public final RelativeLayout rlTariff;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvTariff;

  @NonNull
  public final TopBottomItem tbiCreateCenterFlow;

  @NonNull
  public final TopBottomItem tbiCreateCenterNote;

  @NonNull
  public final TopBottomItem tbiCreateCenterVoice;

  @NonNull
  public final TopBottomItem tbiCreateList;

  @NonNull
  public final TopBottomItem tbiPublishVideo;

  @NonNull
  public final TopBottomItem tbiWorkData;

  @NonNull
  public final TopBottomItem tbiYesterdayGiveFlow;

  @NonNull
  public final TopBottomItem tbiYesterdayPerson;

  @NonNull
  public final TextView tvAccountDetail;

  /**
   * tvAdTitle, tvRecharge and tvTitle are typed TextViewBold while the other tv fields are
   * TextView. Changing the element class in the layout for any of these three changes what bind
   * accepts.
   */
  @NonNull
  public final TextViewBold tvAdTitle;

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
  public final TextView tvMoreTariff;

  @NonNull
  public final TextView tvRecentWorkMore;

  @NonNull
  public final TextViewBold tvRecharge;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextViewBold tvTitle;

  @NonNull
  public final TextView tvWorkMore;

  private ActCreateCenterBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAccountSurplus, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llRecent, @NonNull LinearLayout llWorkData,
      @NonNull RadiusImageView rivCover, @NonNull RelativeLayout rlTariff,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvTariff,
      @NonNull TopBottomItem tbiCreateCenterFlow, @NonNull TopBottomItem tbiCreateCenterNote,
      @NonNull TopBottomItem tbiCreateCenterVoice, @NonNull TopBottomItem tbiCreateList,
      @NonNull TopBottomItem tbiPublishVideo, @NonNull TopBottomItem tbiWorkData,
      @NonNull TopBottomItem tbiYesterdayGiveFlow, @NonNull TopBottomItem tbiYesterdayPerson,
      @NonNull TextView tvAccountDetail, @NonNull TextViewBold tvAdTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvDescribe, @NonNull TextView tvDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvMoreTariff, @NonNull TextView tvRecentWorkMore,
      @NonNull TextViewBold tvRecharge, @NonNull TextView tvSoldOut, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextViewBold tvTitle, @NonNull TextView tvWorkMore) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAccountSurplus = llAccountSurplus;
    this.llBtn = llBtn;
    this.llRecent = llRecent;
    this.llWorkData = llWorkData;
    this.rivCover = rivCover;
    this.rlTariff = rlTariff;
    this.rlTop = rlTop;
    this.rvTariff = rvTariff;
    this.tbiCreateCenterFlow = tbiCreateCenterFlow;
    this.tbiCreateCenterNote = tbiCreateCenterNote;
    this.tbiCreateCenterVoice = tbiCreateCenterVoice;
    this.tbiCreateList = tbiCreateList;
    this.tbiPublishVideo = tbiPublishVideo;
    this.tbiWorkData = tbiWorkData;
    this.tbiYesterdayGiveFlow = tbiYesterdayGiveFlow;
    this.tbiYesterdayPerson = tbiYesterdayPerson;
    this.tvAccountDetail = tvAccountDetail;
    this.tvAdTitle = tvAdTitle;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvDescribe = tvDescribe;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvMoreTariff = tvMoreTariff;
    this.tvRecentWorkMore = tvRecentWorkMore;
    this.tvRecharge = tvRecharge;
    this.tvSoldOut = tvSoldOut;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWorkMore = tvWorkMore;
  }

  /**
   * Returns the same ScrollView instance on every call. The covariant ScrollView return type
   * satisfies ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to build from the root element's layout_*
    // attributes, so the returned root carries none until something assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually makes the returned view the
    // layout root rather than the parent. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.act_create_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from iv_back to tv_work_more. If iv_back and
      // tv_time are both absent, only iv_back is reported, because the block is left at the first
      // miss.
      id = R.id.iv_back;
      // findViewById casts its result to the declared type unchecked. A view found under iv_back
      // that is not an ImageView throws ClassCastException here instead of taking the missing-id
      // path.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Every check has the same shape: store the id, look it up, and break out on null. Adding a
      // view means adding a block here, a field, and a constructor parameter, all in matching
      // order.
      id = R.id.ll_account_surplus;
      LinearLayout llAccountSurplus = rootView.findViewById(id);
      if (llAccountSurplus == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout llRecent = rootView.findViewById(id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.ll_work_data;
      LinearLayout llWorkData = rootView.findViewById(id);
      if (llWorkData == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RadiusImageView rivCover = rootView.findViewById(id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.rl_tariff;
      RelativeLayout rlTariff = rootView.findViewById(id);
      if (rlTariff == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_tariff;
      // bind checks only that rv_tariff is found and is a RecyclerView. It sets no adapter or
      // layout manager.
      RecyclerView rvTariff = rootView.findViewById(id);
      if (rvTariff == null) {
        break missingId;
      }

      id = R.id.tbi_create_center_flow;
      // If a tbi_* id appears more than once in the tree, findViewById returns the first match in
      // its traversal, and only that view is bound.
      TopBottomItem tbiCreateCenterFlow = rootView.findViewById(id);
      if (tbiCreateCenterFlow == null) {
        break missingId;
      }

      id = R.id.tbi_create_center_note;
      TopBottomItem tbiCreateCenterNote = rootView.findViewById(id);
      if (tbiCreateCenterNote == null) {
        break missingId;
      }

      id = R.id.tbi_create_center_voice;
      TopBottomItem tbiCreateCenterVoice = rootView.findViewById(id);
      if (tbiCreateCenterVoice == null) {
        break missingId;
      }

      id = R.id.tbi_create_list;
      TopBottomItem tbiCreateList = rootView.findViewById(id);
      if (tbiCreateList == null) {
        break missingId;
      }

      id = R.id.tbi_publish_video;
      TopBottomItem tbiPublishVideo = rootView.findViewById(id);
      if (tbiPublishVideo == null) {
        break missingId;
      }

      id = R.id.tbi_work_data;
      TopBottomItem tbiWorkData = rootView.findViewById(id);
      if (tbiWorkData == null) {
        break missingId;
      }

      id = R.id.tbi_yesterday_give_flow;
      TopBottomItem tbiYesterdayGiveFlow = rootView.findViewById(id);
      if (tbiYesterdayGiveFlow == null) {
        break missingId;
      }

      id = R.id.tbi_yesterday_person;
      TopBottomItem tbiYesterdayPerson = rootView.findViewById(id);
      if (tbiYesterdayPerson == null) {
        break missingId;
      }

      id = R.id.tv_account_detail;
      TextView tvAccountDetail = rootView.findViewById(id);
      if (tvAccountDetail == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextViewBold tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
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

      id = R.id.tv_more_tariff;
      TextView tvMoreTariff = rootView.findViewById(id);
      if (tvMoreTariff == null) {
        break missingId;
      }

      id = R.id.tv_recent_work_more;
      TextView tvRecentWorkMore = rootView.findViewById(id);
      if (tvRecentWorkMore == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextViewBold tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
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

      id = R.id.tv_work_more;
      TextView tvWorkMore = rootView.findViewById(id);
      if (tvWorkMore == null) {
        break missingId;
      }

      // Every argument here is non-null. The cast requires the layout root to be a ScrollView; any
      // other class throws ClassCastException only after all thirty-two lookups have succeeded.
      return new ActCreateCenterBinding((ScrollView) rootView, ivBack, llAccountSurplus, llBtn,
          llRecent, llWorkData, rivCover, rlTariff, rlTop, rvTariff, tbiCreateCenterFlow,
          tbiCreateCenterNote, tbiCreateCenterVoice, tbiCreateList, tbiPublishVideo, tbiWorkData,
          tbiYesterdayGiveFlow, tbiYesterdayPerson, tvAccountDetail, tvAdTitle, tvCopy, tvDelete,
          tvDescribe, tvDetail, tvEdit, tvMoreTariff, tvRecentWorkMore, tvRecharge, tvSoldOut,
          tvStatus, tvTime, tvTitle, tvWorkMore);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, the
    // name ends in id/tv_sold_out when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the fixed prefix directly to that resource name, with nothing in
    // between.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
