package com.tortetro.cjg.personal;

import com.tortetro.cjg.network.RequestTask;
import com.tortetro.cjg.personal.adapter.VoucherDetailAdapter;
import com.tortetro.cjg.personal.model.VoucherRecordModel;
import com.tortetro.cjg.util.json.JSONUtils;

import org.json.JSONObject;

import java.util.List;

/** Fetches one page of a voucher's records for VoucherDetailFragment. */
class VoucherDetailTask extends RequestTask {

    private final VoucherDetailFragment fragment;

    VoucherDetailTask(VoucherDetailFragment fragment, String url) {
        super(url);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onSuccess(String result) {
        if (fragment.getActivity() == null) {
            return;
        }
        List<VoucherRecordModel.ModelItem> records = JSONUtils.parseJson2ObjectList(result, VoucherRecordModel.ModelItem.class);
        try {
            JSONObject page = new JSONObject(result).optJSONObject("page");
            if (page != null) {
                fragment.maxPage = page.optLong("iTotalPageCount", fragment.maxPage);
            }
        } catch (Exception e) {
            onFailure(e.toString());
            return;
        }
        if (fragment.adapter == null) {
            fragment.adapter = new VoucherDetailAdapter(records);
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.addRecords(records);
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
