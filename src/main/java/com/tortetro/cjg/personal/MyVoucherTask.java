package com.tortetro.cjg.personal;

import com.tortetro.cjg.network.RequestTask;
import com.tortetro.cjg.personal.adapter.MyVoucherAdapter;
import com.tortetro.cjg.personal.model.MyVoucherModel;
import com.tortetro.cjg.util.json.JSONUtils;

import org.json.JSONObject;

import java.util.List;

/**
 * Fetches one page of the user's vouchers for MyVoucherFragment: the first page makes the list
 * and sets the header with the number of vouchers that run out soon, later pages are added.
 */
class MyVoucherTask extends RequestTask {

    private final MyVoucherFragment fragment;

    MyVoucherTask(MyVoucherFragment fragment, String url) {
        super(url);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onSuccess(String result) {
        if (fragment.getActivity() == null) {
            return;
        }
        List<MyVoucherModel.ModelItem> items = JSONUtils.parseJson2ObjectList(result, MyVoucherModel.ModelItem.class);
        JSONObject json;
        try {
            json = new JSONObject(result);
        } catch (Exception e) {
            onFailure(e.toString());
            return;
        }
        JSONObject page = json.optJSONObject("page");
        if (page != null) {
            fragment.maxPage = page.optLong("iTotalPageCount", fragment.maxPage);
        }
        if (fragment.adapter == null) {
            fragment.adapter = new MyVoucherAdapter(fragment.getActivity(), items);
            fragment.updateOvertime(json.optInt("iOvertime"));
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.addItems(items);
        }
        if (fragment.adapter.getCount() == 0) {
            fragment.loadMoreHelper.showEmpty();
        } else {
            fragment.loadMoreHelper.showContent();
        }
    }

    @Override
    protected void onFailure(String message) {
        if (fragment.getActivity() != null) {
            fragment.loadMoreHelper.showError();
        }
    }
}
