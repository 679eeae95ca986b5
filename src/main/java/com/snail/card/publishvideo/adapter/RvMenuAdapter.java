/*
 * Shows the top-level categories as a vertical menu in which one entry is chosen. The chosen entry
 * shows the cursor image, red bold text and a rounded background, and the other entries hide the
 * cursor and show normal dark text on grey. A tap moves choosePos to that row, redraws all rows
 * and then passes the view and index to the listener. choosePos starts at 0, so the first entry is
 * chosen until the user taps another.
 */
package com.snail.card.publishvideo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.R;
import com.snail.card.databinding.ItemClassMenuBinding;
import com.snail.card.classification.entity.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class RvMenuAdapter extends RecyclerView.Adapter<RvMenuAdapter.VH> {

    private Context context;
    private List<ClassInfo.Data> mData = new ArrayList<>();
    /**
     * setData does not reset it, so after a data change the old index stays chosen, or no row is
     * chosen if the new list is shorter.
     */
    int choosePos = 0;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setData(List<ClassInfo.Data> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemClassMenuBinding binding = ItemClassMenuBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        //viewBind
        ItemClassMenuBinding binding = ItemClassMenuBinding.bind(holder.itemView);
        //设置选择样式
        if (choosePos == position) {
            // Both branches set the cursor, colour, typeface and background, so a recycled row
            // never keeps another row's chosen style.
            binding.ivMenuCursor.setVisibility(View.VISIBLE);
            binding.tvMenuName.setTextColor(ContextCompat.getColor(context, R.color.color_d64d4c));
            binding.tvMenuName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));   //字体加粗
            binding.tvMenuName.setBackgroundResource(R.drawable.icon_rectangle_radius);
        } else {
            binding.ivMenuCursor.setVisibility(View.GONE);
            binding.tvMenuName.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            binding.tvMenuName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvMenuName.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2));
        }
        binding.tvMenuName.setText(mData.get(position).codeValue);
        //点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                choosePos = position;
                // The state is changed and the redraw is requested before the callback runs, so
                // the listener already sees the new choosePos.
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(holder.itemView, position);
            });
        }
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);//回调函数
    }
}
