/*
 * Binds the views of the fm_user_center layout to typed, final fields so callers can use them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fm_user_center and passes its root to bind. bind looks up all thirty-five child views
 * by id in a fixed order and hands them to the private constructor. bind fails on the first id it
 * cannot find, so a binding object exists only when every view is present. getRoot returns the top
 * view, which must be a RelativeLayout, for attaching to an activity or fragment.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.view.CircleImageView;

/**
 * Holds one reference per required view; instances come only from bind, since the constructor is
 * private.
 */
public final class FmUserCenterBinding implements ViewBinding {
  /**
   * The inflated top-level view; kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civUserHead;

  @NonNull
  public final ImageView ivIconMore1;

  @NonNull
  public final ImageView ivUserCenterEditName;

  @NonNull
  public final ImageView ivUserNoteMore;

  @NonNull
  public final ImageView ivUserRefresh;

  @NonNull
  public final ImageView ivUserSetting;

  @NonNull
  public final ImageView ivUserTriangle1;

  @NonNull
  public final ImageView ivUserTriangle2;

  @NonNull
  public final ImageView ivUserVoiceMore;

  @NonNull
  public final LinearLayout llUserCenterDetail;

  @NonNull
  public final LinearLayout llUserCenterDetail2;

  @NonNull
  public final LinearLayout llUserEarn;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llUserUnLogin;

  @NonNull
  public final ProgressBar pbUserNote;

  @NonNull
  public final ProgressBar pbUserVoice;

  /**
   * The three radio buttons are held as separate fields; this class sets no checked state or
   * listeners on them, so grouping and selection follow whatever the layout and callers set.
   */
  @NonNull
  public final RadioButton rbUserBrowsingHistory;

  @NonNull
  public final RadioButton rbUserContentCustomized;

  @NonNull
  public final RadioButton rbUserMyCollection;

  @NonNull
  public final RelativeLayout rlUserSetNote;

  @NonNull
  public final RelativeLayout rlUserSetVoice;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMonthEarn;

  @NonNull
  public final TextView tvMonthResidue;

  @NonNull
  public final TextView tvUserCenterName;

  @NonNull
  public final TextView tvUserCenterPhone;

  @NonNull
  public final TextView tvUserMonthMegabytes;

  @NonNull
  public final TextView tvUserMonthNote;

  @NonNull
  public final TextView tvUserMonthVoice;

  @NonNull
  public final TextView tvUserNote;

  @NonNull
  public final TextView tvUserNoteMax;

  @NonNull
  public final TextView tvUserSetNote;

  @NonNull
  public final TextView tvUserSetVoice;

  @NonNull
  public final TextView tvUserVoice;

  @NonNull
  public final TextView tvUserVoiceMax;

  /**
   * Stores the views as given, without checks; the parameter list, the assignments and the call at
   * the end of bind must keep the same order, since many neighbours share a type (fourteen
   * TextViews, eight ImageViews) and a swapped argument would still compile but bind the wrong
   * view.
   */
  private FmUserCenterBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civUserHead,
      @NonNull ImageView ivIconMore1, @NonNull ImageView ivUserCenterEditName,
      @NonNull ImageView ivUserNoteMore, @NonNull ImageView ivUserRefresh,
      @NonNull ImageView ivUserSetting, @NonNull ImageView ivUserTriangle1,
      @NonNull ImageView ivUserTriangle2, @NonNull ImageView ivUserVoiceMore,
      @NonNull LinearLayout llUserCenterDetail, @NonNull LinearLayout llUserCenterDetail2,
      @NonNull LinearLayout llUserEarn, @NonNull LinearLayout llUserInfo,
      @NonNull LinearLayout llUserUnLogin, @NonNull ProgressBar pbUserNote,
      @NonNull ProgressBar pbUserVoice, @NonNull RadioButton rbUserBrowsingHistory,
      @NonNull RadioButton rbUserContentCustomized, @NonNull RadioButton rbUserMyCollection,
      @NonNull RelativeLayout rlUserSetNote, @NonNull RelativeLayout rlUserSetVoice,
      @NonNull TextView tvDetail, @NonNull TextView tvMonthEarn, @NonNull TextView tvMonthResidue,
      @NonNull TextView tvUserCenterName, @NonNull TextView tvUserCenterPhone,
      @NonNull TextView tvUserMonthMegabytes, @NonNull TextView tvUserMonthNote,
      @NonNull TextView tvUserMonthVoice, @NonNull TextView tvUserNote,
      @NonNull TextView tvUserNoteMax, @NonNull TextView tvUserSetNote,
      @NonNull TextView tvUserSetVoice, @NonNull TextView tvUserVoice,
      @NonNull TextView tvUserVoiceMax) {
    this.rootView = rootView;
    this.civUserHead = civUserHead;
    this.ivIconMore1 = ivIconMore1;
    this.ivUserCenterEditName = ivUserCenterEditName;
    this.ivUserNoteMore = ivUserNoteMore;
    this.ivUserRefresh = ivUserRefresh;
    this.ivUserSetting = ivUserSetting;
    this.ivUserTriangle1 = ivUserTriangle1;
    this.ivUserTriangle2 = ivUserTriangle2;
    this.ivUserVoiceMore = ivUserVoiceMore;
    this.llUserCenterDetail = llUserCenterDetail;
    this.llUserCenterDetail2 = llUserCenterDetail2;
    this.llUserEarn = llUserEarn;
    this.llUserInfo = llUserInfo;
    this.llUserUnLogin = llUserUnLogin;
    this.pbUserNote = pbUserNote;
    this.pbUserVoice = pbUserVoice;
    this.rbUserBrowsingHistory = rbUserBrowsingHistory;
    this.rbUserContentCustomized = rbUserContentCustomized;
    this.rbUserMyCollection = rbUserMyCollection;
    this.rlUserSetNote = rlUserSetNote;
    this.rlUserSetVoice = rlUserSetVoice;
    this.tvDetail = tvDetail;
    this.tvMonthEarn = tvMonthEarn;
    this.tvMonthResidue = tvMonthResidue;
    this.tvUserCenterName = tvUserCenterName;
    this.tvUserCenterPhone = tvUserCenterPhone;
    this.tvUserMonthMegabytes = tvUserMonthMegabytes;
    this.tvUserMonthNote = tvUserMonthNote;
    this.tvUserMonthVoice = tvUserMonthVoice;
    this.tvUserNote = tvUserNote;
    this.tvUserNoteMax = tvUserNoteMax;
    this.tvUserSetNote = tvUserSetNote;
    this.tvUserSetVoice = tvUserSetVoice;
    this.tvUserVoice = tvUserVoice;
    this.tvUserVoiceMax = tvUserVoiceMax;
  }

  /**
   * Returns the same root instance on every call; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root's layout_* attributes get no container to be
   * resolved against and the root is not attached, so the caller must add it, for example with
   * setContentView.
   */
  @NonNull
  public static FmUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call always returns the
    // layout's own root rather than the parent; a non-null parent still lets the root's layout_*
    // attributes become LayoutParams.
    View root = inflater.inflate(R.layout.fm_user_center, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the fresh tree, so a layout edit that removes or renames a required id
    // surfaces here as an exception rather than as a later null.
    return bind(root);
  }

  /**
   * Can also be called on a view that was already inflated elsewhere; rootView must itself be a
   * RelativeLayout, or the cast in the final return throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static FmUserCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block lets each failed check jump straight past the return to the exception code
    // without nesting 35 ifs; id still holds the id being looked up when the jump happened.
    missingId: {
      id = R.id.civ_user_head;
      // findViewById searches rootView and its descendants; because the local's type drives the
      // generic return type, a view with this id but a different class fails here with
      // ClassCastException, not with the missing-view error.
      CircleImageView civUserHead = rootView.findViewById(id);
      if (civUserHead == null) {
        break missingId;
      }

      id = R.id.iv_icon_more1;
      ImageView ivIconMore1 = rootView.findViewById(id);
      if (ivIconMore1 == null) {
        break missingId;
      }

      id = R.id.iv_userCenter_editName;
      ImageView ivUserCenterEditName = rootView.findViewById(id);
      if (ivUserCenterEditName == null) {
        break missingId;
      }

      id = R.id.iv_user_noteMore;
      ImageView ivUserNoteMore = rootView.findViewById(id);
      if (ivUserNoteMore == null) {
        break missingId;
      }

      id = R.id.iv_user_refresh;
      ImageView ivUserRefresh = rootView.findViewById(id);
      if (ivUserRefresh == null) {
        break missingId;
      }

      // Example: if the layout lacked iv_user_setting, the five lookups above succeed, id is set
      // to R.id.iv_user_setting, the null check breaks out, and the lookups from iv_user_triangle1
      // onward are never tried.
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

      id = R.id.iv_user_voiceMore;
      ImageView ivUserVoiceMore = rootView.findViewById(id);
      if (ivUserVoiceMore == null) {
        break missingId;
      }

      id = R.id.ll_userCenter_detail;
      LinearLayout llUserCenterDetail = rootView.findViewById(id);
      if (llUserCenterDetail == null) {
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
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_unLogin;
      LinearLayout llUserUnLogin = rootView.findViewById(id);
      if (llUserUnLogin == null) {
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

      id = R.id.rb_user_browsing_history;
      RadioButton rbUserBrowsingHistory = rootView.findViewById(id);
      if (rbUserBrowsingHistory == null) {
        break missingId;
      }

      id = R.id.rb_user_content_customized;
      RadioButton rbUserContentCustomized = rootView.findViewById(id);
      if (rbUserContentCustomized == null) {
        break missingId;
      }

      id = R.id.rb_user_my_collection;
      RadioButton rbUserMyCollection = rootView.findViewById(id);
      if (rbUserMyCollection == null) {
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

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_month_earn;
      TextView tvMonthEarn = rootView.findViewById(id);
      if (tvMonthEarn == null) {
        break missingId;
      }

      id = R.id.tv_month_residue;
      TextView tvMonthResidue = rootView.findViewById(id);
      if (tvMonthResidue == null) {
        break missingId;
      }

      id = R.id.tv_userCenter_name;
      TextView tvUserCenterName = rootView.findViewById(id);
      if (tvUserCenterName == null) {
        break missingId;
      }

      id = R.id.tv_userCenter_phone;
      TextView tvUserCenterPhone = rootView.findViewById(id);
      if (tvUserCenterPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_month_megabytes;
      TextView tvUserMonthMegabytes = rootView.findViewById(id);
      if (tvUserMonthMegabytes == null) {
        break missingId;
      }

      id = R.id.tv_user_month_note;
      TextView tvUserMonthNote = rootView.findViewById(id);
      if (tvUserMonthNote == null) {
        break missingId;
      }

      id = R.id.tv_user_month_voice;
      TextView tvUserMonthVoice = rootView.findViewById(id);
      if (tvUserMonthVoice == null) {
        break missingId;
      }

      id = R.id.tv_user_note;
      TextView tvUserNote = rootView.findViewById(id);
      if (tvUserNote == null) {
        break missingId;
      }

      id = R.id.tv_user_noteMax;
      TextView tvUserNoteMax = rootView.findViewById(id);
      if (tvUserNoteMax == null) {
        break missingId;
      }

      id = R.id.tv_user_setNote;
      TextView tvUserSetNote = rootView.findViewById(id);
      if (tvUserSetNote == null) {
        break missingId;
      }

      id = R.id.tv_user_setVoice;
      TextView tvUserSetVoice = rootView.findViewById(id);
      if (tvUserSetVoice == null) {
        break missingId;
      }

      id = R.id.tv_user_voice;
      TextView tvUserVoice = rootView.findViewById(id);
      if (tvUserVoice == null) {
        break missingId;
      }

      id = R.id.tv_user_voiceMax;
      TextView tvUserVoiceMax = rootView.findViewById(id);
      if (tvUserVoiceMax == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new FmUserCenterBinding((RelativeLayout) rootView, civUserHead, ivIconMore1,
          ivUserCenterEditName, ivUserNoteMore, ivUserRefresh, ivUserSetting, ivUserTriangle1,
          ivUserTriangle2, ivUserVoiceMore, llUserCenterDetail, llUserCenterDetail2, llUserEarn,
          llUserInfo, llUserUnLogin, pbUserNote, pbUserVoice, rbUserBrowsingHistory,
          rbUserContentCustomized, rbUserMyCollection, rlUserSetNote, rlUserSetVoice, tvDetail,
          tvMonthEarn, tvMonthResidue, tvUserCenterName, tvUserCenterPhone, tvUserMonthMegabytes,
          tvUserMonthNote, tvUserMonthVoice, tvUserNote, tvUserNoteMax, tvUserSetNote,
          tvUserSetVoice, tvUserVoice, tvUserVoiceMax);
    }
    // getResourceName turns the int id into its full package:type/entry form, so the message names
    // the view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, matching the null lookup that caused it, so a
    // layout mismatch surfaces at bind time as a runtime error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
