/*
 * Lists purchase orders, choosing title, icon and amount text from the order's balanceType, and
 * shows the time and the recharge state as given. setData replaces the whole list and redraws.
 */
package com.snail.card.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.R;
import com.snail.card.base.BaseVH;
import com.snail.card.databinding.ItemRvMyOrderAdapterBinding;
import com.snail.card.mine.entity.MyOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class RvMyOrderAdapter extends RecyclerView.Adapter<BaseVH> {
    private List<MyOrderInfo.Data> mDatas = new ArrayList<>();
    private Context context;

    public void setData(List<MyOrderInfo.Data> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRvMyOrderAdapterBinding binding = ItemRvMyOrderAdapterBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
        return new BaseVH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        ItemRvMyOrderAdapterBinding binding = ItemRvMyOrderAdapterBinding.bind(holder.itemView);
        MyOrderInfo.Data data = mDatas.get(position);
        // Only "LL" and "YY" get their own branches. Any other value, null included, falls to the
        // SMS branch because "LL".equals(null) is false.
        if ("LL".equals(data.balanceType)) {
            binding.tvTitle.setText("购买流量");
            binding.ivIcon.setImageResource(R.drawable.ic_flow_circle);
            // Example: money 10 and balanceSize 500 give "10元-500MB". Both values use %s, so any
            // type prints through toString.
            binding.tvNumber.setText(String.format("%s元-%sMB", data.money, data.balanceSize));
        } else if ("YY".equals(data.balanceType)) {
            binding.tvTitle.setText("购买语音");
            binding.ivIcon.setImageResource(R.drawable.ic_voice_circle);
            binding.tvNumber.setText(String.format("%s元-%s分钟", data.money, data.balanceSize));
        } else {
            binding.tvTitle.setText("购买短信");
            binding.ivIcon.setImageResource(R.drawable.ic_note_circle);
            binding.tvNumber.setText(String.format("%s元-%s条", data.money, data.balanceSize));
        }
        binding.tvTime.setText(data.operTime);
        binding.tvStatus.setText(data.rechargeState);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
