package com.tortetro.cjg.scorewall;

import com.tortetro.cjg.R;
import com.tortetro.cjg.request.RequestCallback;
import com.tortetro.cjg.util.AppConfig;

/**
 * The answer to a free card activation: the dialog for it (done; 5134 the phone number is not a
 * free card's; 5142 no phone number is known; else the server's message), and after a done one
 * the list shows the privilege as held.
 */
class ActivateCallback implements RequestCallback {

    private final DisplayPrivilegeListActivity activity;

    ActivateCallback(DisplayPrivilegeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg) {
        if (activity.isFinishing()) {
            return;
        }
        activity.showLoading(true);
        switch (code) {
            case 0:
                activity.showActivateDialog(R.layout.activate_privilege_success, code, msg);
                new CardRequestTask(activity, AppConfig.getInstance().cardUrl).execute();
                break;
            case 5134:
                activity.showActivateDialog(R.layout.activate_privilege_not_free_card, code, msg);
                break;
            case 5142:
                activity.showActivateDialog(R.layout.activate_privilege_no_phone, code, msg);
                break;
            default:
                activity.showActivateDialog(R.layout.activate_privilege_fail, code, msg);
                break;
        }
    }

    @Override
    public void onFailure(String error) {
        if (!activity.isFinishing()) {
            activity.showLoading(true);
            activity.showActivateDialog(R.layout.activate_privilege_fail, -1,
                    activity.getString(R.string.privilege_activate_no_answer));
        }
    }
}
