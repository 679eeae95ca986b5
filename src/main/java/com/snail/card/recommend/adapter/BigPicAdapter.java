/*
 * Renders one recommendation entry as a large-image card for a delegation adapter. isForViewType
 * claims an entry by its typesetting code, and onCreateViewHolder inflates the layout and keeps
 * the parent's context in a field. onBindViewHolder uses that context to fill the title, read
 * state, video marker and image from the entry. An optional listener, set through
 * setOnItemClickListener, receives the position of a tapped card.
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
import com.snail.card.databinding.ItemPicBigBinding;
import com.snail.card.recommend.entity.RecommendInfo;
import com.snail.card.util.StringHelper;

/**
 * 大图模版
 */
public class BigPicAdapter extends AdapterDelegate<RecommendInfo.Data, BigPicAdapter.VH> {

    Context context;

    @Override
    public boolean isForViewType(@NonNull RecommendInfo.Data items, int position) {
        // Substring match, so any typesetting value containing "ON" or "FO" anywhere is claimed;
        // typesetting must not be null or this throws.
        return items.typesetting.contains("ON") || items.typesetting.contains("FO");
    }

    @Override
    public void onBindViewHolder(@NonNull VH viewHolder, int position, @NonNull RecommendInfo.Data items) {
        ItemPicBigBinding binding = ItemPicBigBinding.bind(viewHolder.itemView);
        // The divider is hidden only above position 0, so the list starts without a separator
        // line.
        binding.viewBigLine.setVisibility(position==0 ? View.GONE : View.VISIBLE);
        // The video marker shows for adType "VIDEO" or "视频"; equals is called on the literal, so a
        // null adType simply hides it.
        binding.ivBigVideo.setVisibility(("VIDEO".equals(items.adType) || "视频".equals(items.adType)) ? View.VISIBLE : View.GONE);
        if (items.isTop){
            // The two leading spaces leave room for the icon: the span returned by
            // StringHelper.setImage covers index 0 only (range 0 to 1), so one space remains
            // between icon and title. 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE.
            SpannableString spannableString = new SpannableString("  " + items.title);
            spannableString.setSpan(StringHelper.setImage(context, R.drawable.icon_ad), 0, 1, 0x21);
            binding.tvBigTitle.setText(spannableString);
        }else {
            binding.tvBigTitle.setText(items.title);
        }
        // "Y" gives the lighter grey title, and any other value, null included, gives the dark
        // one. Both branches set a colour, so a recycled view is always recoloured.
        if ("Y".equals(items.watched)){
            binding.tvBigTitle.setTextColor(ContextCompat.getColor(context,R.color.color_777777));
        }else {
            binding.tvBigTitle.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        }

        // sketch is the single image source here; the placeholder shows while loading and the
        // error drawable on failure.
        Glide.with(context)
                .load(items.sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(binding.rivBigImg);
        // The handler reports the position captured at bind time.
        if (mOnItemClickListener != null) {
            binding.getRoot().setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // Kept for the colour, drawable and Glide calls made during binding.
        context = viewGroup.getContext();
        ItemPicBigBinding binding = ItemPicBigBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new VH(binding.getRoot());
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
