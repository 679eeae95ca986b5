/*
 * Shows child category items, each with its codeValue as a name and an image loaded from its url
 * by Glide. Glide shows a placeholder while the image loads and an error image if the load fails.
 * A tap reports the item's name and codeId, not its position, so the listener needs no access to
 * the list.
 */
package com.snail.card.publishvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.databinding.ItemClassContentBinding;
import com.snail.card.classification.entity.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class RvContentAdapter extends RecyclerView.Adapter<RvContentAdapter.VH> {

    private final List<ClassInfo.Data.Children> mData = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Clears the list and copies the items in, so it replaces rather than appends, and the
     * caller's list object is not kept.
     */
    public void setDatas(List<ClassInfo.Data.Children> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the Glide call in onBindViewHolder; RecyclerView always creates a holder before
        // it binds one.
        context = parent.getContext();
        ItemClassContentBinding binding = ItemClassContentBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VH(binding.getRoot());
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        //viewBind
        ItemClassContentBinding binding = ItemClassContentBinding.bind(holder.itemView);
        binding.tvConName.setText(mData.get(position).codeValue);
        // The load goes into the same ImageView for each bind, so a recycled row's image request
        // is replaced by the new row's image.
        Glide.with(context).load(mData.get(position).url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(binding.ivConImg);
        //点击事件
        if (mOnItemClickListener != null) {
            // The item is read from mData when the tap happens, using the index from bind time.
            holder.itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(mData.get(position).codeValue, mData.get(position).codeId);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String name, int id);//回调函数
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
