/*
 * Shows a list of CustomInfo.Data.Sketch entries as images, loading each entry's sketch URL into
 * the item's cover view with Glide, with placeholder and error drawables. CustomAdapter creates
 * one per row and passes in that row's sketch list through setData. The Context captured in
 * onCreateViewHolder is the one Glide uses while binding.
 */
package com.snail.card.custompackage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.custompackage.entity.CustomInfo;
import com.snail.card.databinding.ItemCustomRecycleviewBinding;

import java.util.ArrayList;
import java.util.List;

public class CustomRvAdapter extends RecyclerView.Adapter<CustomRvAdapter.VH> {
    /**
     * Empty by default, so nothing is shown until setData is called.
     */
    private List<CustomInfo.Data.Sketch> list = new ArrayList<>();
    Context context;

    /**
     * Stores the given list without copying it and redraws every item; the list must not be null.
     */
    public void setData(List<CustomInfo.Data.Sketch> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCustomRecycleviewBinding binding = ItemCustomRecycleviewBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        // Later binds read this field, so it holds the Context of the most recently seen parent.
        context = parent.getContext();

        return new CustomRvAdapter.VH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull CustomRvAdapter.VH holder, int position) {
        ItemCustomRecycleviewBinding itemBinding = ItemCustomRecycleviewBinding.bind(holder.itemView);
        Glide.with(context)
                .load(list.get(position).sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(itemBinding.rivCover);
    }


    @Override
    public int getItemCount() {
        // Size of the list most recently passed to setData.
        return list.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    private CustomRvAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(CustomRvAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
