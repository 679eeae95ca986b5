/*
 * Runs the card-selection payment screen from the base class and completes the order either
 * through a web page or through a direct platform call. One listener carries the outcome. onStart
 * creates it once, hands it to the activity and registers a broadcast receiver built around it for
 * PAY_RESULT_RECEIVER, which onDestroy unregisters. Success opens PayOkFragment, while failure
 * shows the message as a toast on the UI thread.
 */
package com.snail.pay.sdk.fragment.store;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragmentActivity;
import com.snail.pay.sdk.fragment.base.PayOneBaseFragment;
import com.snail.pay.sdk.fragment.common.PayOkFragment;
import com.snail.pay.sdk.fragment.common.PayWebViewFragment;
import com.snail.pay.sdk.utils.PermissionRequest;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.tortetro.cjg.wxapi.TencentPayResultReceiver;

public class PayDirectOneFragment extends PayOneBaseFragment {
	private static String TAG = "SNAILSDK_PayOneFragment";
	/**
	 * Intent action that the result receiver is registered for in onStart.
	 */
	public static final String PAY_RESULT_RECEIVER = "com.snail.pay_result_receiver";
	private OnPlatformPayFinshListener payFinishListener;
	private TencentPayResultReceiver payResultReceiver;
	private IntentFilter intentFilter;
	private PermissionRequest permissionRequest;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtil.i(TAG, "Store-PayOneFragment");
		super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Created only once, so later onStart calls reuse the listener the receiver already holds.
		if (payFinishListener == null) {
			payFinishListener = new OnPlatformPayFinshListener() {
				@Override
				public void onPaySuccess(int status, final String message) {
					AlertUtil.hideProgress();
					LogUtil.i(TAG, String.format("支付结果——%s", message));
					((PayBaseFragmentActivity) _mContext).startFragment(new PayOkFragment());
				}

				@Override
				public void onPayFailed(final String message) {
					// Posts to the UI thread so the dialog and toast calls work even when the
					// result arrives on another thread.
					_mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							AlertUtil.hideProgress();
							LogUtil.i(TAG, String.format("支付结果——%s", message));
							SnailPayUtil.showToast(message);
						}
					});
				}
			};
		}
		// Set again on every start so the activity holds this fragment's listener.
		fragmentCallActivity.setPayFinshListener(payFinishListener);
		// The null check keeps a single registration across repeated starts, and registration is
		// skipped when there is no context.
		if (payResultReceiver == null && _mContext != null) {
			intentFilter = new IntentFilter(PAY_RESULT_RECEIVER);
			payResultReceiver = new TencentPayResultReceiver(payFinishListener);
			_mContext.registerReceiver(payResultReceiver, intentFilter);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters only a receiver that onStart actually registered.
		if (payResultReceiver != null) {
			_mContext.unregisterReceiver(payResultReceiver);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void directTo() {
		RechargeDataCache instance = RechargeDataCache.getInstance();
		// these platforms pay through a web page instead of a direct call
		if (platformId == 171 || platformId == 188 || platformId == 229) {
			// Web-paid platforms need the order's pay URL. If it is empty, an alert appears whose
			// button goes back; otherwise the web view fragment opens.
			if(TextUtils.isEmpty(RechargeDataCache.getInstance().order.getPayUrl())){
				AlertUtil.show(_mContext, "参数校验失败, 请重新提交。", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onBack();
					}
				});
			}else{
				startFragment(new PayWebViewFragment());
			}
		} else {
			// Every other platform passes the order's payment parameters to toPay with the shared
			// listener, so results reach the same success and failure handling.
			toPay(_mContext, platformId, instance.order.getPaymentParams(), payFinishListener);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards permission results to a pending request, if one exists.
		if (permissionRequest != null) {
			permissionRequest.onResponse(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hides any progress dialog still showing when the fragment returns to the foreground.
		AlertUtil.hideProgress();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
