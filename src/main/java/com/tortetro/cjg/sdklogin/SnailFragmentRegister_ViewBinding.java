/*
 * Butter Knife binding for SnailFragmentRegister. The constructor looks up its eight input, button
 * and timer views by id and assigns them to the fragment's fields; each lookup throws if the view
 * is absent or of the wrong type. unbind() sets them all to null and drops the target, after which
 * the fragment's null checks on tvGetCodeTimer apply.
 */
package com.tortetro.cjg.sdklogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class SnailFragmentRegister_ViewBinding<T extends SnailFragmentRegister> implements Unbinder {
  protected T target;

  public SnailFragmentRegister_ViewBinding(T target, View source) {
    this.target = target;

    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phone_edt'", EditText.class);
    target.btn_getCode = Utils.findRequiredViewAsType(source, R.id.snail_regist_getcode, "field 'btn_getCode'", Button.class);
    target.tvGetCodeTimer = Utils.findRequiredViewAsType(source, R.id.snail_regist_getcode_timer, "field 'tvGetCodeTimer'", TextView.class);
    target.capterIn = Utils.findRequiredViewAsType(source, R.id.capter_input, "field 'capterIn'", EditText.class);
    // passwordIn takes the view whose id is repassword_input.
    target.passwordIn = Utils.findRequiredViewAsType(source, R.id.repassword_input, "field 'passwordIn'", EditText.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", Button.class);
    target.realNameIn = Utils.findRequiredViewAsType(source, R.id.realname_input, "field 'realNameIn'", EditText.class);
    target.identityIn = Utils.findRequiredViewAsType(source, R.id.identity_input, "field 'identityIn'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null once unbind has run, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone_edt = null;
    target.btn_getCode = null;
    target.tvGetCodeTimer = null;
    target.capterIn = null;
    target.passwordIn = null;
    target.registerButton = null;
    target.realNameIn = null;
    target.identityIn = null;

    // Clearing the target makes any later unbind call throw.
    this.target = null;
  }
}
