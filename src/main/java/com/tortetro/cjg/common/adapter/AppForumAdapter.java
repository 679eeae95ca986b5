/*
 * Binds a list of ForumInfo entries to rows inflated from R.layout.app_forum, caching each row's
 * views in a ViewHolder stored as the row's tag. Each row shows the create time, name and reply
 * number, and tapping it opens CommonWebViewActivity with the entry's href. The empty state is not
 * derived from the list: it comes from the public isEmpty flag, which callers set themselves.
 * refreshData swaps in a new list without notifying the list view.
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

public class AppForumAdapter extends BaseAdapter implements ImpRefresh<List<ForumInfo>>{

    private Context context;
    private List<ForumInfo> mInfos;
    /**
     * Starts true and is only changed by callers; isEmpty() returns it as is, whatever the list
     * holds.
     */
    public boolean isEmpty = true;
    public AppForumAdapter(Context context, List<ForumInfo> infos) {
        this.context = context;
        mInfos = infos;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ForumInfo; callers needing the entry must read it
        // from their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.app_forum, null);
            if(view != null){
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
        } else {
            view = convertView;
            // Recycled rows carry the ViewHolder set as their tag when first inflated, so no
            // findViewById is repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ForumInfo forumInfo = mInfos.get(position);
        if (forumInfo != null) {
            // The plate text view is filled with the create time, not a plate name.
            viewHolder.formPlate.setText(forumInfo.getCreateTime());
            final String forumName = forumInfo.getName();
            viewHolder.forumTitle.setText(forumName);
            viewHolder.forumReplyNum.setText(forumInfo.getReplyNum());
        }
        // The listener is replaced on every bind, because a recycled row must open the href of its
        // current entry.
        viewHolder.forumLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(forumInfo.getHerf() != null){
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    intent.putExtra("recommend_html", forumInfo.getHerf());
                    intent.putExtra("company_name", context.getString(R.string.title_forum));
                    // The cast below requires the context passed to the constructor to be an
                    // Activity.
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            }
        });
        return view;
    }
    
    class ViewHolder {
        TextView formPlate;
        TextView forumTitle;
        TextView forumReplyNum;
        View forumLayout;
        
        public ViewHolder(View v){
            this.formPlate = (TextView) v.findViewById(R.id.forum_plate);
            this.forumTitle = (TextView) v.findViewById(R.id.forum_title);
            this.forumReplyNum = (TextView) v.findViewById(R.id.forum_reply_number);
            this.forumLayout = v.findViewById(R.id.forum_layout);
        }
    }

    @Override
    public void refreshData(List<ForumInfo> datas) {
        // Does not call notifyDataSetChanged; the caller must do so for the new list to be shown.
        this.mInfos = datas;
        
    }

    @Override
    public boolean isEmpty() {
        return isEmpty;
    }
}
