/*
 * Shows a web page at the gameWebUrl held in the cached import parameters; the base fragment
 * builds the view around the url set here.
 */
package com.snail.pay.sdk.fragment.store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.fragment.base.BaseWebFragment;

@SuppressLint("SetJavaScriptEnabled")
public class GameWebView extends BaseWebFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try{
			// Any exception, such as a null importParams, is swallowed and leaves url unchanged,
			// and the base view is still built.
			url = RechargeDataCache.getInstance().importParams.gameWebUrl;
		}catch(Exception e){
		
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	
	


}
