package com.tortetro.fastdev;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * The fragment form of FastDevActivity: the layout from getLayoutResId is inflated and bound,
 * then handleIntent and initView run; a subclass calls loadData when its view is ready. The
 * requests made under TAG are cancelled when the fragment goes.
 */
public abstract class FastDevFragment extends Fragment {

    protected String TAG = getClass().getName();

    protected abstract int getLayoutResId();

    protected abstract void handleIntent();

    protected abstract void initView();

    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        handleIntent();
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FastDevApplication.getRequestQueue().cancelAll(TAG);
    }
}
