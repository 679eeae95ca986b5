/*
 * Binds the changepwd_account_frame layout, a LinearLayout holding an account TextView, a submit
 * Button and three EditText fields for the old password, the new one and its repeat. inflate turns
 * the resource into views and passes the root to bind. bind finds the five children by id in the
 * order the fields are declared and throws NullPointerException naming the first one absent. The
 * binding holds no state beyond these view references, so callers read entered text from the
 * EditText fields directly.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ChangepwdAccountFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTextview;

  @NonNull
  public final Button snailSubmit;

  @NonNull
  public final EditText snailUserCenterPwdInputNew;

  @NonNull
  public final EditText snailUserCenterPwdInputNewAgain;

  @NonNull
  public final EditText snailUserCenterPwdInputOld;

  private ChangepwdAccountFrameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTextview, @NonNull Button snailSubmit,
      @NonNull EditText snailUserCenterPwdInputNew,
      @NonNull EditText snailUserCenterPwdInputNewAgain,
      @NonNull EditText snailUserCenterPwdInputOld) {
    this.rootView = rootView;
    this.accountTextview = accountTextview;
    this.snailSubmit = snailSubmit;
    this.snailUserCenterPwdInputNew = snailUserCenterPwdInputNew;
    this.snailUserCenterPwdInputNewAgain = snailUserCenterPwdInputNewAgain;
    this.snailUserCenterPwdInputOld = snailUserCenterPwdInputOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangepwdAccountFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepwdAccountFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape the root's layout params without adding
    // it; because addView is called separately, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.changepwd_account_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepwdAccountFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if the layout had account_textview and snail_submit but not
    // snail_user_center_pwd_input_new, the third check breaks out with id on that resource and the
    // last two are never looked up.
    missingId: {
      id = R.id.account_textview;
      TextView accountTextview = rootView.findViewById(id);
      if (accountTextview == null) {
        break missingId;
      }

      id = R.id.snail_submit;
      Button snailSubmit = rootView.findViewById(id);
      if (snailSubmit == null) {
        break missingId;
      }

      id = R.id.snail_user_center_pwd_input_new;
      EditText snailUserCenterPwdInputNew = rootView.findViewById(id);
      if (snailUserCenterPwdInputNew == null) {
        break missingId;
      }

      // The repeat field is a separate EditText; no comparison with the new-password field is made
      // here.
      id = R.id.snail_user_center_pwd_input_new_again;
      EditText snailUserCenterPwdInputNewAgain = rootView.findViewById(id);
      if (snailUserCenterPwdInputNewAgain == null) {
        break missingId;
      }

      id = R.id.snail_user_center_pwd_input_old;
      EditText snailUserCenterPwdInputOld = rootView.findViewById(id);
      if (snailUserCenterPwdInputOld == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ChangepwdAccountFrameBinding((LinearLayout) rootView, accountTextview, snailSubmit,
          snailUserCenterPwdInputNew, snailUserCenterPwdInputNewAgain, snailUserCenterPwdInputOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
