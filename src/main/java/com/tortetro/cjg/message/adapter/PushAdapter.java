package com.tortetro.cjg.message.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortetro.cjg.common.db.dao.PushModel;
import com.tortetro.cjg.databinding.MessageItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The notice centre's list of pushed messages: title, time and text of each.
 */
public class PushAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<PushModel> mPushModels = new ArrayList<PushModel>();

    public PushAdapter(Context context, List<PushModel> pushModels) {
        mContext = context;
        if (pushModels != null) {
            mPushModels.addAll(pushModels);
        }
    }

    public void refreshData(List<PushModel> pushModels) {
        mPushModels.clear();
        if (pushModels != null) {
            mPushModels.addAll(pushModels);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPushModels.size();
    }

    @Override
    public PushModel getItem(int position) {
        return mPushModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageItemBinding binding;
        if (convertView == null) {
            binding = MessageItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MessageItemBinding) convertView.getTag();
        }
        PushModel pushModel = getItem(position);
        binding.tvTitle.setText(pushModel.getTitle());
        binding.tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", pushModel.getTime()));
        binding.tvContent.setText(pushModel.getContent());
        return convertView;
    }
}
