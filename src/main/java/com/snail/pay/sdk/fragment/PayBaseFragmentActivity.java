/*
 * Hosts the payment fragments in one frame container, replacing them with back-stack entries. Back
 * on the success page ends the whole flow. A pay_result extra returned as an activity result is
 * turned into calls on the registered pay-finish listener.
 */
package com.snail.pay.sdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.snail.pay.sdk.fragment.common.PayOkFragment;
import com.snail.pay.sdk.listener.PaymentListener;
import com.snail.sdk.core.BaseFragmentActivity;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

public class PayBaseFragmentActivity extends BaseFragmentActivity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Any failure while setting up, e.g. the layout lookup, finishes the activity instead of
		// propagating.
		try {
			super.onCreate(savedInstanceState);
			
			LogUtil.i("TAG","onCreate=================");
			setContentView(ResUtil.getLayoutId("snailpay_activity_frame"));
			
		} catch (Exception e) {
			finish();
		}
	}

	public void startFragment(PayBaseFragment fragment) {
		LogUtil.i("TAG","onPostExecute");
		LogUtil.i("TAG","isFinishing() is " + isFinishing());
		// Skipped while the activity is finishing, so no transaction runs on a closing activity.
		if (!isFinishing()) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			// The container is made visible before the new fragment is placed in it.
			findViewById(ResUtil.getViewId("layout_show")).setVisibility(View.VISIBLE);

			transaction.replace(
					ResUtil.getViewId("layout_show"),
					fragment);

			// The back-stack counter is raised with each entry. commitAllowingStateLoss lets the
			// replace run even after the state has been saved.
			transaction.addToBackStack(null);
			fragmentBackStackSize++;
			transaction.commitAllowingStateLoss();

			// Recorded so onBackPressed can tell when the success page is showing.
			currentFragment = fragment;
		}
	}

	@Override
	public void onBackPressed() {
		// On the success page, back reports the finished flow with code 1 and closes with the
		// empty animation, instead of popping the stack.
		if (currentFragment instanceof PayOkFragment) {
			PaymentListener.finishPayProcess(1);
			finish();
			overridePendingTransition(ResUtil.getAnimId("snailpay_empty"),
					ResUtil.getAnimId("snailpay_empty"));
		} else {
			super.onBackPressed();
		}
		
	}
	
	@Override
	public void setPayFinshListener(OnPlatformPayFinshListener finishListener){
		this.l = finishListener;
	}
	
	/**
	 * Matches pay_result case-insensitively against success, fail and cancel; cancel is reported
	 * through onPayFailed with its own message. A missing intent, missing extras or any other
	 * value does nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		String plantfrom = "银联 —— 支付结果: %s";
		if(intent == null){
			return ;
		}
		
		Bundle bundle = intent.getExtras();
		String res = bundle == null || bundle.getString("pay_result") == null ? "" : bundle.getString("pay_result");
		if(res.equalsIgnoreCase("success")){
			String payOkMsg = "支付成功！";
			LogUtil.i("TAG",String.format(plantfrom, payOkMsg));
			if(l != null){l.onPaySuccess(1,payOkMsg);}
		}else if(res.equalsIgnoreCase("fail")){
			String payFailMsg = "支付失败！";
			LogUtil.w("TAG",String.format(plantfrom, payFailMsg));
			if(l != null){l.onPayFailed(payFailMsg);}
		}else if(res.equalsIgnoreCase("cancel")){
			String payCancelMsg = "用户取消支付！";
			LogUtil.w("TAG",String.format(plantfrom, payCancelMsg));
			if(l != null){l.onPayFailed(payCancelMsg);}
		}
	}
}
