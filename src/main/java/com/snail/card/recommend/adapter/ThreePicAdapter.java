/*
 * Renders one recommendation entry as a three-image card for a delegation adapter, claiming
 * entries whose typesetting contains "TW". The sketch field is split on commas, and each URL is
 * loaded into one of three image views by its index. As in the other card delegates, the context
 * kept in onCreateViewHolder serves binding, and taps go to an optional position listener.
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

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.kevin.delegationadapter.AdapterDelegate;
import com.snail.card.R;
import com.snail.card.databinding.ItemPicThreeBinding;
import com.snail.card.recommend.entity.RecommendInfo;
import com.snail.card.util.StringHelper;

/**
 * 三图模版
 */
public class ThreePicAdapter extends AdapterDelegate<RecommendInfo.Data, ThreePicAdapter.VH> {

    Context context;

    @Override
    public boolean isForViewType(@NonNull RecommendInfo.Data items, int position) {
        // Substring test on typesetting, which must be non-null.
        return items.typesetting.contains("TW");
    }

    @Override
    public void onBindViewHolder(@NonNull VH viewHolder, int position, @NonNull RecommendInfo.Data items) {
        ItemPicThreeBinding binding = ItemPicThreeBinding.bind(viewHolder.itemView);
        // The separator line is hidden only for position 0.
        binding.viewThreeLine.setVisibility(position==0 ? View.GONE : View.VISIBLE);
        // The ad icon span covers index 0 of "  " + title, leaving one space before the text.
        if (items.isTop){
            SpannableString spannableString = new SpannableString("  " + items.title);
            spannableString.setSpan(StringHelper.setImage(context, R.drawable.icon_ad), 0, 1, 0x21);
            binding.tvThreeTitle.setText(spannableString);
        }else {
            binding.tvThreeTitle.setText(items.title);
        }
        // "Y" selects the grey, already-read colour; every other value selects the dark colour.
        if ("Y".equals(items.watched)){
            binding.tvThreeTitle.setTextColor(ContextCompat.getColor(context,R.color.color_777777));
        }else {
            binding.tvThreeTitle.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        }
        // All three views are cleared first because a URL list may fill fewer than three. For
        // example, a holder that showed "a,b,c" and is rebound with "x,y" keeps its third view
        // empty rather than showing c.
        Glide.with(context).clear(binding.rivThreeFirst);
        Glide.with(context).clear(binding.rivThreeSecond);
        Glide.with(context).clear(binding.rivThreeThird);
        // StringUtils.isEmpty treats both null and "" as empty, so such entries leave all three
        // views cleared.
        if (!StringUtils.isEmpty(items.sketch)){
            // Splitting "a,b,c" gives three URLs for indexes 0, 1 and 2. Empty pieces between
            // commas are kept and passed to Glide as they are.
            String[] sketch = items.sketch.split(",");
            for (int i = 0; i < sketch.length; i++) {
                switch (i){
                    case 0:{
                        Glide.with(context)
                                .load(sketch[i])
                                .placeholder(R.drawable.img_placeholder)
                                .error(R.drawable.img_error)
                                .into(binding.rivThreeFirst);
                        break;
                    }case 1:{
                        Glide.with(context)
                                .load(sketch[i])
                                .placeholder(R.drawable.img_placeholder)
                                .error(R.drawable.img_error)
                                .into(binding.rivThreeSecond);
                        break;
                    }case 2:{
                        Glide.with(context)
                                .load(sketch[i])
                                .placeholder(R.drawable.img_placeholder)
                                .error(R.drawable.img_error)
                                .into(binding.rivThreeThird);
                        break;
                    }default:{
                        Glide.with(context)
                                .load(sketch[i])
                                .placeholder(R.drawable.img_placeholder)
                                .error(R.drawable.img_error)
                                .into(binding.rivThreeFirst);
                        break;
                    }
                }
            }
        }
        // The listener is read at bind time; the handler reports the bound position.
        if (mOnItemClickListener != null) {
            binding.getRoot().setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // Saved for use by onBindViewHolder.
        context = viewGroup.getContext();
        ItemPicThreeBinding binding = ItemPicThreeBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new VH(binding.getRoot());
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private ThreePicAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(ThreePicAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

}
