/*
 * Lets the user bind a mobile number to the signed-in account, or shows the number already bound.
 * loadData asks the login SDK for the current binding and shows a loading state while it waits;
 * the reply then picks either the bound view or the bind form. In the form, the code button checks
 * the number and requests an SMS code. On success the button is swapped for a countdown text,
 * which the timer callbacks onTick and onFinish drive. The submit button checks the number and the
 * code, then sends the bind request. A successful bind stops the countdown, switches to the bound
 * view and posts a BindPhoneEvent on the main-thread bus.
 */
package com.tortetro.cjg.sdklogin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.event.BindPhoneEvent;
import com.tortetro.cjg.sdklogin.tool.SdkLoginTool;
import com.tortetro.cjg.sdklogin.tool.SnailSdkCountDownTimer;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.sdklogic.open.listener.OnBindMobileListener;
import com.tortetro.sdklogic.open.listener.OnGetBindMobileNumListener;
import com.tortetro.sdklogic.open.listener.OnGetMobileCodeListener;

public class SnailFragmentBindMobile extends AlbeDexFragment implements SnailSdkCountDownTimer.SnailSdkCountDownTimeListener{

    LinearLayout bindedshowLayout;
    TextView bindedShowTips;
    LinearLayout tobindLayout;
    Button tobindGetCodeBtn;
    TextView tobindGetCodeTxt;
    EditText tobindCodeEditTxt;
    EditText tobindEditTxt;
    Button tobindSubmitBtn;
    RelativeLayout contener;
    ListView emptyListView;

    /**
     * Static, so the last number a code was requested for outlives this fragment instance;
     * showTobindLayout copies it back into the number field when the form is shown.
     */
    private static String accountSave;
    /**
     * Format string for the countdown text, filled with a remaining-time number both in the SMS
     * success callback and in onTick.
     */
    String timer_str;
    /**
     * Set when a code request succeeds; it is stopped after a successful bind and cancelled in
     * onDestroy, so ticks stop once the fragment is gone.
     */
    private SnailSdkCountDownTimer countDownTimer;
    private boolean isBindPhone = false;
    @Override
    protected void initView() {
        mActivity.setMyTitle(getString(R.string.snail_bind_phone));
        timer_str = getString(R.string.get_code_again);

        tobindGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is saved before it is checked, so even a rejected entry is what
                // showTobindLayout later restores.
                accountSave = tobindEditTxt.getText().toString();
                if(TextUtils.isEmpty(accountSave)){
                    showToast(R.string.snail_sdk_phonenumber_not_null);
                }else if (!SdkLoginTool.isMobileFormat(accountSave)) {
                    showToast(R.string.snail_sdk_phonenumber_is_error);
                } else {
                    // Both callbacks dismiss the dialog, so each request ends with it closed.
                    getProgressDialog().show();
                    LoginSDKUtil.snailBindMobileGetCode(accountSave, new OnGetMobileCodeListener() {
                        @Override
                        public void onSuccess() {
                            LogUtils.d("onSuccess");
                            showToast(R.string.snail_sdk_common_get_code_success);
                            tobindGetCodeTxt.setText(String.format(timer_str, LoginSDKUtil.snailGetSmsTimeout()));
                            // Hides the code button until onFinish shows it again, so no new code
                            // can be requested during the countdown. The text is set first with
                            // the full timeout because it is visible before the first tick
                            // arrives.
                            setCodeEnabled(false);
                            countDownTimer = startCountDown(LoginSDKUtil.snailGetSmsTimeout(), SnailFragmentBindMobile.this);
                            getProgressDialog().dismiss();
                        }

                        @Override
                        public void onFailure(int msgCode, String result) {
                            LogUtils.d("onFailure");
                            getProgressDialog().dismiss();
                            // A failure code of 10 leaves the screen and then shows the message;
                            // any other code only shows the message.
                            if(msgCode == 10){
                                mActivity.onBackPressed();
                            }
                            showToast(result);
                        }
                    });

                }
            }
        });

        tobindSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty number, bad number format, empty code. Only the first
                // failing check shows its toast, and the request is sent only when all of them
                // pass.
                if(tobindEditTxt == null || TextUtils.isEmpty(tobindEditTxt.getText().toString())){
                    showToast(R.string.snail_sdk_phonenumber_not_null);
                }else if(!SdkLoginTool.isMobileFormat(tobindEditTxt.getText().toString())){
                    showToast(R.string.snail_sdk_phonenumber_is_error);
                }else if(tobindCodeEditTxt == null || TextUtils.isEmpty(tobindCodeEditTxt.getText().toString())){
                    showToast(R.string.snail_sdk_authcode_not_null);
                }else {
                    getProgressDialog().show();
                    LoginSDKUtil.snailBindMobile(tobindEditTxt.getText().toString(), tobindCodeEditTxt.getText().toString(), new OnBindMobileListener() {
                        @Override
                        public void onSuccess() {
                            showToast(R.string.snail_sdk_bind_success);
                            getProgressDialog().dismiss();
                            // The bound view shows the number read from the field at success time,
                            // not accountSave.
                            stopMyCountDownTime(countDownTimer);
                            showBindedShowLayout(tobindEditTxt.getText().toString());
                            isBindPhone = true;
                            MainThreadBus.getInstance().post(new BindPhoneEvent());

                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            getProgressDialog().dismiss();
                            if(code == 10){
                                mActivity.onBackPressed();
                            }
                            showToast(msg);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Hides the content until the SDK answers; each callback branch calls showContener first,
        // so the loading state always ends.
        hideContener();
        LoginSDKUtil.snailGetBindMobileNum(new OnGetBindMobileNumListener() {
            @Override
            public void onBind(String mobile) {
                showContener();
                showBindedShowLayout(mobile);
                isBindPhone = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                showContener();
                // Code 3 opens the bind form. Codes 10 and 11 leave the screen and show the
                // message. Any other code only shows the message.
                if(code == 3){
                    showTobindLayout();
                    isBindPhone = false;
                }else if(code == 10 || code == 11){
                    mActivity.onBackPressed();
                    showToast(msg);
                }else{
                    showToast(msg);
                }

            }
        });
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.snail_user_center_bind_account;
    }

    /**
     * Shows the content and calls showNothing, the counterpart of the showLoading call in
     * hideContener.
     */
    private void showContener(){
        contener.setVisibility(View.VISIBLE);
        showNothing();
    }

    private void hideContener(){
        contener.setVisibility(View.GONE);
        showLoading();
    }

    /**
     * True shows the code button and hides the countdown text; false does the reverse, so exactly
     * one of the two is visible.
     */
    private void setCodeEnabled(Boolean b) {
        if (b) {
            tobindGetCodeTxt.setVisibility(View.GONE);
            tobindGetCodeBtn.setVisibility(View.VISIBLE);
        } else {
            tobindGetCodeTxt.setVisibility(View.VISIBLE);
            tobindGetCodeBtn.setVisibility(View.GONE);
        }
    }

    private void showTobindLayout() {
        bindedshowLayout.setVisibility(View.GONE);
        tobindLayout.setVisibility(View.VISIBLE);
        // The field is filled only when a number was saved earlier; an empty saved value leaves it
        // untouched.
        if (!TextUtils.isEmpty(accountSave)) {
            tobindEditTxt.setText(accountSave);
        }
    }

    /**
     * 显示已绑定手机号界面
     *
     * @param phone 手机号码
     */
    private void showBindedShowLayout(String phone) {
        // Also retitles the screen, replacing the bind-phone title set in initView.
        mActivity.setMyTitle(getString(R.string.snail_sdk_phonenoed));
        bindedshowLayout.setVisibility(View.VISIBLE);
        tobindLayout.setVisibility(View.GONE);
        // The tip text is the resource prefix followed directly by the number, with no separator
        // added here.
        bindedShowTips.setText(getString(R.string.snail_sdk_bindedphoneno) + phone);
    }

    @Override
    protected ListView getListView() {
        return emptyListView;
    }

    @Override
    public void onDestroy() {
        // The timer is null when no code request has succeeded yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The binding's unbind sets the view fields to null, and this check keeps a late tick from
        // touching them. Integer division turns, for example, 45999 ms left into 45.
        if (tobindGetCodeTxt != null) {
            tobindGetCodeTxt.setText(String.format(timer_str, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        // Brings back the code button so the user can request a new code.
        setCodeEnabled(true);
    }

    @Override
    public String getClazzName() {
        // Returns the runtime simple name, so a subclass would report its own name.
        return getClass().getSimpleName();
    }
}
