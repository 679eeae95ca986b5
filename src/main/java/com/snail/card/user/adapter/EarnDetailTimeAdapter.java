/*
 * Shows a row of month labels, one of them highlighted as chosen, starting with the first. A click
 * moves the highlight, redraws every label and then reports the view and position to the listener.
 */
package com.snail.card.user.adapter;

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

    Context context;
    /**
     * Index of the highlighted label; it starts at 0, so the first label is selected before any
     * click.
     */
    int choose = 0;
    private List<String> mDatas = new ArrayList<>();

    public EarnDetailTimeAdapter(List<String> mDatas) {
        // Copies the labels into its own list, so adding to or removing from the caller's list
        // later does not change this adapter.
        this.mDatas.addAll(mDatas);
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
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
        ItemEarnDetailTimeBinding vb = ItemEarnDetailTimeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VH(vb.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemEarnDetailTimeBinding vb = ItemEarnDetailTimeBinding.bind(holder.itemView);
        vb.tvItemTime.setText(mDatas.get(position));
        // Both branches set colour and background, because a recycled view may still carry the
        // other state.
        if (choose == position) {
            vb.tvItemTime.setTextColor(ContextCompat.getColor(context, R.color.white));
            vb.tvItemTime.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_angle135_ee8a87_ea6468_17dp));
        } else {
            vb.tvItemTime.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            vb.tvItemTime.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_white_20dp));
        }
        // The listener is attached only when it was set before the row binds.
        if (mOnItemClickListener != null) {
            vb.getRoot().setOnClickListener(v -> {
                // Update choose before notifying, so the redraw moves the highlight; the listener
                // runs after that.
                choose = position;
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(vb.getRoot(), position);
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
