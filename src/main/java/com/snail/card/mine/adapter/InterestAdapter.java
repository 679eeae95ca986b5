/*
 * Shows interest categories as a grid of covers with names, where tapping a cover toggles it in a
 * set of selected positions. Selected items get a check mark and a tinted overlay, and unselected
 * items get a plus sign and a grey overlay. Each toggle redraws all rows and hands the listener
 * the adapter's own selection list.
 */
package com.snail.card.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.databinding.ItemInterestBinding;
import com.snail.card.classification.entity.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends RecyclerView.Adapter<InterestAdapter.VH> {
    /**
     * setData appends with addAll, so calling it twice shows each item twice; select also still
     * refers to the old positions.
     */
    private final List<ClassInfo.Data> mData = new ArrayList<>();
    Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Positions of the selected items, in the order they were tapped.
     */
    private List<Integer> select = new ArrayList<>();

    public void setData(List<ClassInfo.Data> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInterestBinding binding = ItemInterestBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
        return new VH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemInterestBinding binding = ItemInterestBinding.bind(holder.itemView);
        if (select.contains(position)) {
            binding.ivInterestImg.setImageResource(R.drawable.icon_check_mark);
            binding.rivInterestCover2.setImageResource(R.color.color_d64d4c);
        } else {
            binding.ivInterestImg.setImageResource(R.drawable.icon_check_plus_sign);
            binding.rivInterestCover2.setImageResource(R.color.color_666666);
        }
        // The overlay is drawn at 0.6 alpha so the cover below stays visible through the tint
        // colour.
        binding.rivInterestCover2.setAlpha(0.6f);
        Glide.with(context)
                .load(mData.get(position).url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(binding.rivInterestCover);
        binding.tvInterestName.setText(mData.get(position).codeValue);
        // Without a listener set before binding, rows ignore taps and nothing can be selected.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                if (select.contains(position))
                    select.remove((Integer) position);
                else
                    select.add(position);
                notifyDataSetChanged();
                // The listener gets the live select list, so any change it makes alters what the
                // adapter draws.
                mOnItemClickListener.onItemClick(position, select);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, List<Integer> select);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
