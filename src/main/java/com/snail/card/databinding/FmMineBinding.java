/*
 * Binds the views of the fm_mine layout, whose root is a ScrollView, to typed final fields so
 * callers reach each view without their own lookups. Both inflate overloads build the tree from
 * R.layout.fm_mine and end in bind. bind is also the entry point for a tree inflated elsewhere.
 * bind looks up each required ID in a fixed order and calls the private constructor only after
 * every lookup has found a view, so a built binding never holds a null field. If any view is
 * absent, no binding is returned and a NullPointerException names the first missing ID.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.CircleImageView;
import com.snail.card.widget.TextViewBold;
import com.snail.card.widget.TopBottomItem;

/**
 * All fields are final and set once in the constructor. A binding therefore keeps pointing at the
 * views it was built from, even if the tree is later changed or detached.
 */
public final class FmMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView civUserHead;

  @NonNull
  public final ImageView ivUserRefresh;

  @NonNull
  public final ImageView ivUserSetting;

  @NonNull
  public final ImageView ivUserTriangle1;

  @NonNull
  public final ImageView ivUserTriangle2;

  @NonNull
  public final LinearLayout llUserCenterDetail2;

  @NonNull
  public final LinearLayout llUserEarn;

  /**
   * Declared RelativeLayout despite the ll prefix, because bind assigns it from ll_user_info as a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llUserInfo;

  @NonNull
  public final ProgressBar pbUserNote;

  @NonNull
  public final ProgressBar pbUserVoice;

  @NonNull
  public final RelativeLayout rlUserSetNote;

  @NonNull
  public final RelativeLayout rlUserSetVoice;

  /**
   * One of seven TopBottomItem fields, each filled from its own tbi_mine_ ID in bind.
   */
  @NonNull
  public final TopBottomItem tbiMineBrowsingHistory;

  @NonNull
  public final TopBottomItem tbiMineFlow;

  @NonNull
  public final TopBottomItem tbiMineMyCollection;

  @NonNull
  public final TopBottomItem tbiMineMyOrder;

  @NonNull
  public final TopBottomItem tbiMineNote;

  @NonNull
  public final TopBottomItem tbiMineVoice;

  @NonNull
  public final TopBottomItem tbiMineWritingCenter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextViewBold tvMineAttention;

  @NonNull
  public final TextViewBold tvMineFans;

  @NonNull
  public final TextView tvMineHomepage;

  @NonNull
  public final TextViewBold tvMinePhone;

  @NonNull
  public final TextViewBold tvMonthEarn;

  @NonNull
  public final TextView tvMonthResidue;

  @NonNull
  public final TextViewBold tvUserNote;

  @NonNull
  public final TextView tvUserNoteMax;

  @NonNull
  public final TextViewBold tvUserSetNote;

  @NonNull
  public final TextViewBold tvUserSetVoice;

  @NonNull
  public final TextViewBold tvUserVoice;

  @NonNull
  public final TextView tvUserVoiceMax;

  /**
   * Private, so bind is the only way to build an instance. The parameters follow the field order,
   * and bind passes them in that same order. Adding a view means updating the field, this
   * parameter list, the assignments and the call in bind together.
   */
  private FmMineBinding(@NonNull ScrollView rootView, @NonNull CircleImageView civUserHead,
      @NonNull ImageView ivUserRefresh, @NonNull ImageView ivUserSetting,
      @NonNull ImageView ivUserTriangle1, @NonNull ImageView ivUserTriangle2,
      @NonNull LinearLayout llUserCenterDetail2, @NonNull LinearLayout llUserEarn,
      @NonNull RelativeLayout llUserInfo, @NonNull ProgressBar pbUserNote,
      @NonNull ProgressBar pbUserVoice, @NonNull RelativeLayout rlUserSetNote,
      @NonNull RelativeLayout rlUserSetVoice, @NonNull TopBottomItem tbiMineBrowsingHistory,
      @NonNull TopBottomItem tbiMineFlow, @NonNull TopBottomItem tbiMineMyCollection,
      @NonNull TopBottomItem tbiMineMyOrder, @NonNull TopBottomItem tbiMineNote,
      @NonNull TopBottomItem tbiMineVoice, @NonNull TopBottomItem tbiMineWritingCenter,
      @NonNull TextView tvDetail, @NonNull TextViewBold tvMineAttention,
      @NonNull TextViewBold tvMineFans, @NonNull TextView tvMineHomepage,
      @NonNull TextViewBold tvMinePhone, @NonNull TextViewBold tvMonthEarn,
      @NonNull TextView tvMonthResidue, @NonNull TextViewBold tvUserNote,
      @NonNull TextView tvUserNoteMax, @NonNull TextViewBold tvUserSetNote,
      @NonNull TextViewBold tvUserSetVoice, @NonNull TextViewBold tvUserVoice,
      @NonNull TextView tvUserVoiceMax) {
    this.rootView = rootView;
    this.civUserHead = civUserHead;
    this.ivUserRefresh = ivUserRefresh;
    this.ivUserSetting = ivUserSetting;
    this.ivUserTriangle1 = ivUserTriangle1;
    this.ivUserTriangle2 = ivUserTriangle2;
    this.llUserCenterDetail2 = llUserCenterDetail2;
    this.llUserEarn = llUserEarn;
    this.llUserInfo = llUserInfo;
    this.pbUserNote = pbUserNote;
    this.pbUserVoice = pbUserVoice;
    this.rlUserSetNote = rlUserSetNote;
    this.rlUserSetVoice = rlUserSetVoice;
    this.tbiMineBrowsingHistory = tbiMineBrowsingHistory;
    this.tbiMineFlow = tbiMineFlow;
    this.tbiMineMyCollection = tbiMineMyCollection;
    this.tbiMineMyOrder = tbiMineMyOrder;
    this.tbiMineNote = tbiMineNote;
    this.tbiMineVoice = tbiMineVoice;
    this.tbiMineWritingCenter = tbiMineWritingCenter;
    this.tvDetail = tvDetail;
    this.tvMineAttention = tvMineAttention;
    this.tvMineFans = tvMineFans;
    this.tvMineHomepage = tvMineHomepage;
    this.tvMinePhone = tvMinePhone;
    this.tvMonthEarn = tvMonthEarn;
    this.tvMonthResidue = tvMonthResidue;
    this.tvUserNote = tvUserNote;
    this.tvUserNoteMax = tvUserNoteMax;
    this.tvUserSetNote = tvUserSetNote;
    this.tvUserSetVoice = tvUserSetVoice;
    this.tvUserVoice = tvUserVoice;
    this.tvUserVoiceMax = tvUserVoiceMax;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that bind received, cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Otherwise
    // LayoutInflater.inflate would return parent instead of the new view, and bind needs the
    // fm_mine root. Passing parent still lets the inflater build LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fm_mine, parent, false);
    // When attachToParent is true, parent must be non-null for addView to work. The view is added
    // before bind checks it, so it is already attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every ID below and whose root is a ScrollView, whether it
   * was inflated by this class or elsewhere.
   */
  @NonNull
  public static FmMineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out past the return to the throw after the block, and success
    // returns from inside it, so the throw runs only when some view is missing. The first null in
    // this order decides the message. For example, if both iv_user_setting and tv_detail are
    // absent, id holds R.id.iv_user_setting at the break, and only that name is reported.
    missingId: {
      id = R.id.civ_user_head;
      // findViewById searches rootView and its descendants and casts the result to the target
      // type. If a view exists under this ID but has another class, a ClassCastException is thrown
      // here instead of taking the missing-ID path.
      CircleImageView civUserHead = rootView.findViewById(id);
      if (civUserHead == null) {
        break missingId;
      }

      id = R.id.iv_user_refresh;
      ImageView ivUserRefresh = rootView.findViewById(id);
      if (ivUserRefresh == null) {
        break missingId;
      }

      id = R.id.iv_user_setting;
      ImageView ivUserSetting = rootView.findViewById(id);
      if (ivUserSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_triangle1;
      ImageView ivUserTriangle1 = rootView.findViewById(id);
      if (ivUserTriangle1 == null) {
        break missingId;
      }

      id = R.id.iv_user_triangle2;
      ImageView ivUserTriangle2 = rootView.findViewById(id);
      if (ivUserTriangle2 == null) {
        break missingId;
      }

      id = R.id.ll_userCenter_detail2;
      LinearLayout llUserCenterDetail2 = rootView.findViewById(id);
      if (llUserCenterDetail2 == null) {
        break missingId;
      }

      id = R.id.ll_user_earn;
      LinearLayout llUserEarn = rootView.findViewById(id);
      if (llUserEarn == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      RelativeLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.pb_user_note;
      ProgressBar pbUserNote = rootView.findViewById(id);
      if (pbUserNote == null) {
        break missingId;
      }

      id = R.id.pb_user_voice;
      ProgressBar pbUserVoice = rootView.findViewById(id);
      if (pbUserVoice == null) {
        break missingId;
      }

      id = R.id.rl_user_setNote;
      RelativeLayout rlUserSetNote = rootView.findViewById(id);
      if (rlUserSetNote == null) {
        break missingId;
      }

      id = R.id.rl_user_setVoice;
      RelativeLayout rlUserSetVoice = rootView.findViewById(id);
      if (rlUserSetVoice == null) {
        break missingId;
      }

      id = R.id.tbi_mine_browsing_history;
      TopBottomItem tbiMineBrowsingHistory = rootView.findViewById(id);
      if (tbiMineBrowsingHistory == null) {
        break missingId;
      }

      id = R.id.tbi_mine_flow;
      TopBottomItem tbiMineFlow = rootView.findViewById(id);
      if (tbiMineFlow == null) {
        break missingId;
      }

      id = R.id.tbi_mine_my_collection;
      TopBottomItem tbiMineMyCollection = rootView.findViewById(id);
      if (tbiMineMyCollection == null) {
        break missingId;
      }

      id = R.id.tbi_mine_my_order;
      TopBottomItem tbiMineMyOrder = rootView.findViewById(id);
      if (tbiMineMyOrder == null) {
        break missingId;
      }

      id = R.id.tbi_mine_note;
      TopBottomItem tbiMineNote = rootView.findViewById(id);
      if (tbiMineNote == null) {
        break missingId;
      }

      id = R.id.tbi_mine_voice;
      TopBottomItem tbiMineVoice = rootView.findViewById(id);
      if (tbiMineVoice == null) {
        break missingId;
      }

      id = R.id.tbi_mine_writing_center;
      TopBottomItem tbiMineWritingCenter = rootView.findViewById(id);
      if (tbiMineWritingCenter == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_mine_attention;
      TextViewBold tvMineAttention = rootView.findViewById(id);
      if (tvMineAttention == null) {
        break missingId;
      }

      id = R.id.tv_mine_fans;
      TextViewBold tvMineFans = rootView.findViewById(id);
      if (tvMineFans == null) {
        break missingId;
      }

      id = R.id.tv_mine_homepage;
      TextView tvMineHomepage = rootView.findViewById(id);
      if (tvMineHomepage == null) {
        break missingId;
      }

      id = R.id.tv_mine_phone;
      TextViewBold tvMinePhone = rootView.findViewById(id);
      if (tvMinePhone == null) {
        break missingId;
      }

      id = R.id.tv_month_earn;
      TextViewBold tvMonthEarn = rootView.findViewById(id);
      if (tvMonthEarn == null) {
        break missingId;
      }

      id = R.id.tv_month_residue;
      TextView tvMonthResidue = rootView.findViewById(id);
      if (tvMonthResidue == null) {
        break missingId;
      }

      id = R.id.tv_user_note;
      TextViewBold tvUserNote = rootView.findViewById(id);
      if (tvUserNote == null) {
        break missingId;
      }

      id = R.id.tv_user_noteMax;
      TextView tvUserNoteMax = rootView.findViewById(id);
      if (tvUserNoteMax == null) {
        break missingId;
      }

      id = R.id.tv_user_setNote;
      TextViewBold tvUserSetNote = rootView.findViewById(id);
      if (tvUserSetNote == null) {
        break missingId;
      }

      id = R.id.tv_user_setVoice;
      TextViewBold tvUserSetVoice = rootView.findViewById(id);
      if (tvUserSetVoice == null) {
        break missingId;
      }

      id = R.id.tv_user_voice;
      TextViewBold tvUserVoice = rootView.findViewById(id);
      if (tvUserVoice == null) {
        break missingId;
      }

      id = R.id.tv_user_voiceMax;
      TextView tvUserVoiceMax = rootView.findViewById(id);
      if (tvUserVoiceMax == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the root passed to bind
      // to be a ScrollView; any other root type throws ClassCastException even though every child
      // was found.
      return new FmMineBinding((ScrollView) rootView, civUserHead, ivUserRefresh, ivUserSetting,
          ivUserTriangle1, ivUserTriangle2, llUserCenterDetail2, llUserEarn, llUserInfo, pbUserNote,
          pbUserVoice, rlUserSetNote, rlUserSetVoice, tbiMineBrowsingHistory, tbiMineFlow,
          tbiMineMyCollection, tbiMineMyOrder, tbiMineNote, tbiMineVoice, tbiMineWritingCenter,
          tvDetail, tvMineAttention, tvMineFans, tvMineHomepage, tvMinePhone, tvMonthEarn,
          tvMonthResidue, tvUserNote, tvUserNoteMax, tvUserSetNote, tvUserSetVoice, tvUserVoice,
          tvUserVoiceMax);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers of bind and both inflate overloads rely on a
    // non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
