package com.tortetro.cjg.member.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.store.adapter.StoreChildGridApdapter;
import com.tortetro.cjg.util.JumpUtil;

import java.util.List;

/**
 * The nine-image grid module (template 32): icon, title and text each; a tap follows the entry's link.
 */
public class MemberCenterGridAdapter extends StoreChildGridApdapter {

    private final int[] mRoute;

    public MemberCenterGridAdapter(Activity activity, List<ContentModel> items, int[] route) {
        super(activity, items);
        this.mRoute = route;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final ContentModel item = getItem(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.itemJump(activity, item, mRoute);
            }
        });
        return view;
    }

    /** The member's level changed: the grid is drawn again. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
