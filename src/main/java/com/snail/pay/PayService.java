/*
 * Runs one payment: a process-wide singleton fetches the list of payment platforms over HTTP and,
 * given a platform id and the server's order payload, hands that payload to the matching
 * third-party payment SDK. toPay checks its input, stores the result listener in DataCache, then
 * dispatches on the id to one payWith method. Each of those methods parses or checks the payload,
 * reports problems through onPayFailed and otherwise launches the external SDK. Alipay and Unicom
 * results come back through callback objects that wrap the same listener; for WeChat, UnionPay and
 * QQ the result is not routed back through this class. Every launch method catches its own
 * exceptions and reports them as onPayFailed with the exception message, and all HTTP requests
 * share one static client.
 */
package com.snail.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.app.pay.PayTask;
import com.thirdparty.common.lang.text.StringUtils;
import com.qqpay.support.QQHelper;
import com.snail.pay.entry.Platforms;
import com.snail.pay.session.PlatformsSession;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.http.BaseSession;
import com.snail.sdk.core.http.SnailHttpClient;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.MD5;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unicom.dcLoader.Utils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import org.json.JSONObject;

public class PayService {

    static String logTag = SnailPayUtil.getLogTag(PayService.class);
    private static PayService instance = null;
    /**
     * One client shared by every request made through this class; getRequest and postRequest only
     * delegate to it.
     */
    private static SnailHttpClient httpClient = new SnailHttpClient();

    private PayService() {
    }

    /**
     * Lazily creates the single instance on the first call, and uses the context only then; later
     * calls ignore it. Returns null only when sid is empty and the MD5 of sid plus the suffix
     * equals the MD5 of the fixed string; otherwise it returns the shared instance.
     */
    public static PayService getInstance(Context context, String sid) {
        // 判断sid是否设置了
        String sidTmp = MD5.encrypt("SnAiLPaY0987654321snailpay");
        if (TextUtils.isEmpty(sid) && sidTmp.equals(MD5.encrypt(sid + "snailpay"))) {
            return null;
        }
        if (instance == null) {
            // init application context
            new ContextInitializer(context);
            instance = new PayService();
        }

        return instance;
    }

    /**
     * Generic success-or-failure callback for requests made through this service; getPlatforms
     * uses it with a Platforms result.
     */
    public interface OnRequestListener<E> {
        void onSuccess(E response);

        void onFailed(String errorMessage);
    }

    /**
     * The session carries a PlatformsCallback that holds this service, the context and the
     * caller's listener, so the answer is delivered there and not returned here.
     */
    public void getPlatforms(Context context, final OnRequestListener<Platforms> onRequestListener) {
        PlatformsSession platformsSession = new PlatformsSession(new PlatformsCallback(this, context, onRequestListener));

        // 商店sdk请求支付列表，不阻塞用户点击
        if (SnailPayUtil.isStoreSDK()) {
            platformsSession.setShowProgress(false);
        }

        getRequest(context, platformsSession);

    }

    /**
     * Joins the ids with a pipe and no trailing separator: ["200", "446", "196"] gives
     * "200|446|196", a single id gives that id unchanged, and an empty list gives "".
     */
    public String parseIds(List<String> ids) {
        String platformIds = "";
        for (int i = 0; i < ids.size(); i++) {
            if (i == 0) {
                platformIds = ids.get(i);
            } else {
                platformIds += "|" + ids.get(i);
            }
        }

        return platformIds;
    }

    /**
     * 支付 根据渠道id和metadata调用相应的渠道支付。
     */
    public void toPay(Activity activity, int selectedPlatId, String metadata, OnPlatformPayFinshListener finshListener) {
        // Checked first because every later failure path reports through this listener; when it is
        // null the user only sees an alert and nothing else happens.
        if (finshListener == null) {
            AlertUtil.show(activity, "请指定回调方法.");
            return;
        }

        if (metadata == null) {
            finshListener.onPayFailed("paymentParams error.");
            return;
        }

        if (SnailPayUtil.platformDisabled(selectedPlatId)) {
            finshListener.onPayFailed("支付渠道已下架,请选择其它充值方式进行支付.");
            return;
        }

        // The progress indicator is shown before dispatch; only the Alipay branch hides it here,
        // and the others leave it to their own result handling.
        AlertUtil.showProgress(activity, "等待完成支付....");

        // Stored in the shared cache so that code receiving a result after this method has
        // returned can still reach the caller's listener.
        DataCache.getInstance().paymentParams.finshListener = finshListener;

        // toPay：支付宝
        if (metadata != null && selectedPlatId == 200) {
            // Alipay hides the progress indicator before its task starts, unlike the other
            // channels.
            AlertUtil.hideProgress();
            payWithAlipay(activity, metadata, finshListener);

        }
        // toPay：银联
        else if (metadata != null && selectedPlatId == 446) {
            payWithUnionPay(activity, metadata, finshListener);
        }
        // toPay:微支付
        else if (selectedPlatId == 212) {
            try {
                // Only channel 212 parses the payload here; a JSON error is reported as a generic
                // parameter error, and the exception text goes only to the log.
                JSONObject productJsonObj = new JSONObject(metadata);
                payWithUnicom(activity, productJsonObj, finshListener);
            } catch (Exception e) {
                finshListener.onPayFailed("paymentParams error.");
                LogUtil.e(logTag, e.getMessage());
            }

        }
        // toPay:微信
        else if (metadata != null && selectedPlatId == 196) {
            payWithWeChat(activity, metadata, finshListener);
        }
        // toPay:手机QQ支付
        else if (metadata != null && selectedPlatId == 224) {
            payWithMobileQQ(activity, metadata, finshListener);
        }
        // other
        else {
            // Any id not matched above ends here with a failure callback.
            finshListener.onPayFailed("渠道还未接入.");
        }
    }

    private static void payWithAlipay(Activity activity, String metadata, OnPlatformPayFinshListener finshListener) {
        try {
            LogUtil.i(logTag, String.format("正在使用  %s 支付...", "支付宝"));

            // The payment result comes back through AlipayResultCallback, which wraps the same
            // listener.
            PayTask payTask = new PayTask(activity, new AlipayResultCallback(finshListener));
            payTask.pay(metadata);
        } catch (Exception e) {

            if (finshListener != null) {
                finshListener.onPayFailed(e.getMessage());
            }
        }
    }

    private static void payWithUnionPay(Activity activity, String metadata, OnPlatformPayFinshListener finshListener) {

        try {

            LogUtil.i(logTag, String.format("正在使用  %s 支付...", "银联 "));

            // tn is taken from the payload by SnailPayUtil.getTn.
            String tn = SnailPayUtil.getTn(metadata);

            // A blank tn (null, empty or whitespace) is reported as a parameter error and UnionPay
            // is not started. On a successful start, no listener call is made from this method.
            if (!StringUtils.isBlank(tn)) {
                // start unionPay
                UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, "00");
            } else {
                if (finshListener != null) {
                    finshListener.onPayFailed("请求参数错误，请重试");
                }
            }
        } catch (Exception e) {
            if (finshListener != null) {
                finshListener.onPayFailed(e.getMessage());
            }
        }

    }

    private static void payWithUnicom(Context context, JSONObject productJsonObj, OnPlatformPayFinshListener finshListener) {

        try {
            LogUtil.i(logTag, String.format("正在使用  %s 支付...", "微支付"));

            // All eight keys must be present, but only their presence is checked. A non-numeric
            // money still fails later in getInt and is reported by the catch.
            String[] requiredParams = new String[] { "appid", "cpId", "channelid", "company", "vacCode", "props", "money",
                    "oriderid" };

            String publicError = checkRequiredParams(requiredParams, productJsonObj);
            if (publicError != null) {
                // The listener is not null-checked here because toPay, the only caller, has
                // already returned when it was null.
                finshListener.onPayFailed(publicError);
            } else {
                String appid = productJsonObj.getString("appid");
                String cpId = productJsonObj.getString("cpId");
                String channelId = productJsonObj.getString("channelid");
                String company = productJsonObj.getString("company");
                String vacCode = productJsonObj.getString("vacCode");
                String props = productJsonObj.getString("props");
                // Integer division by 100 drops any remainder: money 1999 gives "19", and 50 gives
                // "0".
                String money = String.valueOf(productJsonObj.getInt("money") / 100);

                String oriderid = productJsonObj.getString("oriderid");
                // The result is delivered through UnicomPayCallback, which wraps the same
                // listener.
                Utils.getInstances().pay(context, appid, cpId, channelId, company, vacCode, props, money, oriderid,
                        new UnicomPayCallback(finshListener));

            }
        } catch (Exception e) {
            if (finshListener != null) {
                finshListener.onPayFailed(e.getMessage());
            }
        }

    }

    private static void payWithWeChat(Context context, String metadata, OnPlatformPayFinshListener finshListener) {

        try {
            LogUtil.i(logTag, String.format("正在使用  %s 支付...", "微信"));

            String[] requiredParams = new String[] { "appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign",
                    "appid" };

            JSONObject productJsonObj = new JSONObject(metadata);

            String publicError = checkRequiredParams(requiredParams, productJsonObj);

            if (publicError != null) {
                finshListener.onPayFailed(publicError);
            } else {
                PayReq req = new PayReq();
                req.appId = productJsonObj.getString("appid");

                req.partnerId = productJsonObj.getString("partnerid");
                req.prepayId = productJsonObj.getString("prepayid");
                req.nonceStr = productJsonObj.getString("noncestr");

                req.timeStamp = productJsonObj.getString("timestamp");
                // Set to a fixed string rather than read from the payload.
                req.packageValue = "Sign=WXPay";
                req.sign = productJsonObj.getString("sign");

                LogUtil.d(logTag, "调起支付的package串：" + req.packageValue);

                IWXAPI api = WXAPIFactory.createWXAPI(context, productJsonObj.getString("appid"));

                // The app id is registered before the install and version checks, so it stays
                // registered even when the payment is refused below.
                api.registerApp(productJsonObj.getString("appid"));

                // 判断是否安装了微信以及是否支持支付
                if (!api.isWXAppInstalled()) {
                    if (finshListener != null) {
                        finshListener.onPayFailed("您尚未安装微信，请安装后再试");
                    }
                } else if (!api.isWXAppSupportAPI()) {

                    if (finshListener != null) {
                        finshListener.onPayFailed("您的微信版本过低，请升级微信后再试");
                    }
                } else {
                    // Sent only after both checks pass; the outcome of the payment is not reported
                    // back through this method.
                    api.sendReq(req);
                }
            }

        } catch (Exception e) {
            if (finshListener != null) {
                finshListener.onPayFailed(e.getMessage());
            }
        }

    }

    private static void payWithMobileQQ(Context context, String metadata, OnPlatformPayFinshListener finshListener) {
        try {
            LogUtil.i(logTag, String.format("正在使用  %s 支付...", "手机QQ"));
            JSONObject tokenIdJson = new JSONObject(metadata);

            String tokenId = null;

            // A missing tokenId leaves the token null, and the length check below treats that the
            // same as a token that is too short.
            if (tokenIdJson.has("tokenId")) {
                tokenId = tokenIdJson.getString("tokenId");
            }

            // A token under 32 characters, for example 31, is refused before QQ is even looked up.
            if (tokenId == null || tokenId.length() < 32) {
                finshListener.onPayFailed("参数不合法，请重新下单");
            } else {

                // 是否安装了手机QQ
                if (QQHelper.isInstalled(context.getApplicationContext())) {
                    String qqVersion = QQHelper.getVersion(context.getApplicationContext());

                    // Version prefix "4.2" is refused only when SDK_INT is below 12. Prefix "5.1"
                    // is refused on any Android version, and every other version goes on to
                    // payByToken.
                    if (qqVersion != null && qqVersion.startsWith("4.2") && Build.VERSION.SDK_INT < 12) {
                        if (finshListener != null) {
                            finshListener.onPayFailed("很抱歉，当前手机QQ版本在此Android版本上不支持支付调用。");
                        }
                    } else if (qqVersion.startsWith("5.1")) { // 这个版本不进行支付
                        if (finshListener != null) {
                            finshListener.onPayFailed("很抱歉，当前手机QQ版本在此Android版本上不支持支付调用。");
                        }
                    } else {
                        QQHelper.payByToken(context.getApplicationContext(), tokenId);
                    }
                } else {
                    if (finshListener != null) {
                        finshListener.onPayFailed("很抱歉，当前手机未安装QQ或版本不支持。");
                    }
                }
            }

        } catch (Exception e) {

            if (finshListener != null) {
                finshListener.onPayFailed(e.getMessage());
            }
        }

    }

    /**
     * 检测必须存在的参数
     *
     * @param requiredParams 必须参数
     * @param result         json对象
     * @return 错误信息
     */
    private static String checkRequiredParams(String[] requiredParams, JSONObject result) {
        // Returns null when every key is present, otherwise a message naming the first missing key
        // in array order. A null object gives the generic reorder message instead.
        String publicError = null;

        if (result != null) {
            for (String requiredParam : requiredParams) {
                if (!result.has(requiredParam)) {
                    publicError = String.format("参数中不存在 %s", requiredParam);
                    break;
                }
            }
        } else {
            publicError = "参数不合法，请重新下单";
        }

        return publicError;
    }

    /**
     * Both request helpers only pass the session to the shared client; the session's own callback
     * receives the answer.
     */
    public <T extends BaseEntry> void postRequest(Context context, BaseSession<T> session) {
        httpClient.post(context, session);
    }

    public <T extends BaseEntry> void getRequest(Context context, BaseSession<T> baseSession) {
        httpClient.get(context, baseSession);
    }
}
