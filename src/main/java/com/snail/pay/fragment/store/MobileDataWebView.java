/*
 * Web tab that loads the mobile-data top-up page from importParams.mobileDataWebUrl.
 */
package com.snail.pay.fragment.store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.BaseWebFragment;
import com.snail.pay.util.DataCache;

/**
 * 显示充流量界面的tab页
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class MobileDataWebView extends BaseWebFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// If reading the URL throws, for example while importParams is null, the error is
		// swallowed and url keeps its earlier value before the base class builds the page.
		try {
			url = DataCache.getInstance().importParams.mobileDataWebUrl;
		} catch (Exception e) {
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
