/*
 * Adapter for the category menu. It marks one row as chosen with a cursor, red bold text and a
 * rounded background; every other row shows grey text on a light background. A tap moves the
 * choice to that row, redraws every row and then reports the position to one listener.
 */
package com.snail.card.classification.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.R;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.databinding.ItemClassMenuBinding;

import java.util.ArrayList;
import java.util.List;

public class RvMenuAdapter extends RecyclerView.Adapter<RvMenuAdapter.VH> {
    Context context;
    /**
     * Holds the caller's list itself, not a copy, so positions reported to the listener index the
     * caller's list directly.
     */
    private List<ClassInfo.Data> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row; it starts at 0 so the first category is highlighted before any
     * tap.
     */
    int choosePos = 0;

    public void setData(List<ClassInfo.Data> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemClassMenuBinding vb = ItemClassMenuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VH(vb.getRoot());
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        ItemClassMenuBinding vb = ItemClassMenuBinding.bind(holder.itemView);
        // Every branch sets all four styles because views are reused; a recycled row that was
        // highlighted must be reset.
        if (choosePos == position) {
            vb.ivMenuCursor.setVisibility(View.VISIBLE);
            vb.tvMenuName.setTextColor(ContextCompat.getColor(context, R.color.color_d64d4c));
            vb.tvMenuName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            vb.tvMenuName.setBackgroundResource(R.drawable.icon_rectangle_radius);
        } else {
            vb.ivMenuCursor.setVisibility(View.GONE);
            vb.tvMenuName.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            vb.tvMenuName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            vb.tvMenuName.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2));
        }

        vb.tvMenuName.setText(mData.get(position).codeValue);
        if (mOnItemClickListener != null) {
            // Updates choosePos before notifying so the full redraw repaints both the previously
            // chosen row and the new one, then tells the listener which position was picked.
            holder.itemView.setOnClickListener(v -> {
                choosePos = position;
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(holder.itemView, position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
