/*
 * Payment screen for games that pays directly through the selected platform. onStart creates a
 * single pay-result listener, gives it to the host activity and registers a broadcast receiver for
 * the PAY_RESULT_RECEIVER action that reports to that same listener; onDestroy unregisters the
 * receiver. directTo passes the order's payment parameters to toPay for most platform ids, first
 * asking for the phone-state permission when the id is 446. Ids 171, 188 and 229 instead need the
 * order's pay URL and open PayWebViewFragment. Success opens PayOkFragment; failure hides the
 * progress dialog and shows a toast.
 */
package com.snail.pay.sdk.fragment.game;

import android.Manifest;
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

    private static String TAG = SnailPayUtil.getLogTag(PayDirectOneFragment.class);

    /**
     * Created once and kept for the fragment's lifetime, so the activity and the receiver share
     * the same instance.
     */
    private OnPlatformPayFinshListener payFinishListener;

    public static final String PAY_RESULT_RECEIVER = "com.snail.pay_result_receiver";
    private TencentPayResultReceiver payResultReceiver;
    private IntentFilter intentFilter;
    private PermissionRequest permissionRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i(TAG, "Game-PayOneFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // 建立支付成功的回调监听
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
                    // Posted to the UI thread so hiding the progress dialog and showing the toast
                    // happen there whichever thread calls this.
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
        // Set on every start, not only on creation, so the activity gets the listener again
        // whenever the fragment comes back to the foreground.
        fragmentCallActivity.setPayFinshListener(payFinishListener);

        // The null check keeps registration to once per fragment instance; unregistering happens
        // only in onDestroy, not in onStop.
        if (payResultReceiver == null && _mContext != null) {
            // 接收微信支付回调结果的接收器
            intentFilter = new IntentFilter(PAY_RESULT_RECEIVER);
            payResultReceiver = new TencentPayResultReceiver(payFinishListener);
            _mContext.registerReceiver(payResultReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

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
        RechargeDataCache cache = RechargeDataCache.getInstance();
        // Every id except these three goes to toPay with the cached payment parameters; 446 waits
        // for the permission answer first.
        if (platformId != 171 && platformId != 188 && platformId != 229) {
            if (platformId == 446) {
                permissionRequest = new PermissionRequest(getActivity(), this);
                // Asks for READ_PHONE_STATE with request code 10000; a refusal closes the whole
                // activity instead of paying.
                permissionRequest.startRequest(false, Manifest.permission.READ_PHONE_STATE, 10000, new PermissionRequest.Callback() {
                    @Override
                    public void onCallback(boolean allow) {
                        if (allow) {
                            toPay(_mContext, platformId, cache.order.getPaymentParams(), payFinishListener);
                        } else {
                            getActivity().finish();
                        }
                    }
                });
            } else {
                toPay(_mContext, platformId, cache.order.getPaymentParams(), payFinishListener);
            }
        } else if (TextUtils.isEmpty(RechargeDataCache.getInstance().order.getPayUrl())) {
            // these platforms pay through a web page
            AlertUtil.show(_mContext, "参数校验失败, 请重新提交。", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBack();
                }
            });
        } else {
            startFragment(new PayWebViewFragment());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the answer to the pending PermissionRequest so its callback runs.
        this.permissionRequest.onResponse(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any progress dialog still showing each time the fragment resumes.
        AlertUtil.hideProgress();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
