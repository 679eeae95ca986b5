/*
 * Binds snail_launch_layout: a LinearLayout root with twelve required children. Among them are a
 * one-key login Button, a common-login TextView, terms and sim CheckBoxes with their LinearLayout
 * rows, and several TextViews. Both inflate overloads end in bind, which searches the twelve ids
 * in field order and throws a NullPointerException naming the first missing one. Only when all
 * twelve are present does it build the binding.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailLaunchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appStoreText;

  /**
   * Typed as TextView. A view with this id that is a Button would still be accepted, since Button
   * extends TextView.
   */
  @NonNull
  public final TextView commonLoginBtn;

  @NonNull
  public final LinearLayout normalLoginLayout;

  @NonNull
  public final Button onekeyLoginBtn;

  @NonNull
  public final TextView snailAgreeText;

  @NonNull
  public final CheckBox snailSimCheckbox;

  @NonNull
  public final TextView snailSimText;

  /**
   * Typed as a LinearLayout; the view with id snail_use_sim_cb must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout snailUseSimCb;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView tipsText;

  private SnailLaunchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView appStoreText,
      @NonNull TextView commonLoginBtn, @NonNull LinearLayout normalLoginLayout,
      @NonNull Button onekeyLoginBtn, @NonNull TextView snailAgreeText,
      @NonNull CheckBox snailSimCheckbox, @NonNull TextView snailSimText,
      @NonNull LinearLayout snailUseSimCb, @NonNull CheckBox termsCheckbox,
      @NonNull LinearLayout termsLayout, @NonNull TextView termsText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.appStoreText = appStoreText;
    this.commonLoginBtn = commonLoginBtn;
    this.normalLoginLayout = normalLoginLayout;
    this.onekeyLoginBtn = onekeyLoginBtn;
    this.snailAgreeText = snailAgreeText;
    this.snailSimCheckbox = snailSimCheckbox;
    this.snailSimText = snailSimText;
    this.snailUseSimCb = snailUseSimCb;
    this.termsCheckbox = termsCheckbox;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnailLaunchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnailLaunchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params. The view is added to parent
    // only when attachToParent is true, and only after inflation finishes.
    View root = inflater.inflate(R.layout.snail_launch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailLaunchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twelve lookups run in the order the fields are declared. For example, if terms_checkbox and
    // tips_text are both missing, the first break comes at terms_checkbox, and the message names
    // it.
    missingId: {
      id = R.id.app_store_text;
      TextView appStoreText = rootView.findViewById(id);
      if (appStoreText == null) {
        break missingId;
      }

      id = R.id.common_login_btn;
      TextView commonLoginBtn = rootView.findViewById(id);
      if (commonLoginBtn == null) {
        break missingId;
      }

      id = R.id.normal_login_layout;
      LinearLayout normalLoginLayout = rootView.findViewById(id);
      if (normalLoginLayout == null) {
        break missingId;
      }

      // The only lookup here typed as Button; its view must be a Button or the assignment throws
      // ClassCastException.
      id = R.id.onekey_login_btn;
      Button onekeyLoginBtn = rootView.findViewById(id);
      if (onekeyLoginBtn == null) {
        break missingId;
      }

      id = R.id.snail_agree_text;
      TextView snailAgreeText = rootView.findViewById(id);
      if (snailAgreeText == null) {
        break missingId;
      }

      // Both CheckBox fields, this one and terms_checkbox, must be real CheckBox views.
      id = R.id.snail_sim_checkbox;
      CheckBox snailSimCheckbox = rootView.findViewById(id);
      if (snailSimCheckbox == null) {
        break missingId;
      }

      id = R.id.snail_sim_text;
      TextView snailSimText = rootView.findViewById(id);
      if (snailSimText == null) {
        break missingId;
      }

      id = R.id.snail_use_sim_cb;
      LinearLayout snailUseSimCb = rootView.findViewById(id);
      if (snailUseSimCb == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      CheckBox termsCheckbox = rootView.findViewById(id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      LinearLayout termsLayout = rootView.findViewById(id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new SnailLaunchLayoutBinding((LinearLayout) rootView, appStoreText, commonLoginBtn,
          normalLoginLayout, onekeyLoginBtn, snailAgreeText, snailSimCheckbox, snailSimText,
          snailUseSimCb, termsCheckbox, termsLayout, termsText, tipsText);
    }
    // id still holds the lookup that broke out, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
