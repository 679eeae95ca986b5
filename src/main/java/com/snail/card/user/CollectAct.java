/*
 * Lists the user's collected items with paged pull-to-refresh and an edit mode for deleting
 * several at once. The select list of positions is handed to the three picture adapters, and
 * toggling an item or choosing all is redrawn through notifyDataSetChanged. Outside edit mode a
 * tap opens the item's detail; inside it, a tap toggles selection. Delete sends the selected ids,
 * then leaves edit mode and reloads from page 1. Pull gestures are turned off while editing, and
 * the collection request is cancelled when the screen stops.
 */
package com.snail.card.user;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.kevin.delegationadapter.DelegationAdapter;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.databinding.ActCollectBinding;
import com.snail.card.entity.CommonInfo;
import com.snail.card.user.adapter.BigPicAdapter;
import com.snail.card.user.adapter.RightPicAdapter;
import com.snail.card.user.adapter.ThreePicAdapter;
import com.snail.card.user.entity.CollectInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoAct;
import com.snail.card.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CollectAct extends BaseActivity<ActCollectBinding> {


    private DelegationAdapter delegationAdapter;
    private BigPicAdapter bigPicAdapter;
    private RightPicAdapter rightPicAdapter;
    private ThreePicAdapter threePicAdapter;
    /**
     * Passed to NetRequest.getMyCollection; onStop cancels with the same literal string, so the
     * two must change together.
     */
    private final String GET_MY_COLLECTION = "getMyCollection";

    private boolean isEdit = false;
    private boolean hasMore = false;
    /**
     * Items loaded since the last refresh; select stores indices into it.
     */
    private final List<CollectInfo.Data.List> list = new ArrayList<>();
    /**
     * Positions in list of the items chosen in edit mode; cleared when edit mode ends.
     */
    private final List<Integer> select = new ArrayList<>();

    /**
     * Page of the last request, starting at 1 and lowered again when a load-more fails.
     */
    private int page = 1;
    private final int limit = 20;//每页请求个数


    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.collect));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());
        vb.commonTitle.tvTitleRight.setText(getString(R.string.edit));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        vb.rvCollectContent.setLayoutManager(manager);
        delegationAdapter = new DelegationAdapter();
        bigPicAdapter = new BigPicAdapter();
        delegationAdapter.addDelegate(bigPicAdapter);
        rightPicAdapter = new RightPicAdapter();
        delegationAdapter.addDelegate(rightPicAdapter);
        threePicAdapter = new ThreePicAdapter();
        delegationAdapter.addDelegate(threePicAdapter);
        vb.rvCollectContent.setAdapter(delegationAdapter);
        // Each adapter gets select here; itemClick and select-all change it and then call
        // notifyDataSetChanged.
        bigPicAdapter.setSelect(select);
        rightPicAdapter.setSelect(select);
        threePicAdapter.setSelect(select);

        vb.xrvCollectRefresh.startRefresh();
        initXRefreshView();
        setListener();
    }

    private void setListener() {
        vb.commonTitle.tvTitleRight.setOnClickListener(view -> changeStatus());
        vb.tvCollectSelectAll.setOnClickListener(view -> {
            // Works as a toggle: if every item is selected all are cleared, otherwise select is
            // refilled with every index. With 5 items and {1, 3} chosen it becomes {0,1,2,3,4}. An
            // empty list counts as all selected.
            if (select.size() == list.size()) {
                select.clear();
                vb.tvCollectSelectAll.setText(getString(R.string.selectAll));
            } else {
                vb.tvCollectSelectAll.setText(getString(R.string.cancel_selectAll));
                select.clear();
                for (int i = 0; i < list.size(); i++) {
                    select.add(i);
                }
            }
            delegationAdapter.notifyDataSetChanged();
        });
        vb.tvCollectDelete.setOnClickListener(view -> deleteCollect());
        bigPicAdapter.setOnItemClickListener(this::itemClick);
        rightPicAdapter.setOnItemClickListener(this::itemClick);
        threePicAdapter.setOnItemClickListener(this::itemClick);
    }

    /**
     * In edit mode a tap toggles the position and keeps the select-all label in step with whether
     * every item is now chosen; outside edit mode it opens the detail screen.
     */
    private void itemClick(int pos) {
        if (isEdit) {
            if (select.contains(pos)) {
                // The Integer cast makes remove drop the value pos rather than the element at
                // index pos; with select [4] and pos 0, remove(0) would drop the 4.
                select.remove((Integer) pos);
            } else {
                select.add(pos);
            }

            if (select.size() == list.size()) {
                vb.tvCollectSelectAll.setText(getString(R.string.cancel_selectAll));
            } else {
                vb.tvCollectSelectAll.setText(getString(R.string.selectAll));
            }
            delegationAdapter.notifyDataSetChanged();
        } else {
            toAdDetail(pos);
        }
    }

    /**
     * Fetches one page for the current page and limit and appends it, so onRefresh must clear list
     * and reset page before calling.
     */
    private void getCollect() {
        NetRequest.getMyCollection(GET_MY_COLLECTION, page, limit, new AbsRequestCallback<CollectInfo>() {
            @Override
            public void onSuccess(CollectInfo info) {
                vb.xrvCollectRefresh.stopRefresh();
                vb.xrvCollectRefresh.stopLoadMore();
                if (info.code == 0) {
                    if (info.data != null && info.data.list != null) {
                        list.addAll(info.data.list);
                        // A full page of 20 means another may follow; 12 items sets hasMore to
                        // false, so the next load-more only marks the list complete.
                        hasMore = info.data.list.size() >= limit;
                    }
                    delegationAdapter.setDataItems(list);
                } else {
                    // The rollback keeps a failed load-more page to be asked for again; page 1
                    // stays 1.
                    page = page == 1 ? page : --page;
                    ToastUtils.showLong(info.msg);
                }
                // The empty placeholder is considered only on page 1.
                none(page == 1 && list.size() <= 0);
            }

            @Override
            public void onError(String errorMsg) {
                page = page == 1 ? page : --page;
                none(page == 1 && list.size() <= 0);
                vb.xrvCollectRefresh.stopRefresh();
                vb.xrvCollectRefresh.stopLoadMore();
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * With nothing selected a toast is shown and no request is made.
     */
    private void deleteCollect() {
        if (select.size() <= 0) {
            ToastUtils.showShort("请选择");
            return;
        }

        JSONArray jsonArray = new JSONArray();
        // Selected positions are turned into ad ids, so list must still hold the items that were
        // on screen when they were chosen.
        for (int pos : select) {
            jsonArray.put(list.get(pos).adId);
        }
        NetRequest.deleteCollection("deleteCollection", jsonArray, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                if (info.code == 0) {
                    // changeStatus leaves edit mode and clears select before the refresh rebuilds
                    // list from page 1, so old positions never index the new list.
                    changeStatus();
                    vb.xrvCollectRefresh.startRefresh();
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    private void initXRefreshView() {
        vb.xrvCollectRefresh.setMoveForHorizontal(true);
        vb.xrvCollectRefresh.enableReleaseToLoadMore(false);
        vb.xrvCollectRefresh.enableRecyclerViewPullUp(true);
        vb.xrvCollectRefresh.enablePullUpWhenLoadCompleted(true);
        vb.xrvCollectRefresh.setPullLoadEnable(true);
        vb.xrvCollectRefresh.setPullRefreshEnable(true);
        vb.xrvCollectRefresh.setAutoLoadMore(true);
        vb.xrvCollectRefresh.setPinnedTime(1000);

        //  设置Header
        vb.xrvCollectRefresh.setCustomHeaderView(new CustomHeader(this, 1000));

        vb.xrvCollectRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Resets page and empties list before requesting, since getCollect appends;
                // setLoadComplete(false) lets load-more run again.
                page = 1;
                list.clear();
                delegationAdapter.setDataItems(list);
                vb.xrvCollectRefresh.setLoadComplete(false);
                getCollect();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With no further page, nothing is requested and the view is marked complete.
                if (hasMore) {
                    page++;
                    getCollect();
                } else {
                    vb.xrvCollectRefresh.setLoadComplete(true);
                }
            }
        });
    }


    /**
     * Flips edit mode. Entering it shows the select bar, relabels the right button and turns off
     * pull refresh and load-more, so list is not reloaded while select holds positions. Leaving it
     * restores both gestures, clears select and resets the select-all label. The adapters then get
     * the new state and redraw.
     */
    private void changeStatus() {
        if (isEdit) {
            vb.commonTitle.tvTitleRight.setText(getString(R.string.edit));
            vb.rlCollectSelect.setVisibility(View.GONE);
            vb.xrvCollectRefresh.setPullLoadEnable(true);
            vb.xrvCollectRefresh.setPullRefreshEnable(true);
            select.clear();
            vb.tvCollectSelectAll.setText(getString(R.string.selectAll));
        } else {
            vb.commonTitle.tvTitleRight.setText(getString(R.string.cancel));
            vb.rlCollectSelect.setVisibility(View.VISIBLE);
            vb.xrvCollectRefresh.setPullLoadEnable(false);
            vb.xrvCollectRefresh.setPullRefreshEnable(false);
        }
        isEdit = !isEdit;
        bigPicAdapter.setEditStatus(isEdit);
        rightPicAdapter.setEditStatus(isEdit);
        threePicAdapter.setEditStatus(isEdit);
        delegationAdapter.notifyDataSetChanged();
    }

    private void toAdDetail(int pos) {
        if (list != null) {
            Intent intent;
            // Only VIDEO items open the video screen, with the id; any other type opens the web
            // detail page with the id, title and cookie flag.
            if ("VIDEO".equals(list.get(pos).adType)) {//视频详情
                intent = new Intent(this, VideoAct.class);
                intent.putExtra("adId", list.get(pos).adId);
            } else {
                intent = new Intent(this, ProgressWebViewAct.class);
                intent.putExtra("webUrl", "http://ads.example/advert-card-h5/" + "#/advert/detail-picture/?adId=" + list.get(pos).adId);
                intent.putExtra("title", list.get(pos).title);
                intent.putExtra("isCookie", true);
            }
            startActivity(intent);
        }
    }

    /**
     * An empty collection shows the placeholder and hides the edit button, since there is nothing
     * to select; otherwise the button comes back.
     */
    private void none(boolean isNone) {
        if (isNone) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_collect);
            vb.layoutNone.tvNone.setText(getString(R.string.collect_none));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
            vb.commonTitle.tvTitleRight.setVisibility(View.GONE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.commonTitle.tvTitleRight.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uses the same string as GET_MY_COLLECTION, the value getCollect passes to NetRequest.
        NetRequest.cancelByTag("getMyCollection");
    }
}
