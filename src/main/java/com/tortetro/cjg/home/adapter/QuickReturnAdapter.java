package com.tortetro.cjg.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.util.JumpUtil;

import java.util.List;

/**
 * One page (ten entries) of the paged quick entries: icon and title each; a tap follows the
 * entry's link.
 */
public class QuickReturnAdapter extends BaseAdapter {

    private static final int PAGE_SIZE = 10;

    private final int[] mRoute;
    private final Activity activity;
    private final List<ContentModel> lists;
    private final int page;

    public QuickReturnAdapter(int[] route, Activity activity, List<ContentModel> lists, int page) {
        this.mRoute = route;
        this.activity = activity;
        this.lists = lists;
        this.page = page;
    }

    @Override
    public int getCount() {
        return Math.max(0, Math.min(PAGE_SIZE, lists.size() - page * PAGE_SIZE));
    }

    @Override
    public ContentModel getItem(int position) {
        return lists.get(page * PAGE_SIZE + position);
    }

    @Override
    public long getItemId(int position) {
        return page * PAGE_SIZE + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.home_module_item, parent, false);
        }
        final ContentModel item = getItem(position);
        ((FSSimpleImageView) convertView.findViewById(R.id.siv_item_image)).setImageUrl(item.getsImageUrl());
        ((TextView) convertView.findViewById(R.id.tv_item_title)).setText(item.getsTitle());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.itemJump(activity, item, mRoute);
            }
        });
        return convertView;
    }
}
