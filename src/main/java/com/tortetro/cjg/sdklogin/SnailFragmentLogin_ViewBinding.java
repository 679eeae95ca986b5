/*
 * Butter Knife binding for SnailFragmentLogin. The constructor fills its six view fields from the
 * inflated layout. unbind() clears them and the target, and may be called once.
 */
package com.tortetro.cjg.sdklogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class SnailFragmentLogin_ViewBinding<T extends SnailFragmentLogin> implements Unbinder {
  protected T target;

  public SnailFragmentLogin_ViewBinding(T target, View source) {
    this.target = target;

    target.showMoreAccount = Utils.findRequiredViewAsType(source, R.id.show_more_account, "field 'showMoreAccount'", ImageView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.forgetPwdButton = Utils.findRequiredViewAsType(source, R.id.forgetpwd_button, "field 'forgetPwdButton'", Button.class);
    target.accountInput = Utils.findRequiredViewAsType(source, R.id.account_input, "field 'accountInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditText.class);
    // cutoff_rule is a plain View field, so it is looked up without a type check. Like the others,
    // it still throws if the id is absent.
    target.cutoff_rule = Utils.findRequiredView(source, R.id.cutoff_rule, "field 'cutoff_rule'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showMoreAccount = null;
    target.loginButton = null;
    target.forgetPwdButton = null;
    target.accountInput = null;
    target.passwordInput = null;
    target.cutoff_rule = null;

    this.target = null;
  }
}
