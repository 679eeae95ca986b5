/*
 * Binds the snail_resetpwd_layout tree, whose root is a LinearLayout, to seven typed fields: four
 * EditTexts, two Buttons and a timer TextView. Both inflate overloads end in bind. bind resolves
 * each id in turn and either returns a fully populated instance or throws an error naming the
 * first id it could not find, so a binding never holds a null view.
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

public final class SnailResetpwdLayoutBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot. Every other field is the root or one of its
   * descendants, since findViewById also checks the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText snailResetpwdAccount;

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

  /**
   * Called only from bind, once all seven views are found. The fields stay fixed for the life of
   * the binding.
   */
  private SnailResetpwdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText snailResetpwdAccount, @NonNull EditText snailResetpwdCheckcode,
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

  /**
   * Same as the three-argument overload with no parent and no attaching, so the caller must add
   * the returned root to a hierarchy itself.
   */
  @NonNull
  public static SnailResetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout's own root rather than parent, and
   * addView does the attaching. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static SnailResetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snail_resetpwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailResetpwdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup jumps past the constructor call to the error path, with id
    // left set to that lookup's id.
    missingId: {
      id = R.id.snail_resetpwd_account;
      EditText snailResetpwdAccount = rootView.findViewById(id);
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

      // Example: if snail_resetpwd_getcode_timer is absent, the first three lookups pass, id is
      // set here, the null check breaks, and the exception names this id. The last three ids are
      // never looked up.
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

      id = R.id.snail_resetpwd_pwdagain;
      EditText snailResetpwdPwdagain = rootView.findViewById(id);
      if (snailResetpwdPwdagain == null) {
        break missingId;
      }

      return new SnailResetpwdLayoutBinding((LinearLayout) rootView, snailResetpwdAccount,
          snailResetpwdCheckcode, snailResetpwdGetcode, snailResetpwdGetcodeTimer, snailResetpwdOk,
          snailResetpwdPwd, snailResetpwdPwdagain);
    }
    // getResourceName returns the package:type/entry form, so the exception text names the exact
    // id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
