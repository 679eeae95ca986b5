package com.tortetro.cjg.news.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortetro.cjg.databinding.ItemNewsStyleLastRecordBinding;
import com.tortetro.cjg.databinding.ItemNewsStyleNonePicBinding;
import com.tortetro.cjg.news.model.NewsListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A news list: each article with its title and time; an entry of style "5" is the divider that
 * marks where the last pull began.
 */
public class NewsListAdapter extends BaseAdapter {

    private static final String STYLE_LAST_RECORD = "5";
    private static final int TYPE_ARTICLE = 0;
    private static final int TYPE_LAST_RECORD = 1;

    private final Context mContext;
    private final List<NewsListModel.ModelItem.DataBean> mNews = new ArrayList<NewsListModel.ModelItem.DataBean>();
    private int[] mRoute;

    public NewsListAdapter(Context context, List<NewsListModel.ModelItem.DataBean> news, int[] route) {
        mContext = context;
        mRoute = route;
        if (news != null) {
            mNews.addAll(news);
        }
    }

    public void refreshData(List<NewsListModel.ModelItem.DataBean> news) {
        mNews.clear();
        if (news != null) {
            mNews.addAll(news);
        }
        notifyDataSetChanged();
    }

    public void refreshRoute(int[] route) {
        mRoute = route;
    }

    @Override
    public int getCount() {
        return mNews.size();
    }

    @Override
    public NewsListModel.ModelItem.DataBean getItem(int position) {
        return mNews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return STYLE_LAST_RECORD.equals(getItem(position).getCStyleType()) ? TYPE_LAST_RECORD : TYPE_ARTICLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (getItemViewType(position) == TYPE_LAST_RECORD) {
            return convertView != null ? convertView
                    : ItemNewsStyleLastRecordBinding.inflate(inflater, parent, false).getRoot();
        }
        ItemNewsStyleNonePicBinding binding;
        if (convertView == null) {
            binding = ItemNewsStyleNonePicBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemNewsStyleNonePicBinding) convertView.getTag();
        }
        NewsListModel.ModelItem.DataBean bean = getItem(position);
        binding.tvNewsTitle.setText(bean.getSTitle());
        binding.tvNewsTime.setText(bean.getDPublish());
        return convertView;
    }
}
