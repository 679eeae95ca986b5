/*
 * Binds PhoneFragment's seven package-visible view fields to views found by id in the given root,
 * and clears them on unbind. Utils.findRequiredViewAsType throws an exception naming the field
 * when a view is missing or has the wrong type, so the reset layout must provide all seven ids.
 * Clearing tvGetCodeTimer is what the fragment's null checks on that field detect once the view is
 * gone.
 */
package com.tortetro.cjg.sdklogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class PhoneFragment_ViewBinding<T extends PhoneFragment> implements Unbinder {
  protected T target;

  public PhoneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.edt_account = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_account, "field 'edt_account'", TextView.class);
    target.edt_checkCode = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_checkcode, "field 'edt_checkCode'", EditText.class);
    target.edt_newPwd = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_pwd, "field 'edt_newPwd'", EditText.class);
    target.edt_pwdAgain = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_pwdagain, "field 'edt_pwdAgain'", EditText.class);
    target.btn_getCode = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_getcode, "field 'btn_getCode'", Button.class);
    target.tvGetCodeTimer = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_getcode_timer, "field 'tvGetCodeTimer'", TextView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_account = null;
    target.edt_checkCode = null;
    target.edt_newPwd = null;
    target.edt_pwdAgain = null;
    target.btn_getCode = null;
    target.tvGetCodeTimer = null;
    target.btn_ok = null;

    this.target = null;
  }
}
