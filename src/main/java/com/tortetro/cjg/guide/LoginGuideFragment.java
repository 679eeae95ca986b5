/*
 * Runs a first-run guide page where the user can log in, register or skip to the home screen, each
 * only after ticking the terms checkbox. onCreateView inflates the layout by resource name and
 * labels the main button for quick or normal login, depending on whether a SIM or phone number can
 * be read. It then wires the click handlers and registers this fragment as LoginManager's
 * callback, with an SMS receiver kept until onDestroy. Quick login stores the raw and encoded
 * number in UuidStore and calls start(); the normal path opens LoginActivity, whose result
 * onActivityResult routes into start(), register() or loginWithAccount(). LoginManager answers
 * through end(...), which restores the controls, or forwardTo(), which goes home.
 */
package com.tortetro.cjg.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.mobilesdk.SnailMiscCallbackListener;
import com.tortetro.mobilesdk.aas.ui.LaunchActivity;
import com.tortetro.mobilesdk.aas.ui.LoginActivity;
import com.tortetro.mobilesdk.aas.ui.ProtocolActivity;
import com.tortetro.sdkcore.auth.logic.LoginCallbackListener;
import com.tortetro.sdkcore.auth.logic.LoginManager;
import com.tortetro.sdkcore.aas.model.NumberState;
import com.tortetro.sdkcore.aas.model.UuidStore;
import com.tortetro.sdkcore.entry.SdkConfig;
import com.tortetro.sdkcore.util.CryptoUtils;
import com.tortetro.sdkcore.util.DeviceIdentity;
import com.tortetro.sdkcore.util.DeviceInfo;
import com.tortetro.sdkcore.util.Prefs;

/**
 * Acts as LoginManager's callback target, so the end and forwardTo overrides below are driven by
 * the login flow started from this page.
 */
public final class LoginGuideFragment extends Fragment implements LoginCallbackListener {
    private static String TAG = "Page5Fragment";
    /**
     * Three panels toggled by showAuthLayout, showNormalLogin and showProgress so that one of them
     * is visible at a time.
     */
    private LinearLayout termsLayout, normalLoginLayout, authLayout;
    private Button oneKeyLoginButton, jumpButton;
    private TextView appStoreText, termsText, jumpText, operatorsText, authText;
    private RelativeLayout progressLayout;
    /**
     * Gates every action except opening the terms page; each handler checks it at click time and
     * shows a toast when it is unticked.
     */
    CheckBox termsCheckBox;
    private LoginManager loginManager;

    /**
     * Filled from LoginActivity's result extras in onActivityResult and passed on to register() or
     * loginWithAccount().
     */
    private String account, password;
    private SpannableString styledTitle;
    /**
     * Raw number read at click time; it is reread on each attempt rather than cached from
     * onCreateView.
     */
    public String simNumber;
    /**
     * Produced by CryptoUtils.encode from simNumber and stored in UuidStore next to the raw value.
     */
    public String encodedSimNumber;
    /**
     * Copied into the static LaunchActivity.platform whenever the views are set up, so that shared
     * field reflects this page.
     */
    private static String PLATFORM_STORE = "store";

    /**
     * Static, so the count is shared by every instance and survives the fragment being recreated;
     * it is reset to 0 each time LoginActivity is reopened after repeated failures.
     */
    private static int loginFailCount = 0;
    /**
     * onActivityResult compares against the literal 1142, so this value and that case label must
     * change together.
     */
    private static int loginRequestCode = 1142;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Layout, view ids, strings and colours below are all resolved by name through
        // DeviceInfo.getResId instead of generated R constants.
        View v = inflater.inflate(DeviceInfo.getResId(this.getActivity(), "snail_guide_view5", "layout"), null);
        LaunchActivity.platform = PLATFORM_STORE;
        appStoreText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "app_store_text", "id"));
        oneKeyLoginButton = (Button) v.findViewById(DeviceInfo.getResId(this.getActivity(), "onekey_login_btn", "id"));
        termsLayout = (LinearLayout) v.findViewById(DeviceInfo.getResId(this.getActivity(), "terms_layout", "id"));
        jumpText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "jump_text", "id"));
        jumpButton = (Button) v.findViewById(DeviceInfo.getResId(this.getActivity(), "jump_button", "id"));
        operatorsText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "operators_text", "id"));
        // The carrier message is computed but the view is hidden on the next line, so it only
        // shows if visibility is changed elsewhere.
        operatorsText.setText(getOperatorInfo());
        operatorsText.setVisibility(View.GONE);
        termsText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "terms_text", "id"));
        termsCheckBox = (CheckBox) v.findViewById(DeviceInfo.getResId(this.getActivity(), "terms_checkbox", "id"));
        progressLayout = (RelativeLayout) v.findViewById(DeviceInfo.getResId(this.getActivity(), "progress_layout", "id"));
        progressLayout.setVisibility(View.GONE);
        normalLoginLayout = (LinearLayout) v.findViewById(DeviceInfo.getResId(this.getActivity(), "normal_login_layout", "id"));
        authLayout = (LinearLayout) v.findViewById(DeviceInfo.getResId(this.getActivity(), "auth_layout", "id"));
        authText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "shouquan_text", "id"));
        // Wraps the terms string in an HTML underline tag so the clickable terms text looks like a
        // link.
        termsText.setText(Html.fromHtml("<u>" + this.getString(DeviceInfo.getResId(this.getActivity(), "snail_terms", "string")) + "</u>"));
        styledTitle = new SpannableString(appStoreText.getText());
        // Colours only the character range 0 to 1, the first character of the title; setSpan
        // throws IndexOutOfBoundsException if the title text is empty.
        styledTitle.setSpan(new ForegroundColorSpan(this.getResources().getColor(DeviceInfo.getResId(this.getActivity(), "title_background", "color"))),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appStoreText.setText(styledTitle);

        // An empty or null number gives the normal-login label, any other value the quick-login
        // label; the click handler repeats this test, so label and action can disagree if the
        // number changes in between.
        if (TextUtils.isEmpty(DeviceIdentity.getSimOrPhoneNumber(getActivity()))) {
            oneKeyLoginButton.setText(this.getString(DeviceInfo.getResId(this.getActivity(), "snail_comment_login", "string")));
        } else if (!TextUtils.isEmpty(DeviceIdentity.getSimOrPhoneNumber(getActivity()))) {
            oneKeyLoginButton.setText(this.getString(DeviceInfo.getResId(this.getActivity(), "snail_quick_login", "string")));
        }
        // Hands the current activity and app id to the shared SdkConfig singleton before
        // LoginManager is obtained further down.
        SnailCommplatform.getInstance().setContext(this.getActivity());
        final SdkConfig mSdkConfig = SdkConfig.getInstance();
        mSdkConfig.setAppId(SnailCommplatform.getInstance().getAppId());
        mSdkConfig.setContext(this.getActivity());
        // For a user who is already logged in, the login button, terms row and skip text are
        // hidden and only the jump button remains, which still requires the checkbox.
        if (SnailCommplatform.getInstance().isLogined(getActivity())) {
            oneKeyLoginButton.setVisibility(View.GONE);
            termsLayout.setVisibility(View.GONE);
            jumpText.setVisibility(View.GONE);
            jumpButton.setVisibility(View.VISIBLE);
        }
        // Opening the terms page is the one action not gated by the checkbox.
        termsText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ProtocolActivity.start(LoginGuideFragment.this.getActivity());
            }
        });
        // Chooses the flow from a fresh read of the number: no number opens LoginActivity for a
        // result, a number starts quick login.
        oneKeyLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(DeviceIdentity.getSimOrPhoneNumber(getActivity()))) {
                    if (termsCheckBox.isChecked()) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        startActivityForResult(i, loginRequestCode);
                    } else {
                        Toast.makeText(getActivity(), "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (termsCheckBox.isChecked()) {
                        // A second, separate read; the null check below covers a read that returns
                        // null even though the earlier emptiness test passed.
                        simNumber = DeviceIdentity.getSimOrPhoneNumber(getActivity());
                        if (simNumber == null) {
                            Toast.makeText(getActivity(), "无法获取SIM卡信息，不能一键注册", Toast.LENGTH_SHORT).show();
                        } else {
                            // The raw and encoded numbers are stored in UuidStore before start()
                            // so they are already in place when the config request goes out.
                            encodedSimNumber = CryptoUtils.encode(simNumber);
                            UuidStore.getInstance().setUuid(simNumber);
                            UuidStore.getInstance().setEncodeUuid(encodedSimNumber);
                            start();

                        }
                    } else {
                        Toast.makeText(getActivity(), "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // The skip text and the jump button share the same rule: home only with the terms ticked.
        jumpText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (termsCheckBox.isChecked()) {
                    goHome();
                } else {
                    Toast.makeText(getActivity(), "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (termsCheckBox.isChecked()) {
                    goHome();
                } else {
                    Toast.makeText(getActivity(), "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Takes the LoginManager singleton and points its callbacks at this fragment; the SMS
        // receiver registered here is released in onDestroy.
        loginManager = LoginManager.getInstance(getActivity());
        loginManager.setCallbackContext(getActivity(), this);
        loginManager.registerSmsReceiver();
        return v;
    }

    /**
     * Performs the same view lookups, labelling and listener wiring as onCreateView, but on a view
     * it receives and without touching LoginManager or returning anything.
     */
    private void initViews(View v) {
        LaunchActivity.platform = PLATFORM_STORE;
        appStoreText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "app_store_text", "id"));
        oneKeyLoginButton = (Button) v.findViewById(DeviceInfo.getResId(this.getActivity(), "onekey_login_btn", "id"));
        termsLayout = (LinearLayout) v.findViewById(DeviceInfo.getResId(this.getActivity(), "terms_layout", "id"));
        jumpText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "jump_text", "id"));
        jumpButton = (Button) v.findViewById(DeviceInfo.getResId(this.getActivity(), "jump_button", "id"));
        operatorsText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "operators_text", "id"));
        operatorsText.setText(getOperatorInfo());
        operatorsText.setVisibility(View.GONE);
        termsText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "terms_text", "id"));
        termsCheckBox = (CheckBox) v.findViewById(DeviceInfo.getResId(this.getActivity(), "terms_checkbox", "id"));
        progressLayout = (RelativeLayout) v.findViewById(DeviceInfo.getResId(this.getActivity(), "progress_layout", "id"));
        progressLayout.setVisibility(View.GONE);
        normalLoginLayout = (LinearLayout) v.findViewById(DeviceInfo.getResId(this.getActivity(), "normal_login_layout", "id"));
        authLayout = (LinearLayout) v.findViewById(DeviceInfo.getResId(this.getActivity(), "auth_layout", "id"));
        authText = (TextView) v.findViewById(DeviceInfo.getResId(this.getActivity(), "shouquan_text", "id"));
        termsText.setText(Html.fromHtml("<u>" + this.getString(DeviceInfo.getResId(this.getActivity(), "snail_terms", "string")) + "</u>"));
        styledTitle = new SpannableString(appStoreText.getText());
        styledTitle.setSpan(new ForegroundColorSpan(this.getResources().getColor(DeviceInfo.getResId(this.getActivity(), "title_background", "color"))),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appStoreText.setText(styledTitle);

        if (TextUtils.isEmpty(DeviceIdentity.getSimOrPhoneNumber(getActivity()))) {
            oneKeyLoginButton.setText(this.getString(DeviceInfo.getResId(this.getActivity(), "snail_comment_login", "string")));
        } else if (!TextUtils.isEmpty(DeviceIdentity.getSimOrPhoneNumber(getActivity()))) {
            oneKeyLoginButton.setText(this.getString(DeviceInfo.getResId(this.getActivity(), "snail_quick_login", "string")));
        }
        SnailCommplatform.getInstance().setContext(this.getActivity());
        final SdkConfig snailData = SdkConfig.getInstance();
        snailData.setAppId(SnailCommplatform.getInstance().getAppId());
        snailData.setContext(this.getActivity());
        if (SnailCommplatform.getInstance().isLogined(getActivity())) {
            oneKeyLoginButton.setVisibility(View.GONE);
            termsLayout.setVisibility(View.GONE);
            jumpText.setVisibility(View.GONE);
            jumpButton.setVisibility(View.VISIBLE);
        }
        termsText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ProtocolActivity.start(LoginGuideFragment.this.getActivity());
            }
        });
        oneKeyLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(DeviceIdentity.getSimOrPhoneNumber(getActivity()))) {
                    if (termsCheckBox.isChecked()) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        startActivityForResult(i, loginRequestCode);
                    } else {
                        Toast.makeText(getActivity(), "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (termsCheckBox.isChecked()) {
                        simNumber = DeviceIdentity.getSimOrPhoneNumber(getActivity());
                        if (simNumber == null) {
                            Toast.makeText(getActivity(), "无法获取SIM卡信息，不能一键注册", Toast.LENGTH_SHORT).show();
                        } else {
                            encodedSimNumber = CryptoUtils.encode(simNumber);
                            UuidStore.getInstance().setUuid(simNumber);
                            UuidStore.getInstance().setEncodeUuid(encodedSimNumber);
                            start();

                        }
                    } else {
                        Toast.makeText(getActivity(), "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        jumpText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (termsCheckBox.isChecked()) {
                    goHome();
                } else {
                    Toast.makeText(getActivity(), "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (termsCheckBox.isChecked()) {
                    goHome();
                } else {
                    Toast.makeText(getActivity(), "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the carrier message shown in operatorsText, always returning a non-empty string.
     */
    private String getOperatorInfo() {
        String info = null;
        try {
            // Codes "1", "2" and "3" are replaced by display names; any other non-empty code is
            // inserted into the greeting unchanged, for example "7" becomes part of the sentence
            // as is.
            info = DeviceInfo.getCarrierCode(this.getActivity());
            if (!TextUtils.isEmpty(info)) {
                if ("1".equals(info)) {
                    info = "中国移动";
                } else if ("2".equals(info)) {
                    info = "中国联通";
                } else if ("3".equals(info)) {
                    info = "中国电信";
                }
                info = "尊敬的" + info + "用户,一键登陆可享受免流量服务";
            }
        } catch (Exception e) {
            // Any exception from the carrier lookup falls back to the "no carrier info" message
            // instead of propagating.
            info = "没有获取到运营商信息";
            e.printStackTrace();
        }
        // Also catches a null or empty code, which skips the branch above and would otherwise
        // return null.
        if (TextUtils.isEmpty(info)) {
            info = "没有获取到运营商信息";
        }
        return info;
    }

    /**
     * start quick login.
     */
    void start() {
        // Hides the entry controls and shows the spinner, then asks LoginManager for config; the
        // UI is restored only by an end callback or left by forwardTo.
        oneKeyLoginButton.setVisibility(View.GONE);
        termsLayout.setVisibility(View.GONE);
        jumpText.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        loginManager.requestConfig();
    }

    /**
     * Same UI switch as start(), but sends an account and password login with the values returned
     * by LoginActivity.
     */
    private void loginWithAccount(String account, String password) {
        oneKeyLoginButton.setVisibility(View.GONE);
        termsLayout.setVisibility(View.GONE);
        jumpText.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        loginManager.generalLogin(account, password);
    }

    /**
     * Same UI switch as start(), but asks LoginManager to create the account from LoginActivity's
     * returned credentials.
     */
    private void register(String account, String password) {
        oneKeyLoginButton.setVisibility(View.GONE);
        termsLayout.setVisibility(View.GONE);
        jumpText.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        loginManager.registerAccount(account, password);
    }

    /**
     * Shows only the auth panel, labelled with the account LoginManager currently holds.
     */
    private void showAuthLayout() {
        progressLayout.setVisibility(View.GONE);
        normalLoginLayout.setVisibility(View.GONE);
        authLayout.setVisibility(View.VISIBLE);
        authText.setText(loginManager.getAccount());
    }

    /**
     * Shows only the normal login panel, hiding both the auth and progress panels.
     */
    private void showNormalLogin() {
        authLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        normalLoginLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the progress panel, unlike start() which toggles the individual entry controls.
     */
    private void showProgress() {
        authLayout.setVisibility(View.GONE);
        normalLoginLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * judge if auto login is enabled.
     */
    private boolean isAutoLoginEnabled() {
        // Always returns false.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the SMS receiver registered in onCreateView; it relies on loginManager having
        // been set there.
        loginManager.unregisterSmsReceiver();
    }

    /**
     * Two-argument end callback: it clears stored number data, restores the entry controls and
     * reports commplatformResponse, ignoring loginResult and never touching the failure counter.
     */
    @Override
    public void end(int loginResult, int commplatformResponse) {
        // 清空原始手机号信息。
        NumberState.getInstance().clearData();
        oneKeyLoginButton.setVisibility(View.VISIBLE);
        termsLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        jumpText.setVisibility(View.VISIBLE);
        // Passes the platform response on through the static SnailMiscCallbackListener once the UI
        // has been reset.
        SnailMiscCallbackListener.finishLoginProcess(commplatformResponse);
    }

    /**
     * Same counting rule as the single-argument end callback, but without a response-code check:
     * every second call reopens LoginActivity.
     */
    private void relaunchLogin() {
        ++loginFailCount;
        // For example, the first call raises the count to 1 and does nothing, while the second
        // raises it to 2, resets it to 0 and launches LoginActivity.
        if(loginFailCount > 1) {
            loginFailCount = 0;
            Intent i = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(i, loginRequestCode);
        }
    }

    /**
     * Single-argument end callback: after restoring the UI and reporting the response, it counts
     * certain failures toward reopening LoginActivity.
     */
    @Override
    public void end(int commplatformResponse) {
        // 清空原始手机号信息。
        NumberState.getInstance().clearData();
        oneKeyLoginButton.setVisibility(View.VISIBLE);
        termsLayout.setVisibility(View.VISIBLE);
        jumpText.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        SnailMiscCallbackListener.finishLoginProcess(commplatformResponse);
        // Only responses -4 and -15 are counted. For example, -4 followed by -15 gives 1, then 2,
        // which exceeds 1, so the count resets to 0 and LoginActivity opens for a result; any
        // other code leaves the count unchanged.
        if(commplatformResponse == -4 || commplatformResponse == -15) {
            ++loginFailCount;
            if(loginFailCount > 1) {
                loginFailCount = 0;
                Intent i = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(i, loginRequestCode);
            }
        }
    }

    /**
     * Called by LoginManager when the flow should move on; it goes home exactly as the skip
     * controls do.
     */
    @Override
    public void forwardTo() {
        goHome();
    }

    /**
     * Requires the fragment to be attached, since it dereferences getActivity() several times.
     */
    public void goHome() {
        // Saves version info before leaving, so the first-run state is written even though the
        // activity finishes right after.
        saveVersionInfo();
        // Uses an implicit intent whose action is built from the package name; for package "a.b"
        // the action is "a.b.mobile.android.GO_HOME", which some activity in the app must declare.
        Intent intent = new Intent(getActivity().getPackageName() + ".mobile.android.GO_HOME");
        getActivity().startActivity(intent);
        // Finishes the host activity so the guide page is not left on the back stack after going
        // home.
        getActivity().finish();
    }

    /**
     * Records the current version name and clears the first-run flag in Prefs, under the keys
     * exactly as spelled here.
     */
    private void saveVersionInfo() {

        Prefs.putString(getActivity(), "curVersoin", DeviceInfo.getAppVersionName(getActivity()));
        Prefs.putBoolean(getActivity(), "isFirstIn", false);
    }

    /**
     * Handles LoginActivity's result; any resultCode other than RESULT_OK is ignored and the UI
     * stays as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1142:
                if (resultCode == Activity.RESULT_OK) {
                    // The extras decide the path: is_from_register with is_one_key restarts quick
                    // login, is_from_register alone registers, and no register flag logs in with
                    // the returned credentials.
                    boolean isRegister = data.getBooleanExtra("is_from_register", false);

                    if (isRegister) {
                        boolean oneKey = data.getBooleanExtra("is_one_key", false);

                        // Repeats the quick-login steps of the button handler, including the null
                        // check on a fresh read of the number.
                        if (oneKey) {
                            simNumber = DeviceIdentity.getSimOrPhoneNumber(getActivity());
                            if (simNumber == null) {
                                Toast.makeText(getActivity(), "无法获取SIM卡信息，不能一键注册", Toast.LENGTH_SHORT).show();
                            } else {
                                encodedSimNumber = CryptoUtils.encode(simNumber);
                                UuidStore.getInstance().setUuid(simNumber);
                                UuidStore.getInstance().setEncodeUuid(encodedSimNumber);
                                start();

                            }
                        } else {
                            // Both extras may be absent, in which case null credentials are passed
                            // to register().
                            account = data.getStringExtra("com.tortetro.cjg.ACCOUNT");
                            password = data.getStringExtra("com.tortetro.cjg.password");

                            register(account, password);

                        }
                    } else {
                        // A login result carries the same extra keys as a registration result, and
                        // loginWithAccount() switches the UI to progress before sending them.
                        account = data.getStringExtra("com.tortetro.cjg.ACCOUNT");
                        password = data.getStringExtra("com.tortetro.cjg.password");

                        loginWithAccount(account, password);
                    }
                }

                break;
        }
    }
}
