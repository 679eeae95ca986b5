/*
 * Handles taps in the inherited grid of payment platforms. If no account is cached, it runs the
 * host's login flow and repeats the tap once a non-empty account arrives. Otherwise it stores the
 * chosen platform in RechargeDataCache, opens PaymentContainerActivity, and routes that flow's
 * finish result to finishPay.
 */
package com.snail.pay.sdk.fragment.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.snail.pay.sdk.core.entry.PaymentParams;
import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.fragment.base.PlatformBaseFragment;
import com.snail.pay.sdk.listener.LoginListener;
import com.snail.pay.sdk.listener.PaymentCenterListener;
import com.snail.pay.sdk.listener.PaymentListener;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

public class StorePlatform extends PlatformBaseFragment implements
		AdapterView.OnItemClickListener {

	private static String TAG = "SNAILSDK_StorePlatform";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// gridView is dereferenced here, so it must already be set when onActivityCreated runs.
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		Object objectTag = RechargeDataCache.getInstance().importParams.account;
		// The cast requires account to be a String or null. Both null and "" count as not logged
		// in.
		if (TextUtils.isEmpty((String) objectTag)) {
			// If no central OnFinishListener is registered, loginProcess does nothing and the tap
			// is dropped.
			PaymentCenterListener.loginProcess(_mContext, new LoginListener() {

				@Override
				public void setAccountName(String account, String pwdmd5) {
					// The super call first writes the account and password hash into importParams.
					// The repeated tap then sees a non-empty account and takes the else branch,
					// while an empty account ends without a retry.
					super.setAccountName(account, pwdmd5);
					if (!TextUtils.isEmpty(account)) {
						StorePlatform.this.onItemClick(parent, view, position,
								id);
					}
				}

			});
		} else {
			Platform platform = platforms.get(position);
			LogUtil.i(TAG, String.format("渠道 —— %s id：%d", platform.getName(),
					platform.getPlatformId()));
			int platformId = platform.getPlatformId();
			// A fresh PaymentParams replaces the earlier one, so fields from a previous selection
			// do not carry over.
			RechargeDataCache.getInstance().paymentParams = new PaymentParams();
			RechargeDataCache.getInstance().remember_platform_id = platformId;
			RechargeDataCache.getInstance().currentPlatform = platform;
			RechargeDataCache.getInstance().paymentParams.platformId = platformId;
			RechargeDataCache.getInstance().paymentParams.platformName = platform
					.getName();
			RechargeDataCache.getInstance().paymentParams.platformTelephone = platform
					.getPlatformTelephone();
			RechargeDataCache.getInstance().paymentParams.extra = platform
					.getExtra();
			// Stores the grid index alongside platformId, which comes from the platform itself.
			RechargeDataCache.getInstance().paymentParams.platPosition = position;
			Intent intent = new Intent();
			intent.setClass(_mContext, PaymentContainerActivity.class);
			startActivity(intent);
			// This replaces the single static standalone callback, so finish results reach the
			// fragment that registered most recently.
			PaymentListener.setOnFinishListener(new PaymentListener.OnFinishListener() {

				@Override
				public void finishPayProcess(int type) {
					finishPay(type);
				}
			});
			_mContext.overridePendingTransition(
					ResUtil.getAnimId("snailpay_empty"),
					ResUtil.getAnimId("snailpay_empty"));
		}

	}

}
