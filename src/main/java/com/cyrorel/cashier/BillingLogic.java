/*
 * Drives the cashier's network flows: SSO login, account id lookup, bank list, bank card binding
 * with SMS verification, identity certification, signing, and mobile recharge orders. Every
 * request goes through one HttpApp, whose results come back to onHttpResult. That method picks the
 * flow by comparing the returned session with the session field the matching request method last
 * stored. Request methods record the caller's loading dialog and listener in shared fields before
 * sending. Parsed results go to those listeners, to DataCache's payment parameters, or to
 * DataCache callbacks, and the global LogUtil.LEVEL is raised or lowered around some requests
 * outside sandbox mode.
 */
package com.cyrorel.cashier;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.cyrorel.cashier.data.BankParams;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.ReChargeParams;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.cashier.net.session.base.BillingSecurity;
import com.cyrorel.cashier.net.session.CNYSignApplySession;
import com.cyrorel.cashier.net.session.CNYSignApproveSession;
import com.cyrorel.cashier.net.session.CertificationUpdateSession;
import com.cyrorel.cashier.net.session.CreateMobileOrderSession;
import com.cyrorel.cashier.net.session.GetAidSession;
import com.cyrorel.cashier.net.session.QueryMobileContentSession;
import com.cyrorel.cashier.net.session.SSOLoginSession;
import com.cyrorel.cashier.net.session.YibaoBankBindSMSSession;
import com.cyrorel.cashier.net.session.YibaoBankBindSession;
import com.cyrorel.cashier.net.session.YibaoBankBindValidateSession;
import com.cyrorel.cashier.net.session.YibaoBankListSession;
import com.cyrorel.cashier.net.session.YibaoBankOrderSession;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own HTTP result listener. Only one listener and one loading dialog are held at a
 * time, so the most recent request method decides which callbacks receive each result.
 */
public class BillingLogic implements OnHttpResultListener {

    private final static String CURRENT_PAGE_NAME = "BillingLogic";

    private Context context;
    private ReChargeParams reChargeParams;

    /**
     * Overwritten by each request method that takes a listener. getBankList and queryMobileContent
     * rely on whatever listener an earlier call left here.
     */
    private PageFinishListener pageFinishListener;

    private SSOLoginListener ssoLoginListener;
    /**
     * Shown by the request methods and dismissed by onHttpResult on failure paths. It may be null,
     * which every use checks for.
     */
    private Dialog loadingDialog;
    private Dialog ssoLoginDialog;

    /**
     * Shared by all flows. Its dialog and error-toast flags are set again before each request
     * because the last setting would otherwise carry over.
     */
    private HttpApp httpApp;
    /**
     * Each field holds the last session sent of its kind. onHttpResult matches a result to its
     * flow by equals against these fields.
     */
    private HttpSession getAidSession;
    private HttpSession getBankListSession;
    private HttpSession yibaoCreateOrderSession;
    private HttpSession yibaoBindSession;
    private HttpSession yibaoBindSendSession;
    private HttpSession yibaoBindValidateSession;
    private HttpSession queryMobileContentSession;
    private HttpSession createMobileOrderSession;

    /**
     * The SSO session is typed concretely, and the failure branch of onHttpResult handles it
     * separately from the other sessions.
     */
    private SSOLoginSession ssoSession;
    private CertificationUpdateSession certificationUpdateSession;//输入姓名等信息
    private CNYSignApplySession cnySignApplySession;//签约申请
    private CNYSignApproveSession cnySignApproveSession;//签约验证码验证申请
    /******************************* 对外方法 *******************************/

    public BillingLogic(Context context) {
        // Must be set before the HttpApp is built, because getContext supplies the HttpApp's
        // context.
        this.context = context;
        httpApp = new HttpApp(getContext());
        httpApp.setOnHttpResultListener(this);
    }

    private Context getContext(){
        return context;
    }

    /**
     * The context argument is used only to build the dialog. Toasts use the constructor's context.
     * The loading dialog and listener are kept for the SSO result.
     */
    public void ssoLoginDialogShow(Context context, Dialog loadingDialog, SSOLoginListener l){
        this.loadingDialog = loadingDialog;
        this.ssoLoginListener = l;
        ssoLoginDialog = DialogManage.getInstance().ssoLoginDialog(context, new DialogManage.ButtonClickListener3() {
            @Override
            public void onOKBtnClick(EditText mAccountEdit, EditText mPwdEdit, Button button) {
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // rejected with a toast before any request is sent.
                String account = mAccountEdit.getText().toString().trim();
                String password = mPwdEdit.getText().toString().trim();
                if (account.isEmpty()) {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_tip_account"));
                    return;
                }
                if (password.isEmpty()) {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_tip_pwd"));
                    return;
                }
                // Credentials go into the shared payment parameters before the request is sent, so
                // they are stored even if the login then fails.
                DataCache.getInstance().getPaymentParams().account = account;
                DataCache.getInstance().getPaymentParams().password = password;
                ssoSession = new SSOLoginSession(account, password);
                // Error toasts are turned off here because the SSO failure branch of onHttpResult
                // shows its own message taken from the response.
                httpApp.setShowErrorToast(false);
                httpApp.setDialogUseful(false);
                // Outside sandbox mode the global log level is set to 1 for the login. Other flows
                // set it to 3 before sending and back to 1 when their result arrives.
                if(!DataCache.getInstance().isSandbox) {
                    LogUtil.LEVEL = 1;
                }
                // The loading dialog is shown after the request is queued and only if it is not
                // already visible, so repeated taps do not show it twice.
                httpApp.request(ssoSession);
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onCloseBtnClick() {

            }
        });
        ssoLoginDialog.show();
    }

    /**
     * 获取Aid
     */
    public void getAid(Dialog loadingDialog, PageFinishListener pageFinishListener) {
        // If the aid is already cached, no request is made: the loading dialog is shown and
        // finishGetAid is called at once. This means callers receive the same callback either way.
        this.pageFinishListener = pageFinishListener;
        this.loadingDialog = loadingDialog;
        // The aid lookup needs a stored account, which the SSO flow or a finished mobile order
        // writes.
        if(TextUtils.isEmpty(DataCache.getInstance().getPaymentParams().aid)) {
            String account = DataCache.getInstance().getPaymentParams().account;
            if (TextUtils.isEmpty(account)) {
                T.shortShow(getContext(), ResUtil.getString("snailcashier_text_account_empty_tip"));
                return;
            }
            getAidSession = new GetAidSession(account);
            httpApp.setDialogUseful(false);
            httpApp.setShowErrorToast(true);
            httpApp.request(getAidSession);
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }else{
            // The dialog is shown here too, so callers can dismiss it the same way whether or not
            // a request was made.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }

            pageFinishListener.finishGetAid();
        }
    }

    /**
     * 获取银行列表
     */
    public void getBankList(){
        // No listener or dialog is stored here, so the result goes to the pageFinishListener and
        // loadingDialog set by an earlier call.
        getBankListSession = new YibaoBankListSession();
        httpApp.setDialogUseful(false);
        httpApp.setShowErrorToast(true);
        httpApp.request(getBankListSession);
    }
    /**
     * 创建订单号
     */
    public void yibaoCreateOrderNum(Dialog loadingDialog, PageFinishListener pageFinishListener){
        // The order response is passed to getOrderNum without any success check, and the dialog is
        // left for the listener to close.
        this.pageFinishListener = pageFinishListener;
        this.loadingDialog = loadingDialog;
        yibaoCreateOrderSession = new YibaoBankOrderSession();
        httpApp.setDialogUseful(false);
        httpApp.setShowErrorToast(true);
        httpApp.request(yibaoCreateOrderSession);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 绑定银行卡
     */
    public void yibaoBindCard(Dialog loadingDialog, PageFinishListener pageFinishListener){
        // The bind session takes no arguments here, so the card data it sends is not passed
        // through this method.
        this.pageFinishListener = pageFinishListener;
        this.loadingDialog = loadingDialog;
        yibaoBindSession = new YibaoBankBindSession();
        httpApp.setDialogUseful(false);
        httpApp.setShowErrorToast(true);
        // Outside sandbox mode the log level is raised to 3 while the bind request runs. The bind
        // result branch sets it back to 1.
        if(!DataCache.getInstance().isSandbox) {
            LogUtil.LEVEL = 3;
        }
        httpApp.request(yibaoBindSession);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * A successful result calls finishValidateBind with null, the same callback as a validated
     * card bind. Failure dismisses the dialog and shows the server message.
     */
    public void updateCertification(String realName, String idCard, String idCardPhone, Dialog loadingDialog, PageFinishListener pageFinishListener) {
        this.pageFinishListener = pageFinishListener;
        this.loadingDialog = loadingDialog;
        certificationUpdateSession = new CertificationUpdateSession(realName, idCard, idCardPhone);
        httpApp.setDialogUseful(false);
        httpApp.setShowErrorToast(true);
        if(!DataCache.getInstance().isSandbox) {
            LogUtil.LEVEL = 3;
        }
        httpApp.request(certificationUpdateSession);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Sends the verification code for a signing request. No result branch compares against this
     * session, so its response is not dispatched by onHttpResult.
     */
    public void cnySignApprove(String verifyCode, Dialog loadingDialog, PageFinishListener pageFinishListener) {
        this.pageFinishListener = pageFinishListener;
        this.loadingDialog = loadingDialog;
        cnySignApproveSession = new CNYSignApproveSession(verifyCode);
        httpApp.setDialogUseful(false);
        httpApp.setShowErrorToast(true);
        if(!DataCache.getInstance().isSandbox) {
            LogUtil.LEVEL = 3;
        }
        httpApp.request(cnySignApproveSession);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Starts a signing request with the holder's name, ID number, card account and phone. Like
     * cnySignApprove, it raises the log level outside sandbox mode.
     */
    public void cnySignApply(String realName, String idCard, String bankAccount, String idCardPhone, Dialog loadingDialog, PageFinishListener pageFinishListener) {
        this.pageFinishListener = pageFinishListener;
        this.loadingDialog = loadingDialog;
        cnySignApplySession = new CNYSignApplySession(realName, idCard, bankAccount, idCardPhone);
        httpApp.setDialogUseful(false);
        httpApp.setShowErrorToast(true);
        if(!DataCache.getInstance().isSandbox) {
            LogUtil.LEVEL = 3;
        }
        httpApp.request(cnySignApplySession);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 绑定卡给手机发验证短信
     */
    public void yibaoBindCardSms(String bankCode, Dialog loadingDialog, PageFinishListener pageFinishListener){
        // On the result the dialog is always dismissed. Success passes the request id to
        // finishSendBindSms, and failure passes null so the page can tell the two apart.
        this.pageFinishListener = pageFinishListener;
        this.loadingDialog = loadingDialog;
        yibaoBindSendSession = new YibaoBankBindSMSSession(bankCode);
        httpApp.setDialogUseful(false);
        httpApp.setShowErrorToast(true);
        httpApp.request(yibaoBindSendSession);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 绑定卡，用验证码确认绑定
     */
    public void yibaoBindCardValidate(String vcode, String requestId, Dialog loadingDialog, PageFinishListener pageFinishListener){
        this.pageFinishListener = pageFinishListener;
        this.loadingDialog = loadingDialog;
        // The session constructor takes the request id first and the code second, which is the
        // reverse of this method's parameter order.
        yibaoBindValidateSession = new YibaoBankBindValidateSession(requestId, vcode);
        httpApp.setDialogUseful(false);
        httpApp.setShowErrorToast(true);
        httpApp.request(yibaoBindValidateSession);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 查询商品信息
     */
    public void queryMobileContent(BillingSecurity security){
        // The dialog flag is turned on and the error-toast flag is left as the previous request
        // set it. The parsed result goes to DataCache's mobileDataCallback, not to a page
        // listener.
        queryMobileContentSession = new QueryMobileContentSession(security);
        httpApp.setDialogUseful(true);
        httpApp.request(queryMobileContentSession);
    }

    /**
     * 创建移动点卡订单
     *
     * @param reChargeParams 移动点卡参数
     */
    public void createMobileOrder(ReChargeParams reChargeParams) {
        // Builds the bisExt text with every quote escaped as backslash-quote, so it can sit inside
        // another JSON string. For example, loginAcc "abc" with no cburl or cbext gives
        // {\"loginAcc\":\"abc\",\"sdkVer\":\"2.5.24\"}. With only cburl "u" and no login fields
        // the result is {\"bisext\":{\"cburl\":\"u\"}}.
        this.reChargeParams = reChargeParams;
        StringBuilder bisExt = new StringBuilder();
        bisExt.append("{");
        //登录账号
        if (!TextUtils.isEmpty(reChargeParams.getLoginAcc())) {
            // Each login field ends with a comma because either the bisext object or the sdkVer
            // entry always follows.
            bisExt.append("\\\"loginAcc\\\":\\\"");
            bisExt.append(reChargeParams.getLoginAcc());
            bisExt.append("\\\"");
            bisExt.append(",");
        }
        //登录aid
        if (!TextUtils.isEmpty(reChargeParams.getLoginAid())) {
            bisExt.append("\\\"loginAid\\\":\\\"");
            bisExt.append(reChargeParams.getLoginAid());
            bisExt.append("\\\"");
            bisExt.append(",");
        }
        // The bisext object and the sdkVer entry exclude each other: sdkVer is written only when
        // neither cburl nor cbext is present.
        if (!TextUtils.isEmpty(reChargeParams.getCburl()) || (reChargeParams.getCbextJson() != null)) {
            bisExt.append("\\\"bisext\\\":");
            bisExt.append("{");
            if (!TextUtils.isEmpty(reChargeParams.getCburl())) {
                //游戏回调
                bisExt.append("\\\"cburl\\\":\\\"");
                bisExt.append(reChargeParams.getCburl());
                bisExt.append("\\\"");
            }
            if (reChargeParams.getCbextJson() != null) {
                // The comma between cburl and cbext is added only when cburl was written before
                // it.
                if (!TextUtils.isEmpty(reChargeParams.getCburl())) {
                    bisExt.append(",");
                }
                //游戏自定义参数
                bisExt.append("\\\"cbext\\\":");
                bisExt.append("{");
                // Each cbext value is read with getString and written as a quoted string. If a key
                // fails, the exception stops the loop and the entries written so far stay.
                Iterator it = reChargeParams.getCbextJson().keys();
                try {
                    while (it.hasNext()) {
                        String key = (String)it.next();
                        bisExt.append("\\\"" + key + "\\\":\\\"");
                        bisExt.append(reChargeParams.getCbextJson().getString(key));
                        bisExt.append("\\\"");
                        bisExt.append(",");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                bisExt.append("}");
            }
            bisExt.append("}");
        }else {
            //sdk版本
            bisExt.append("\\\"sdkVer\\\":\\\"");
            // A fixed SDK version string, written only in the branch without callback data.
            bisExt.append("2.5.24");
            bisExt.append("\\\"");
        }
        bisExt.append("}");
        // Outside sandbox mode the log level is raised after the session is built. The result
        // branch lowers it again.
        createMobileOrderSession = new CreateMobileOrderSession(reChargeParams, bisExt.toString());
        httpApp.setDialogUseful(true);
        if(!DataCache.getInstance().isSandbox) {
            LogUtil.LEVEL = 3;
        }
        httpApp.request(createMobileOrderSession);
    }

    @SuppressWarnings("unused")
    private Map<String, String> getCbExtMap(JSONObject json){
        Map<String, String> map = new HashMap<>();
        Iterator it = json.keys();
        try {
            while (it.hasNext()) {
                String key = (String)it.next();
                map.put(key, json.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /******************************* 网络回调 *******************************/

    @Override
    public void onHttpResult(HttpResult result) {
        // The response body is read as a String before the success check. The failure branch reads
        // it again only for the SSO session.
        HttpSession responseSession = result.getHttpSession();
        String responseData = (String) responseSession.getResponseData();
        if (result.isSuccess()) {
            // The branches are tried in order, and a result that matches no stored session is
            // ignored on success.
            if(responseSession.equals(certificationUpdateSession)){
                BaseResponse response = new BaseResponse(responseData);
                if(!DataCache.getInstance().isSandbox) {
                    LogUtil.LEVEL = 1;
                }
                if(response.isCodeSuccess()){
                    // The null argument marks this as a certification result rather than a card
                    // validation response.
                    pageFinishListener.finishValidateBind(null);//复用的逻辑
                }else{
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    T.shortShow(getContext(), response.getFuckedMessage());
                }
            }else if (responseSession.equals(ssoSession)) {
                // Gets the ticket from an HTML form. For a body holding action="/v1/tickets/ABC"
                // method, temp is "/v1/tickets/ABC" with quotes, and tgt becomes ABC. A body
                // without these markers makes the split indexing throw.
                String temp = responseData.split("action=")[1].split(" method")[0];
                String tgt = temp.split("tickets/")[1].replace("\"", "");
                DataCache.getInstance().getPaymentParams().tgt = tgt;
                LogUtil.d("@CyroRel.", "TGT obtained");
                if(!DataCache.getInstance().isSandbox) {
                    LogUtil.LEVEL = 1;
                }
                if (ssoLoginDialog != null) {
                    ssoLoginDialog.dismiss();
                }
                // The login dialog is closed before the listener is told, so the listener can open
                // the next page without the login form still showing.
                ssoLoginListener.finishSSOLogin();
            } else if (responseSession.equals(getAidSession)) {
                GetAidSession.Response response = new GetAidSession.Response(responseData);
                // A code of 1 means success. The returned aid is cached so later getAid calls skip
                // the request.
                if (response.getCode() == 1) {
                    DataCache.getInstance().getPaymentParams().aid = response.getAid();
                    pageFinishListener.finishGetAid();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    String errorMsg = response.getFuckedMessage();
                    T.shortShow(getContext(), errorMsg);
                }
            } else if (responseSession.equals(getBankListSession)) {
                YibaoBankListSession.Response response = new YibaoBankListSession.Response(responseData);
                if (response.isYibaoSuccess()) {
                    // The bank list is cached in DataCache as well as handed to the page listener.
                    DataCache.getInstance().yibaoBankList = response.getBankList();
                    pageFinishListener.getBankList(response.getBankList());
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    String errorMsg = response.getFuckedMessage();
                    T.shortShow(getContext(), errorMsg);
                }
            } else if (responseSession.equals(yibaoCreateOrderSession)) {
                YibaoBankOrderSession.Response response = new YibaoBankOrderSession.Response(responseData);
                // The response goes to the listener whether or not the server reported success.
                pageFinishListener.getOrderNum(response);
            } else if (responseSession.equals(yibaoBindSession)) {
                YibaoBankBindSession.Response response = new YibaoBankBindSession.Response(responseData);
                // The log level is lowered before the outcome is checked, so it is reset on both
                // success and failure.
                if(!DataCache.getInstance().isSandbox) {
                    LogUtil.LEVEL = 1;
                }
                if (response.isYibaoSuccess()) {
                    pageFinishListener.getBindRequestId(response.getRequestId());
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    String errorMsg = response.getFuckedMessage();
                    T.shortShow(getContext(), errorMsg);
                }
            } else if (responseSession.equals(yibaoBindSendSession)) {
                YibaoBankBindSMSSession.Response response = new YibaoBankBindSMSSession.Response(responseData);
                // Dismissed before the outcome is checked, unlike the bind branch, which leaves
                // the dialog up on success for the next step.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.isYibaoSuccess()) {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_sms_send_ok"));
                    pageFinishListener.finishSendBindSms(response.getRequestId());
                } else {
                    pageFinishListener.finishSendBindSms(null);
                    String errorMsg = response.getFuckedMessage();
                    T.shortShow(getContext(), errorMsg);
                }
            } else if (responseSession.equals(yibaoBindValidateSession)) {
                YibaoBankBindValidateSession.Response response = new YibaoBankBindValidateSession.Response(responseData);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.isYibaoSuccess()) {
                    // The listener gets the whole validation response. On failure only a toast is
                    // shown.
                    pageFinishListener.finishValidateBind(response);
                } else {
                    String errorMsg = response.getFuckedMessage();
                    T.shortShow(getContext(), errorMsg);
                }
            } else if (responseSession.equals(queryMobileContentSession)) {
                // The cached imprest type is passed so the response parser can read the product
                // data. The code and message are forwarded even on failure.
                QueryMobileContentSession.Response response = new QueryMobileContentSession.Response(DataCache.getInstance().imprestType, responseData);
                DataCache.getInstance().mobileDataCallback.onResult(response.getCode(), response.getMessage(), response.getMobileData());
            } else if (responseSession.equals(createMobileOrderSession)) {
                if(!DataCache.getInstance().isSandbox) {
                    LogUtil.LEVEL = 1;
                }
                CreateMobileOrderSession.Response response = new CreateMobileOrderSession.Response(responseData);
                // Any code other than 1 goes straight back through the payment callback with the
                // server's code and message.
                if (response.getCode() != 1) {
                    DataCache.getInstance().setPaymentCallback(CURRENT_PAGE_NAME, response.getCode(), response.getMessage());
                } else {
                    String orderNum = response.getTTBOrder();
                    // A missing order number or merchant id is reported with code -1 and stops the
                    // flow before any payment parameter changes.
                    if (TextUtils.isEmpty(orderNum)) {
                        DataCache.getInstance().setPaymentCallback(CURRENT_PAGE_NAME, -1, "service orderNum is null");
                        return;
                    } else {
                        String merchantId = response.getMerchantId();
                        if (TextUtils.isEmpty(merchantId)) {
                            DataCache.getInstance().setPaymentCallback(CURRENT_PAGE_NAME, -1, "service merchantId is null");
                            return;
                        } else {
                            // The account and aid from the order overwrite any values stored by
                            // the SSO or aid flows before BillingActivity starts.
                            DataCache.getInstance().getPaymentParams().merchantid = response.getMerchantId();
                            DataCache.getInstance().getPaymentParams().aid = response.getAid();
                            DataCache.getInstance().getPaymentParams().account = response.getAccount();
                            DataCache.getInstance().getPaymentParams().backendurl = response.getBackUrl();
                            DataCache.getInstance().getPaymentParams().fontendurl = response.getFontendurl();
                            DataCache.getInstance().getPaymentParams().orderno = orderNum;
                            DataCache.getInstance().getPaymentParams().gameid = response.getGameId();
                            DataCache.getInstance().getPaymentParams().clientip = response.getClientIp();
                            DataCache.getInstance().getPaymentParams().mode = response.getImprestMode();
                            DataCache.getInstance().getPaymentParams().sign = response.getSign();
                            DataCache.getInstance().getPaymentParams().productname = response.getProductName();
                            // The activity is started from the stored context. If that context is
                            // not an Activity, Android requires a new-task flag, which this intent
                            // does not add here.
                            context.startActivity(BillingActivity.newIntent(context, 0));
                        }
                    }
                }
            }
        } else {
            // A failed SSO login shows the server's message from the response body, or a generic
            // error if there is no body, and keeps the billing page open.
            if (responseSession.equals(ssoSession)) {
                responseData = (String) responseSession.getResponseData();
                if (responseData == null) {
                    T.shortShow(getContext(), ResUtil.getString("snailcashier_toast_error_unknown"));
                } else {
                    SSOLoginSession.Response response = new SSOLoginSession.Response(responseData);
                    T.shortShow(getContext(), response.getMessage());
                }
            } else {
                // Other failures map the HttpApp error type to a message. A RESPONSE_ERROR and any
                // unlisted type both fall back to the generic unknown-error text.
                String error = ResUtil.getString("snailcashier_toast_error_unknown");
                if (result.getHttpError() == HttpResult.HttpError.CONNECT_FAILED) {
                    error = ResUtil.getString("snailcashier_error_http_connect_fail");
                } else if (result.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT) {
                    error = ResUtil.getString("snailcashier_error_http_connect_timeout");
                } else if (result.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR) {
                    error = ResUtil.getString("snailcashier_toast_error_unknown");
                } else if (result.getHttpError() == HttpResult.HttpError.ERROR) {
                    error = ResUtil.getString("snailcashier_error_http_connect_unknown");
                } else if (result.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY) {
                    error = ResUtil.getString("snailcashier_error_http_connect_oom");
                }
                T.shortShow(getContext(), error);
                // Any failed request other than SSO closes the billing page, including a failed
                // optional call such as the bank list.
                BillingActivity.finishSelf();
            }
            // Runs for every failure, SSO included, so the loading dialog never stays up after a
            // failed request.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Page callbacks for the card-binding and aid flows. Implementers may get finishValidateBind
     * with null after a certification update, and finishSendBindSms with null after a failed SMS
     * request.
     */
    public interface PageFinishListener {
        void finishGetAid();
        void getBankList(List<BankParams> list);
        void getOrderNum(YibaoBankOrderSession.Response response);
        void getBindRequestId(String requestId);
        void finishSendBindSms(String requestId);
        void finishValidateBind(YibaoBankBindValidateSession.Response response);
    }

    /**
     * Called only after a successful login, once the ticket is stored in the payment parameters
     * and the login dialog is dismissed.
     */
    public interface SSOLoginListener{
        void finishSSOLogin();
    }
}
