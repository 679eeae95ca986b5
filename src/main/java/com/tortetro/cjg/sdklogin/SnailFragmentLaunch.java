/*
 * Login entry screen. The user must tick the terms box before either login path runs. The one-key
 * button calls the SDK's SIM phone login when the SIM option is ticked and quick login otherwise,
 * while the plain login link opens SnailFragmentLogin. This fragment receives the one-key result
 * itself: success posts an SdkLoginEvent, closes the activity and calls AccountUtil.onLogining.
 * Failures are counted, and every second one sends the user to SnailFragmentLogin. Tapping the
 * store text four times shows the SDK version.
 */
package com.tortetro.cjg.sdklogin;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.event.SdkLoginEvent;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.DialogUtils;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.sdklogic.open.listener.OnLoginListener;

public class SnailFragmentLaunch extends AlbeDexFragment implements OnLoginListener {

    CheckBox simCardCheck;
    TextView simCardText;
    LinearLayout simLayout;
    CheckBox termsCheckbox;
    TextView commonLoginBtn;
    TextView agreeText;
    TextView termsText;
    Button oneKeyLoginBtn;
    TextView appStoreText;


    private SpannableString spannableString;
    /**
     * Static, so failures add up across instances of this screen rather than per instance.
     */
    private static int oneKeyFailedCount;
    /**
     * Counts taps on the store text since the version was last shown.
     */
    private int clickCount = 0;

    @Override
    protected void loadData() {
        // Shows an announcement dialog for this screen, tagged with the fragment's TAG.
        DialogUtils.showAnnouncementDialog(getActivity(), 4, TAG, null);
    }

    /**
     * Underlines the whole current text in the view's own text colour; empty text is left as is,
     * since there is nothing to span. The span's own onClick does nothing, and taps are handled by
     * the click listeners set in initView.
     */
    private void addUnderLine(final TextView tv) {
        String b = tv.getText().toString();
        if (TextUtils.isEmpty(b)) {
            return;
        }
        spannableString = new SpannableString(b);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                // The colour is read at draw time, so the text keeps the view's colour rather than
                // the default link colour that the superclass applies.
                textPaint.setColor(tv.getCurrentTextColor());
            }

            @Override
            public void onClick(View view) {
            }
        }, 0, b.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @Override
    protected void initView() {
        LogUtils.d("initView.............");
        mActivity.setMyTitle(getString(R.string.snail_login));
        commonLoginBtn.setText(R.string.snail_common_login);
        addUnderLine(commonLoginBtn);
        // Tapping the label flips the terms checkbox, so users need not hit the box itself.
        agreeText.setOnClickListener(new View.OnClickListener() { //阅读服务条款
            @Override
            public void onClick(View view) {
                if (termsCheckbox != null) {
                    if (termsCheckbox.isChecked()) {
                        termsCheckbox.setChecked(false);
                    } else {
                        termsCheckbox.setChecked(true);
                    }
                }
            }
        });

        termsText.setText(R.string.snail_terms);
        addUnderLine(termsText);

        spannableString = new SpannableString(appStoreText.getText());
        // Colours only the first character, using the title background colour.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_background)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appStoreText.setText(spannableString);

        appStoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clickCount++;
                // The fourth tap shows the version and resets the count, so taps 1 to 3 do nothing
                // and tap 8 shows it again.
                if (clickCount == 4) {
                    showToast(LoginSDKUtil.getVersion());
                    clickCount = 0;
                }
            }
        });

        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.setCurrentFragment(SnailProtocolFragment.class);
            }
        });

        LogUtils.d(LoginSDKUtil.canImeiLogin(mActivity) + "");

        // The SIM login option is shown only when the SDK reports that IMEI login is possible;
        // otherwise the whole row is hidden.
        if (LoginSDKUtil.canImeiLogin(mActivity)) {
            if (simLayout != null) {
                simLayout.setVisibility(View.VISIBLE);
                simCardText.setOnClickListener(new View.OnClickListener() { //SIM卡登陆
                    @Override
                    public void onClick(View view) {
                        if (simCardCheck != null) {
                            if (simCardCheck.isChecked()) {
                                simCardCheck.setChecked(false);
                            } else {
                                simCardCheck.setChecked(true);
                            }
                        }
                    }
                });
            }
        }else{
            simLayout.setVisibility(View.GONE);
        }

        oneKeyLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms box gates both login paths; without it the user only gets a reminder
                // toast.
                if (termsCheckbox.isChecked()) {
                    getProgressDialog().show();
                    // Both SDK calls report back to this fragment's onSuccess or onFailure, and
                    // each of those closes the progress dialog.
                    if (simCardCheck != null && simCardCheck.isChecked()) {
                        LoginSDKUtil.snailPhoneLogin(getActivity(), SnailFragmentLaunch.this);
                    } else {
                        LoginSDKUtil.snailQuickLogin(getActivity(), SnailFragmentLaunch.this);
                    }
                } else {
                    showToast(R.string.snail_sdk_read_agreement_frist);
                }
            }
        });
        commonLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (termsCheckbox.isChecked()) {
                    mActivity.setCurrentFragment(SnailFragmentLogin.class);
                } else {
                    showToast(R.string.snail_sdk_read_agreement_frist);
                }

            }
        });
    }

    @Override
    protected void snailFragmentBackPressed() {
        super.snailFragmentBackPressed();
    }

    @Override
    protected void handleIntent() {

    }

    /**
     * Dismisses the dialog before the activity is finished.
     */
    @Override
    public void onSuccess() {
        getProgressDialog().dismiss();
        LogUtils.d("登录成功");
        MainThreadBus.getInstance().post(new SdkLoginEvent());
        mActivity.finish();
        AccountUtil.onLogining();
    }

    @Override
    public void onFailure(int msgCode, String result) {
        getProgressDialog().dismiss();
        LogUtils.d("msgCode is " + msgCode);
        // The result code and message are only logged; the user sees no toast here.
        addOneKeyFailed();
    }

    private void addOneKeyFailed() {
        oneKeyFailedCount++;
        // The first failure only raises the count to 1. The second makes it 2, resets it to 0 and
        // switches to account login, so the cycle starts over.
        if (oneKeyFailedCount > 1) {
            oneKeyFailedCount = 0;
            mActivity.setCurrentFragment(SnailFragmentLogin.class);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.snail_launch_layout;
    }

}
