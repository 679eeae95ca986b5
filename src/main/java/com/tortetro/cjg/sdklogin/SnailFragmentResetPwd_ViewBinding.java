/*
 * Butter Knife binding for SnailFragmentResetPwd: the constructor looks up each of the seven views
 * in the inflated layout and assigns it to the matching package-visible field of the fragment.
 * unbind sets those fields back to null, and it may run only once per binding.
 */
package com.tortetro.cjg.sdklogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class SnailFragmentResetPwd_ViewBinding<T extends SnailFragmentResetPwd> implements Unbinder {
    protected T target;

    public SnailFragmentResetPwd_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another type; the quoted field name appears in that message.
        target.edt_account = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_account, "field \'edt_account\'", EditText.class);
        target.edt_checkCode = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_checkcode, "field \'edt_checkCode\'", EditText.class);
        target.edt_newPwd = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_pwd, "field \'edt_newPwd\'", EditText.class);
        target.edt_pwdAgain = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_pwdagain, "field \'edt_pwdAgain\'", EditText.class);
        target.btn_getCode = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_getcode, "field \'btn_getCode\'", Button.class);
        target.tvGetCodeTimer = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_getcode_timer, "field \'tvGetCodeTimer\'", TextView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.snail_resetpwd_ok, "field \'btn_ok\'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than doing nothing, because the first one already cleared
        // target.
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
