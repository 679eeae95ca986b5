/*
 * Lists the user's collected ads with paging and pull-to-refresh, plus an edit mode for deleting
 * several at once. Loaded pages accumulate in list, while select holds the checked positions in
 * list and is handed to the adapter to draw check marks. Entering edit mode turns off refresh and
 * load-more. Deleting sends the selected ad ids, then leaves edit mode and reloads from page 1.
 * Outside edit mode, a tap opens a swipeable video screen over every loaded item.
 */
package com.snail.card.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.databinding.ActCollectBinding;
import com.snail.card.home.entity.HomeInfo;
import com.snail.card.mine.adapter.CollectAdapter;
import com.snail.card.mine.entity.CollectInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoSlideAct;
import com.snail.card.widget.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CollectAct extends BaseActivity<ActCollectBinding> {
    private CollectAdapter collectAdapter;
    /**
     * Sent with getMyCollection and reused by cancelByTag in onStop to drop the pending list
     * request.
     */
    private final String GET_MY_COLLECTION = "getMyCollection";
    private boolean isEdit = false;
    private boolean hasMore = false;
    private final List<CollectInfo.Data> list = new ArrayList<>();
    /**
     * Holds positions into list, not ad ids. They stay meaningful only while list is unchanged,
     * which is why edit mode blocks refresh and load-more.
     */
    private final List<Integer> select = new ArrayList<>();
    private int page = 1;
    private final int limit = 20;


    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.collect));
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());
        vb.commonTitle.tvTitleRight.setText(getString(R.string.edit));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        vb.rvCollectContent.setLayoutManager(manager);
        collectAdapter = new CollectAdapter();
        vb.rvCollectContent.setAdapter(collectAdapter);
        collectAdapter.setSelect(select);
        vb.xrvCollectRefresh.startRefresh();
        initXRefreshView();
        setListener();
    }

    private void setListener() {

        vb.commonTitle.tvTitleRight.setOnClickListener(v -> {
            changeStatus();
        });

        vb.tvCollectSelectAll.setOnClickListener(v -> {
            // When every row is already selected, a tap clears the selection; otherwise the
            // selection is replaced with every index, so 3 rows give [0, 1, 2]. The label always
            // offers the opposite action. With an empty list both sizes are 0, so a tap just
            // clears.
            if (select.size() == list.size()) {
                select.clear();
                vb.tvCollectSelectAll.setText(getString(R.string.selectAll));
            } else {
                vb.tvCollectSelectAll.setText(getString(R.string.cancel_selectAll));
                select.clear();
                for (int i = 0; i < list.size(); ++i) {
                    select.add(i);
                }
            }
            collectAdapter.notifyDataSetChanged();
        });

        vb.tvCollectDelete.setOnClickListener(v -> deleteCollect());

        collectAdapter.setOnItemClickListener(this::itemClick);
    }

    private void itemClick(int position) {
        if (isEdit) {
            if (select.contains(position)) {
                // The Integer cast makes this remove the value position rather than the element at
                // that index. Without it, unchecking row 7 while select is [4, 7] would go out of
                // bounds.
                select.remove((Integer) position);
            } else {
                select.add(position);
            }
            // Keeps the select-all label in step with manual checking, so it offers to cancel once
            // every row is checked.
            if (select.size() == list.size()) {
                vb.tvCollectSelectAll.setText(getString(R.string.cancel_selectAll));
            } else {
                vb.tvCollectSelectAll.setText(getString(R.string.selectAll));
            }
            collectAdapter.notifyDataSetChanged();
        } else {
            toAdDetail(position);
        }
    }

    private void getCollect() {
        NetRequest.getMyCollection(GET_MY_COLLECTION, page, limit, new AbsRequestCallback<CollectInfo>() {
            @Override
            public void onSuccess(CollectInfo collectInfo) {
                // Both spinners stop first because this callback serves refresh and load-more. On
                // code 0 the page is appended, and hasMore is true only if the page was full, for
                // example 20 items with a limit of 20.
                if (vb != null && vb.xrvCollectRefresh != null) {
                    vb.xrvCollectRefresh.stopRefresh();
                    vb.xrvCollectRefresh.stopLoadMore();
                }
                if (collectInfo.code == 0) {
                    if (collectInfo.data != null) {
                        list.addAll(collectInfo.data);
                        hasMore = (collectInfo.data.size() >= limit);
                    }
                    collectAdapter.setData(list);
                } else {
                    // Rolls back a failed page so load-more retries it; page 1 is never lowered.
                    page = page == 1 ? page : --page;
                    ToastUtils.showLong(collectInfo.msg);
                }
                // The empty view needs both page 1 and an empty list, so it appears only when the
                // first page came back with nothing.
                none(page ==1&&list.size() <= 0);
            }

            @Override
            public void onError(String msg) {
                // The rollback runs before the empty check, so failing on page 2 drops page to 1,
                // and the empty view then depends only on whether list is empty.
                page = page == 1 ? page : --page;
                none(page ==1&&list.size() <= 0);
                if (vb != null && vb.xrvCollectRefresh != null) {
                    vb.xrvCollectRefresh.stopRefresh();
                    vb.xrvCollectRefresh.stopLoadMore();
                }
                ToastUtils.showLong(msg);
            }
        });
    }

    private void deleteCollect() {

        if (select.size() <= 0) {
            ToastUtils.showShort("请选择");
            return;
        }

        // Selected positions become ad ids in selection order. For example, select [2, 0] sends
        // the adIds of list items 2 and 0.
        JSONArray array = new JSONArray();
        for (int i : select) {
            array.put(list.get(i).adId);
        }
        NetRequest.deleteCollection("deleteCollection", array, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo commonInfo) {
                // On success, leaving edit mode clears the selection and re-enables pulling, and
                // the refresh reloads page 1 without the deleted items. On failure the selection
                // stays so the user can retry.
                if (commonInfo.code == 0) {
                    changeStatus();
                    vb.xrvCollectRefresh.startRefresh();
                } else {
                    ToastUtils.showShort(commonInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void initXRefreshView() {
        vb.xrvCollectRefresh.setPinnedContent(true);
        //左右滑动
        vb.xrvCollectRefresh.setMoveForHorizontal(true);
        // 是否支持松开加载更多，fasle的话，会在底部
        vb.xrvCollectRefresh.enableReleaseToLoadMore(false);
        vb.xrvCollectRefresh.enableRecyclerViewPullUp(true);
        vb.xrvCollectRefresh.enablePullUpWhenLoadCompleted(true);
        vb.xrvCollectRefresh.setPullLoadEnable(true); // 设置上拉加载可用
        vb.xrvCollectRefresh.setPullRefreshEnable(true); // 下拉刷新
        vb.xrvCollectRefresh.setAutoLoadMore(true);  // 自动加载更多
        vb.xrvCollectRefresh.setPinnedTime(1000); // 设置刷新View 回滚时间
        vb.xrvCollectRefresh.setCustomHeaderView(new CustomHeader(this, 1000));

        vb.xrvCollectRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Resetting page and clearing list before the request makes the reply the new
                // first page. setLoadComplete(false) lets load-more run again after the data had
                // ended.
                page = 1;
                list.clear();
                vb.xrvCollectRefresh.setLoadComplete(false);
                getCollect();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // A short last page means no request; marking the view complete stops further
                // load-more until the next refresh.
                if (hasMore) {
                    ++page;
                    getCollect();
                } else {
                    vb.xrvCollectRefresh.setLoadComplete(true);
                }
            }
        });
    }

    /**
     * Toggles edit mode. The labels, selection bar and pull gestures are switched before isEdit
     * flips, so each branch handles the mode being left. Leaving clears select. Entering disables
     * refresh and load-more so the positions in select cannot go stale.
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
        collectAdapter.setEditStatus(isEdit);
    }

    /**
     * Copies every loaded item, not just the tapped one, into Parcelable HomeInfo.Data entries, so
     * the video screen can page through all of them starting at position. adUrl is left unset.
     */
    private void toAdDetail(int position) {
        List<HomeInfo.Data> sList = new ArrayList<>();
        for (CollectInfo.Data data : list) {
            HomeInfo.Data video = new HomeInfo.Data();
            video.adId = data.adId;
            video.companyId = data.companyId;
            video.firstFrameUrl = data.firstFrameUrl;
            video.sketch = data.sketch;
            video.isCollected = data.isCollected;
            video.portraitUrl = data.portraitUrl;
            video.title = data.title;
            video.videoUrl = data.videoUrl;
            video.watched = data.watched;
            video.presentValue = data.presentValue;
            sList.add(video);
        }
        VideoSlideAct.start(this, VideoSlideAct.TYPE_COLLECT, position, sList, true);
    }

    /**
     * When empty, also hides the edit button in the title bar, since there is nothing to select.
     */
    private void none(boolean isNoneData) {
        if (vb != null && vb.layoutNone != null) {
            if (isNoneData) {
                vb.layoutNone.ivNone.setImageResource(R.drawable.none_collect);
                vb.layoutNone.tvNone.setText(getString(R.string.collect_none));
                vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
                vb.commonTitle.tvTitleRight.setVisibility(View.GONE);
            } else {
                vb.layoutNone.rlNone.setVisibility(View.GONE);
                vb.commonTitle.tvTitleRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Cancels the pending collection-list request by its tag, so no list reply is handled after
     * the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        NetRequest.cancelByTag(GET_MY_COLLECTION);
    }
}
