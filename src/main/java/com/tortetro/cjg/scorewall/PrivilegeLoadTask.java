package com.tortetro.cjg.scorewall;

import com.tortetro.cjg.R;
import com.tortetro.cjg.request.RequestTask;
import com.tortetro.cjg.scorewall.model.PrivilegeModel;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.cjg.util.json.JSONUtils;

/**
 * Loads the privileges the store offers into the privilege list (the free card's only), then
 * asks for the user's own, which may have come before the list did.
 */
class PrivilegeLoadTask extends RequestTask {

    private final DisplayPrivilegeListActivity activity;

    PrivilegeLoadTask(DisplayPrivilegeListActivity activity, String url) {
        super(url);
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onSuccess(String result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.model = new PrivilegeModel();
        activity.model.setItemList(JSONUtils.parseJson2ObjectList(result, PrivilegeModel.ModelItem.class));
        activity.items.clear();
        activity.items.addAll(activity.filterFreeCard(activity.model.getItemList()));
        activity.adapter.notifyDataSetChanged();
        activity.showLoading(true);
        new CardRequestTask(activity, AppConfig.getInstance().cardUrl).execute();
    }

    @Override
    protected void onFailure(String message) {
        if (!activity.isFinishing()) {
            activity.showLoading(true);
            ToastUtils.showMsg(activity, R.string.privilege_load_failed);
        }
    }
}
