/*
 * Shows a two-row list module: row 0 is the base adapter's header and row 1 is a card of four
 * images (a title image, then left, center and right) filled from the items at indices 0 to 3.
 * Tapping an image opens that item through JumpUtil with a copied route. Tapping the refresh icon
 * starts a loading animation and posts a FindRefreshEvent with this module's template id and id on
 * the main-thread bus. refreshData later takes the new children, stops that animation and redraws
 * both rows.
 */
package com.tortetro.cjg.find.adpater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.event.FindRefreshEvent;
import com.tortetro.cjg.home.adapter.ModuleBaseAdapter;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.util.AnimationUtil;
import com.tortetro.cjg.util.JumpUtil;
import com.tortetro.cjg.util.MainThreadBus;

import java.util.ArrayList;
import java.util.List;

public class FindCoolPlayAdapter extends ModuleBaseAdapter {

    private static final int VIEW_TYPE_COUNT = 2;


    /**
     * Defaults to true, but the constructor always overwrites it; false hides the refresh icon in
     * the card.
     */
    private boolean showRefreshIcon = true;

    /**
     * Holds the icon of the most recently built card, so refreshData stops the animation on that
     * one only; null until row 1 is first built.
     */
    private View refreshView;

    /**
     * Rebuilt on every card build in the order title, left, center, right, so list index i is
     * paired with item i.
     */
    List<FSSimpleImageView> kuWanViewList;

    /**
     * One listener shared by all four images; it reads the model and index that getCoolPlayView
     * stored as tags. For example, the center image has index 2, so route[3] becomes 3. The route
     * is cloned so mRoute stays the same for later clicks.
     */
    View.OnClickListener exchangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContentModel item = (ContentModel) v.getTag(R.id.tag_first);
            int[] route = mRoute.clone();
            route[3] = (int) v.getTag(R.id.tag_second)+1;
            JumpUtil.itemJump(context,item,route);
        }
    };

    public FindCoolPlayAdapter(Activity activity, ModuleModel moduleModel, boolean showRefreshIcon,int[] route) {
        super(activity, moduleModel,route);
        this.showRefreshIcon = showRefreshIcon;
    }

    @Override
    public int getCount() {
        // Always two rows, the header and the card, however many items the module has.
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
        // Neither case reuses convertView, so each call inflates a new view; any other position
        // returns convertView unchanged.
        switch (position){
            case 0:
                convertView = getHeaderView(true);
                break;
            case 1:
                convertView = getCoolPlayView();
                break;
        }
        return convertView;
    }


    private View getCoolPlayView() {

        View contentView = inflater.inflate(R.layout.find_item_cool_play,null);
        FSSimpleImageView titleView = (FSSimpleImageView) contentView.findViewById(R.id.siv_cool_play_title);
        FSSimpleImageView leftView = (FSSimpleImageView) contentView.findViewById(R.id.siv_content_left);
        FSSimpleImageView centerView = (FSSimpleImageView) contentView.findViewById(R.id.siv_content_center);
        FSSimpleImageView rightView = (FSSimpleImageView) contentView.findViewById(R.id.siv_content_right);
        refreshView = contentView.findViewById(R.id.iv_refresh);
        if (!showRefreshIcon) {
            refreshView.setVisibility(View.GONE);
        }

        kuWanViewList = new ArrayList<>();
        kuWanViewList.add(titleView);
        kuWanViewList.add(leftView);
        kuWanViewList.add(centerView);
        kuWanViewList.add(rightView);

        for (int i = 0; i < kuWanViewList.size(); i++) {
            // When getItem returns null for an index, that image gets no url, tags or listener, so
            // tapping it opens nothing.
            ContentModel model = getItem(i);
            FSSimpleImageView picView = kuWanViewList.get(i);
            if(model != null){
                picView.setImageUrl(model.getsImageBig());
                picView.setTag(R.id.tag_first,model);
                picView.setTag(R.id.tag_second,i);
                picView.setOnClickListener(exchangeListener);
            }
        }

        // The listener reads the refreshView field at click time, so it animates the icon of
        // whichever card was built last.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtil.startLoadingAnimation(context, refreshView);
                MainThreadBus.getInstance().post(new FindRefreshEvent(moduleModel.getcTemplateId(),moduleModel.getiId()));

            }
        });
        return  contentView;
    }

    /**
     * The new list is stored on both moduleModel and the base adapter's children only when
     * moduleModel is non-null. notifyDataSetChanged makes getView build a new card from the new
     * items.
     */
    public void refreshData(ArrayList<ContentModel> childs){
        if(null != moduleModel ){
            moduleModel.setChilds(childs);
            children = childs;
        }
        if(null != refreshView){
            AnimationUtil.stopLoadingAnimation(refreshView);
        }
        notifyDataSetChanged();
    }


}
