/*
 * Shows a list of text labels as single-choice chips. The row whose index equals pos gets the
 * gradient background and white text, and every other row gets the grey background and dark text.
 * A click stores the new index, reports it to the listener and then redraws all rows so that the
 * old highlight clears.
 */
package com.snail.card.publishvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.R;
import com.snail.card.base.BaseVH;
import com.snail.card.databinding.ItemChoicesAdapterBinding;

import java.util.ArrayList;
import java.util.List;

public class ChoicesAdapter extends RecyclerView.Adapter<BaseVH> {

    private List<String> list = new ArrayList<>();
    /**
     * Starts at 0, so the first row shows as chosen before any click. setData does not reset it,
     * so if a shorter list arrives, no row may match.
     */
    private int pos;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list object rather than a copy, so later changes to that list appear at
     * the next bind.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder needs a Context for the drawables and colours, and
        // RecyclerView always creates a holder before binding it.
        mContext = parent.getContext();
        ItemChoicesAdapterBinding binding = ItemChoicesAdapterBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new BaseVH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        //viewBind
        ItemChoicesAdapterBinding binding = ItemChoicesAdapterBinding.bind(holder.itemView);
        //绑定数据
        if (pos == position) {
            // Each branch sets both the background and the text colour, so a recycled row never
            // keeps the other state's style.
            binding.tvItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_angle135_ee8a87_ea6468_17dp));
            binding.tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            binding.tvItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_solid_f5f5f5_17dp));
            binding.tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        binding.tvItem.setText(list.get(position));
        //点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                pos = position;
                mOnItemClickListener.onItemClick(position);
                // A full redraw is needed because the previously chosen row must also be repainted
                // in the unselected style.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
