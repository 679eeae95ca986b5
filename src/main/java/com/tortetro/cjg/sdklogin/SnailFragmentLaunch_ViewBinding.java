/*
 * Butter Knife binding for SnailFragmentLaunch. The constructor looks up nine required views in
 * the inflated layout and stores each in the fragment's package-visible field. unbind() sets those
 * fields to null and drops the target, so views are only reachable between these two calls. The
 * binding can be unbound once; a second unbind throws.
 */
package com.tortetro.cjg.sdklogin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class SnailFragmentLaunch_ViewBinding<T extends SnailFragmentLaunch> implements Unbinder {
  protected T target;

  public SnailFragmentLaunch_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the source layout or the view is not of
    // the given class. The quoted field name is only used in that error message.
    target.oneKeyLoginBtn = Utils.findRequiredViewAsType(source, R.id.onekey_login_btn, "field 'oneKeyLoginBtn'", Button.class);
    target.commonLoginBtn = Utils.findRequiredViewAsType(source, R.id.common_login_btn, "field 'commonLoginBtn'", TextView.class);
    target.termsText = Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'termsText'", TextView.class);
    target.appStoreText = Utils.findRequiredViewAsType(source, R.id.app_store_text, "field 'appStoreText'", TextView.class);
    target.termsCheckbox = Utils.findRequiredViewAsType(source, R.id.terms_checkbox, "field 'termsCheckbox'", CheckBox.class);
    target.agreeText = Utils.findRequiredViewAsType(source, R.id.snail_agree_text, "field 'agreeText'", TextView.class);
    target.simLayout = Utils.findRequiredViewAsType(source, R.id.snail_use_sim_cb, "field 'simLayout'", LinearLayout.class);
    target.simCardCheck = Utils.findRequiredViewAsType(source, R.id.snail_sim_checkbox, "field 'simCardCheck'", CheckBox.class);
    target.simCardText = Utils.findRequiredViewAsType(source, R.id.snail_sim_text, "field 'simCardText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target being null means unbind already ran, so calling it twice fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oneKeyLoginBtn = null;
    target.commonLoginBtn = null;
    target.termsText = null;
    target.appStoreText = null;
    target.termsCheckbox = null;
    target.agreeText = null;
    target.simLayout = null;
    target.simCardCheck = null;
    target.simCardText = null;

    // Dropping the target marks this binding as spent and releases the fragment.
    this.target = null;
  }
}
