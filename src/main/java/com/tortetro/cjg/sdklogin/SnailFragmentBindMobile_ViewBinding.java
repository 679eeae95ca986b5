/*
 * Connects the fragment's ten view fields to views in the inflated layout and later releases them.
 * The constructor looks up each view by id in the source view and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws if a view is missing or of another type, and the
 * quoted field name appears in that message. unbind sets every field and the stored target to
 * null.
 */
package com.tortetro.cjg.sdklogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class SnailFragmentBindMobile_ViewBinding<T extends SnailFragmentBindMobile> implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public SnailFragmentBindMobile_ViewBinding(T target, View source) {
    this.target = target;

    target.bindedshowLayout = Utils.findRequiredViewAsType(source, R.id.snail_user_center_bindedshow_lloyout, "field 'bindedshowLayout'", LinearLayout.class);
    target.bindedShowTips = Utils.findRequiredViewAsType(source, R.id.snail_user_center_binded_show_tips, "field 'bindedShowTips'", TextView.class);
    target.tobindLayout = Utils.findRequiredViewAsType(source, R.id.snail_user_center_tobind_lloyout, "field 'tobindLayout'", LinearLayout.class);
    target.tobindGetCodeBtn = Utils.findRequiredViewAsType(source, R.id.snail_user_center_tobind_account_getcode, "field 'tobindGetCodeBtn'", Button.class);
    target.tobindGetCodeTxt = Utils.findRequiredViewAsType(source, R.id.snail_user_center_tobind_account_getcode_timer, "field 'tobindGetCodeTxt'", TextView.class);
    target.tobindCodeEditTxt = Utils.findRequiredViewAsType(source, R.id.snail_user_center_tobind_account_code, "field 'tobindCodeEditTxt'", EditText.class);
    target.tobindEditTxt = Utils.findRequiredViewAsType(source, R.id.snail_user_center_tobind_account, "field 'tobindEditTxt'", EditText.class);
    target.tobindSubmitBtn = Utils.findRequiredViewAsType(source, R.id.snail_user_center_unbind_tobind_submit, "field 'tobindSubmitBtn'", Button.class);
    target.contener = Utils.findRequiredViewAsType(source, R.id.snail_user_center_bind_contener, "field 'contener'", RelativeLayout.class);
    target.emptyListView = Utils.findRequiredViewAsType(source, R.id.snail_empty_listview, "field 'emptyListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, which its null checks on those views depend
    // on.
    target.bindedshowLayout = null;
    target.bindedShowTips = null;
    target.tobindLayout = null;
    target.tobindGetCodeBtn = null;
    target.tobindGetCodeTxt = null;
    target.tobindCodeEditTxt = null;
    target.tobindEditTxt = null;
    target.tobindSubmitBtn = null;
    target.contener = null;
    target.emptyListView = null;

    // Clearing the target drops the reference to the fragment and makes any later unbind throw.
    this.target = null;
  }
}
