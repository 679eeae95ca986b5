package com.tortetro.cjg.personal;

import com.tortetro.cjg.network.RequestTask;
import com.tortetro.cjg.personal.model.ScoreHistoryModel;
import com.tortetro.cjg.util.json.JSONUtils;

import org.json.JSONObject;

import java.util.List;

/**
 * Fetches one page of the user's points history for ScoreHistoryFragment: its records are
 * added to the list, and the next request asks for the page after it.
 */
class ScoreHistoryTask extends RequestTask {

    private final ScoreHistoryFragment fragment;

    ScoreHistoryTask(ScoreHistoryFragment fragment, String url) {
        super(url);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onSuccess(String result) {
        if (fragment.getActivity() == null) {
            return;
        }
        List<ScoreHistoryModel.ModelItem> items = JSONUtils.parseJson2ObjectList(result, ScoreHistoryModel.ModelItem.class);
        try {
            JSONObject page = new JSONObject(result).optJSONObject("page");
            if (page != null) {
                fragment.pageCount = page.optInt("iTotalPageCount", fragment.pageCount);
            }
        } catch (Exception e) {
            onFailure(e.toString());
            return;
        }
        fragment.currentPage++;
        fragment.adapter.addItems(items);
        fragment.adapter.notifyDataSetChanged();
        fragment.showListLayout();
        fragment.adjustListHeight(fragment.adapter.getCount());
    }

    @Override
    protected void onFailure(String message) {
        if (fragment.getActivity() != null) {
            fragment.showError();
        }
    }
}
