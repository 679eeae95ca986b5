/*
 * Base class for swipe-back screens with a pull-to-refresh list. onCreate sets the subclass
 * layout, finds R.id.content, lets initUiID bind the views, wraps the refreshable view in an
 * EmptyView, configures the refresh mode and calls loadData. Subclasses then call showLoading,
 * showEmpty, showError and resetRefreshUi from their request code.
 */
package com.tortetro.cjg.common.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.EmptyView;

import third.me.imid.swipebacklayout.lib.app.SwipeBackFragmentActivity;
import third.pulltorefresh.library.PullToRefreshBase;

public abstract class SwipeBackAbsPtrlBaseActivity extends SwipeBackFragmentActivity {

    private EmptyView mEmptyLayout;
    protected View mContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContent = findViewById(R.id.content);
        initUiID(mContent);
        // getPtrl must already return a widget here, since initUiID ran just before, and its
        // refreshable view must be an AdapterView for the cast.
        mEmptyLayout = new EmptyView(this, (AdapterView) getPtrl().getRefreshableView());
        mEmptyLayout.setErrorButtonClickListener(mErrorClickListener);
        configPullToRefreshModel();//为上拉刷新还是下拉刷新
        loadData();
    }

    protected abstract int getLayoutId();
    protected abstract void initUiID(View view);
    protected abstract void configPullToRefreshModel();
    protected abstract void loadData();// 在此方法中添加 网络请求代码
    protected abstract PullToRefreshBase getPtrl();

    /**
     * The error view's button retries by calling loadData again.
     */
    private View.OnClickListener mErrorClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            loadData();
        }
    };
    
    protected void resetRefreshUi(){
    	// onRefreshComplete runs 200 ms later on the content view's queue. mContent must be
    	// non-null, so the layout needs a view with the id content.
    	mContent.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				getPtrl().onRefreshComplete();
			}
		}, 200);
    }
    
    protected void showEmpty(){
    	mEmptyLayout.showEmpty();
    }
    
    protected void showLoading(){
    	mEmptyLayout.showLoading();
    }
    
    protected void showError(){
    	mEmptyLayout.showError();
    }


}
