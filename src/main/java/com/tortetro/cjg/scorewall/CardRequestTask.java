package com.tortetro.cjg.scorewall;

import com.tortetro.cjg.request.RequestTask;
import com.tortetro.cjg.scorewall.model.UserPrivilegeItemData;
import com.tortetro.cjg.util.json.JSONUtils;

import java.util.List;

/** Loads the privileges the user holds and marks them in the privilege list. */
class CardRequestTask extends RequestTask {

    private final DisplayPrivilegeListActivity activity;

    CardRequestTask(DisplayPrivilegeListActivity activity, String url) {
        super(url);
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onSuccess(String result) {
        if (activity.isFinishing()) {
            return;
        }
        List<UserPrivilegeItemData> held = JSONUtils.parseJson2ObjectList(result, UserPrivilegeItemData.class);
        activity.applyUserPrivileges(activity.items, held);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onFailure(String message) {
        // the list keeps the statuses it shows
    }
}
