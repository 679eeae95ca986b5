/*
 * The first login screen: it builds the start view, wires its buttons to listener classes, and on
 * request opens LoginActivity for a result under request code 1142. onActivityResult turns that
 * result into a one-key state query, an account registration or a password login. Each request
 * gets this activity as its LoginCallbackListener, so outcomes come back through end(code),
 * end(code, mark) or forwardTo. Those callbacks clear ResponseData, dismiss the shared progress
 * dialog, report a code to MiscCallbackListener.finishLoginProcess, and may reopen LoginActivity.
 * pendingAccount and pendingPassword carry the entered credentials from onActivityResult to
 * end(code, mark), which clears them.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.mobilesdk.SnailErrorCode;
import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.aas.logic.SnailLog;
import com.tortetro.sdkcore.auth.logic.LoginCallbackListener;
import com.tortetro.sdkcore.auth.logic.LoginManager;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.login.ResponseData;
import com.tortetro.sdkcore.login.account.AccountLoginRequest;
import com.tortetro.sdkcore.login.imsi.ImsiLoginRequest;
import com.tortetro.sdkcore.login.uplink.UplinkLoginRequest;
import com.tortetro.sdkcore.open.MiscCallbackListener;
import com.tortetro.sdkcore.sms.SnailSms;
import com.tortetro.sdkcore.util.Const;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.sdkcore.util.SnailUtil;

public class LaunchActivity extends Activity implements LoginCallbackListener {

    public static final String TAG = "LaunchActivity";
    private Button onekeyLoginBtn;
    private Button commonLoginBtn;
    private TextView appStoreText;
    private SpannableString appStoreSpannable;
    private TextView termsText;
    CheckBox termsCheckbox;
    CheckBox simCheckbox;
    private LinearLayout normalLoginLayout;
    private View backBtn;
    public String cardUuid;

    /**
     * Static, so it is shared by every instance; actionStart overwrites it only when given a
     * non-empty type, otherwise the last value stays.
     */
    public static String platform = "game";

    private ProgressDialog progressDialog;

    int loginType = 0;

    /**
     * Static, so the count survives across instances of this activity; only retryLogin changes it.
     */
    private static int retryCount = 0;
    /**
     * Set in onActivityResult before a register or login request, read by end(code, mark) to
     * prefill the reopened LoginActivity, then set back to null there.
     */
    private String pendingAccount;
    private String pendingPassword;

    public static void actionStart(Context context, String type) {
        if (!TextUtils.isEmpty(type))
            platform = type;
        context.startActivity(new Intent(context, LaunchActivity.class));
    }

    /**
     * The "toLogin" extra makes initViews open LoginActivity for a result as soon as the view is
     * built.
     */
    public static void actionToLogin(Activity activity) {
        Intent intent = new Intent(activity, LaunchActivity.class);
        intent.putExtra("toLogin", true);
        activity.startActivity(intent);
    }

    /**
     * The credentials go under the same extra keys that onActivityResult reads from
     * LoginActivity's result.
     */
    public static void actionFromRegister(Context ctx, String account,
            String password) {
        Intent intent = new Intent(ctx, LaunchActivity.class);
        intent.putExtra("is_from_register", true);
        intent.putExtra("com.tortetro.cjg.ACCOUNT", account);
        intent.putExtra("com.tortetro.cjg.password", password);
        ctx.startActivity(intent);
    }

    public static void actionFromLogin(Context ctx, String account,
            String password) {
        Intent intent = new Intent(ctx, LaunchActivity.class);
        intent.putExtra("is_from_login", true);
        intent.putExtra("com.tortetro.cjg.ACCOUNT", account);
        intent.putExtra("com.tortetro.cjg.password", password);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(SnailUtil.getLayoutId(this, "snail_launch_layout"));

        initViews();
    }

    private void initViews() {
        ((RelativeLayout) findViewById(SnailUtil.getResId(this, "part_1", "id")))
                .setBackgroundColor(getResources().getColor(
                        SnailUtil.getResId(this, "title_background", "color")));

        appStoreText = (TextView) findViewById(SnailUtil.getResId(this, "app_store_text", "id"));

        onekeyLoginBtn = (Button) findViewById(SnailUtil.getResId(this, "onekey_login_btn", "id"));
        commonLoginBtn = (Button) findViewById(SnailUtil.getResId(this, "common_login_btn", "id"));
        String _commonLoginText = getString(SnailUtil.getResId(this, "snail_common_login", "string"));
        commonLoginBtn.setText(Html.fromHtml("<u>" + _commonLoginText
                + "</u>"));
        
        termsText = (TextView) findViewById(SnailUtil.getResId(this, "terms_text", "id"));
        termsCheckbox = (CheckBox) findViewById(SnailUtil.getResId(this, "terms_checkbox", "id"));
        findViewById(SnailUtil.getResId(this, "snail_agree_text", "id")).setOnClickListener(
                new AgreeTextClickListener(this));
        normalLoginLayout = (LinearLayout) findViewById(SnailUtil.getResId(this, "normal_login_layout", "id"));
        backBtn = findViewById(SnailUtil.getResId(this, "back_btn", "id"));

        String temp = getString(SnailUtil.getResId(this, "snail_terms", "string"));
        temp = "<u>" + temp + "</u>";
        termsText.setText(Html.fromHtml(temp));

        appStoreSpannable = new SpannableString(appStoreText.getText());
        // Colours only the first character (span 0 to 1), so the app store text must have at least
        // one character or setSpan throws.
        appStoreSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(
                SnailUtil.getResId(this, "title_background", "color"))), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appStoreText.setText(appStoreSpannable);
        appStoreText.setOnClickListener(new AppStoreClickListener(this));

        termsText.setOnClickListener(new TermsClickListener(this));

        String simCardInfo = PhoneUtil.getSimCardInfo(this);
        LogUtil.d("TAG", "simCard is " + simCardInfo);
        SharedReader reader = new SharedReader();
        // The SIM checkbox row appears only when SIM info is available, a uuid is stored and the
        // SIM info differs from the last saved one; otherwise simCheckbox stays null.
        if (!TextUtils.isEmpty(simCardInfo)
                && reader.checkUuid()
                && !simCardInfo.equals(reader.getLastSimCardInfo())) {
            LogUtil.d(TAG, "last simCard info : " + reader.getLastSimCardInfo());
            View simView = findViewById(SnailUtil.getResId(this,
                    "snail_use_sim_cb", "id"));
            // If the layout has no such row, nothing is shown and simCheckbox stays null.
            if (simView != null) {
                simView.setVisibility(View.VISIBLE);
                simCheckbox = (CheckBox) findViewById(SnailUtil.getResId(this, "snail_sim_checkbox", "id"));
                findViewById(SnailUtil.getResId(this, "snail_sim_text", "id"))
                        .setOnClickListener(new SimTextClickListener(this));
            }
        }
        onekeyLoginBtn.setOnClickListener(new OneKeyLoginClickListener(this));
        commonLoginBtn.setOnClickListener(new CommonLoginClickListener(this));
        backBtn.setOnClickListener(new LaunchBackClickListener(this));

        // Opened for a result, so the chosen credentials return through onActivityResult under
        // request code 1142.
        if(getIntent().getBooleanExtra("toLogin", false)){
            LoginActivity.actionStartForResult(this, 1142);
        }

    }

    /**
     * Picks one login path from saved state. With the one-key flag set, it tries IMSI login, then
     * uplink login with aid and uuid, then a phone-number login with the SIM info, or a random
     * registration when there is no SIM info. Without the flag, it logs in from the cached
     * account, or registers at random when the account or password check fails. The progress
     * dialog is shown first and is dismissed by the callback that ends the request.
     */
    final void login2() {
        showProgress();

        SharedReader reader = new SharedReader();
        if (reader.getIsOneKey(false)) {
            if (reader.checkPhoneNumForImsiLogin() && reader.getIsImsiLogin()
                    && reader.checkImsiForLogin() && reader.checkUuid()) {
                ImsiLoginRequest request = new ImsiLoginRequest();
                request.imsiLogin(this,
                        reader.getPhoneNumForImsiLogin(), this);
            } else if (reader.checkAid() && reader.checkUuid()) {
                // 直接登录
                UplinkLoginRequest request = new UplinkLoginRequest();
                request.oneKeyLogin(this, reader.getAid(), reader.getUuid(),
                        this);
            } else {
                // Kept in the cardUuid field as well as being passed on, so other code can read
                // the SIM info used.
                cardUuid = PhoneUtil.getSimCardInfo(this);
                if (cardUuid == null) {
                    // 没有sim卡信息就随机注册
                    SdkServerUtil.randomRegister(this, this);
                } else {
                    new ImsiLoginRequest().phoneNumLogin(this, cardUuid, this);
                }
            }
        } else {
            if (reader.checkAccount() && reader.checkPassword()) {
                AccountLoginRequest request = new AccountLoginRequest();
                request.loginFromCache(this, this);
            } else {
                SdkServerUtil.randomRegister(this, this);
            }
        }
    }

    /**
     * Without SIM info, the dialog is dismissed right away and no request is sent. Otherwise the
     * state query reports back through this activity's callbacks.
     */
    private void queryUplinkState() {
        showProgress();

        cardUuid = PhoneUtil.getSimCardInfo(this);
        if (cardUuid == null) {
            dismissProgress();
            return;
        }

        UplinkLoginRequest request = new UplinkLoginRequest();
        request.queryState(this, this);
    }

    /**
     * Reuses an existing dialog. It is not cancelable, so the user cannot dismiss it while a
     * request is running.
     */
    final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("登陆中...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * The reference is cleared, so the next showProgress builds a new dialog.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Chooses the password value to send. The cached value is sent as it is only when it exists,
     * starts with the typed text and the typed text is exactly Const.PWD_SHOW_LENGTH long. In
     * every other case the typed text is MD5-hashed and upper-cased; for example, an account with
     * no cached password always sends the hash.
     */
    private void loginWithPassword(String account, String password) {
        showProgress();
        SharedReader reader = new SharedReader();
        String cachePassword = reader.getPassword(account);
        String newPassword;
        if (TextUtils.isEmpty(cachePassword) || !cachePassword.startsWith(password) || password.length() != Const.PWD_SHOW_LENGTH) {
            newPassword = MD5.encrypt(password)
                    .toUpperCase();
        } else {
            newPassword = cachePassword;
        }
        AccountLoginRequest request = new AccountLoginRequest();
        request.login(this, account, newPassword, false, this);
    }

    private void registerAccount(String account, String password) {
        showProgress();
        LoginManager manager = LoginManager.getInstance(this);
        // The callback context is set before the call, so the manager reports to this activity as
        // its listener.
        manager.setCallbackContext(this, this);
        manager.registerAccount(account, password);
    }

    /**
     * Opens LoginActivity only on every second call. From a count of 0, the first call leaves 1
     * and does nothing; the next call makes 2, which is above 1, so the count resets to 0 and the
     * form opens.
     */
    private void retryLogin() {
        retryCount++;
        if (retryCount > 1) {
            retryCount = 0;
            LoginActivity.actionStartForResult(this,
                    1142);
        }
    }

    @Override
    public void end(int code) {
        // The login time is logged only once per start, because the start time is zeroed
        // afterwards.
        if(SnailLog.loginStartTime!=0){
            SnailLog.collectLogin(this, System.currentTimeMillis()-SnailLog.loginStartTime,0);
            SnailLog.loginStartTime=0;
        };
        ResponseData.getInstance().clearData();
        dismissProgress();
        MiscCallbackListener.finishLoginProcess(code);
        // Codes -4 and -15 go through retryLogin, and -19 and -21 reopen the form at once; any
        // other code ends here after the report above.
        switch (code) {
        case -4:
        case -15:
            retryLogin();
            break;
        case -19:
        case -21:
            LoginActivity.actionStartForResult(this,
                    1142);
            break;
        default:
            ;
        }
    }

    @Override
    public void end(int code, int mark) {
        // Same one-time timing log and cleanup as end(code); the code picks the next screen, while
        // mark is the value reported.
        if(SnailLog.loginStartTime!=0){
            SnailLog.collectLogin(this, System.currentTimeMillis()-SnailLog.loginStartTime,0);
            SnailLog.loginStartTime=0;
        };
        ResponseData.getInstance().clearData();
        dismissProgress();

        switch (code) {
        // Code 1 reopens the form in register mode and code 0 reopens it prefilled, both with the
        // pending credentials; other codes open nothing.
        case 1:
            LoginActivity
                    .actionStartToRegister(this, pendingAccount, pendingPassword, 1142);
            break;
        case 0:
            LoginActivity.actionStartForResult(this, pendingAccount,pendingPassword, 1142);
            break;
        default:
            break;
        }
        
        MiscCallbackListener.finishLoginProcess(mark);
        // Cleared after use, so a later callback cannot reuse stale credentials.
        pendingAccount = null;
        pendingPassword = null;
    }

    @Override
    public void forwardTo() {
        LoginDispatcher loginDispatcher = LoginDispatcher.getInstance();
        // Success needs both a non-empty uid and a non-empty session id; the caller then receives
        // RESULT_OK with both as extras. The screen finishes in either case.
        if (!TextUtils.isEmpty(loginDispatcher.getUid()) && !TextUtils.isEmpty(loginDispatcher.getSessionId())) {
            Intent data = new Intent();
            data.putExtra("com.tortetro.cjg.UID", loginDispatcher.getUid());
            data.putExtra("com.tortetro.cjg.TOKEN", loginDispatcher.getSessionId());
            setResult(RESULT_OK, data);
            // 回调登录完成
            MiscCallbackListener.finishLoginProcess(SnailErrorCode.SNAIL_COM_PLATFORM_SUCCESS);
        } else {
            MiscCallbackListener.finishLoginProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_UNKNOW);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the SMS receiver registration and drops shared response data when the screen goes
        // away.
        SnailSms.unRegLoginSmsReceiver();
        ResponseData.getInstance().clearData();
    }

    @Override
    public void onBackPressed() {
    	// Reports a cancel before finishing, so the login process still receives an outcome.
    	MiscCallbackListener.finishLoginProcess(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_CANCEL);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed LoginActivity result leaves this screen as it is; with RESULT_OK,
        // data is read without a null check.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
        case 1142:
            // A register result with "is_one_key" only queries the one-key state. Any other
            // register result registers the returned credentials, and a result without the
            // register flag logs in with them.
            if (data.getBooleanExtra("is_from_register", false)) {
                if (data.getBooleanExtra("is_one_key", false)) {
                    queryUplinkState();
                } else {
                    pendingAccount = data.getStringExtra("com.tortetro.cjg.ACCOUNT");
                    pendingPassword = data.getStringExtra("com.tortetro.cjg.password");
                    registerAccount(pendingAccount, pendingPassword);
                }
            } else {
                pendingAccount = data.getStringExtra("com.tortetro.cjg.ACCOUNT");
                pendingPassword = data.getStringExtra("com.tortetro.cjg.password");
                loginWithPassword(pendingAccount, pendingPassword);
            }
            break;
        }
    }

}
