/*
 * Binds a collected item whose typesetting contains "TH" to a single-image row with a title, a
 * divider and a check circle. The host sets edit mode and the selected positions; each bind reads
 * both to show or hide the check circle and pick its checked or unchecked drawable, so rows must
 * be rebound after either changes. The context is captured in onCreateViewHolder and later used by
 * onBindViewHolder for drawables and Glide, so binding relies on a holder having been created
 * first. Clicks report the bound position to the listener set through setOnItemClickListener.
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
import com.snail.card.databinding.ItemPicRightBinding;
import com.snail.card.user.entity.CollectInfo;

import java.util.ArrayList;
import java.util.List;

public class RightPicAdapter extends AdapterDelegate<CollectInfo.Data.List, RightPicAdapter.VH> {
    Context context;
    boolean isEdit = false;
    private OnItemClickListener mOnItemClickListener;

    private List<Integer> select = new ArrayList<>();


    /**
     * The list is stored by reference, so later changes by the caller show on the next bind; a
     * null list would make onBindViewHolder throw on contains.
     */
    public void setSelect(List<Integer> select) {
        this.select = select;
    }

    public void setEditStatus(boolean status) {
        this.isEdit = status;
    }

    @Override
    public boolean isForViewType(CollectInfo.Data.List item, int position) {
        // A substring match, so any typesetting containing "TH" is claimed here; a null
        // typesetting throws.
        return item.typesetting.contains("TH");
    }

    @Override
    public void onBindViewHolder(VH holder, int position, CollectInfo.Data.List item) {

        ItemPicRightBinding binding = ItemPicRightBinding.bind(holder.itemView);

        // The divider is hidden only above the first row.
        binding.viewRightLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.ivRightSelect.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Selection is matched by row position, so select = [0, 2] shows rows 0 and 2 as checked
        // when edit mode is on.
        binding.ivRightSelect.setBackground(ContextCompat.getDrawable(context, select.contains(position)? R.drawable.icon_check_circle_select : R.drawable.icon_check_circle));

        binding.tvRightTitle.setText(item.title);
        Glide.with(context)
                .load(item.sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(binding.rivRightImg);


        // A listener set after a row is bound only reaches that row on its next bind.
        if (mOnItemClickListener != null) {
            binding.getRoot().setOnClickListener(view ->  mOnItemClickListener.onItemClick(position));
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        // Kept for onBindViewHolder, which has no parent to read a context from.
        context = parent.getContext();
        ItemPicRightBinding binding = ItemPicRightBinding.inflate(LayoutInflater.from(context), parent, false);

        return new VH(binding.getRoot());
    }


    static public class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }

    public  interface OnItemClickListener {
         void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
