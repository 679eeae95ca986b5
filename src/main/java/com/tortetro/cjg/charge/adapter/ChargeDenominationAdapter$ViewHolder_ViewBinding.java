/*
 * Binds the amount row's label and input field into a ChargeDenominationAdapter.ViewHolder,
 * looking each up by id in the inflated row and requiring its type. unbind nulls both fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.tortetro.cjg.charge.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class ChargeDenominationAdapter$ViewHolder_ViewBinding<T extends ChargeDenominationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChargeDenominationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type makes
    // findRequiredViewAsType throw, naming the field.
    target.tv_charge_denomination = Utils.findRequiredViewAsType(source, R.id.tv_charge_denomination, "field 'tv_charge_denomination'", TextView.class);
    target.et_charge_denomination = Utils.findRequiredViewAsType(source, R.id.et_charge_denomination, "field 'et_charge_denomination'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_charge_denomination = null;
    target.et_charge_denomination = null;

    this.target = null;
  }
}
