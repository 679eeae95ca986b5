/*
 * Renders one recommendation entry as a card with the image on the right, for a delegation
 * adapter. Entries are picked by their typesetting code, and views are inflated with the parent's
 * context kept in a field. Binding fills the title, read-state colour and image, and wires taps to
 * the optional listener set through setOnItemClickListener.
 */
package com.snail.card.recommend.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kevin.delegationadapter.AdapterDelegate;
import com.snail.card.R;
import com.snail.card.databinding.ItemPicRightBinding;
import com.snail.card.recommend.entity.RecommendInfo;
import com.snail.card.util.StringHelper;

/**
 * 右图模版
 */
public class RightPicAdapter extends AdapterDelegate<RecommendInfo.Data, RightPicAdapter.VH> {

    Context context;

    @Override
    public boolean isForViewType(@NonNull RecommendInfo.Data items, int position) {
        // Claims any entry whose typesetting contains "TH" anywhere; a null typesetting throws.
        return items.typesetting.contains("TH");
    }

    @Override
    public void onBindViewHolder(@NonNull VH viewHolder, int position, @NonNull RecommendInfo.Data items) {
        ItemPicRightBinding binding = ItemPicRightBinding.bind(viewHolder.itemView);
        // No divider above the first item, one above every other.
        binding.viewRightLine.setVisibility(position==0 ? View.GONE : View.VISIBLE);
        if (items.isTop){
            // The icon span replaces only the first of the two leading spaces (0 to 1,
            // SPAN_EXCLUSIVE_EXCLUSIVE), so the title follows the icon after one space.
            SpannableString spannableString = new SpannableString("  " + items.title);
            spannableString.setSpan(StringHelper.setImage(context, R.drawable.icon_ad), 0, 1, 0x21);
            binding.tvRightTitle.setText(spannableString);
        }else {
            binding.tvRightTitle.setText(items.title);
        }
        // Only "Y" counts as watched and gets the grey colour; null or any other value gets the
        // dark colour, and both paths reset the colour on reuse.
        if ("Y".equals(items.watched)){
            binding.tvRightTitle.setTextColor(ContextCompat.getColor(context,R.color.color_777777));
        }else {
            binding.tvRightTitle.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        }

        // The whole sketch string is loaded as one image, with placeholder and error drawables for
        // the loading and failed states.
        Glide.with(context)
                .load(items.sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(binding.rivRightImg);
        // The tap reports the adapter position as it was when this item was bound.
        if (mOnItemClickListener != null) {
            binding.getRoot().setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // This field is what onBindViewHolder later uses for resources and Glide.
        context = viewGroup.getContext();
        ItemPicRightBinding binding = ItemPicRightBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new RightPicAdapter.VH(binding.getRoot());
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

}
