/*
 * Shows classification groups in a vertical list where each group row holds its own three-column
 * grid of child items. setData replaces the group list, and onBindViewHolder creates a fresh
 * ChildrenAdapter for every bound row. A tap on a child is relayed to the outer listener as a pair
 * of group position and child position, so the caller learns both which group and which child were
 * chosen.
 */
package com.snail.card.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.databinding.ItemAttentionChannelAdapterBinding;
import com.snail.card.databinding.ItemAttentionChannelChildBinding;
import com.snail.card.classification.entity.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class AttentionClassAdapter extends RecyclerView.Adapter<AttentionClassAdapter.VH> {
    /**
     * Static, so the group list is shared by every instance of this adapter; setData on one
     * instance replaces the rows that all instances read.
     */
    private static final List<ClassInfo.Data> mData = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Clears the list and then copies the given groups into it, so later changes to the caller's
     * list do not reach the adapter; a full refresh follows.
     */
    public void setData(List<ClassInfo.Data> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is stored here so onBindViewHolder can build each row's
        // GridLayoutManager with it.
        ItemAttentionChannelAdapterBinding vb = ItemAttentionChannelAdapterBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
        return new VH(vb.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemAttentionChannelAdapterBinding vb = ItemAttentionChannelAdapterBinding.bind(holder.itemView);
        vb.tvItemInterestTitle.setText(mData.get(position).codeValue);
        // Each bind builds a new layout manager and child adapter, so a recycled row never keeps
        // the children of the group it showed before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        vb.rvClassList.setLayoutManager(gridLayoutManager);
        ChildrenAdapter childrenAdapter = new ChildrenAdapter();
        vb.rvClassList.setAdapter(childrenAdapter);
        // ChildrenAdapter.setData does not use its pos argument; only the children list is read.
        childrenAdapter.setData(position, mData.get(position).children);
        // position is captured per bind, so a tap on the third child of the third group reports
        // onItemClick(2, 2).
        childrenAdapter.setOnItemClickListener(childPos -> mOnItemClickListener.onItemClick(position, childPos));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int groupPos, int childPos);
    }

    /**
     * Grid adapter for one group's children; a new instance is created on every parent bind and
     * reports taps by child position only.
     */
    static class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.VH> {
        Context context;
        private OnItemClickListener mOnItemClickListener;
        private final List<ClassInfo.Data.Children> children = new ArrayList<>();

        public void setData(int pos, List<ClassInfo.Data.Children> data) {
            // Appends without clearing, which relies on each instance receiving setData once,
            // right after it is constructed.
            children.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAttentionChannelChildBinding vb = ItemAttentionChannelChildBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
            return new VH(vb.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            ItemAttentionChannelChildBinding vb = ItemAttentionChannelChildBinding.bind(holder.itemView);
            vb.tvContent.setText(children.get(position).codeValue);
            // The click handler is attached only if a listener is already set when the cell is
            // bound; after reporting the tap the whole grid rebinds.
            if (mOnItemClickListener != null) {
                vb.getRoot().setOnClickListener(view -> {
                    mOnItemClickListener.onItemClick(position);
                    this.notifyDataSetChanged();
                });
            }
        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(int childPos);
        }

        public static class VH extends RecyclerView.ViewHolder {

            public VH(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
