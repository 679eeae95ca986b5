/*
 * Shows a two-level category list. Each outer row shows a group's codeValue as a title, with a
 * nested three-column grid of that group's children. A tap on a child is passed up as (group
 * index, child index), so tapping the third child of the second group calls onItemClick(1, 2). The
 * outer list is a static field, so every ClassAdapter instance shares it, and setData on one
 * instance changes what all of them show.
 */
package com.snail.card.publishvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.base.BaseVH;
import com.snail.card.databinding.ItemAttentionChannelAdapterBinding;
import com.snail.card.databinding.ItemAttentionChannelChildBinding;
import com.snail.card.classification.entity.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<BaseVH> {

    /**
     * Static and final: setData clears it and copies the given items in, so later changes to the
     * caller's list are not seen.
     */
    private static final List<ClassInfo.Data> mData = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public void setData(List<ClassInfo.Data> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemAttentionChannelAdapterBinding binding = ItemAttentionChannelAdapterBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseVH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {

        //viewBinding
        ItemAttentionChannelAdapterBinding binding = ItemAttentionChannelAdapterBinding.bind(holder.itemView);

        binding.tvItemInterestTitle.setText(mData.get(position).codeValue);

        // A new layout manager and a new ChildrenAdapter are built on every bind. The child list
        // therefore starts empty each time, and the appending setData below never shows a group's
        // children twice.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        binding.rvClassList.setLayoutManager(manager);
        ChildrenAdapter adapter = new ChildrenAdapter();
        binding.rvClassList.setAdapter(adapter);
        adapter.setData(position, mData.get(position).children);

        // The outer listener is called without a null check, so it must be set before any child
        // can be tapped.
        adapter.setOnItemClickListener(pos -> mOnItemClickListener.onItemClick(position, pos));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Shows the children of a single group as clickable labels and reports only the tapped child's
     * index.
     */
    static class ChildrenAdapter extends RecyclerView.Adapter<BaseVH> {

        private final List<ClassInfo.Data.Children> children = new ArrayList<>();
        Context context;
        private OnItemClickListener mOnItemClickListener;

        /**
         * Appends to the current items rather than replacing them, so a second call on the same
         * instance would list the children twice.
         */
        public void setData(int position, List<ClassInfo.Data.Children> list) {
            children.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            context = parent.getContext();
            ItemAttentionChannelChildBinding binding = ItemAttentionChannelChildBinding.inflate(LayoutInflater.from(context), parent, false);
            return new BaseVH(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull BaseVH holder, int position) {
            ItemAttentionChannelChildBinding binding = ItemAttentionChannelChildBinding.bind(holder.itemView);
            binding.tvContent.setText(children.get(position).codeValue);
            if (mOnItemClickListener != null) {
                // The index reported is the one captured at bind time. The redraw repaints the
                // grid, but there is no selection state to change.
                binding.getRoot().setOnClickListener(v -> {
                    mOnItemClickListener.onItemClick(position);
                    notifyDataSetChanged();
                });
            }
        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        public static class VH extends RecyclerView.ViewHolder {
            public VH(@NonNull View itemView) {
                super(itemView);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(int pos);
        }

        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }
    }
}
