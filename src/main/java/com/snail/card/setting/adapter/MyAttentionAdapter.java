/*
 * Lists followed channels by name and supports an edit mode. setEdit shows or hides the delete
 * icon on every row by rebinding all of them, while a tap on a channel name reports that row's
 * position to the listener.
 */
package com.snail.card.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.databinding.ItemAttentionChannelChildBinding;
import com.snail.card.setting.entity.AttentionChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionAdapter extends RecyclerView.Adapter<MyAttentionAdapter.VH> {
    /**
     * Static, so every instance of this adapter shares and overwrites the same channel list.
     */
    private static final List<AttentionChannelInfo.Data> mData = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private boolean isEdit;

    public void setData(List<AttentionChannelInfo.Data> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so each delete icon follows the new edit flag at once.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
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
        vb.tvContent.setText(mData.get(position).name);
        // Both branches set the visibility because a recycled row may still carry the other state
        // from an earlier bind.
        if (isEdit) {
            vb.ivDelete.setVisibility(View.VISIBLE);
        } else {
            vb.ivDelete.setVisibility(View.GONE);
        }
        // Only the name text takes the tap, and the listener receives the position captured at
        // bind time.
        vb.tvContent.setOnClickListener(view -> {
            mOnItemClickListener.onItemClick(position);
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
