/*
 * Binds AccountFragment's five package-visible view fields to views looked up by id in the given
 * root, and clears them again on unbind. Utils.findRequiredViewAsType throws an exception naming
 * the field when a view is missing or of the wrong type, so the layout must contain all five ids.
 */
package com.tortetro.cjg.sdklogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  protected T target;

  public AccountFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.snail_user_center_pwd_input_old, "field 'oldPwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.snail_user_center_pwd_input_new, "field 'newPwd'", EditText.class);
    target.newPwdAgain = Utils.findRequiredViewAsType(source, R.id.snail_user_center_pwd_input_new_again, "field 'newPwdAgain'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.snail_submit, "field 'submitBtn'", Button.class);
    target.acountView = Utils.findRequiredViewAsType(source, R.id.account_textview, "field 'acountView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oldPwd = null;
    target.newPwd = null;
    target.newPwdAgain = null;
    target.submitBtn = null;
    target.acountView = null;

    this.target = null;
  }
}
