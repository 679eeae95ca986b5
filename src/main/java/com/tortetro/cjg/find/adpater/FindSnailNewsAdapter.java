/*
 * Shows a two-row module: the base adapter's header, then an auto-scrolling pager of news items
 * with a dot indicator and a refresh icon. The pager is fed by a FindSnailNewsPageAdapter built
 * from the module's children and the route. The indicator is sized by that adapter's circle count,
 * which is the real number of items. Tapping refresh starts a loading animation and posts a
 * FindRefreshEvent for this module. refreshDate then passes the new children to the module and the
 * pager adapter, stops the animation and redraws.
 */
package com.tortetro.cjg.find.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.AutoScrollViewPager;
import com.tortetro.cjg.event.FindRefreshEvent;
import com.tortetro.cjg.home.adapter.ModuleBaseAdapter;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.util.AnimationUtil;
import com.tortetro.cjg.util.MainThreadBus;

import java.util.ArrayList;

import third.viewpagerindicator.CirclePageIndicator;

public class FindSnailNewsAdapter extends ModuleBaseAdapter {

    private static final int VIEW_TYPE_COUNT = 2;

    /**
     * The icon of the most recently built card; null until row 1 is first built.
     */
    private View refreshView;

    /**
     * Replaced each time the card is built, so refreshDate updates only the instance that was
     * built last.
     */
    FindSnailNewsPageAdapter imagePageAdapter;

    public FindSnailNewsAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No case reuses convertView, so every call for row 1 inflates a new pager and a new
        // adapter.
        switch (position) {
            case 0:
                convertView = getHeaderView(true);
                break;
            case 1:
                convertView = getSnailNewsView();
                break;
        }
        return convertView;
    }

    public View getSnailNewsView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.find_module_snail_news,null);

        AutoScrollViewPager autoScrollViewPager = (AutoScrollViewPager) contentView.findViewById(R.id.autoScrollViewPager);
        CirclePageIndicator indicator = (CirclePageIndicator) contentView.findViewById(R.id.circlePageIndicator);
        refreshView = contentView.findViewById(R.id.iv_refresh);
        autoScrollViewPager.setCurrentItem(0);
        // The adapter reads its items from the module's children list.
        imagePageAdapter = new FindSnailNewsPageAdapter(context,this.moduleModel.getChilds(),mRoute);
        autoScrollViewPager.setAdapter(imagePageAdapter);
        // The indicator is given the real item count, not the pager's getCount, which is
        // Integer.MAX_VALUE for a non-empty list.
        indicator.setViewPager(autoScrollViewPager,imagePageAdapter.getCircleCount());
        indicator.refreshData(imagePageAdapter.getCircleCount());

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtil.startLoadingAnimation(context, refreshView);
                MainThreadBus.getInstance().post(new FindRefreshEvent(moduleModel.getcTemplateId(),moduleModel.getiId()));

            }
        });
        return contentView;
    }


    /**
     * Unlike FindCoolPlayAdapter.refreshData, this leaves the base adapter's children field
     * unchanged. The notifyDataSetChanged call rebuilds the card, which gives the indicator the
     * new count.
     */
    public void refreshDate(ArrayList<ContentModel> childs) {
        if(null != moduleModel){
            moduleModel.setChilds(childs);
        }
        if(null != imagePageAdapter){
            imagePageAdapter.refreshData(childs);
        }
        if(null != refreshView){
            AnimationUtil.stopLoadingAnimation(refreshView);
        }
        notifyDataSetChanged();

    }

}
