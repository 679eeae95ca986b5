/*
 * Shows a list of ad-watch records in a RecyclerView, one row per AdDetailsInfo.Data, with the ad
 * name, the watch time and a negative usage figure whose unit depends on the balance type. setData
 * swaps in a new list and refreshes every row. Each bind re-attaches the generated view binding to
 * the holder's item view.
 */
package com.snail.card.createcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.base.BaseVH;
import com.snail.card.createcenter.entity.AdDetailsInfo;
import com.snail.card.databinding.ItemAccountDetailAdapterBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AccountDetailAdapter extends RecyclerView.Adapter<BaseVH> {

    private List<AdDetailsInfo.Data> mDatas = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * only after another notify call.
     */
    public void setData(List<AdDetailsInfo.Data> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemAccountDetailAdapterBinding binding = ItemAccountDetailAdapterBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseVH(binding.getRoot());
    }


    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {


        ItemAccountDetailAdapterBinding binding = ItemAccountDetailAdapterBinding.bind(holder.itemView);
        AdDetailsInfo.Data mData = mDatas.get(position);
        //按余额类型显示消耗单位：LL-MB，YY-分钟，其余-条
        if ("LL".equals(mData.balanceType)) {
            // Example: type "LL" with useValue 50 shows "-50MB". A null type fails both equals
            // checks and gets the message-count unit.
            binding.tvNumber.setText(String.format(Locale.CHINA, "-%dMB", mData.useValue));
        } else if ("YY".equals(mData.balanceType)) {
            binding.tvNumber.setText(String.format(Locale.CHINA, "-%d分钟", mData.useValue));
        } else {
            binding.tvNumber.setText(String.format(Locale.CHINA, "-%d条", mData.useValue));
        }
        binding.tvTitle.setText(mData.adName);
        binding.tvTime.setText(mData.watchTime);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


}
