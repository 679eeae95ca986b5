/*
 * Shows one paged list of the user's ads, for the status passed in the fragment arguments, and
 * runs the row actions the adapter reports. getCreateList fetches one page and appends it to
 * createList, which all the actions share. A refresh clears the list and resets page to 1.
 * Load-more raises page only while hasMore is set, and a failed request steps page back. Edit and
 * publish hand a PublishInfo to MainAct through sticky EventBus events. Unlist and delete call the
 * server and, when the reply code is zero, change createList in place and pass the whole list back
 * to the adapter.
 */
package com.snail.card.createcenter;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.App;
import com.snail.card.MainAct;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.base.entity.EventInfo;
import com.snail.card.createcenter.adapter.CreateListAdapter;
import com.snail.card.createcenter.entity.CreateListInfo;
import com.snail.card.databinding.FmCreateListBinding;
import com.snail.card.publishvideo.entity.PublishInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.CustomHeader;
import com.snail.card.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 发布中，已下架
 */
public class CreateListFm extends BaseFragment<FmCreateListBinding> {

    /**
     * Null until init runs, and initListener dereferences it, so init has to come first.
     */
    private CreateListAdapter adapter;
    /**
     * Read once from the arguments and sent with every list request; soldOut also branches on it.
     */
    private String status; // 广告状态： PI：发布中 ST：已下架
    /**
     * Kept so one dialog is reused; it is set to null after a confirmed delete, so the next delete
     * builds a fresh one.
     */
    private CommonDialog dialog;

    /**
     * Page index starting at 1, sent with each request; onRefresh resets it, onLoadMore raises it,
     * and onError steps it back unless it is already 1.
     */
    private int page = 1;
    /**
     * Page size sent as the limit; a page that returns fewer rows than this ends paging.
     */
    private final int LIMIT = 20;
    /**
     * Starts false, so a load-more before the first page arrives only marks loading as complete.
     */
    private boolean hasMore = false;

    /**
     * Holds every fetched page in order; it is indexed by the positions the adapter reports.
     */
    private List<CreateListInfo.Data> createList = new ArrayList<>();

    @Override
    public void init() {
        // getArguments() returns null for a fragment created without arguments, which would throw
        // here; the status is not checked.
        status = getArguments().getString("status");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        vb.rvCreateList.setLayoutManager(manager);
        adapter = new CreateListAdapter();
        vb.rvCreateList.setAdapter(adapter);

        getCreateList(); // 获取创作中心数据列表

        // The first page is fetched directly rather than through onRefresh, so page is still 1
        // when the listener is attached.
        initXRefreshView();
    }


    @Override
    public void initListener() {
        // type selects the action; types 0 and 3 both go through edit, passing 1 or 2 as the
        // PublishInfo type.
        adapter.setOnItemClickListener((type, pos) -> {
            switch (type) {
                case 0: // 编辑
                    edit(1, pos);
                    break;
                case 1: // 删除
                    deleteDialog(pos);
                    break;
                case 2: // 下架
                    soldOut(pos);
                    break;
                case 3: // 发布
                    edit(2, pos);
                    break;
                case 4: // 查看详细数据
                    DetailDataAct.start(getContext(), createList.get(pos).adId);
                    break;
            }
        });
    }


    /**
     * Asks the server to unlist the ad at pos. On the PI tab the ad leaves the list; on any other
     * tab it stays, with adStatus set to ST so the row can redraw as unlisted.
     */
    private void soldOut(int pos) {
        CreateListInfo.Data data = createList.get(pos);
        NetRequest.soldOut(String.valueOf(data.adId), new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo commonInfo) {
                if (commonInfo.code == 0) {
                    ToastUtils.showShort("下架成功");
                    // The callback uses the item captured at click time, so a shifted list does
                    // not affect which row changes.
                    if ("PI".equals(status)) {
                        createList.remove(data);
                    } else {
                        data.adStatus = "ST";
                    }
                    adapter.setData(createList);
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

    /**
     * 编辑、发布
     */
    private void edit(int type, int pos) {
        // Copies the row into a PublishInfo, turning numbers into strings and the two booleans
        // into "1" or "0", e.g. topFlag true gives "1".
        CreateListInfo.Data data = createList.get(pos);
        PublishInfo info = new PublishInfo();
        info.type = type;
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
        info.groupFlag = !data.groupFlag ? "0" : "1";
        info.putBalance = String.valueOf(data.putBalance);

        // Sticky posting keeps the last event of each type for subscribers that register later, so
        // code reached through the MainAct launch below can still receive both events.
        EventBus.getDefault().postSticky(info);
        EventInfo eventInfo = new EventInfo();
        eventInfo.code = 2;
        EventBus.getDefault().postSticky(eventInfo);

        startActivity(new Intent(getContext(), MainAct.class));
    }

    /**
     * 删除确认对话框
     */
    private void deleteDialog(int pos) {
        if (dialog == null) {
            dialog = new CommonDialog(getContext());
        }
        dialog
                .setTitle("确认操作")
                .setContent("确认删除?")
                .setSureText("删除")
                .setSureColor(R.color.red)
                .setIsCancelable(true)
                .setOnDialogClickListener(isSure -> {
                    if (isSure) {
                        // The dialog is cancelled and dropped before delete runs; the negative
                        // branch only dismisses it and keeps the instance for reuse.
                        dialog.cancel();
                        dialog = null;
                        delete(pos);
                    } else {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * 删除广告
     */
    private void delete(int pos) {
        // The row is removed by object, not by index, so the row captured here is the one removed
        // even if the list has changed before the reply arrives; unlike soldOut, success shows no
        // toast.
        CreateListInfo.Data data = createList.get(pos);
        NetRequest.deleteDrafts(String.valueOf(data.adId), new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo commonInfo) {
                if (commonInfo.code == 0) {
                    createList.remove(data);
                    adapter.setData(createList);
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


    /**
     * 获取创作中心数据列表
     */
    private void getCreateList() {
        // Sends the user id, status, limit and page as strings. Success appends to createList
        // rather than replacing it, so a refresh must clear the list first.
        NetRequest.getCreateList(App.getClientUser().getUserId(), status, String.valueOf(LIMIT), String.valueOf(page),
                new AbsRequestCallback<CreateListInfo>() {
                    @Override
                    public void onSuccess(CreateListInfo info) {
                        // vb may already be gone if the view was destroyed before the reply; both
                        // stop calls run whichever gesture started the load.
                        if (vb != null && vb.xrvCreateList != null) {
                            vb.xrvCreateList.stopRefresh();
                            vb.xrvCreateList.stopLoadMore();
                        }
                        if (info.code == 0) {
                            // Null data leaves hasMore unchanged. With LIMIT 20, a page of 20 rows
                            // keeps hasMore true and a page of 7 sets it false.
                            if (info.data != null) {
                                createList.addAll(info.data);
                                // 是否可以加载更多
                                hasMore = info.data.size() >= LIMIT;
                            }
                            adapter.setData(createList);
                        } else {
                            ToastUtils.showShort(info.msg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Undoes the increment from onLoadMore so the next pull retries the same
                        // page.
                        if (page > 1) {
                            page -= 1;
                        }
                        if (vb != null && vb.xrvCreateList != null) {
                            vb.xrvCreateList.stopRefresh();
                            vb.xrvCreateList.stopLoadMore();
                        }
                        ToastUtils.showShort(msg);
                    }
                });
    }


    /**
     * 初始化刷新
     */
    private void initXRefreshView() {
        // Pull-down refresh and automatic load-more are both on, and pull-up stays allowed after
        // loading completes, so onLoadMore can fire again and re-check hasMore.
        vb.xrvCreateList.setMoveForHorizontal(true);
        vb.xrvCreateList.enableReleaseToLoadMore(false);
        vb.xrvCreateList.enableRecyclerViewPullUp(true);
        vb.xrvCreateList.enablePullUpWhenLoadCompleted(true);
        vb.xrvCreateList.setPullLoadEnable(true);
        vb.xrvCreateList.setPullRefreshEnable(true);
        vb.xrvCreateList.setAutoLoadMore(true);
        vb.xrvCreateList.setPinnedTime(1000);
        vb.xrvCreateList.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        vb.xrvCreateList.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 1;
                // Clearing is needed because getCreateList appends; setLoadComplete(false)
                // re-enables load-more after an earlier end.
                createList.clear();
                vb.xrvCreateList.setLoadComplete(false);
                getCreateList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    page += 1;
                    getCreateList();
                } else {
                    vb.xrvCreateList.setLoadComplete(true);
                }
            }
        });
    }

}
