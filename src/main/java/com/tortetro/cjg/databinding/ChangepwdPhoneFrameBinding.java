/*
 * Binds the changepwd_phone_frame layout to typed fields. The layout is a LinearLayout with an
 * account TextView, a check-code EditText, a Button and a TextView for requesting the code, a
 * confirm Button and two password EditTexts. inflate creates the views and hands the root to bind.
 * bind resolves the seven children by id one after another and throws NullPointerException naming
 * the first missing id. The binding only stores references; it starts no timer and sets no
 * listeners.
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

public final class ChangepwdPhoneFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snailResetpwdAccount;

  @NonNull
  public final EditText snailResetpwdCheckcode;

  @NonNull
  public final Button snailResetpwdGetcode;

  @NonNull
  public final TextView snailResetpwdGetcodeTimer;

  @NonNull
  public final Button snailResetpwdOk;

  @NonNull
  public final EditText snailResetpwdPwd;

  @NonNull
  public final EditText snailResetpwdPwdagain;

  private ChangepwdPhoneFrameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView snailResetpwdAccount, @NonNull EditText snailResetpwdCheckcode,
      @NonNull Button snailResetpwdGetcode, @NonNull TextView snailResetpwdGetcodeTimer,
      @NonNull Button snailResetpwdOk, @NonNull EditText snailResetpwdPwd,
      @NonNull EditText snailResetpwdPwdagain) {
    this.rootView = rootView;
    this.snailResetpwdAccount = snailResetpwdAccount;
    this.snailResetpwdCheckcode = snailResetpwdCheckcode;
    this.snailResetpwdGetcode = snailResetpwdGetcode;
    this.snailResetpwdGetcodeTimer = snailResetpwdGetcodeTimer;
    this.snailResetpwdOk = snailResetpwdOk;
    this.snailResetpwdPwd = snailResetpwdPwd;
    this.snailResetpwdPwdagain = snailResetpwdPwdagain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangepwdPhoneFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepwdPhoneFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false during inflation keeps the root detached while the parent supplies its layout
    // params; with attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.changepwd_phone_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepwdPhoneFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven lookups run in declared order: a layout missing both snail_resetpwd_getcode and
    // snail_resetpwd_ok reports only getcode, since the break at the third check skips the rest.
    missingId: {
      id = R.id.snail_resetpwd_account;
      TextView snailResetpwdAccount = rootView.findViewById(id);
      if (snailResetpwdAccount == null) {
        break missingId;
      }

      id = R.id.snail_resetpwd_checkcode;
      EditText snailResetpwdCheckcode = rootView.findViewById(id);
      if (snailResetpwdCheckcode == null) {
        break missingId;
      }

      id = R.id.snail_resetpwd_getcode;
      Button snailResetpwdGetcode = rootView.findViewById(id);
      if (snailResetpwdGetcode == null) {
        break missingId;
      }

      // findViewById matches by id regardless of visibility, so a hidden or gone timer view still
      // binds.
      id = R.id.snail_resetpwd_getcode_timer;
      TextView snailResetpwdGetcodeTimer = rootView.findViewById(id);
      if (snailResetpwdGetcodeTimer == null) {
        break missingId;
      }

      id = R.id.snail_resetpwd_ok;
      Button snailResetpwdOk = rootView.findViewById(id);
      if (snailResetpwdOk == null) {
        break missingId;
      }

      id = R.id.snail_resetpwd_pwd;
      EditText snailResetpwdPwd = rootView.findViewById(id);
      if (snailResetpwdPwd == null) {
        break missingId;
      }

      // This is the last check; if only snail_resetpwd_pwdagain is absent, the six views found
      // above are dropped when the exception is thrown.
      id = R.id.snail_resetpwd_pwdagain;
      EditText snailResetpwdPwdagain = rootView.findViewById(id);
      if (snailResetpwdPwdagain == null) {
        break missingId;
      }

      // All seven views were found non-null to reach here; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ChangepwdPhoneFrameBinding((LinearLayout) rootView, snailResetpwdAccount,
          snailResetpwdCheckcode, snailResetpwdGetcode, snailResetpwdGetcodeTimer,
          snailResetpwdOk, snailResetpwdPwd, snailResetpwdPwdagain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
