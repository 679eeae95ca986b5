package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.util.JumpUtil;

import java.util.List;

/**
 * The pages of a banner: one image per entry, repeated without end when there are several; a tap
 * follows the entry's link.
 */
public class ImagePageAdapter extends RecyclingPagerAdapter {

    private final Context context;
    private final List<ContentModel> mInfos;
    private final int[] mRoute;

    public ImagePageAdapter(Context context, List<ContentModel> list, int[] route) {
        this.context = context;
        this.mInfos = list;
        this.mRoute = route;
    }

    @Override
    public int getCount() {
        int count = getCircleCount();
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    @Override
    public int getCircleCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        FSSimpleImageView imageView = convertView instanceof FSSimpleImageView
                ? (FSSimpleImageView) convertView : new FSSimpleImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final ContentModel info = mInfos.get(position % getCircleCount());
        String url = TextUtils.isEmpty(info.getsImageBig()) ? info.getsImageUrl() : info.getsImageBig();
        imageView.setImageUrl(url);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.itemJump(context, info, mRoute);
            }
        });
        return imageView;
    }
}
