package com.tortetro.cjg.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tortetro.cjg.common.widget.LoadMoreListView;

/**
 * Base of the later version's list pages: the layout from getLayoutId, views set up in
 * initView, state kept through onSaveState and onRestoreState, and a retry that runs loadData
 * again.
 */
public abstract class AbsBaseFragment extends Fragment {

    /** The page's root view, once created. */
    protected View parentView;

    /** The retry of the error view: loads the page again. */
    protected View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData();
        }
    };

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void loadData();

    protected abstract LoadMoreListView getListView();

    protected abstract void onRestoreState(Bundle savedInstanceState);

    protected abstract void onSaveState(Bundle outState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(getLayoutId(), container, false);
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
        initView(parentView);
        return parentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveState(outState);
    }

    /** The last page has come: the list stops asking for more. */
    protected void showNoMoreData() {
        LoadMoreListView listView = getListView();
        if (listView != null) {
            listView.setLoadMoreEnabled(false);
        }
    }
}
