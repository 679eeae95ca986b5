/*
 * Shows the logged-in user's goods in a pull-to-refresh list, loaded one page at a time from a
 * remote endpoint. Pull-up gestures and scrolling near the bottom advance currentPage and request
 * the next page. Each response is parsed into Goods objects, which either create the adapter or
 * are appended to its list, and the total page count read from the same response limits later
 * requests. Error callbacks roll back the page counter and show the error view. The refreshing
 * flag stops the scroll listener from starting a second load while one is still pending.
 */
package com.tortetro.cjg.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.Goods;
import com.tortetro.cjg.common.ui.AbsBasePtrFragment;
import com.tortetro.cjg.common.widget.EmptyView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.personal.adapter.GoodsAdapter;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.json.JSONUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshListView;

public class GoodsFragment extends AbsBasePtrFragment implements PullToRefreshBase.OnRefreshListener2,AbsListView.OnScrollListener {

    private PullToRefreshListView mPtr;
    private EmptyView mEmptyView;
    private GoodsAdapter goodsAdapter;
    
    /**
     * Stays -1 until a response with page info is parsed; while it is not positive, pull-up never
     * loads.
     */
    private long totalPage = -1;
    /**
     * One-based page number sent as "currentPage" in the request URL.
     */
    private long currentPage = 1;
    /**
     * Set by onScroll when it starts a refresh and cleared by every task callback.
     */
    private boolean refreshing = false;
    
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        setPullStart(System.currentTimeMillis());
        currentPage = 1;
        load();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        setPullStart(System.currentTimeMillis());
        // The counter moves before the check: with totalPage 3 and currentPage 3 it becomes 4, so
        // no request is sent and only the refresh UI is reset.
        currentPage ++ ;
        if(totalPage>0 && currentPage<=totalPage){
            load();
        }else{
            resetRefreshUi();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pull_refresh_listview;
    }

    @Override
    protected void initUiID(View container) {
        mPtr = (PullToRefreshListView) container.findViewById(R.id.pull_refresh_list);
        mPtr.setOnRefreshListener(this);
        mPtr.setOnScrollListener(this);
        mEmptyView = new EmptyView(mParentActivity, (AdapterView) mPtr.getRefreshableView());
        mEmptyView.setErrorButtonClickListener(mErrorClickListener);
        // The first load runs here, and only when logged in; loadData is left empty.
        if(IdentityHelper.isLogined(GlobalVar.getInstance()))
            load();
    }

    private void load(){
        mEmptyView.showLoading();
        new GoodsTask("https://api.app.example/store/platform/activitycenter/user/myGoods" + ComUtil.getLoginParams() + "&currentPage=" + currentPage).getNewData(false);
    }
    
    private class GoodsTask extends BaseGetData {
        public GoodsTask(String urlArgs) {
            super(urlArgs);
        }

        @Override
        protected void bindDataToControls(String resultStr) {
            super.bindDataToControls(resultStr);

            resetRefreshUi();
            if (resultStr != null && !TextUtils.isEmpty(resultStr)) {
                List<Goods> goodses = JSONUtils.parseJson2ObjectList(resultStr, Goods.class);
                // An empty page shows the empty view, then still reaches the adapter step below,
                // which adds nothing.
                if(goodses!=null && goodses.isEmpty()){
                    mEmptyView.showEmpty();
                }
                // totalPage is updated from the same response before the rows are bound.
                parsePage(resultStr);
                // The first successful response creates the adapter; later responses append to its
                // list.
                if(goodsAdapter==null){
                    goodsAdapter = new GoodsAdapter(getActivity(),goodses);
                    mPtr.setAdapter(goodsAdapter);
                }else{
                    goodsAdapter.getListData().addAll(goodses);
                    goodsAdapter.notifyDataSetChanged();
                }
            } else {
                mEmptyView.showEmpty();
            }
            refreshing = false;
        }

        @Override
        protected void bindServerErrorMsg(String serverErrorCode) {
            super.bindServerErrorMsg(serverErrorCode);
            resetRefreshUi();
            // The failed page is taken back so the next pull-up asks for it again; page 1 is never
            // decremented.
            if(currentPage>1) currentPage--;
            mEmptyView.showError();
            refreshing = false;
        }

        @Override
        protected void bindNetworkErrorMsg(String networkErrorMsg) {
            super.bindNetworkErrorMsg(networkErrorMsg);
            resetRefreshUi();
            if(currentPage>1) currentPage--;
            mEmptyView.showError();
            refreshing = false;
        }
    }
    @Override
    protected void loadData() {

    }

    @Override
    protected void configPullToRefreshModel() {
        // Only pulling from the end is enabled, so onPullUpToRefresh handles the user's gesture.
        mPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    @Override
    protected PullToRefreshBase getPtrl() {
        return mPtr;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 20 rows, 15 as the first visible row and 4 visible, 19 >= 18 and the trigger fires;
        // totalPage > 1 keeps it from firing for single-page results.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
            // 接近列表底部时手动触发加载下一页
            if (!refreshing && totalPage > 1) {
                mPtr.setRefreshing();
                refreshing = true;
            }
        }
    }
    
    /**
     * Reads list.page.iTotalPageCount. If "list" or "page" is missing, totalPage keeps its old
     * value, and a malformed body only prints the stack trace.
     */
    private void parsePage(String resultStr) {
        try {
            JSONObject jsonObj = new JSONObject(resultStr);
            if (jsonObj.has("list")) {
                JSONObject list = jsonObj.getJSONObject("list");
                if (list.has("page")) {
                    JSONObject jsonPage = list.getJSONObject("page");
                    totalPage = jsonPage.getLong("iTotalPageCount");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
}
