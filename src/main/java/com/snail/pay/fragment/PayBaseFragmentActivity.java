/*
 * Host activity for payment fragments. It sets the frame layout, swaps fragments into the
 * layout_show container, and tracks the current fragment and the back-stack size. On the success
 * screen, back reports result 1 to PaymentListener and closes the activity. A PayGameCardFragment
 * can veto back when SnailPayUtil.isOboxSDK() is true. Card payment results arriving in
 * onActivityResult are read from the pay_result extra and passed to the listener set by
 * setPayFinshListener.
 */
package com.snail.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.snail.pay.fragment.common.PayOkFragment;
import com.snail.pay.fragment.obox.PayGameCardFragment;
import com.snail.pay.listener.PaymentListener;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.BaseFragmentActivity;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 * 支付页面Activity基类
 *
 */
public class PayBaseFragmentActivity extends BaseFragmentActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	try {
    		super.onCreate(savedInstanceState);
    		LogUtil.i("TAG", "onCreate=================");
    		// If super.onCreate or setting the layout throws, the activity finishes instead of
    		// crashing.
    		setContentView(ResUtil.getLayoutId("snailpay_activity_frame"));
		} catch (Exception e) {
			finish();
		}
    }
    
    /**
     * 指定Activity的Fragment
     * @param f
     */
    public void startFragment(PayBaseFragment f) {
		LogUtil.i("TAG", "onPostExecute");
		LogUtil.i("TAG", "isFinishing() is "+ isFinishing());
		//如果界面处于结束中，则不做任何处理
		if (!isFinishing()) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// The container is made visible on every call, whatever its layout default.
			findViewById(ResUtil.getViewId("layout_show")).setVisibility(View.VISIBLE);
			ft.replace(ResUtil.getViewId("layout_show"), f);
			// Every call adds one back-stack entry and raises fragmentBackStackSize by one, so the
			// count matches the pushes made here.
			ft.addToBackStack(null);
			fragmentBackStackSize++;
			// Avoids an IllegalStateException when called after onSaveInstanceState, at the cost
			// of the transaction possibly being lost on restore.
			ft.commitAllowingStateLoss();
			// Set at once, before the commit runs; onBackPressed decides on this value.
			currentFragment = f;
		}
    }

    @Override
    public void onBackPressed() {
    	//如果是支付成功页面，则直接关闭页面，用户按返回键，支付结果返回支付成功
    	if (currentFragment instanceof PayOkFragment) {
    		PaymentListener.finishPayProcess(1);
			finish();
			overridePendingTransition(ResUtil.getAnimId("snailpay_empty"), ResUtil.getAnimId("snailpay_empty"));
		} else {
			if (currentFragment instanceof PayGameCardFragment && SnailPayUtil.isOboxSDK()) {
				PayGameCardFragment f = (PayGameCardFragment) currentFragment;
				//isBack()为false时拦截后退
				if (!f.isBack()) {
					return;
				}
			}
			// All other screens use the default handling, which pops the entries added by
			// startFragment.
			super.onBackPressed();
		}
    }
    
    /**
     * 设置支付结果监听器
     */
    @Override
    public void setPayFinshListener(OnPlatformPayFinshListener l) {
    	// onActivityResult notifies this listener; until it is set, results are only logged.
    	this.l = l;
    }
    
    /**
     * 银联支付页面接收数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
			// A missing bundle or pay_result becomes an empty string, which matches no branch, so
			// nothing is reported.
			String str = bundle == null || bundle.getString("pay_result") == null ? "" : bundle.getString("pay_result");
			//通知支付结果监听器
            if (str.equalsIgnoreCase("success")) {
				LogUtil.i("TAG", String.format("银联 —— 支付结果: %s", "支付成功！"));
				if (l != null) {
					l.onPaySuccess(1, "支付成功！");
				}
            } else if (str.equalsIgnoreCase("fail")) {
            	LogUtil.w("TAG", String.format("银联 —— 支付结果: %s", "支付失败！"));
				if (l != null) {
					l.onPayFailed("支付失败！");
				}
			} else if (str.equalsIgnoreCase("cancel")) {
				LogUtil.w("TAG", String.format("银联 —— 支付结果: %s", "用户取消支付！"));
				if (l != null) {
					l.onPayFailed("用户取消支付！");
				}
			}
        }
    }
    
}
