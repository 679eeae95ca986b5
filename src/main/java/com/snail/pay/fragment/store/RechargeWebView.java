package com.snail.pay.fragment.store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.BaseWebFragment;
import com.snail.pay.util.DataCache;

/**
 * 显示充话费界面的tab页
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class RechargeWebView extends BaseWebFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			url = DataCache.getInstance().importParams.mobileSmsWebUrl;
		} catch (Exception e) {
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
