/*
 * Binds a list of ForumInfo entries to rows that show each entry's creation time, name and reply
 * count. Tapping a row whose href is set opens CommonWebViewActivity with that href and the forum
 * title string, using a custom transition. refreshData swaps the backing list, and isEmpty()
 * reports the public isEmpty flag instead of the list size.
 */
package com.tortetro.cjg.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.ImpRefresh;
import com.tortetro.cjg.common.model.ForumInfo;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;

import java.util.List;

public class AppDetailNoticeAdapter extends BaseAdapter implements
        ImpRefresh<List<ForumInfo>> {
    private Context context;
    /**
     * Starts true and is the only thing isEmpty() returns, so it stays true until a caller sets
     * it, whatever mInfos holds.
     */
    public boolean isEmpty = true;
    /**
     * Caches the four child views of one inflated row, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        public TextView formPlate, forumTitle, forumReplyNum;
        public View forumLayout;

        public ViewHolder(View v) {
            formPlate = (TextView) v.findViewById(R.id.forum_plate);
            forumTitle = (TextView) v.findViewById(R.id.forum_title);
            forumReplyNum = (TextView) v.findViewById(R.id.forum_reply_number);
            forumLayout = v.findViewById(R.id.forum_layout);
        }
    }
    /**
     * Backing rows: getCount and getView index into it, and refreshData replaces it.
     */
    private List<ForumInfo> mInfos;

    public AppDetailNoticeAdapter(Context context, List<ForumInfo> infos) {
        super();
        this.context = context;
        mInfos = infos;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers get the boxed position, not the ForumInfo, which is reached only through mInfos.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View v;
        // A new row is inflated without a parent, and its holder is stored as the tag so a
        // recycled row can fetch it again.
        if (convertView == null) {
        	v = LayoutInflater.from(context).inflate(R.layout.app_detail_notice_layout, null);
            if (v != null) {
                viewHolder = new ViewHolder(v);
                v.setTag(viewHolder);
            }
        } else {
        	v = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ForumInfo forumInfo = mInfos.get(position);
        // For a null entry the texts left on a recycled row are kept.
        if (forumInfo != null) {
            // The formPlate view receives the creation time.
            viewHolder.formPlate.setText(forumInfo.getCreateTime());
           String forumName =  forumInfo.getName();
            viewHolder.forumTitle.setText(forumName);
            viewHolder.forumReplyNum.setText(forumInfo.getReplyNum());
        }
        // The listener is reset on every bind, so a recycled row opens the href of the entry it
        // now shows rather than the one it showed before.
        viewHolder.forumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries without an href do nothing on tap.
                if(forumInfo.getHerf() != null){
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    intent.putExtra("recommend_html", forumInfo.getHerf());
                    intent.putExtra("company_name", context.getString(R.string.title_forum));
                    // The transition call right after casts context to Activity, so the adapter
                    // has to be constructed with an Activity context or a tap throws
                    // ClassCastException.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_in,
                    R.anim.activity_out);
                }
            }
        });
        return v;
    }

    @Override
    public void refreshData(List<ForumInfo> infos) {
        // Only the reference changes, and no observer is notified here.
        mInfos = infos;
    }

    @Override
    public boolean isEmpty() {
        return isEmpty;
    }
}
