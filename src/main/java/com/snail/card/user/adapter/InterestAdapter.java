/*
 * Shows interest categories as selectable rows, and each tap toggles that position in select.
 * Selected rows get a check mark and one cover tint, the others a plus sign and another tint, and
 * both covers are drawn at 60 percent opacity. After each toggle the whole list is redrawn and the
 * listener gets the clicked position and the live selection list.
 */
package com.snail.card.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.databinding.ItemInterestBinding;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends RecyclerView.Adapter<InterestAdapter.VH> {

    Context context;

    /**
     * Positions of selected rows, in the order they were tapped; the listener is handed this same
     * list object.
     */
    private List<Integer> select = new ArrayList<>();

    private final List<ClassInfo.Data> mData = new ArrayList<>();

    public void setData(List<ClassInfo.Data> list) {
        // Appends to the existing items without replacing them, so calling it twice shows both
        // lists.
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, List<Integer> list);
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemInterestBinding vb = ItemInterestBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VH(vb.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemInterestBinding vb = ItemInterestBinding.bind(holder.itemView);
        if (select.contains(position)) {
            vb.ivInterestImg.setImageResource(R.drawable.icon_check_mark);
            vb.rivInterestCover2.setImageResource(R.color.color_d64d4c);

        } else {
            vb.ivInterestImg.setImageResource(R.drawable.icon_check_plus_sign);
            vb.rivInterestCover2.setImageResource(R.color.color_666666);

        }
        vb.rivInterestCover2.setAlpha(0.6f);
        Glide.with(context)
                .load(mData.get(position).url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(vb.rivInterestCover);
        vb.tvInterestName.setText(mData.get(position).codeValue);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (select.contains(position)) {
                    // The cast to Integer makes remove match by value; remove(int) would drop the
                    // element at that index.
                    select.remove((Integer) position);
                } else {
                    select.add(position);
                }
                notifyDataSetChanged();
                // The listener gets the live list after the toggle, so it sees the new selection
                // but holds a reference, not a copy.
                mOnItemClickListener.onItemClick(position, select);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
