/*
 * Shows the payment methods as a grid. onCreateView inflates the layout and finds the grid.
 * onActivityCreated then asks for the platform list through requestPayPlatforms, and once the list
 * is ready notifyPlatformGridViewRefresh binds the inherited platforms list to that grid.
 * finishPay reports back and closes the host only for state 1.
 */
package com.snail.pay.sdk.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.listener.PaymentCenterListener;
import com.snail.sdk.core.adapter.CommonAdapter;
import com.snail.sdk.core.adapter.ViewHolder;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

public class PlatformBaseFragment extends PayBaseFragment implements AdapterView.OnItemClickListener {

	/**
	 * Log tag used by the refresh message below.
	 */
	private static String TAG = "SNAILSDK_PlatformBaseFragment";
	protected View  view;
	protected GridView gridView;
	protected CommonAdapter<Platform> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// A null layout is returned as is, so the fragment shows nothing and gridView stays unset.
		view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_platform_activity"));
		if (view == null) {
			return null;
		}
		initTitle(view, "选择充值方式");
		gridView = (GridView)view.findViewById(ResUtil.getViewId("snailpay_grid_view"));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts loading the platforms; the grid is filled later by notifyPlatformGridViewRefresh,
		// which relies on gridView found in onCreateView.
		requestPayPlatforms();
	}

	protected void finishPay(int state) {
		// Only state 1 reaches the listener and finishes the activity; any other value is ignored,
		// leaving the screen open.
		if (state == 1) {
			PaymentCenterListener.finishPayProcess(state);
			if (_mContext != null) {
				_mContext.finish();
			}
		}
	}

	// 刷新渠道列表数据
	@Override
	public void notifyPlatformGridViewRefresh() {
		LogUtil.i(TAG, "刷新渠道列表");
		int itemId = ResUtil.getLayoutId("snailpay_platform_item");
		// The adapter is built on the first refresh only; later refreshes pass the current
		// platforms list to the existing adapter.
		if (adapter == null) {
			adapter = new CommonAdapter<Platform>(_mContext, platforms, itemId) {
				@Override
				public void convert(ViewHolder holder, Platform platform, int position) {
					ImageView imageView = (ImageView) holder.getView(ResUtil.getViewId("snailpay_image_icon"));
					int image = ResUtil.getDrawableId(platform.getImageName());
					// A drawable id of 0 is taken as no matching image, so the empty icon is shown
					// instead.
					imageView.setImageResource(image != 0 ? image : ResUtil.getDrawableId("snailpay_icon_empty"));
					// New platforms get a badge drawable as the icon's background.
					if(platform.getIsNew()){
						imageView.setBackgroundResource(ResUtil.getDrawableId("snailpay_icon_gridview_new"));
					}
					TextView textName = (TextView) holder.getView(ResUtil.getViewId("snailpay_text_name"));
					textName.setText(platform.getName());
				}
			};
		} else {
			adapter.notifyDataSetChanged(platforms);
		}
		// The adapter is set again on every refresh, including when it already existed.
		gridView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	}

}
