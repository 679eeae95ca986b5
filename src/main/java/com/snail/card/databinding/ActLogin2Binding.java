/*
 * Binds the act_login2 layout: a LinearLayout root with a Button, an EditText, an ImageView, a
 * nested LinearLayout and two TextViews. Both inflate variants build the view tree and pass it to
 * bind, which checks the six children one by one in a fixed order and returns an instance only
 * when all exist. Several ID names here, such as btn_login and et_login_card_number, are also used
 * by act_login; they resolve to the same R.id constants, but each bind searches only the tree it
 * is given.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ActLogin2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so changing the layout's root type
   * breaks binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginCardNumber;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final LinearLayout llLoginAgreement;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginBuy;

  /**
   * Private, so callers must go through bind or inflate, which guarantee non-null arguments.
   */
  private ActLogin2Binding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginCardNumber, @NonNull ImageView ivLoginClose,
      @NonNull LinearLayout llLoginAgreement, @NonNull TextView tvLoginAgreement,
      @NonNull TextView tvLoginBuy) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginCardNumber = etLoginCardNumber;
    this.ivLoginClose = ivLoginClose;
    this.llLoginAgreement = llLoginAgreement;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginBuy = tvLoginBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment is done by addView below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLogin2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so on a break it names the first missing view, checked
    // in the order btn_login, et_login_card_number, iv_login_close, ll_login_agreement,
    // tv_login_agreement, tv_login_buy.
    missingId: {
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

      id = R.id.iv_login_close;
      ImageView ivLoginClose = rootView.findViewById(id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.ll_login_agreement;
      LinearLayout llLoginAgreement = rootView.findViewById(id);
      if (llLoginAgreement == null) {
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

      // Reached only after all six lookups succeed.
      return new ActLogin2Binding((LinearLayout) rootView, btnLogin, etLoginCardNumber,
          ivLoginClose, llLoginAgreement, tvLoginAgreement, tvLoginBuy);
    }
    // getResourceName turns the integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
