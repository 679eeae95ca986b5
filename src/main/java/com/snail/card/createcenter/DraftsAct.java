/*
 * Shows the user's ad drafts in a pull-to-refresh list loaded page by page, and lets each row be
 * edited, deleted after a confirmation, or published. The list field is the one backing store.
 * getDrafts appends each fetched page to it. A refresh clears it and resets page to 1. Delete and
 * publish remove the row locally only after the server answers with code 0, and every change
 * pushes the whole list back into the adapter. Editing copies a draft into a PublishInfo, posts it
 * and an EventInfo as sticky EventBus events, then opens MainAct.
 */
package com.snail.card.createcenter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.App;
import com.snail.card.MainAct;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.base.entity.EventInfo;
import com.snail.card.createcenter.adapter.DraftsAdapter;
import com.snail.card.createcenter.entity.DraftsInfo;
import com.snail.card.databinding.ActDraftsBinding;
import com.snail.card.publishvideo.entity.PublishInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.CustomHeader;
import com.snail.card.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DraftsAct extends BaseActivity<ActDraftsBinding> {

    private DraftsAdapter adapter;
    /**
     * Click positions from the adapter index into this list, which stays in step because
     * adapter.setData(list) follows every change to it.
     */
    private List<DraftsInfo.Data> list = new ArrayList<>();
    /**
     * Page numbers start at 1; onError steps this back so a failed load-more asks for the same
     * page again next time.
     */
    private int page = 1;
    private final int LIMIT = 20;
    /**
     * Set from the size of the last page: 20 or more rows means another page is requested on
     * load-more, while e.g. 7 rows makes load-more just mark the list complete.
     */
    private boolean hasMore = false;
    /**
     * Kept between delete prompts and nulled after a confirmed delete, so the next prompt builds a
     * new dialog.
     */
    private CommonDialog dialog;

    @Override
    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        vb.rvDrafts.setLayoutManager(manager);
        adapter = new DraftsAdapter();
        vb.rvDrafts.setAdapter(adapter);

        // The first fetch uses page 1 and starts before the refresh listener is attached.
        getDrafts();
        initXRefreshView();
    }

    @Override
    public void initListener() {
        vb.ivClose.setOnClickListener(v -> onBackPressed());
        vb.layoutNone.tvRefresh.setOnClickListener(v -> getDrafts());
        adapter.setOnItemClickListener((type, pos) -> {
            switch (type) {
                case 0://编辑
                    edit(pos);
                    break;
                case 1://删除
                    deleteDialog(pos);
                    break;
                case 2://发布
                    publish(pos);
                    break;
            }
        });
    }

    /**
     * Numbers are converted with String.valueOf and booleans become "1" or "0", because
     * PublishInfo holds them as strings; type is set to 1 for this edit path.
     */
    private void edit(int pos) {
        DraftsInfo.Data data = list.get(pos);

        PublishInfo info = new PublishInfo();
        info.type = 1;
        info.adId = data.adId;
        info.companyId = String.valueOf(data.companyId);
        info.adType = data.adType;
        info.typesetting = data.typesetting;
        info.adText = data.adText;
        info.sketch = data.sketch;
        info.adSize = String.valueOf(data.adSize);
        info.adTitle = data.adTitle;
        info.menuId = String.valueOf(data.menuId);
        info.adTag = data.adTag;
        info.adUrl = data.adUrl;
        info.topFlag = data.topFlag ? "1" : "0";
        info.publishNum = String.valueOf(data.publishNum);
        info.effTime = String.valueOf(data.effTime);
        info.expTime = String.valueOf(data.expTime);
        info.gender = data.gender;
        info.ageBegin = String.valueOf(data.ageBegin);
        info.ageEnd = String.valueOf(data.ageEnd);
        info.area = data.area;
        info.presentValue = String.valueOf(data.presentValue);
        info.quota = String.valueOf(data.quota);
        info.groupFlag = data.groupFlag ? "1" : "0";
        info.putBalance = String.valueOf(data.putBalance);

        // Sticky events stay posted for subscribers that register later, so code started through
        // MainAct can still receive the PublishInfo and the code 2 event.
        EventBus.getDefault().postSticky(info);
        EventInfo eventInfo = new EventInfo();
        eventInfo.code = 2;
        EventBus.getDefault().postSticky(eventInfo);
        startActivity(new Intent(this, MainAct.class));
    }

    private void deleteDialog(int pos) {
        if (dialog == null)
            dialog = new CommonDialog(this);
        // The click listener is replaced on every call, so the closure always deletes the pos of
        // the latest prompt even when the dialog is reused.
        dialog.setTitle("确认操作")
                .setContent("确认删除?")
                .setSureText("删除")
                .setSureColor(R.color.red)
                .setIsCancelable(true)
                .setOnDialogClickListener(isSure -> {
                    if (isSure) {
                        dialog.cancel();
                        dialog = null;
                        delete(pos);
                    } else {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void delete(int pos) {
        // The item is captured before the request and removed by object rather than by pos, so the
        // right row goes even if positions shift before the reply arrives.
        DraftsInfo.Data item = list.get(pos);
        NetRequest.deleteDrafts(String.valueOf(item.adId), new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                if (info.code == 0) {
                    list.remove(item);
                    adapter.setData(list);
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(err);
            }
        });
    }

    private void publish(int pos) {
        DraftsInfo.Data item = list.get(pos);
        // Same flow as delete: on code 0 the published draft leaves this list, otherwise the
        // server message is shown.
        NetRequest.draftsPublish(String.valueOf(item.adId), new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                if (info.code == 0) {
                    list.remove(item);
                    adapter.setData(list);
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(err);
            }
        });
    }

    private void initXRefreshView() {
        vb.xrvDrafts.setMoveForHorizontal(true);
        vb.xrvDrafts.enableReleaseToLoadMore(false);
        vb.xrvDrafts.enableRecyclerViewPullUp(true);
        vb.xrvDrafts.enablePullUpWhenLoadCompleted(true);
        vb.xrvDrafts.setPullLoadEnable(true);
        vb.xrvDrafts.setPullRefreshEnable(true);
        vb.xrvDrafts.setAutoLoadMore(true);
        vb.xrvDrafts.setPinnedTime(1000);
        vb.xrvDrafts.setCustomHeaderView(new CustomHeader(this, 1000));
        vb.xrvDrafts.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Resetting page and clearing the list makes the fetched first page replace the
                // rows instead of being appended; setLoadComplete(false) turns load-more back on
                // after an earlier end.
                page = 1;
                list.clear();
                vb.xrvDrafts.setLoadComplete(false);
                getDrafts();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    page++;
                    getDrafts();
                } else {
                    // With no further page, load-more is marked complete instead of requesting an
                    // empty page.
                    vb.xrvDrafts.setLoadComplete(true);
                }
            }
        });
    }

    private void getDrafts() {
        // The callback cannot tell a refresh from a load-more, so it stops both indicators and
        // always appends to the list.
        NetRequest.getDrafts(App.getClientUser().getUserId(), String.valueOf(page), String.valueOf(LIMIT), new AbsRequestCallback<DraftsInfo>() {
            @Override
            public void onSuccess(DraftsInfo info) {
                if (vb != null && vb.xrvDrafts != null) {
                    vb.xrvDrafts.stopRefresh();
                    vb.xrvDrafts.stopLoadMore();
                }
                if (info.code == 0) {
                    if (info.data != null) {
                        list.addAll(info.data);
                        // Only updated when data is present; a null data leaves hasMore at its
                        // previous value.
                        hasMore = info.data.size() >= LIMIT;
                    }
                    adapter.setData(list);
                } else {
                    ToastUtils.showShort(info.msg);
                }
                // The empty view is re-evaluated even when the server returned an error code, from
                // whatever the list already holds.
                none(list.size() <= 0);
            }

            @Override
            public void onError(String err) {
                // Undoes the page++ of a failed load-more; page 1 is never lowered below 1.
                if (page > 1)
                    page--;
                adapter.setData(list);
                none(list.size() <= 0);
                ToastUtils.showShort(err);
                if (vb != null && vb.xrvDrafts != null) {
                    vb.xrvDrafts.stopRefresh();
                    vb.xrvDrafts.stopLoadMore();
                }
            }
        });
    }

    /**
     * When shown, the empty layout hides its refresh button; when not, the whole layout is hidden.
     */
    private void none(boolean show) {
        if (vb == null || vb.layoutNone == null)
            return;
        if (show) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
            vb.layoutNone.tvNone.setText(getString(R.string.no_data));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
            vb.layoutNone.tvRefresh.setVisibility(View.GONE);
        } else
            vb.layoutNone.rlNone.setVisibility(View.GONE);
    }
}
