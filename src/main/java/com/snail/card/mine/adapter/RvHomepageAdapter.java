/*
 * Lists homepage entries, each with a Glide-loaded cover, a title and a value shown in MB. setData
 * replaces the backing list and redraws. Row clicks go to a listener of BigPicAdapter's
 * OnItemClickListener type, registered through setOnItemClickListener.
 */
package com.snail.card.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.base.BaseVH;
import com.snail.card.databinding.ItemHomepageAllBinding;
import com.snail.card.home.adapter.BigPicAdapter;
import com.snail.card.mine.entity.HomepageWordInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RvHomepageAdapter extends RecyclerView.Adapter<BaseVH> {

    private Context mContext;
    private List<HomepageWordInfo.Data> list = new ArrayList<>();
    private OnItemClickListener2 mOnItemClickListener2;
    private BigPicAdapter.OnItemClickListener mOnItemClickListener;

    public void setData(List<HomepageWordInfo.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captures the context used later by Glide in onBindViewHolder.
        ItemHomepageAllBinding binding = ItemHomepageAllBinding.inflate(LayoutInflater.from(mContext = parent.getContext()), parent, false);
        return new BaseVH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        ItemHomepageAllBinding binding = ItemHomepageAllBinding.bind(holder.itemView);
        HomepageWordInfo.Data data = list.get(position);
        Glide.with(mContext)
                .load(data.sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(binding.rivCover);
        binding.tvTitle.setText(data.adTitle);
        // %d needs presentValue to be an integral type, otherwise String.format throws during
        // bind. For example, 200 gives "200MB", and Locale.CHINA fixes how the digits are
        // formatted.
        binding.tvNumber.setText(String.format(Locale.CHINA, "%dMB", data.presentValue));
        // The click handler is attached only if the listener was set before this row was bound,
        // and it reports the position captured at bind time.
        if (mOnItemClickListener != null) {
            binding.getRoot().setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * This takes BigPicAdapter's listener type, not the nested one, and it is the listener that
     * onBindViewHolder invokes.
     */
    public void setOnItemClickListener(BigPicAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 mOnItemClickListener2) {
        this.mOnItemClickListener2 = mOnItemClickListener2;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int pos);
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
