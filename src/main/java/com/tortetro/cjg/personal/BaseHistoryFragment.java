package com.tortetro.cjg.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.EmptyView;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.OnLoadMoreListener;

/**
 * One tab of a history screen: a list that asks for its next page (requestPage) when it is
 * shown and when its end is reached, with a loading and error state while it has none.
 */
public abstract class BaseHistoryFragment extends Fragment implements OnLoadMoreListener {

    protected LoadMoreListView listView;
    /** Which records the tab shows; the subclass reads it from its arguments. */
    protected int historyType;
    /** The height of the history screen's title above the tabs, in pixels. */
    protected int headerHeight;
    private EmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_list_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerHeight = getResources().getDimensionPixelSize(R.dimen.personal_currency_title_height);
        emptyView.showLoading();
        requestPage();
    }

    protected void initView(View view) {
        listView = (LoadMoreListView) view.findViewById(R.id.content);
        listView.setLoadMoreEnabled(true);
        listView.setLoadingListener(this);
        emptyView = new EmptyView(getActivity(), listView);
        emptyView.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.showLoading();
                requestPage();
            }
        });
    }

    protected abstract void readArguments();

    /** Asks for the next page of records. */
    protected abstract void requestPage();

    @Override
    public void onLoadMore() {
        requestPage();
    }

    /** A page has come: the list shows it and may ask for the next. */
    protected void showContent() {
        if (listView.getAdapter() == null || listView.getAdapter().isEmpty()) {
            emptyView.showEmpty();
        } else {
            emptyView.showNothing();
        }
        listView.onLoadMoreComplete();
    }

    /** No page came: the list offers a retry while it is empty. */
    protected void showError() {
        emptyView.showError();
        listView.onLoadMoreComplete();
    }
}
