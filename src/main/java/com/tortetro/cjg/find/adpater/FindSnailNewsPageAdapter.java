/*
 * Supplies the pages of an endlessly looping news carousel. getCount reports Integer.MAX_VALUE
 * whenever there are items, so the pager never reaches an end. getCircleCount gives the real item
 * count, and getPosition folds any page index back onto the list. Each page shows the item's big
 * image and title. Tapping a page logs a news click when the item has a ref id, then opens the
 * item through JumpUtil. refreshData swaps in a new list and redraws.
 */
package com.tortetro.cjg.find.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.RecyclingPagerAdapter;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.util.JumpUtil;
import com.tortetro.cjg.util.StaticsUtils;
import com.tortetro.fastdev.util.ListUtils;

import java.util.List;

public class FindSnailNewsPageAdapter extends RecyclingPagerAdapter {
    private Context context;
    private List<ContentModel> mInfos;
    private LayoutInflater inflater;
    /**
     * Held as passed in; click handlers clone it before writing to it.
     */
    private int[] mRoute;


    public FindSnailNewsPageAdapter(Context context, List<ContentModel> list,int[] route) {
        this.context = context;
        this.mInfos = list;
        // Layouts are inflated from GlobalVar's context; the context passed in is used only for
        // JumpUtil.
        this.inflater = LayoutInflater.from(GlobalVar.getContext());
        this.mRoute = route;
    }

    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(mInfos)) {
            // 设置成最大，使用户看不到边界
            return Integer.MAX_VALUE;
        }
        // 如果没有图片资源，就不显示任何内容
        return 0;
    }

    @Override
    public int getCircleCount() {
        if (mInfos != null) {
            return mInfos.size();
        }
        return 0;
    }

    /**
     * 获取真实的position
     */
    private int getPosition(int position) {
        // Maps a page index onto the list with a modulo. Example: with 5 items, page 12 maps to 12
        // % 5 = 2, the third item.
        return position % getCircleCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        final int index = getPosition(position);
        ViewHolder holder;
        // A recycled page already carries its ViewHolder as a tag, so the lookups are done only
        // when a page is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_find_snail_news, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final ContentModel info = mInfos.get(index);
        if(info != null){
            holder.imageView.setImageUrl(info.getsImageBig());
            holder.titleView.setText(info.getsTitle());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Slot 2 is set to a fixed 41 and slot 3 to the 1-based item index, so the
                    // third item gives 3. Cloning keeps mRoute unchanged for the other pages.
                    int[] route = mRoute.clone();
                    route[2] = 41;
                    route[3] = index +1;
                    // The click is logged only when the item has a non-empty ref id; the jump
                    // happens either way.
                    if(!TextUtils.isEmpty(info.getsRefId())){
                        StaticsUtils.newsBehaviourClick(String.valueOf(info.getsRefId()));
                    }
                    JumpUtil.itemJump(context, info,route);
                }
            });
        }
        return convertView;
    }


    /**
     * getCount follows the new list at once: a null or empty list gives 0 pages, any other list
     * gives Integer.MAX_VALUE.
     */
    public void refreshData(List<ContentModel> infos){
        this.mInfos = infos;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        FSSimpleImageView imageView;
        TextView titleView;
        public  ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

}
