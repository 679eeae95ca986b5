/*
 * Static entry points the host app calls to start payments, all sharing state through the
 * DataCache singleton and the SnailConst.curSDKType field. toPay wraps the order payload and hands
 * it straight to PayService. gameCharge and storeCharge validate their parameters, set the SDK
 * type and cache import parameters, then startChargeFlow requests the platform list whose callback
 * continues the flow. The two confirm methods set the SDK type and then startConfirmPay caches the
 * order and opens a payment activity. openPaymentPage picks the payment screen from the SDK type
 * and any remembered platform, and sendUpmpPayResult turns a UnionPay result Intent into a finish
 * code.
 */
package com.snail.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.snail.pay.entry.ImportParams;
import com.snail.pay.entry.Order;
import com.snail.pay.entry.PaymentParams;
import com.snail.pay.entry.Platform;
import com.snail.pay.fragment.game.GamePayment;
import com.snail.pay.fragment.store.PaymentContainerActivity;
import com.snail.pay.fragment.store.StorePayment;
import com.snail.pay.listener.GetUserPayPlatIdListener;
import com.snail.pay.listener.PaymentCenterListener;
import com.snail.pay.listener.PaymentListener;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SDKUtil;
import com.snail.sdk.core.SDKType;
import com.snail.sdk.core.SnailEngine;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;

import java.util.List;

public class SnailPay {
    public static final int UPMP_REQUEST_CODE = 10;
    private static String logTag =
            SDKUtil.getLogTag(SnailPay.class);

    /**
     * 根据提供的信息，初始化支付sdk，
     * 然后根据根据渠道id调起相应支付
     *
     * @param activity       activity
     * @param platformId     渠道id
     * @param orderResponse  渠道支付所需要的数据
     * @param finshListener  返回值接收者
     */
    public static void toPay(Activity activity, int platformId,
                             String orderResponse, PaymentListener.OnFinishListener finshListener) {

        // The engine's application context is set before PayService is used.
        SnailEngine.getEngine().setApplicationContext(activity.getApplicationContext());

        PayService payService = PayService.getInstance(activity, "SnAiLPaY0987654321");

        //实例化，把重要的东西写到缓存里。
        //为的是在跳转过程中这些值不会丢失。
        DataCache.getInstance().paymentParams = new PaymentParams();

        // Raw concatenation, so orderResponse must itself be a JSON value: {"tokenId":"x"} becomes
        // {"paymentParams":{"tokenId":"x"}}.
        DataCache.getInstance().paymentParams.orderResponse = "{\"paymentParams\":" + orderResponse + "}";

        //调用支付服务
        payService.toPay(activity, platformId, orderResponse, new PaymentFinishAdapter(finshListener, activity));
    }


    /**
     * The listener is registered before validation, so it stays registered even when a check
     * fails. A failed check only toasts, and logs for all but the null case, and fires no finish
     * callback. Checks run in order and stop at the first problem; for example, a null params
     * skips every other check.
     */
    public static void gameCharge(final Activity activity, int accessid, int accesstype,
                                  ChargeParams params, final PaymentListener.OnFinishListener finishListener) {
        com.snail.pay.listener.PaymentListener.setOnFinishListener(finishListener);

        if (params == null) {
            SDKUtil.showToast(activity, "ChargeParams is empty please set params");
            return;
        } else if (TextUtils.isEmpty(params.getAccount())) {
            SDKUtil.showToast(activity, "Account is empty please set account");
            LogUtil.e(logTag, "Account is empty please set account");
            return;
        } else if (TextUtils.isEmpty(params.getGameId())) {
            SDKUtil.showToast(activity, "gameid is empty please set gameid!");
            LogUtil.e(logTag, "GameId is empty please set gameid!");
            return;
        } else if (accessid <= 0) {
            SDKUtil.showToast(activity, "accessId is empty please set accessId!");
            LogUtil.e(logTag, "accessId is empty please set accessId!");
            return;
        } else if (accesstype <= 0) {
            SDKUtil.showToast(activity, "accessType is empty please set accessType!");
            LogUtil.e(logTag, "accessType is empty please set accessType!");
            return;
        }

        // The SDK type is fixed here, before the flow starts, from whether SDKUtil reports an OBOX
        // environment.
        SnailConst.curSDKType = SDKUtil.isObox() ? SDKType.OBOX : SDKType.GAME;

        //把某些值保存起来
        DataCache.getInstance().importParams = new ImportParams();
        // Both ids were checked above to be positive and are cached as strings, so 5 becomes "5".
        DataCache.getInstance().importParams.accessid = String.valueOf(accessid);
        DataCache.getInstance().importParams.accesstype = String.valueOf(accesstype);

        startChargeFlow(activity, params, finishListener);
    }

    public static void gameToPayByConfirm(Activity activity, String account, String productName,
                                          String orderNo, String money, String orderSource, final
                                          int platformId, PaymentListener.OnFinishListener finshListener) {
        LogUtil.i(logTag, String.format("context:%s account:%s orderSource:%s", activity, account, orderSource));
        SnailConst.curSDKType = SDKUtil.isObox() ? SDKType.OBOX : SDKType.GAME;
        // Unlike gameCharge, no argument is validated here; startConfirmPay checks only the
        // platform id.
        startConfirmPay(activity, account, productName, orderNo, money, orderSource, platformId, finshListener);
    }

    /**
     * 充值中心
     *
     * @param activity
     * @param params
     * @param finishListener
     */
    public static void storeCharge(final Activity activity, StoreParams params, PaymentCenterListener.OnFinishListener finishListener) {
        PaymentCenterListener.setOnFinishListener(finishListener);

        // Same pattern as gameCharge: each URL and the game id must be non-empty, and a failed
        // check toasts and returns without a callback. The account is not checked in this flow.
        if (params == null) {
            SDKUtil.showToast(activity, "ChargeParams is empty please set params");
            return;
        } else if (TextUtils.isEmpty(params.getMobileSmsUrl())) {
            SDKUtil.showToast(activity, "MobileSmsUrl is empty please set mobileSmsUrl");
            return;
        } else if (TextUtils.isEmpty(params.getGameUrl())) {
            SDKUtil.showToast(activity, "GameUrl is empty please set gameUrl");
            return;
        } else if (TextUtils.isEmpty(params.getMobileDataWebUrl())) {
            SDKUtil.showToast(activity, "gameid is empty please set mobileDataWebUrl!");
            return;
        } else if (TextUtils.isEmpty(params.getGameId())) {
            SDKUtil.showToast(activity, "gameid is empty please set gameid!");
            return;
        }

        SnailConst.curSDKType = SDKType.STORE;

        //把某些值保存起来
        DataCache.getInstance().importParams = new ImportParams();
        // 请求支付的起始页 由调用者指定
        DataCache.getInstance().importParams.currentPage = params.getPage();
        // 存储登录信息
        DataCache.getInstance().importParams.loginInfo = params.getLoginInfo();
        DataCache.getInstance().importParams.mobileSmsWebUrl = params.getMobileSmsUrl();
        DataCache.getInstance().importParams.gameWebUrl = params.getGameUrl();
        DataCache.getInstance().importParams.mobileDataWebUrl = params.getMobileDataWebUrl();
        // The store flow uses fixed access values, where gameCharge takes them from the caller.
        DataCache.getInstance().importParams.accessid = "194";
        DataCache.getInstance().importParams.accesstype = "9";
        // StoreParams is passed as a ChargeParams, so startChargeFlow reads only the inherited
        // fields; the store-specific ones were copied above.
        startChargeFlow(activity, params, finishListener);
    }

    public static void storeToPayByConfirm(Activity activity, String account, String productName,
                                           String orderNo, String money, String orderSource, int platformId,
                                           PaymentListener.OnFinishListener finshListener) {
        SnailConst.curSDKType = SDKType.STORE;
        LogUtil.i(logTag, String.format("context:%s account:%s orderSource:%s", activity, account, orderSource));
        startConfirmPay(activity, account, productName, orderNo, money, orderSource, platformId, finshListener);

    }

    /**
     * 发送银联支付结果
     *
     * @param data
     * @param finishListener
     */
    public static void sendUpmpPayResult(Intent data, PaymentListener.OnFinishListener finishListener) {
        // A null Intent returns at once and leaves any progress indicator shown.
        if (data == null) {
            return;
        }

        Bundle bundle = data.getExtras();
        // A missing bundle or pay_result becomes the empty string, which matches none of the cases
        // below, so no callback fires. The matching ignores case.
        String str = bundle == null || bundle.getString("pay_result") == null ? "" : bundle.getString("pay_result");
        AlertUtil.hideProgress();
        // "success" maps to 1, while "fail" and "cancel" both map to 2.
        if (str.equalsIgnoreCase("success")) {
            if (finishListener != null) {
                finishListener.finishPayProcess(1);
            }
        } else if (str.equalsIgnoreCase("fail")) {
            if (finishListener != null) {
                finishListener.finishPayProcess(2);
            }
        } else if (str.equalsIgnoreCase("cancel")) {
            if (finishListener != null) {
                finishListener.finishPayProcess(2);
            }
        }

        LogUtil.i("TAG", String.format("银联 —— 支付结果: %s", ""));
    }


    /**
     * Fills the shared import parameters from the caller's ChargeParams and then asks PayService
     * for the platform list; ChargePlatformsCallback continues once it arrives. Any exception on
     * the way is logged and reported as finishPayProcess(-1).
     */
    private static void startChargeFlow(final Activity activity, final ChargeParams params, final PaymentListener.OnFinishListener finishListener) {
        try {

            SnailEngine.getEngine().setApplicationContext(activity.getApplicationContext());

            // Guard so that the field writes below never hit a null cache entry.
            if (DataCache.getInstance().importParams == null) {
                DataCache.getInstance().importParams = new ImportParams();
            }

            DataCache.getInstance().importParams.gameId = params.getGameId();
            // The host names are fixed and overwrite whatever was cached before.
            DataCache.getInstance().importParams.hostPlatform = "api.app1.pay.example";
            DataCache.getInstance().importParams.hostImprest = "imprest.api.pay.example" ;
            DataCache.getInstance().importParams.hostCard = "card.api.pay.example" ;
            DataCache.getInstance().importParams.isAccess = true;
            DataCache.getInstance().importParams.account = params.getAccount();
            /**
             * 设置渠道列表的展示方位
             */
            DataCache.getInstance().importParams.orientation = params.getOrientation();
            DataCache.getInstance().importParams.showPacks = params.isShowPacks();

            /**
             * 设定充值的最小额度
             */
            if (params.getLeastCharge() >= 0) {
                // Only zero or positive values are copied; a negative minimum such as -1 leaves
                // the cached value unchanged.
                DataCache.getInstance().importParams.leastCharge = params.getLeastCharge();
            }
            //设定额外校验
            if (!TextUtils.isEmpty(params.getExtend())) {
                // Extra checking is switched on only for a non-empty extend string; an empty one
                // leaves both fields as they were.
                DataCache.getInstance().importParams.isExtra = true;
                DataCache.getInstance().importParams.extraChecking = params.getExtend();
            }

            PayService.getInstance(activity, "SnAiLPaY0987654321").getPlatforms(activity, new ChargePlatformsCallback(activity, params));

        } catch (Exception e) {
            LogUtil.e(logTag, e.getMessage());
            if (finishListener != null) {
                finishListener.finishPayProcess(-1);
            }
        }
    }

    private static void startConfirmPay(Activity activity, String account, String productName,
                                        String orderNo, String money, String extra, int platformId,
                                        PaymentListener.OnFinishListener finshListener) {

        // Only platforms 200, 224, 446 and 196 are accepted; 212, which PayService.toPay also
        // handles, is refused here.
        try {
            SnailEngine.getEngine().setApplicationContext(activity.getApplicationContext());

            com.snail.pay.entry.PaymentParams tempPaymentparams = new com.snail.pay.entry.PaymentParams();

            LogUtil.i(logTag, "*************************************" + activity.toString());
            LogUtil.i(logTag, "toPayByConfirm Process id****" + android.os.Process.myPid());

            // 根据渠道id确定渠道名称
            String platformName = null;
            boolean isChannelFound = true;
            switch (platformId) {
                case 200:
                    platformName = "支付宝手机支付";
                    break;
                case 224:
                    platformName = "手机QQ支付";
                    break;
                case 446:
                    platformName = "银行卡支付";
                    break;
                case 196:
                    platformName = "微信支付";
                    break;
                default:
                    isChannelFound = false;
            }

            //计费渠道未开通
            if (!isChannelFound) {
                // An unknown id reports 2 before the toast, and nothing is cached.
                if (finshListener != null) {
                    finshListener.finishPayProcess(2);
                }
                SDKUtil.showToast(activity, "支付渠道未开通!");
                return;
            }


            //把重要的东西写到缓存里。
            //为的是在跳转过程中这些值不会丢失。
            tempPaymentparams.platformId = platformId;
            tempPaymentparams.platformName = platformName;
            tempPaymentparams.productName = productName;
            tempPaymentparams.orderNo = orderNo;
            tempPaymentparams.money = money;
            tempPaymentparams.extra = extra;
            // Wrapped the same way as in toPay, so extra must itself be a JSON value.
            tempPaymentparams.orderResponse = "{\"paymentParams\":" + extra + "}";

            // Double.valueOf throws for a null or non-numeric money such as "abc". This happens
            // before paymentParams is cached, so a bad amount leaves the previous cache entry in
            // place and ends in finishPayProcess(-1).
            DataCache.getInstance().order = new Order(extra, account, platformId, orderNo,
                    Double.valueOf(money));

            DataCache.getInstance().paymentParams = tempPaymentparams;

            if (DataCache.getInstance().importParams == null) {

                DataCache.getInstance().importParams = new com.snail.pay.entry.ImportParams();
            }

            // The listener is registered before the activity starts, so it is in place when the
            // payment screen runs.
            PaymentListener.setOnFinishListener(finshListener);

            Intent intent = new Intent();
            // Marks the Intent with TO_ORDER as its data; openPaymentPage launches the same
            // activity classes without it.
            intent.setData(Uri.parse(SnailConst.TO_ORDER));

            // Game and OBOX SDKs open GamePayment, and every other type opens
            // PaymentContainerActivity.
            if (SDKUtil.isGameSDK() || SDKUtil.isOboxSDK()) {
                intent.setClass(activity, com.snail.pay.fragment.game.GamePayment.class);
            } else {
                intent.setClass(activity, com.snail.pay.fragment.store.PaymentContainerActivity.class);
            }

            activity.startActivity(intent);

        } catch (Exception e) {
            LogUtil.e(logTag, e.getMessage());
            if (finshListener != null) {
                finshListener.finishPayProcess(-1);
            }
        }
    }

    /**
     * @param context     上下文
     * @param chargeParam
     */
    static void openPaymentPage(Activity context, ChargeParams chargeParam) {

        // Chooses the screen from the SDK type. The charge-centre branch needs a store, network or
        // hand SDK, a non-empty account and the store charge page. In that branch, a remembered
        // platform that still exists opens PaymentContainerActivity; otherwise StorePayment opens.
        Intent intent;

        // importParams.currentPage is read only after the first two tests pass, so importParams
        // must be non-null only in that case.
        if ((SDKUtil.isStoreSDK() || SDKUtil.isNetWorkSDK() || SDKUtil.isHandSDK())
                && !TextUtils.isEmpty(chargeParam.getAccount())
                && DataCache.getInstance().importParams.currentPage == PayConst.PagerType.STORE_CHARGE_PAGE.value()) { // 充值中心

            if (selectLocalPlatform(context, chargeParam)) {// 默认选中的渠道存在
                intent = new Intent(context,
                        PaymentContainerActivity.class);
            } else {
                intent = new Intent(context,
                        StorePayment.class);
            }


        } else {
            if (SDKUtil.isStoreSDK() || SDKUtil.isNetWorkSDK() || SDKUtil.isHandSDK()) {
                intent = new Intent(context,
                        com.snail.pay.fragment.store.StorePayment.class);
            } else if (SDKUtil.isGameSDK()) {
                intent = new Intent(context,
                        com.snail.pay.fragment.game.GamePayment.class);
                // The game SDK also preselects the remembered platform but opens GamePayment
                // whether or not it is found; OBOX skips the preselection.
                selectLocalPlatform(context, chargeParam);
            } else if (SDKUtil.isOboxSDK()) {
                intent = new Intent(context,
                        com.snail.pay.fragment.game.GamePayment.class);
            } else {

                // Any other SDK type falls back to StorePayment.
                intent = new Intent(context,
                        com.snail.pay.fragment.store.StorePayment.class);
            }
        }

        context.startActivity(intent);
    }

    /**
     * 本地上次登录之后使用的支付方式，选中.
     *
     * @param context
     * @param chargeParams
     * @return 是否找到该渠道
     */
    private static boolean selectLocalPlatform(Context context, ChargeParams chargeParams) {
        // Returns true when the locally saved platform id is found among the cached platforms.
        boolean flag = false;

        // Reset first, so any previous selection is cleared even when nothing matches.
        DataCache.getInstance().paymentParams = new PaymentParams();

        final int lastPlatformId = SDKUtil.getLocalPlatId(context);

        // Ids of zero or below are treated as no saved platform, so the list is not searched.
        if (lastPlatformId > 0) {

            // The cached list must be non-null here. The first entry with a matching id wins and
            // its index is kept as platPosition; a match at index 2 stores 2.
            List<Platform> platforms = DataCache.getInstance().platforms;
            for (int i = 0; i < platforms.size(); i++) {

                if (platforms.get(i).getPlatformId() == lastPlatformId) {
                    DataCache.getInstance().paymentParams = new PaymentParams();
                    DataCache.getInstance().remember_platform_id = lastPlatformId;
                    DataCache.getInstance().paymentParams.platformId = lastPlatformId;
                    DataCache.getInstance().paymentParams.platformTelephone = platforms.get(i).getPlatformTelephone();
                    DataCache.getInstance().paymentParams.platformName = platforms.get(i).getName();
                    DataCache.getInstance().paymentParams.extra = platforms.get(i).getExtra();
                    DataCache.getInstance().paymentParams.platPosition = i;

                    flag = true;
                    break;
                }
            }

        }

        return flag;
    }

    /**
     * Sets only the platform host, leaving the other cached hosts as they were, then fetches the
     * platform list; UserPayPlatIdCallback handles the answer.
     */
    public static void getOnUserPayPlatId(Activity context, final GetUserPayPlatIdListener userPayPlatFinshListener) {

        if (DataCache.getInstance().importParams == null) {
            DataCache.getInstance().importParams = new ImportParams();
        }
        DataCache.getInstance().importParams.hostPlatform = "api.app1.pay.example";

        PayService.getInstance(context, "SnAiLPaY0987654321").getPlatforms(context, new UserPayPlatIdCallback(userPayPlatFinshListener, context));
    }
}
