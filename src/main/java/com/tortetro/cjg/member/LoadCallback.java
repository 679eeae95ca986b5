package com.tortetro.cjg.member;

import com.alibaba.fastjson.JSON;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.member.model.MemberLayoutModel;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.ExtendHomeJsonUtil;

import org.json.JSONException;

/**
 * The special-buy page's answer for MemberKuwanSpecialBuyFragment: its first module gives the
 * block's title and its tiles (a fourth tile when it has more than three).
 */
class LoadCallback implements IFSResponse<String> {

    private final MemberKuwanSpecialBuyFragment fragment;

    LoadCallback(MemberKuwanSpecialBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        if (response == null || !fragment.isAdded()) {
            return;
        }
        // The page comes in the module pages' header-and-rows form.
        String json;
        try {
            json = ExtendHomeJsonUtil.parseHomeJson(response);
        } catch (JSONException e) {
            return;
        }
        if (json == null) {
            return;
        }
        MemberLayoutModel layoutModel = JSON.parseObject(json, MemberLayoutModel.class);
        if (layoutModel == null || layoutModel.getList() == null || layoutModel.getList().isEmpty()) {
            return;
        }
        ModuleModel model = layoutModel.getList().get(0);
        fragment.bindTitle(model);
        if (model.getChilds() != null) {
            fragment.bindImages(model.getChilds(), model.getChilds().size() > 3);
        }
    }

    @Override
    public void onException(String response) {
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onServerError() {
    }
}
