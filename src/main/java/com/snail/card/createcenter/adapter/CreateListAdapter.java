/*
 * Lists the user's created ads in a RecyclerView, showing a cover image, title, expected
 * consumption, status label, creation time and a set of action buttons chosen by the ad's status
 * code. onBindViewHolder fills each row, then setButton toggles five buttons by status. Each
 * button reports a fixed action index plus the row position to the listener set through
 * setOnItemClickListener. setData replaces the whole list and redraws all rows. The listener must
 * be set before a button is tapped, because the clicks call it directly.
 */
package com.snail.card.createcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.base.BaseVH;
import com.snail.card.createcenter.entity.CreateListInfo;
import com.snail.card.databinding.ItemCreateListAdapterBinding;
import com.snail.card.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CreateListAdapter extends RecyclerView.Adapter<BaseVH> {

    private List<CreateListInfo.Data> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public void setData(List<CreateListInfo.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context is saved here for Glide in onBindViewHolder, so every bind relies on a holder
        // having been created first.
        mContext = parent.getContext();
        ItemCreateListAdapterBinding binding = ItemCreateListAdapterBinding
                .inflate(LayoutInflater.from(mContext), parent, false);
        return new BaseVH(binding.getRoot());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so the recycled-view pool hands a holder back only
        // to the row at the same position, and onCreateViewHolder runs once per distinct position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {

        ItemCreateListAdapterBinding binding = ItemCreateListAdapterBinding.bind(holder.itemView);

        CreateListInfo.Data mData = list.get(position);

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

        //WR-待审核，NP-驳回,WP-待投放，PI-投放中，ST-下架
        if ("WR".equals(mData.adStatus)) {
            binding.tvStatus.setText("待审核");
            binding.tvDescribe.setVisibility(View.GONE);
        } else if ("NP".equals(mData.adStatus)) {
            binding.tvStatus.setText("审核驳回");
            binding.tvDescribe.setVisibility(View.VISIBLE);
            // The reason text appears only for rejected ads and every other known status hides it.
            // An unknown status leaves both the label and the reason as they were.
            binding.tvDescribe.setText(String.format("驳回原因:%s", mData.comment));
        } else if ("WP".equals(mData.adStatus)) {
            binding.tvStatus.setText("待投放");
            binding.tvDescribe.setVisibility(View.GONE);
        } else if ("PI".equals(mData.adStatus)) {
            binding.tvStatus.setText("投放中");
            binding.tvDescribe.setVisibility(View.GONE);
        } else if ("ST".equals(mData.adStatus)) {
            binding.tvStatus.setText("下架");
            binding.tvDescribe.setVisibility(View.GONE);
        }

        //创建时间
        binding.tvTime.setText(DateUtil.Date2Time("yyyy-MM-dd HH:mm:ss", mData.createTime));

        //按钮的展示
        setButton(binding, mData.adStatus);
        //编辑
        binding.tvEdit.setOnClickListener(v -> {
            // Index 0 is edit, 1 delete, 2 take down, 3 copy and 4 detail; position is the value
            // captured when this row was bound.
            mOnItemClickListener.onItemClick(0, position);
        });
        //删除
        binding.tvDelete.setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(1, position);
        });
        //下架
        binding.tvSoldOut.setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(2, position);
        });
        //复制
        binding.tvCopy.setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(3, position);
        });
        //详情
        binding.tvDetail.setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(4, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows exactly the buttons each status allows: NP gets edit and delete; WR and WP get delete
     * and copy; PI gets take-down, copy and detail; ST gets delete, copy and detail. A status
     * matching no case changes nothing, so the buttons keep their previous visibility.
     */
    private void setButton(ItemCreateListAdapterBinding binding, String status) {
        //WR-待审核，NP-驳回,WP-待投放，PI-投放中，ST-下架
        switch (status) {
            case "NP":
                //显示编辑和删除按钮
                binding.tvEdit.setVisibility(View.VISIBLE);
                binding.tvDelete.setVisibility(View.VISIBLE);
                binding.tvSoldOut.setVisibility(View.GONE);
                binding.tvCopy.setVisibility(View.GONE);
                binding.tvDetail.setVisibility(View.GONE);
                break;
            case "WR":
            case "WP":
                //显示删除和复制按钮
                binding.tvEdit.setVisibility(View.GONE);
                binding.tvDelete.setVisibility(View.VISIBLE);
                binding.tvSoldOut.setVisibility(View.GONE);
                binding.tvCopy.setVisibility(View.VISIBLE);
                binding.tvDetail.setVisibility(View.GONE);
                break;
            case "PI":
                //显示下架，复制，详情按钮
                binding.tvEdit.setVisibility(View.GONE);
                binding.tvDelete.setVisibility(View.GONE);
                binding.tvSoldOut.setVisibility(View.VISIBLE);
                binding.tvCopy.setVisibility(View.VISIBLE);
                binding.tvDetail.setVisibility(View.VISIBLE);
                break;
            case "ST":
                //显示复制，删除，详情按钮
                binding.tvEdit.setVisibility(View.GONE);
                binding.tvDelete.setVisibility(View.VISIBLE);
                binding.tvSoldOut.setVisibility(View.GONE);
                binding.tvCopy.setVisibility(View.VISIBLE);
                binding.tvDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 按钮点击回调
     */
    public interface OnItemClickListener {
        /**
         * index selects the action (0 to 4 as wired in onBindViewHolder); position is the adapter
         * position of the row.
         */
        void onItemClick(int index, int position);
    }

    /**
     * 设置按钮点击事件
     */
    public void setOnItemClickListener(OnItemClickListener li) {
        // Only one listener is held; a later call replaces the earlier one.
        mOnItemClickListener = li;
    }

}
