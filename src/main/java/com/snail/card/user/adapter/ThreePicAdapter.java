/*
 * Binds a collected item whose typesetting contains "TW" to a row with a title, a divider, a check
 * circle and three image views. Its sketch string is split on commas and each piece is loaded into
 * an image view by its index. Edit mode and selected positions come from the host and are read on
 * every bind, so rows must be rebound after either changes. The context is captured in
 * onCreateViewHolder and reused by onBindViewHolder, and clicks report the bound position to the
 * listener set through setOnItemClickListener.
 */
package com.snail.card.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kevin.delegationadapter.AdapterDelegate;
import com.snail.card.R;
import com.snail.card.databinding.ItemPicThreeBinding;
import com.snail.card.user.entity.CollectInfo;

import java.util.ArrayList;
import java.util.List;

public class ThreePicAdapter extends AdapterDelegate<CollectInfo.Data.List, ThreePicAdapter.VH> {
    Context context;
    boolean isEdit = false;
    private OnItemClickListener mOnItemClickListener;

    private List<Integer> select = new ArrayList<>();

    /**
     * Kept by reference, not copied; a null list makes onBindViewHolder throw on contains.
     */
    public void setSelect(List<Integer> select) {
        this.select = select;
    }


    public void setEditStatus(boolean status) {
        this.isEdit = status;
    }

    @Override
    public boolean isForViewType(CollectInfo.Data.List item, int position) {
        // Substring match on "TW"; a null typesetting throws.
        return item.typesetting.contains("TW");
    }

    @Override
    public void onBindViewHolder(VH holder, int position, CollectInfo.Data.List item) {

        ItemPicThreeBinding binding = ItemPicThreeBinding.bind(holder.itemView);

        // The divider is hidden only above the first row.
        binding.viewThreeLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.ivThreeSelect.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Matched by row position, so select = [1] shows only the second row as checked in edit
        // mode.
        binding.ivThreeSelect.setBackground(ContextCompat.getDrawable(context, select.contains(position)? R.drawable.icon_check_circle_select : R.drawable.icon_check_circle));

        binding.tvThreeTitle.setText(item.title);

        // 逗号分隔的图片地址依次加载到三张图片上
        String[] lis = item.sketch.split(",");
        // Recycled rows may still hold images from an earlier item; clearing the second and third
        // views keeps them empty when the new sketch has fewer addresses. The first view needs no
        // clearing because split always returns at least one piece, so index 0 always loads.
        Glide.with(context).clear(binding.rivThreeSecond);
        Glide.with(context).clear(binding.rivThreeThird);

        // For "a,b" the loop loads a into the first view and b into the second, leaving the third
        // cleared. Any index above 2 also falls into the else branch and targets the first view. A
        // null sketch throws at the split.
        for (int j = 0; j < lis.length; j++) {
            if (j == 1) {
                Glide.with(context)
                        .load(lis[j])
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_error)
                        .into(binding.rivThreeSecond);
            } else if (j == 2) {
                Glide.with(context)
                        .load(lis[j])
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_error)
                        .into(binding.rivThreeThird);
            } else {
                Glide.with(context)
                        .load(lis[j])
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_error)
                        .into(binding.rivThreeFirst);
            }
        }

        // A listener set after a row is bound only reaches it on its next bind.
        if (mOnItemClickListener != null) {
            binding.getRoot().setOnClickListener(view ->  mOnItemClickListener.onItemClick(position));
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        // Kept for onBindViewHolder, which has no parent to read a context from.
        context = parent.getContext();
        ItemPicThreeBinding binding = ItemPicThreeBinding.inflate(LayoutInflater.from(context), parent, false);

        return new VH(binding.getRoot());
    }


    static public class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }


    public  interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }




}
