/*
 * Finds the exchange screen's seven views by ID and assigns them to the activity's fields. Each is
 * cast to its field type except mAccountContainer and mConfirmView, which stay plain Views. The
 * confirm button also gets an ExchangeClickListener built from this binder and the target. unbind
 * clears all seven fields.
 */
package com.tortetro.cjg.scorewall;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetro.cjg.R;

public class ScoreExchangeAcitivity$$ViewBinder<T extends ScoreExchangeAcitivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.mPhoneView = finder.castView((View) finder.findRequiredView(source, R.id.et_score_phone, "field 'mPhoneView'"), R.id.et_score_phone, "field 'mPhoneView'");
        target.mExchangeNameView = finder.castView((View) finder.findRequiredView(source, R.id.tv_score_exchange_name, "field 'mExchangeNameView'"), R.id.tv_score_exchange_name, "field 'mExchangeNameView'");
        target.mExchangePointView = finder.castView((View) finder.findRequiredView(source, R.id.tv_score_point_exchange, "field 'mExchangePointView'"), R.id.tv_score_point_exchange, "field 'mExchangePointView'");
        target.mAccountContainer = (View) finder.findRequiredView(source, R.id.ly_exchange_container, "field 'mAccountContainer'");
        target.mAccountView =  finder.castView((View) finder.findRequiredView(source, R.id.tv_score_account, "field 'mAccountView'"), R.id.tv_score_account, "field 'mAccountView'");
        target.mTeleChargeListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_tele_charge, "field 'mTeleChargeListView'"), R.id.lv_tele_charge, "field 'mTeleChargeListView'");
        // The description text names both the field and onExchangeClicked, so a missing button is
        // reported against both.
        target.mConfirmView = (View) finder.findRequiredView(source, R.id.btn_exchange_confirm, "field 'mConfirmView' and method 'onExchangeClicked'");
        (target.mConfirmView).setOnClickListener(new ExchangeClickListener(this ,target));
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to these views.
        target.mPhoneView = null;
        target.mExchangeNameView = null;
        target.mExchangePointView = null;
        target.mAccountContainer = null;
        target.mAccountView = null;
        target.mTeleChargeListView = null;
        target.mConfirmView = null;
    }
}
