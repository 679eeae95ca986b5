/*
 * Platform list tab for the store. A tap on a platform requires a logged-in account, then stores
 * that platform's details in a fresh PaymentParams and opens PaymentContainerActivity.
 * PaymentContainerActivity reads those details to choose its page.
 */
package com.snail.pay.fragment.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.snail.pay.entry.PaymentParams;
import com.snail.pay.entry.Platform;
import com.snail.pay.fragment.base.PlatformBaseFragment;
import com.snail.pay.listener.PaymentCenterListener;
import com.snail.pay.listener.PaymentListener;
import com.snail.pay.util.DataCache;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

public class StorePlatform extends PlatformBaseFragment implements AdapterView.OnItemClickListener {
	private static String logTag = "SNAILSDK_StorePlatform";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The listener is attached after the base activity-created setup.
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// 必须登录后才能进入支付流程
		if (TextUtils.isEmpty(DataCache.getInstance().importParams.account)) {
			// With no account, login is started instead, and the click's arguments go to the
			// listener; nothing else happens on this tap.
			PaymentCenterListener.loginProcess(_mContext, new ItemClickLoginListener(this, parent, v, position, id));
			return;
		}
		// 记住上次选择的支付渠道
		Platform platform = platforms.get(position);
		LogUtil.i(logTag, String.format("渠道 —— %s id：%d", platform.getName(), platform.getPlatformId()));
		int platformId = platform.getPlatformId();
		// A new PaymentParams is made so that no field from an earlier platform choice carries
		// over.
		DataCache.getInstance().paymentParams = new PaymentParams();
		DataCache.getInstance().remember_platform_id = platformId;
		DataCache.getInstance().paymentParams.platformId = platformId;
		DataCache.getInstance().paymentParams.platformName = platform.getName();
		DataCache.getInstance().paymentParams.platformTelephone = platform.getPlatformTelephone();
		DataCache.getInstance().paymentParams.extra = platform.getExtra();
		// All of these must be set before startActivity, because the container reads platformId in
		// its onCreate.
		DataCache.getInstance().paymentParams.platPosition = position;
		
		Intent intent = new Intent();
		intent.setClass(_mContext, PaymentContainerActivity.class);
		startActivity(intent);
		// A finish listener tied to this fragment is registered after the container starts.
		PaymentListener.setOnFinishListener(new PayFinishListener(this));
		// The same empty animation is used for both enter and exit.
		_mContext.overridePendingTransition(ResUtil.getAnimId("snailpay_empty"),
				ResUtil.getAnimId("snailpay_empty"));
	}

}
