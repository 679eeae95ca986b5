/*
 * Gives typed access to the views of the snail_sms_dialog layout: three Buttons, a tip TextView,
 * an ImageView and a code EditText under a LinearLayout root. inflate builds the tree and passes
 * its root to bind. bind finds the six views by id in order and builds the binding only when none
 * is missing.
 */
package com.tortetro.cjg.databinding;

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

import com.tortetro.cjg.R;

public final class SnailSmsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final TextView textTipSms;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final EditText txtCode;

  /**
   * Stores the references as given. bind is the only caller and passes only non-null views.
   */
  private SnailSmsDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnPay, @NonNull Button btnSendSms, @NonNull TextView textTipSms,
      @NonNull ImageView titleImg, @NonNull EditText txtCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.btnSendSms = btnSendSms;
    this.textTipSms = textTipSms;
    this.titleImg = titleImg;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnailSmsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException. Otherwise
   * the root is either returned detached or added as the last child of parent.
   */
  @NonNull
  public static SnailSmsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snail_sms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailSmsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups. The first one that returns null ends the block and the later ids are never
    // checked, so the error names only the earliest missing view.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button btnSendSms = rootView.findViewById(id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.text_tip_sms;
      TextView textTipSms = rootView.findViewById(id);
      if (textTipSms == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.txt_code;
      EditText txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six views have
      // been found.
      return new SnailSmsDialogBinding((LinearLayout) rootView, btnBack, btnPay, btnSendSms,
          textTipSms, titleImg, txtCode);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
