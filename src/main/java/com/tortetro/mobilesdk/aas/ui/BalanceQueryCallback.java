package com.tortetro.mobilesdk.aas.ui;

import android.widget.TextView;

import com.tortetro.sdkcore.open.QueryBalanceListener;
import com.tortetro.sdkcore.util.SnailUtil;
import com.tortetro.sdklogic.login.Logout;

/**
 * Shows the account's balances in the user centre; an expired session (1008) logs out and opens
 * the login screen again.
 */
final class BalanceQueryCallback implements QueryBalanceListener {
    private final UserCenterActivity activity;

    BalanceQueryCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, int slv, int gold) {
        if (activity.isFinishing()) {
            return;
        }
        TextView balanceText = (TextView) activity.findViewById(SnailUtil.getResId(activity,
                "balance_textview", "id"));
        if (code == 0) {
            if (balanceText != null) {
                balanceText.setText(activity.getString(SnailUtil.getResId(activity,
                        "snail_user_center_balance", "string"), gold, slv));
            }
        } else if (code == 1008) {
            SnailUtil.showToast("登录状态已失效，请重新登录");
            new Logout().execute(activity);
            activity.finish();
            new AlbeDexController().startLoginActivity(activity);
        } else if (balanceText != null) {
            balanceText.setText(activity.getString(SnailUtil.getResId(activity,
                    "snail_user_center_balance_fail", "string")));
        }
    }
}
