package com.snail.sdk.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.snail.sdk.core.listener.FragmentCallBack;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;

/**
 * 支付页面Activity基类: 记录回退栈中的页面数, 回退到最后一页时关闭
 */
public class BaseFragmentActivity extends FragmentActivity implements FragmentCallBack {

	protected int fragmentBackStackSize;

	protected Fragment currentFragment;

	protected OnPlatformPayFinshListener l;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		fragmentBackStackSize = 0;
		SnailEngine.getEngine().setApplicationContext(getApplicationContext());
	}

	public int getFragmentBackStackSize() {
		return fragmentBackStackSize;
	}

	@Override
	public void onBackPressed() {
		fragmentBackStackSize--;
		if (fragmentBackStackSize > 0) {
			getSupportFragmentManager().popBackStackImmediate();
		} else {
			fragmentBackStackSize = 0;
			finish();
		}
	}

	@Override
	public void setPayFinshListener(OnPlatformPayFinshListener finishListener) {
		this.l = finishListener;
	}

	@Override
	public void setMyTitle(String title) {
	}
}
