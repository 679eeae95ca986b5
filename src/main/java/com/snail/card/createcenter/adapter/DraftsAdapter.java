/*
 * Lists saved draft ads in a RecyclerView with a cover image, title, expected consumption,
 * creation time and three buttons. Each button reports an action index with the row position to a
 * single listener. setData replaces the list and redraws every row. The listener must be set
 * before a button is tapped, because the clicks call it directly.
 */
package com.snail.card.createcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.base.BaseVH;
import com.snail.card.createcenter.entity.DraftsInfo;
import com.snail.card.databinding.ItemDraftsAdapterBinding;
import com.snail.card.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DraftsAdapter extends RecyclerView.Adapter<BaseVH> {

    private List<DraftsInfo.Data> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public void setData(List<DraftsInfo.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for Glide, which loads the sketch into the cover in onBindViewHolder.
        mContext = parent.getContext();
        ItemDraftsAdapterBinding binding = ItemDraftsAdapterBinding.
                inflate(LayoutInflater.from(mContext), parent, false);
        return new BaseVH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        ItemDraftsAdapterBinding binding = ItemDraftsAdapterBinding.bind(holder.itemView);

        // Draft rows show no status, so the status text view receives the formatted creation time
        // further down.
        DraftsInfo.Data mData = list.get(position);
        //图片
        Glide.with(mContext)
                .load(mData.sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(binding.rivCover);
        //广告标题
        binding.tvTitle.setText(mData.adTitle);


        //预计花费
        binding.tvPutBalance.setText(String.format(Locale.CHINA, "预计消耗:%dMB", mData.putBalance));

        //创建时间
        binding.tvStatus.setText(DateUtil.Date2Time("yyyy-MM-dd HH:mm:ss", mData.createTime));

        //编辑
        binding.tvEdit.setOnClickListener(v -> {
            // Index 0 is edit, 1 delete and 2 publish; position is the value captured at bind
            // time.
            mOnItemClickListener.onItemClick(0, position);
        });
        //删除
        binding.tvDelete.setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(1, position);
        });
        //发布
        binding.tvPublish.setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(2, position);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 按钮点击回调
     */
    public interface OnItemClickListener {
        /**
         * index is 0, 1 or 2 as wired in onBindViewHolder.
         */
        void onItemClick(int index, int position);
    }

    /**
     * 设置按钮点击事件
     */
    public void setOnItemClickListener(OnItemClickListener li) {
        // Only one listener is kept; setting another replaces it.
        mOnItemClickListener = li;
    }
}
