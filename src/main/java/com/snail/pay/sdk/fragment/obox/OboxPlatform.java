/*
 * Shows the payment channels in a grid and sends a tap to the matching payment screen.
 * notifyPlatformGridViewRefresh builds or refreshes the adapter over the inherited platforms list.
 * onItemClick resets the shared RechargeDataCache payment parameters and records the chosen
 * channel in them. It then opens the fragment that SDKUtil maps to that platform id. The click
 * listener is attached in onActivityCreated, so taps are handled only from then on.
 */
package com.snail.pay.sdk.fragment.obox;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.PaymentParams;
import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SDKUtil;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.fragment.base.PlatformBaseFragment;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.adapter.ViewHolder;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 * oBox充值方式
 */
public class OboxPlatform extends PlatformBaseFragment implements AdapterView.OnItemClickListener {
	private static String TAG = SnailPayUtil.getLogTag(OboxPlatform.class);
	/**
	 * True until the grid has been laid out once after the adapter was created. It makes the first
	 * item selected only on that first layout, and later layouts keep the user's selection.
	 */
	private boolean isSelectionFirst = true;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void notifyPlatformGridViewRefresh() {
		LogUtil.i(TAG, "刷新渠道列表");

		// An existing adapter is reused and told about the new list. The layout listener below is
		// therefore registered only on the first refresh, when the adapter is built.
		if (adapter != null) {
			adapter.notifyDataSetChanged(platforms);
		} else {
			int layoutId = ResUtil.getLayoutId("snailpay_platform_item");
			
			if (adapter == null) {
				adapter = new CommonAdapter<Platform>(_mContext, platforms, layoutId) {
					@Override
					public void convert(ViewHolder helper, Platform item, int position) {
						ImageView image = (ImageView) helper.getView(ResUtil.getViewId("snailpay_image_icon"));
						int rid = ResUtil.getDrawableId(item.getImageName());
						// An image name that resolves to resource id 0, meaning no drawable was
						// found, falls back to the empty icon.
						image.setImageResource(rid == 0 ? ResUtil.getDrawableId("snailpay_icon_empty") : rid);

						TextView text = (TextView) helper.getView(ResUtil.getViewId("snailpay_text_name"));
						text.setText(item.getName());

					}
				};
			}

			// Global layout callbacks fire on every layout pass, so the flag limits the forced
			// selection to the first one.
			gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (isSelectionFirst) {
						gridView.setSelection(0);
						isSelectionFirst = false;
					}
				}
			});
		}

		gridView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Platform platform = platforms.get(position);
		LogUtil.i(TAG, String.format("渠道 —— %s id：%d", platform.getName(), platform.getPlatformId()));

		// 初始化数据缓存
		RechargeDataCache.getInstance().paymentParams = new PaymentParams();

		platformId = platform.getPlatformId();
		platformName = platform.getName();
		// 记住上次的充值id
		RechargeDataCache.getInstance().remember_platform_id = platformId;

		RechargeDataCache.getInstance().paymentParams.platformId = platformId;
		RechargeDataCache.getInstance().paymentParams.platformName = platformName;
		RechargeDataCache.getInstance().paymentParams.platformTelephone = platform.getPlatformTelephone();
		RechargeDataCache.getInstance().paymentParams.platPosition = position;

		// A null fragment means no screen is mapped to this id. The user gets an alert and stays
		// on the channel list.
		PayBaseFragment fragment = SDKUtil.getFragmentForPlatformId(platformId);
		if (fragment != null) {
			startFragment(fragment);
		} else {
			AlertUtil.show(_mContext, "暂不支持该充值方式");
		}
	}
}
