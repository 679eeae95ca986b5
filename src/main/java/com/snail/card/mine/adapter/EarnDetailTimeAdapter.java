/*
 * Shows a row of time-range labels and highlights exactly one of them, the index held in choose.
 * The constructor copies the given strings into the adapter's own list. A click moves the
 * highlight, redraws all rows and then notifies the listener.
 */
package com.snail.card.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.R;
import com.snail.card.databinding.ItemEarnDetailTimeBinding;

import java.util.ArrayList;
import java.util.List;

public class EarnDetailTimeAdapter extends RecyclerView.Adapter<EarnDetailTimeAdapter.VH> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<String> mDatas = new ArrayList<>();
    /**
     * Index of the highlighted label; starting at 0 means the first label is highlighted before
     * any click.
     */
    private int choose = 0;

    public EarnDetailTimeAdapter(List<String> list) {
        // Copies the strings, so later changes to the caller's list do not show here.
        mDatas.addAll(list);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEarnDetailTimeBinding binding = ItemEarnDetailTimeBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
        return new VH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemEarnDetailTimeBinding binding = ItemEarnDetailTimeBinding.bind(holder.itemView);
        binding.tvItemTime.setText(mDatas.get(position));
        // The highlighted label gets white text on the gradient shape, and the others get grey
        // text on the white shape.
        if (choose == position) {
            binding.tvItemTime.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.tvItemTime.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_angle135_ee8a87_ea6468_17dp));
        } else {
            binding.tvItemTime.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            binding.tvItemTime.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_white_20dp));
        }
        // The handler is attached only when a listener was set before binding, so without one the
        // highlight never moves.
        if (mOnItemClickListener != null) {
            binding.getRoot().setOnClickListener(view -> {
                // choose is updated before notifyDataSetChanged so the redraw already uses the new
                // selection; the position is the one captured at bind time.
                choose = position;
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(binding.getRoot(), position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
