package com.tortetro.cjg.common.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter whose pages come from getView, as a list adapter's rows do: the view of a page
 * that leaves is handed back as convertView for the next page. getCircleCount is the number of
 * real items when getCount repeats them without end.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> mScrap = new ArrayList<>();
    private final SparseArray<View> mActive = new SparseArray<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public int getCircleCount() {
        return getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = mScrap.isEmpty() ? null : mScrap.remove(mScrap.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        mActive.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        mActive.remove(position);
        mScrap.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
