/*
 * Binds the act_login layout, whose LinearLayout root holds four EditTexts, nine ImageViews, a
 * nested LinearLayout, two RelativeLayouts, six TextViews and a Button. The inflate methods create
 * the view tree and always end in bind, which looks up all twenty-three children by ID in a fixed
 * order and fails at the first one not found. A returned object therefore never has a null field,
 * and it only stores the references without adding behavior. Several ID names are shared with
 * act_login2 and map to the same R.id constants, but each lookup is limited to the tree passed to
 * bind.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ActLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a different root type
   * makes binding throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginCardNumber;

  @NonNull
  public final EditText etLoginCheck;

  @NonNull
  public final EditText etLoginSetPwd;

  @NonNull
  public final EditText etLoginVerify;

  @NonNull
  public final ImageView ivLoginCheck;

  @NonNull
  public final ImageView ivLoginClear;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final ImageView ivLoginEye;

  @NonNull
  public final ImageView ivLoginNumber;

  @NonNull
  public final ImageView ivLoginSetEye;

  @NonNull
  public final ImageView ivLoginSetLock;

  @NonNull
  public final ImageView ivLoginVerify;

  @NonNull
  public final ImageView ivLoginVerifyPic;

  @NonNull
  public final LinearLayout llLoginAgreement;

  @NonNull
  public final RelativeLayout rlLoginSet;

  @NonNull
  public final RelativeLayout rlLoginVerify;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginBuy;

  @NonNull
  public final TextView tvLoginCode;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvLoginRemind;

  @NonNull
  public final TextView tvLoginSendCode;

  private ActLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginCardNumber, @NonNull EditText etLoginCheck,
      @NonNull EditText etLoginSetPwd, @NonNull EditText etLoginVerify,
      @NonNull ImageView ivLoginCheck, @NonNull ImageView ivLoginClear,
      @NonNull ImageView ivLoginClose, @NonNull ImageView ivLoginEye,
      @NonNull ImageView ivLoginNumber, @NonNull ImageView ivLoginSetEye,
      @NonNull ImageView ivLoginSetLock, @NonNull ImageView ivLoginVerify,
      @NonNull ImageView ivLoginVerifyPic, @NonNull LinearLayout llLoginAgreement,
      @NonNull RelativeLayout rlLoginSet, @NonNull RelativeLayout rlLoginVerify,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvLoginBuy,
      @NonNull TextView tvLoginCode, @NonNull TextView tvLoginPwd, @NonNull TextView tvLoginRemind,
      @NonNull TextView tvLoginSendCode) {
    // Only bind calls this private constructor, after checking that each of the twenty-three views
    // was found.
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginCardNumber = etLoginCardNumber;
    this.etLoginCheck = etLoginCheck;
    this.etLoginSetPwd = etLoginSetPwd;
    this.etLoginVerify = etLoginVerify;
    this.ivLoginCheck = ivLoginCheck;
    this.ivLoginClear = ivLoginClear;
    this.ivLoginClose = ivLoginClose;
    this.ivLoginEye = ivLoginEye;
    this.ivLoginNumber = ivLoginNumber;
    this.ivLoginSetEye = ivLoginSetEye;
    this.ivLoginSetLock = ivLoginSetLock;
    this.ivLoginVerify = ivLoginVerify;
    this.ivLoginVerifyPic = ivLoginVerifyPic;
    this.llLoginAgreement = llLoginAgreement;
    this.rlLoginSet = rlLoginSet;
    this.rlLoginVerify = rlLoginVerify;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginBuy = tvLoginBuy;
    this.tvLoginCode = tvLoginCode;
    this.tvLoginPwd = tvLoginPwd;
    this.tvLoginRemind = tvLoginRemind;
    this.tvLoginSendCode = tvLoginSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, addView below does
    // it, and a null parent fails there.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id on the first missing
    // view. For example, a layout without iv_login_eye gets past the first eight lookups and
    // reports iv_login_eye, even if later IDs are missing too.
    missingId: {
      // The order of these lookups determines which ID is reported when more than one view is
      // missing.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_login_card_number;
      EditText etLoginCardNumber = rootView.findViewById(id);
      if (etLoginCardNumber == null) {
        break missingId;
      }

      id = R.id.et_login_check;
      EditText etLoginCheck = rootView.findViewById(id);
      if (etLoginCheck == null) {
        break missingId;
      }

      id = R.id.et_login_set_pwd;
      EditText etLoginSetPwd = rootView.findViewById(id);
      if (etLoginSetPwd == null) {
        break missingId;
      }

      id = R.id.et_login_verify;
      EditText etLoginVerify = rootView.findViewById(id);
      if (etLoginVerify == null) {
        break missingId;
      }

      id = R.id.iv_login_check;
      ImageView ivLoginCheck = rootView.findViewById(id);
      if (ivLoginCheck == null) {
        break missingId;
      }

      id = R.id.iv_login_clear;
      ImageView ivLoginClear = rootView.findViewById(id);
      if (ivLoginClear == null) {
        break missingId;
      }

      id = R.id.iv_login_close;
      ImageView ivLoginClose = rootView.findViewById(id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.iv_login_eye;
      ImageView ivLoginEye = rootView.findViewById(id);
      if (ivLoginEye == null) {
        break missingId;
      }

      id = R.id.iv_login_number;
      ImageView ivLoginNumber = rootView.findViewById(id);
      if (ivLoginNumber == null) {
        break missingId;
      }

      id = R.id.iv_login_set_eye;
      ImageView ivLoginSetEye = rootView.findViewById(id);
      if (ivLoginSetEye == null) {
        break missingId;
      }

      id = R.id.iv_login_set_lock;
      ImageView ivLoginSetLock = rootView.findViewById(id);
      if (ivLoginSetLock == null) {
        break missingId;
      }

      id = R.id.iv_login_verify;
      ImageView ivLoginVerify = rootView.findViewById(id);
      if (ivLoginVerify == null) {
        break missingId;
      }

      id = R.id.iv_login_verify_pic;
      ImageView ivLoginVerifyPic = rootView.findViewById(id);
      if (ivLoginVerifyPic == null) {
        break missingId;
      }

      id = R.id.ll_login_agreement;
      LinearLayout llLoginAgreement = rootView.findViewById(id);
      if (llLoginAgreement == null) {
        break missingId;
      }

      id = R.id.rl_login_set;
      RelativeLayout rlLoginSet = rootView.findViewById(id);
      if (rlLoginSet == null) {
        break missingId;
      }

      id = R.id.rl_login_verify;
      RelativeLayout rlLoginVerify = rootView.findViewById(id);
      if (rlLoginVerify == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = rootView.findViewById(id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_buy;
      TextView tvLoginBuy = rootView.findViewById(id);
      if (tvLoginBuy == null) {
        break missingId;
      }

      id = R.id.tv_login_code;
      TextView tvLoginCode = rootView.findViewById(id);
      if (tvLoginCode == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd;
      TextView tvLoginPwd = rootView.findViewById(id);
      if (tvLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_remind;
      TextView tvLoginRemind = rootView.findViewById(id);
      if (tvLoginRemind == null) {
        break missingId;
      }

      id = R.id.tv_login_send_code;
      TextView tvLoginSendCode = rootView.findViewById(id);
      if (tvLoginSendCode == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view.
      return new ActLoginBinding((LinearLayout) rootView, btnLogin, etLoginCardNumber, etLoginCheck,
          etLoginSetPwd, etLoginVerify, ivLoginCheck, ivLoginClear, ivLoginClose, ivLoginEye,
          ivLoginNumber, ivLoginSetEye, ivLoginSetLock, ivLoginVerify, ivLoginVerifyPic,
          llLoginAgreement, rlLoginSet, rlLoginVerify, tvLoginAgreement, tvLoginBuy, tvLoginCode,
          tvLoginPwd, tvLoginRemind, tvLoginSendCode);
    }
    // getResourceName expands the failing numeric ID into its full resource name, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
