/*
 * Shows one home tab as a three-column grid of ads with pull-to-refresh and load-more, and the
 * "pos" argument picks the data: pos 0 loads a top banner list plus a recommended list, and any
 * other pos loads the list for the "codeId" channel. Network callbacks fill listTop and list, hand
 * them to the adapter and stop the refresh view's spinners. A plain item click opens VideoSlideAct
 * with the whole grid list. A second click handler toggles an item's collected flag on the server,
 * then updates the flag in memory and redraws.
 */
package com.snail.card.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.base.BaseFragment;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.databinding.FmHomeClassBinding;
import com.snail.card.home.adapter.HomeClassFmAdapter;
import com.snail.card.home.entity.HomeInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoSlideAct;
import com.snail.card.widget.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class HomeClassFm extends BaseFragment<FmHomeClassBinding> implements LifecycleOwner {

    private HomeClassFmAdapter adapter;
    /**
     * HomeFm puts the recommended entry first, so pos 0 selects the banner-plus-recommended
     * requests and any other value selects the channel request.
     */
    private int pos;//0推荐 1按类
    /**
     * Banner entries; collect toggles on banner items index into this list.
     */
    private List<HomeInfo.Data> listTop = new ArrayList<>();
    /**
     * Grid entries shared by both request paths: page "1" empties it and later pages append, and
     * this same list goes to the adapter and to VideoSlideAct.
     */
    private List<HomeInfo.Data> list = new ArrayList<>();
    /**
     * codeId is the channel id sent with the channel request and passed on to VideoSlideAct;
     * number only counts makeData calls.
     */
    private int codeId,number=0;
    /**
     * Passed to VideoSlideAct with each click; init sets it from pos.
     */
    private int type = 2;//2推荐，3非推荐

    @Override
    public void init() {
        // Missing arguments fall back to the recommended tab.
        pos = getArguments()!=null ? getArguments().getInt("pos") : 0;
        codeId = getArguments().getInt("codeId");

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false);
        vb.rvHomeClass.setLayoutManager(layoutManager);
        adapter = new HomeClassFmAdapter();
        adapter.setOwner(this);
        vb.rvHomeClass.setAdapter(adapter);

        initXRefreshView();

        // The two recommended requests are sent together, and whichever answers first stops the
        // refresh indicators.
        if (pos==0){
            type = 2;
            getTop();
            getRecommend("1");
        }else {
            type = 3;
            getAdListByMenuId("1");
        }
    }

    @Override
    public void initListener() {
        // A plain click passes only the ad id, and the detail screen receives the full grid list,
        // not the banner list.
        adapter.setOnItemClickListener(this::toAdDetail);
        // The lambda's type parameter hides the field of the same name. A value of 2 means a grid
        // item indexed in list, and any other value means a banner item indexed in listTop. The
        // item's current isCollected value decides the action: "Y" removes, anything else adds.
        adapter.setOnItemClickListener2((type,postion)->{
            if (type==2){
                if ("Y".equals(list.get(postion).isCollected)) {
                    deleteCollect(type,postion);
                } else {
                    addCollect(type,postion);
                }
            }else {
                if ("Y".equals(listTop.get(postion).isCollected)) {
                    deleteCollect(type,postion);
                } else {
                    addCollect(type,postion);
                }
            }

        });


    }

    private void toAdDetail(int adId){
        if (list!=null){
            VideoSlideAct.start(getContext(),type,adId,list,codeId);
        }
    }

    private void getTop() {
        // Cleared before the request so a refresh replaces banners instead of appending to them.
        listTop.clear();
        NetRequest.getTopAd("getTopAd", new AbsRequestCallback<HomeInfo>() {
            @Override
            public void onSuccess(HomeInfo homeInfo) {
                // The binding is checked because the response can arrive when it or its refresh
                // view is null.
                if (vb!=null&& vb.xrvHomeClass!=null) {
                    vb.xrvHomeClass.stopRefresh();
                    vb.xrvHomeClass.stopLoadMore();
                }
                // A non-zero code shows the server message and leaves listTop empty, since it was
                // cleared above.
                if (homeInfo.code == 0) {
                    if (homeInfo.data != null) {
                        listTop.addAll(homeInfo.data);
                    }
                    // Called even when data is null, so the banner is reset to the current
                    // contents of listTop.
                    adapter.setBannerData(listTop);
                } else {
                    ToastUtils.showShort(homeInfo.msg);
                }
            }

            @Override
            public void onError(String error) {
                if (vb!=null&& vb.xrvHomeClass!=null) {
                    vb.xrvHomeClass.stopRefresh();
                    vb.xrvHomeClass.stopLoadMore();
                }
                ToastUtils.showShort(error);
            }
        });
    }

    private void getRecommend(String pageNum) {
        // Page "1" is a restart: the list is emptied and the empty grid is shown at once. Any
        // other value, such as the "0" sent by onLoadMore, keeps the current entries and appends
        // the response.
        if ("1".equals(pageNum)) {
            list.clear();
            adapter.setData(list);
        }
        NetRequest.getHomeRecommend("getRecommendAd", pageNum, new AbsRequestCallback<HomeInfo>() {
            @Override
            public void onSuccess(HomeInfo homeInfo) {
                if (vb!=null&&vb.xrvHomeClass!=null) {
                    vb.xrvHomeClass.stopRefresh();
                    vb.xrvHomeClass.stopLoadMore();
                }
                if (homeInfo.code == 0) {
                    if (homeInfo.data != null) {
                        // Appended rather than replaced, so load-more pages build up in one list.
                        list.addAll(homeInfo.data);
                    }
                    adapter.setData(list);
                } else {
                    ToastUtils.showShort(homeInfo.msg);
                }
            }

            @Override
            public void onError(String error) {
                if (vb!=null&&vb.xrvHomeClass!=null) {
                    vb.xrvHomeClass.stopRefresh();
                    vb.xrvHomeClass.stopLoadMore();
                }
                ToastUtils.showShort(error);
            }
        });
    }

    private void getAdListByMenuId(String pageNum) {
        // Same page rule as getRecommend; the channel id is sent as a string built from codeId.
        if ("1".equals(pageNum)) {
            list.clear();
            adapter.setData(list);
        }
        NetRequest.getAdListByMenuId("getClassifyDetail", codeId + "", pageNum, new AbsRequestCallback<HomeInfo>() {
            @Override
            public void onSuccess(HomeInfo homeInfo) {
                if (vb!=null&& vb.xrvHomeClass!=null) {
                    vb.xrvHomeClass.stopRefresh();
                    vb.xrvHomeClass.stopLoadMore();
                }
                if (homeInfo.code == 0) {
                    if (homeInfo.data != null) {
                        list.addAll(homeInfo.data);
                    }
                    adapter.setData(list);
                } else {
                    ToastUtils.showShort(homeInfo.msg);
                }
            }

            @Override
            public void onError(String error) {
                if (vb!=null&& vb.xrvHomeClass!=null) {
                    vb.xrvHomeClass.stopRefresh();
                    vb.xrvHomeClass.stopLoadMore();
                }
                ToastUtils.showShort(error);
            }
        });
    }

    private void initXRefreshView() {
        vb.xrvHomeClass.setMoveForHorizontal(true);
        // With release-to-load off and auto load-more on below, onLoadMore fires when the list
        // reaches its end.
        vb.xrvHomeClass.enableReleaseToLoadMore(false);
        vb.xrvHomeClass.enableRecyclerViewPullUp(true);
        vb.xrvHomeClass.enablePullUpWhenLoadCompleted(true);
        vb.xrvHomeClass.setPullLoadEnable(true);
        vb.xrvHomeClass.setPullRefreshEnable(true);
        vb.xrvHomeClass.setAutoLoadMore(true);
        // The header stays shown for 1000 ms after a refresh ends, the same time given to
        // CustomHeader.
        vb.xrvHomeClass.setPinnedTime(1000);
        vb.xrvHomeClass.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        vb.xrvHomeClass.setXRefreshViewListener(new XRefreshViewListener());
    }

    private class XRefreshViewListener extends XRefreshView.SimpleXRefreshListener {

        @Override
        public void onRefresh(boolean isPullDown) {
            // The banner is stopped before getTop replaces its data.
            adapter.stopBanner();
            // Clears any earlier load-complete state so load-more works again after a refresh.
            vb.xrvHomeClass.setLoadComplete(false);
            if (pos==0){
                getTop();
                getRecommend("1");
            }else {
                getAdListByMenuId("1");
            }
        }

        @Override
        public void onLoadMore(boolean isPullDown) {
            if (pos==0) {
                // Load-more sends page "0", which keeps existing items; the banner is not
                // reloaded.
                getRecommend("0");
            }else {
                getAdListByMenuId("0");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh or load-more animation still running when the fragment pauses.
        if (vb!=null&& vb.xrvHomeClass!=null) {
            vb.xrvHomeClass.stopRefresh();
            vb.xrvHomeClass.stopLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vb!=null&& vb.xrvHomeClass!=null) {
            vb.xrvHomeClass.stopRefresh();
            vb.xrvHomeClass.stopLoadMore();
        }
    }

    /**
     * 批量删除收藏
     *
     * @param position 收藏位置
     */
    private void deleteCollect(int type,int position) {
        // The delete endpoint takes a JSON array of ids; here it holds one adId from the list
        // chosen by type.
        JSONArray array = new JSONArray();
        if (type==2){
            array.put(list.get(position).adId);
        }else {
            array.put(listTop.get(position).adId);
        }
        NetRequest.deleteCollection("deleteCollection", array, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo commonInfo) {
                // On success only the in-memory flag changes, and the matching list is redrawn
                // without a reload.
                if (commonInfo.code == 0) {
                    if (type==2) {
                        list.get(position).isCollected = "N";
                        adapter.setData(list);
                    }else {
                        listTop.get(position).isCollected = "N";
                        adapter.setBannerData(listTop);
                    }
                    ToastUtils.showShort("取消收藏");
                } else {
                    ToastUtils.showShort(commonInfo.msg);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 收藏
     *
     */
    private void addCollect(int type,int position) {
        // The add endpoint takes a single adId, taken from list for type 2 and from listTop
        // otherwise.
        NetRequest.addCollection("addCollection", type==2?list.get(position).adId:listTop.get(position).adId, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo commonInfo) {
                if (commonInfo.code == 0) {
                    if (type==2) {
                        list.get(position).isCollected = "Y";
                        adapter.setData(list);
                    }else {
                        listTop.get(position).isCollected = "Y";
                        adapter.setBannerData(listTop);
                    }
                    ToastUtils.showShort("收藏成功");
                } else {
                    ToastUtils.showShort(commonInfo.msg);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    public void makeData() {
        // Runs only on even counts: calls 0, 2 and 4 each append three fixed entries with adId 0
        // to 2 to listTop, while calls 1 and 3 only log. number goes up on every call.
        if (number%2==0) {
            for (int i = 0; i < 3; i++) {
                HomeInfo.Data data = new HomeInfo.Data();
                if (i == 0) {
                    data.sketch = "https://pic4.zhimg.com/v2-4bba972a094eb1bdc8cbbc55e2bd4ddf_1440w.jpg?source=172ae18b";
                    data.isCollected = "Y";
                    data.title = "大桥大桥大桥大桥大桥大桥大桥大桥大桥大桥大桥大桥大桥大桥";
                    data.presentValue = "20MB";
                } else if (i == 1) {
                    data.sketch = "http://image.nbd.com.cn/uploads/articles/images/673466/500352700_banner.jpg";
                    data.isCollected = "N";
                    data.title = "问号问号问号问号";
                    data.presentValue = "15MB";
                } else {
                    data.sketch = "https://ae01.alicdn.com/kf/U5ea62aa4565c42ea8f24f209deb7a3ebp.jpg";
                    data.isCollected = "Y";
                    data.title = "动漫动漫动漫动漫动漫动漫动漫";
                    data.presentValue = "18MB";
                }
                data.adId = i;

                listTop.add(data);
            }
        }
        LogUtils.i("11111111111" + number);
        number++;
    }
}
