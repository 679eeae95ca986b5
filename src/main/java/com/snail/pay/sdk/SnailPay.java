/*
 * Static entry points through which a game or store client starts a payment: they validate the
 * caller's parameters, fill the shared RechargeDataCache singleton, and then either hand an order
 * straight to PayService or open a payment activity. The charge flows store the access data first,
 * then call Charge, which adds the host and account fields, fetches the platform list and finally
 * calls toStartActivity to choose the screen. The confirm flows skip the platform fetch and go
 * straight to a payment activity with a prepared PaymentParams. All paths report through an
 * OnFinishListener: the shown code passes 1 from the platform success callback and from a
 * "success" result, 2 for failure, cancel or an unsupported channel, and -1 when an exception is
 * caught.
 */
package com.snail.pay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.snail.pay.ChargeParams;
import com.snail.pay.StoreParams;
import com.snail.pay.sdk.core.PayConst;
import com.snail.pay.sdk.core.PayService;
import com.snail.pay.sdk.core.SnailConst;
import com.snail.pay.sdk.core.entry.ImportParams;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.entry.PaymentParams;
import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.entry.Platforms;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SDKUtil;
import com.snail.pay.sdk.fragment.game.GamePayment;
import com.snail.pay.sdk.fragment.store.PaymentContainerActivity;
import com.snail.pay.sdk.fragment.store.StorePayment;
import com.snail.pay.sdk.listener.GetUserPayPlatIdListener;
import com.snail.pay.sdk.listener.PaymentCenterListener;
import com.snail.pay.sdk.listener.PaymentListener;
import com.snail.pay.sdk.listener.PaymentListener.OnFinishListener;
import com.snail.sdk.core.SDKType;
import com.snail.sdk.core.SnailEngine;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;

import java.util.List;

/**
 * 支付中心调用SDK的入口
 *
 */
public class SnailPay {

    public static final int UPMP_REQUEST_CODE = 10;
    /**
     * Log tag built once from this class and shared by every LogUtil call below, except the result
     * log in sendUpmpPayResult, which uses the literal "TAG".
     */
    private static String TAG = SDKUtil.getLogTag(SnailPay.class);

    /**
     * 渠道SDK调用支付的接口
     *
     * @param activity
     * @param platformId 支付渠道ID
     * @param orderInfo  订单信息
     * @param onFinishListener
     */
    public static void toPay(final Activity activity, int platformId, String orderInfo, OnFinishListener onFinishListener) {
        // The engine must hold an application context before PayService is used; the application
        // context is stored, not the activity itself.
        SnailEngine.getEngine().setApplicationContext(activity.getApplicationContext());
        final PayService payService = PayService.getInstance(activity);
        // Any earlier cached PaymentParams is replaced, so a previous order's fields do not carry
        // over into this payment.
        RechargeDataCache.getInstance().paymentParams = new PaymentParams();
        // The caller's JSON is wrapped under a single key; for example, orderInfo {"no":"A1"}
        // becomes {"paymentParams":{"no":"A1"}}. No check is made that orderInfo is valid JSON.
        RechargeDataCache.getInstance().paymentParams.orderResponse = "{\"paymentParams\":" + orderInfo + "}";
        // Copied into a final local so the anonymous callback below can capture it.
        final OnFinishListener listener = onFinishListener;
        payService.toPay(activity, platformId, orderInfo, new OnPlatformPayFinshListener() {
            @Override
            public void onPaySuccess(int platformId, String orderSource) {
                // A null listener is allowed; the progress dialog is still hidden.
                if (listener != null) {
                    listener.finishPayProcess(1);
                }
                // Any exception from hiding the progress is ignored, so the payment result is
                // still reported even if no progress dialog is showing.
                try {
                    AlertUtil.hideProgress();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPayFailed(final String errMsg) {
                // Failure handling is posted to the activity's UI thread, so the toast, the
                // callback with 2 and the progress hiding all run there. The success path above
                // runs on whichever thread calls onPaySuccess.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SDKUtil.showToast(errMsg);
                        if (listener != null) {
                            listener.finishPayProcess(2);
                        }
                        try {
                            AlertUtil.hideProgress();
                        } catch (Exception e) {
                        }
                    }
                });

            }
        });
    }

    /**
     * 游戏充值中心调用的接口
     *
     * @param context         游戏Activity
     * @param accessid        接入ID
     * @param accesstype      接入类型
     * @param importParams    参数实体
     * @param onFinishListener
     */
    public static void gameCharge(final Activity context, final int accessid, final int accesstype, ChargeParams importParams, OnFinishListener onFinishListener) {
        // The listener is registered globally before validation, so it replaces the previous one
        // even when a check below fails and the method returns early.
        PaymentListener.setOnFinishListener(onFinishListener);

        // The checks run in a fixed order, and only the first failing one produces a toast; the
        // method then returns without calling the listener.
        if (importParams == null) {
            SDKUtil.showToast(context, "ChargeParams is empty please set params");
            return;
        }

        if (TextUtils.isEmpty(importParams.getAccount())) {
            SDKUtil.showToast(context, "Account is empty please set account");
            LogUtil.e(TAG, "Account is empty please set account");
            return;
        }
        if (TextUtils.isEmpty(importParams.getGameId())) {
            SDKUtil.showToast(context, "gameid is empty please set gameid!");
            LogUtil.e(TAG, "GameId is empty please set gameid!");
            return;
        }

        // Zero and negative values are both treated as unset.
        if (accessid <= 0) {
            SDKUtil.showToast(context, "accessId is empty please set accessId!");
            LogUtil.e(TAG, "accessId is empty please set accessId!");
            return;
        }

        if (accesstype <= 0) {
            SDKUtil.showToast(context, "accessType is empty please set accessType!");
            LogUtil.e(TAG, "accessType is empty please set accessType!");
            return;
        }
        // The SDK type is set to GAME only after validation passes, so a rejected call leaves the
        // earlier type in place.
        SnailConst.curSDKType = SDKType.GAME;
        // A fresh ImportParams is created here, so Charge keeps this instance and adds its fields
        // to it instead of making a new one.
        RechargeDataCache.getInstance().importParams = new ImportParams();
        // The IDs are stored as strings; for example, accessid 5 becomes "5".
        RechargeDataCache.getInstance().importParams.accessid = String.valueOf(accessid);
        RechargeDataCache.getInstance().importParams.accesstype = String.valueOf(accesstype);
        Charge(context, importParams, onFinishListener);
    }

    /**
     * 游戏客户端调用本接口，以已生成的订单进入支付页面
     *
     * @param context     上下文
     * @param account     支付账号
     * @param productName 产品名称
     * @param orderNo     订单号
     * @param money       钱数
     * @param extraParams 扩展参数
     * @param platformId  支付渠道id
     * @param onFinishListener
     */
    public static void gameToPayByConfirm(Activity context, String account, String productName, String orderNo, String money,
                                          String extraParams, int platformId, OnFinishListener onFinishListener) {
        // Only the context, account and extra parameters are logged; the order number and amount
        // are not.
        LogUtil.i(TAG, String.format("context:%s account:%s orderSource:%s", context, account, extraParams));
        SnailConst.curSDKType = SDKType.GAME;
        toPayByConfirm(context, account, productName, orderNo, money,
                extraParams, platformId, onFinishListener);
    }

    /**
     * 商城充值中心调用的接口
     *
     * @param context         游戏Activity
     * @param importParams    参数实体
     * @param onFinishListener
     */
    public static void storeCharge(final Activity context, StoreParams importParams, PaymentCenterListener.OnFinishListener onFinishListener) {
        // As in gameCharge, the listener is registered before the checks, so an early return still
        // replaces it.
        PaymentCenterListener.setOnFinishListener(onFinishListener);

        // StoreParams is passed to Charge as a ChargeParams, so it is a ChargeParams subtype, and
        // the same null and field checks apply.
        if (importParams == null) {
            SDKUtil.showToast(context, "ChargeParams is empty please set params");
            return;
        }

        if (TextUtils.isEmpty(importParams.getMobileSmsUrl())) {
            SDKUtil.showToast(context, "MobileSmsUrl is empty please set mobileSmsUrl");
            return;
        }

        if (TextUtils.isEmpty(importParams.getGameUrl())) {
            SDKUtil.showToast(context, "GameUrl is empty please set gameUrl");
            return;
        }

        if (TextUtils.isEmpty(importParams.getMobileDataWebUrl())) {
            SDKUtil.showToast(context, "gameid is empty please set mobileDataWebUrl!");
            return;
        }

        if (TextUtils.isEmpty(importParams.getGameId())) {
            SDKUtil.showToast(context, "gameid is empty please set gameid!");
            return;
        }
        // Set only after all four URL and game ID checks pass.
        SnailConst.curSDKType = SDKType.STORE;
        RechargeDataCache.getInstance().importParams = new ImportParams();

        // Store settings such as the starting page and the three web URLs go into the cache before
        // Charge runs. currentPage is read later by toStartActivity.
        RechargeDataCache.getInstance().importParams.currentPage = importParams.getPage();
        RechargeDataCache.getInstance().importParams.loginInfo = importParams.getLoginInfo();
        RechargeDataCache.getInstance().importParams.mobileSmsWebUrl = importParams.getMobileSmsUrl();
        RechargeDataCache.getInstance().importParams.gameWebUrl = importParams.getGameUrl();
        RechargeDataCache.getInstance().importParams.mobileDataWebUrl = importParams.getMobileDataWebUrl();
        // The store flow uses fixed access ID and type strings instead of values supplied by the
        // caller.
        RechargeDataCache.getInstance().importParams.accessid = "194";
        RechargeDataCache.getInstance().importParams.accesstype = "9";
        Charge(context, importParams, onFinishListener);
    }

    /**
     * 商城客户端调用本接口，以已生成的订单进入支付页面
     *
     * @param context     上下文
     * @param account     支付账号
     * @param productName 产品名称
     * @param orderNo     订单号
     * @param money       钱数
     * @param extraParams 扩展参数
     * @param platformId  支付渠道id
     * @param onFinishListener
     */
    public static void storeToPayByConfirm(Activity context, String account, String productName, String orderNo, String money,
                                           String extraParams, int platformId, OnFinishListener onFinishListener) {
        // Unlike the game variant, the SDK type is set before the log line; both then hand the
        // same arguments to toPayByConfirm.
        SnailConst.curSDKType = SDKType.STORE;
        LogUtil.i(TAG, String.format("context:%s account:%s orderSource:%s", context, account, extraParams));

        toPayByConfirm(context, account, productName, orderNo, money,
                extraParams, platformId, onFinishListener);
    }

    /**
     * SDK调用用户同步结果
     *
     * @param data intent即onActivityResult中的intent
     */
    public static void sendUpmpPayResult(Intent data, OnFinishListener onFinishListener) {
        // With a null intent nothing happens: no callback is made and the progress dialog stays
        // visible.
        if (data != null) {
            Bundle bundle = data.getExtras();
            // A missing bundle or a missing "pay_result" extra becomes "", so the equalsIgnoreCase
            // calls below cannot throw.
            String str = bundle == null || bundle.getString("pay_result") == null ? "" : bundle.getString("pay_result");
            // The progress dialog is hidden for every non-null intent, before the result is
            // checked.
            AlertUtil.hideProgress();
            // Matching ignores case, so "SUCCESS" reports 1. Any value other than success, fail or
            // cancel, including "", makes no callback at all.
            if (str.equalsIgnoreCase("success")) {
                if (onFinishListener != null) {
                    onFinishListener.finishPayProcess(1);
                }

            } else if (str.equalsIgnoreCase("fail")) {
                if (onFinishListener != null) {
                    onFinishListener.finishPayProcess(2);
                }
            } else if (str.equalsIgnoreCase("cancel")) {
                if (onFinishListener != null) {
                    onFinishListener.finishPayProcess(2);
                }
            }
            LogUtil.i("TAG", String.format("银联 —— 支付结果: %s", ""));
        }
    }

    /**
     * Private step shared by gameCharge and storeCharge; it fills the cached ImportParams from the
     * caller's params and then fetches platforms before opening a screen.
     */
    private static void Charge(final Activity activity, final ChargeParams params, OnFinishListener onFinishListener) {
        try {
            SnailEngine.getEngine().setApplicationContext(activity.getApplicationContext());

            // Fallback for when no caller has set up the cache yet; both public callers have
            // already assigned a fresh instance.
            if (RechargeDataCache.getInstance().importParams == null) {
                RechargeDataCache.getInstance().importParams = new ImportParams();
            }
            RechargeDataCache.getInstance().importParams.gameId = params.getGameId();
            // The three service hosts are written on every charge, replacing any values already in
            // the cache.
            RechargeDataCache.getInstance().importParams.hostPlatform = "api.platform.example";
            RechargeDataCache.getInstance().importParams.hostImprest = "imprest.api.example";
            RechargeDataCache.getInstance().importParams.hostCard = "card.api.example";
            RechargeDataCache.getInstance().importParams.isAccess = true;
            RechargeDataCache.getInstance().importParams.account = params.getAccount();
            RechargeDataCache.getInstance().importParams.orientation = params.getOrientation();
            RechargeDataCache.getInstance().importParams.showPacks = params.isShowPacks();
            // A negative leastCharge is ignored, so the ImportParams default stays; zero is
            // copied.
            if (params.getLeastCharge() >= 0) {
                RechargeDataCache.getInstance().importParams.leastCharge = params.getLeastCharge();
            }
            // isExtra is only ever set to true here, never back to false; an empty extend leaves
            // both fields at their existing values.
            if (!TextUtils.isEmpty(params.getExtend())) {
                RechargeDataCache.getInstance().importParams.isExtra = true;        //参数扩展 支付里面 是否多了一个参数
                RechargeDataCache.getInstance().importParams.extraChecking = params.getExtend();
            }
            final PayService payService = PayService.getInstance(activity);
            // The next screen opens whether or not the platform request succeeds; on failure the
            // error is shown as a toast first.
            payService.getPlatforms(activity, new PayService.OnRequestListener<Platforms>() {
                @Override
                public void onSuccess(Platforms result) {
                    toStartActivity(activity, params);
                }

                @Override
                public void onFailed(String errMsg) {
                    SDKUtil.showToast(activity, errMsg);
                    toStartActivity(activity, params);
                }
            });
        } catch (Exception ex) {
            LogUtil.e(TAG, ex.getMessage());
            if (onFinishListener != null) {
                onFinishListener.finishPayProcess(-1);
            }
        }

    }


    /**
     * 以已生成的订单进入支付页面，只支持部分支付渠道
     *
     * @param context
     * @param account
     * @param productName
     * @param orderNo
     * @param money
     * @param extraParams
     * @param platformId  payId
     * @param onFinishListener
     */
    private static void toPayByConfirm(Activity context, String account, String productName, String orderNo, String money,
                                       String extraParams, int platformId, OnFinishListener onFinishListener) {
        try {
            SnailEngine.getEngine().setApplicationContext(context.getApplicationContext());
            // 0 means the channel is accepted and 1 means it is not; the switch below sets it for
            // every platform ID.
            int multiplePayFlag = 0;
            PaymentParams rechargeParams = new PaymentParams();
            String platname = "";
            LogUtil.i(TAG, "*************************************" + context.toString());
            LogUtil.i(TAG, "toPayByConfirm Process id****" + android.os.Process.myPid());
            // Only these four platform IDs are accepted for a prepared order; each one sets a
            // display name that is stored in the payment params.
            switch (platformId) {
                case 196: // 微信sdk
                    multiplePayFlag = 0;
                    platname = "微信支付";
                    break;
                case 200: // 支付宝快捷支付
                    multiplePayFlag = 0;
                    platname = "支付宝手机支付";
                    break;
                case 224: // 手机 QQ 支付
                    multiplePayFlag = 0;
                    platname = "手机QQ支付";
                    break;
                case 446:
                    multiplePayFlag = 0;
                    platname = "银行卡支付";
                    break;
                default:
                    multiplePayFlag = 1;//  不支持的渠道ID
                    break;
            }
            // An unsupported channel reports 2 before the toast and does not start any activity.
            if (multiplePayFlag != 0) {
                if (onFinishListener != null) {
                    onFinishListener.finishPayProcess(2);
                }
                SDKUtil.showToast(context, "支付渠道未开通!");
            } else {
                rechargeParams.platformId = platformId;
                rechargeParams.platformName = platname;
                rechargeParams.productName = productName;
                rechargeParams.orderNo = orderNo;
                rechargeParams.money = money;
                rechargeParams.extra = extraParams;
                // Wrapped the same way as in toPay: extraParams {"k":1} becomes
                // {"paymentParams":{"k":1}}.
                rechargeParams.orderResponse = "{\"paymentParams\":" + extraParams + "}";

                //添加订单信息
                RechargeDataCache.getInstance().order = new Order(extraParams, account, platformId, orderNo,
                        Double.valueOf(money));


                // 将从游戏传过来的参数 放到支付缓存中
                RechargeDataCache.getInstance().paymentParams = rechargeParams;
                // 防止RechargeDataCache没有去初始化
                if (RechargeDataCache.getInstance().importParams == null) {
                    RechargeDataCache.getInstance().importParams = new ImportParams();
                }

                // Registered only on the accepted path, just before the activity launch.
                PaymentListener.setOnFinishListener(onFinishListener);

                Intent intent = new Intent();

                // The activity receives the marker URI "TO_ORDER" as its data; no extras are
                // added.
                intent.setData(Uri.parse("TO_ORDER"));
                // The target screen depends only on the SDK type that is currently set, not on the
                // platform ID.
                if (SDKUtil.isGameSDK()) {
                    intent.setClass(context, GamePayment.class);
                } else {
                    intent.setClass(context, PaymentContainerActivity.class);
                }

                context.startActivity(intent);
            }
        } catch (Exception ex) {
            LogUtil.e(TAG, ex.getMessage());
            if (onFinishListener != null) {
                onFinishListener.finishPayProcess(-1);
            }
        }
    }


    /**
     * Chooses the first payment screen; StorePayment is the default target unless a branch below
     * replaces it.
     */
    private static void toStartActivity(Activity context, ChargeParams params) {
        Intent intent = new Intent(context, StorePayment.class);
        // For store, network and hand SDK types, the screen only changes when the account is
        // non-empty, the cached page is the store charge page and a remembered platform is found
        // in the cached list.
        if (SDKUtil.isStoreSDK() || SDKUtil.isNetWorkSDK() || SDKUtil.isHandSDK()) {//商城SDK  联网SDK 掌上宝
            if (!TextUtils.isEmpty(params.getAccount())) { // 已登录状态
                if (RechargeDataCache.getInstance().importParams.currentPage == PayConst.PagerType.STORE_CHARGE_PAGE.value()) {
                    boolean enterPay = redirectPlatform(context, params);//已记录的渠道可用时直接进入支付页面
                    if (enterPay) {
                        intent = new Intent(context, PaymentContainerActivity.class);
                    }
                }
            }
        } else if (SDKUtil.isGameSDK()) { // 游戏SDK
            // The game SDK always opens GamePayment. redirectPlatform is still called so that the
            // remembered platform is placed in the cache, but its result is ignored.
            intent = new Intent(context, GamePayment.class);
            if (SDKUtil.isGameSDK()) {
                redirectPlatform(context, params);
            }
        }
        context.startActivity(intent);
    }

    /**
     * Looks up the locally remembered platform ID in the cached platform list, and on a match
     * loads that platform into the cache, returning true; otherwise it returns false.
     */
    private static boolean redirectPlatform(Context context, ChargeParams params) {
        boolean ret = false;
        // Cached payment params are reset before the lookup, so even a miss clears any earlier
        // order data.
        RechargeDataCache.getInstance().paymentParams = new PaymentParams();
        int payId = SDKUtil.getLocalPlatId(context);
        List<Platform> platforms;
        // An ID of zero or less is treated as no remembered platform, and false is returned
        // without reading the list.
        if (payId > 0) {
            platforms = RechargeDataCache.getInstance().platforms;
            // Linear scan where the first match wins. If ID 200 is at index 2, platPosition
            // becomes 2, and the telephone, name and extra fields are copied from that entry.
            for (int i = 0; i < platforms.size(); i++) {
                if (platforms.get(i).getPlatformId() == payId) {
                    RechargeDataCache.getInstance().paymentParams = new PaymentParams();
                    RechargeDataCache.getInstance().remember_platform_id = payId;
                    RechargeDataCache.getInstance().currentPlatform = platforms.get(i);
                    RechargeDataCache.getInstance().paymentParams.platformId = payId;
                    RechargeDataCache.getInstance().paymentParams.platformTelephone = platforms.get(i).getPlatformTelephone();
                    RechargeDataCache.getInstance().paymentParams.platformName = platforms.get(i).getName();
                    RechargeDataCache.getInstance().paymentParams.extra = platforms.get(i).getExtra();
                    RechargeDataCache.getInstance().paymentParams.platPosition = i;
                    return true;
                }
            }
            return ret;
        }
        return ret;
    }

    /*
 *接口描述:　获取用户当前支付id
 *入口参数:　activity, listener
 *返回值: 　用户当前支付id，通过listener返回
 */
    public static void getOnUserPayPlatId(final Activity activity, final GetUserPayPlatIdListener listener) {
        // Makes sure ImportParams exists, because the platform request below is preceded by
        // setting hostPlatform on it.
        if (RechargeDataCache.getInstance().importParams == null)
            RechargeDataCache.getInstance().importParams = new ImportParams();
        RechargeDataCache.getInstance().importParams.hostPlatform = "api.platform.example";
        PayService payService = PayService.getInstance(activity);
        payService.getPlatforms(activity, new PayService.OnRequestListener<Platforms>() {
            @Override
            public void onSuccess(Platforms result) {
                // On success, the listener gets the cached onUserPayPlatId converted with
                // toString; the Platforms result itself is not used.
                listener.onSuccess(RechargeDataCache.getInstance().onUserPayPlatId.toString());
            }

            @Override
            public void onFailed(String errMsg) {
                // On failure the error is shown only as a toast; the listener is never called, so
                // a caller waiting on it gets no answer.
                SDKUtil.showToast(activity, errMsg);
            }
        });
    }

}
