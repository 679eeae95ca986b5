package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.open.ResetPwdListener;

/**
 * Sends the code to the phone bound to the logged-in account and starts the shared countdown.
 */
final class ResetPwdGetCodeListener implements View.OnClickListener {
    private final ChangePwdActivity.PhoneFragment fragment;

    ResetPwdGetCodeListener(ChangePwdActivity.PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final ChangePwdActivity owner = fragment.owner;
        owner.loginDispatcher.queryPassPortMobile(owner.loginDispatcher.getAccount(), new ResetPwdListener() {

            @Override
            public void result(int what) {
                if (what == 0) {
                    int seconds = SnailData.getInstance().getSmsTimeout();
                    fragment.getCodeButton.setVisibility(View.GONE);
                    fragment.countdownText.setVisibility(View.VISIBLE);
                    fragment.setTime(seconds);
                    ChangePwdActivity.countTask.setTimeTaskListener(owner);
                    ChangePwdActivity.countTask.isRun = true;
                    ChangePwdActivity.countTask.startTimer(seconds);
                }
            }
        });
    }
}
