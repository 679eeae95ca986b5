/*
 * Delegate for a multi-type recommendation list that shows one RecommendInfo.Data as a
 * large-picture row. The delegation adapter asks isForViewType whether an item belongs here.
 * onCreateViewHolder inflates the row and stores the parent's context. onBindViewHolder then uses
 * that context to fill the title, text colour, video badge and cover image. Row taps go to an
 * optional listener with the bound position.
 */
package com.snail.card.home.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.snail.card.home.entity.RecommendInfo;
import com.snail.card.util.StringHelper;

public class BigPicAdapter extends AdapterDelegate<RecommendInfo.Data, BigPicAdapter.VH> {

    /**
     * Set in every onCreateViewHolder and read in onBindViewHolder, so binding relies on a holder
     * having been created first; all rows share the context of the most recent parent.
     */
    Context context;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public boolean isForViewType(@NonNull RecommendInfo.Data data, int i) {
        // Claims any item whose typesetting contains either substring; typesetting must be
        // non-null or the contains call throws.
        return data.typesetting.contains("ON") || data.typesetting.contains("FO");
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i, @NonNull RecommendInfo.Data data) {
        ItemPicBigBinding vb = ItemPicBigBinding.bind(vh.itemView);
        // Only the first row hides its divider, so the list does not begin with a line.
        vb.viewBigLine.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        vb.ivBigVideo.setVisibility("VIDEO".equals(data.adType) || "视频".equals(data.adType) ? View.VISIBLE : View.GONE);
        if (data.isTop) {
            // Two leading spaces: index 0 is replaced by the icon span and index 1 stays as a gap,
            // e.g. title "News" becomes "  News" with the icon drawn at index 0.
            SpannableString spannableString = new SpannableString("  " + data.title);
            spannableString.setSpan(StringHelper.setImage(context, R.drawable.icon_ad), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vb.tvBigTitle.setText(spannableString);
        } else {
            vb.tvBigTitle.setText(data.title);
        }
        // Both branches set a colour because holders are recycled; a row left untouched would keep
        // the colour of the item it showed before.
        if ("Y".equals(data.watched)) {
            vb.tvBigTitle.setTextColor(ContextCompat.getColor(context, R.color.color_777777));
        } else {
            vb.tvBigTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
        Glide.with(context)
                .load(data.sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(vb.rivBigImg);
        // The listener is read at bind time, so one set later reaches a row only after it is bound
        // again; the callback receives i as it was at binding.
        if (null != mOnItemClickListener)
            vb.getRoot().setOnClickListener((v) -> {
                mOnItemClickListener.onItemClick(i);
            });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        context = viewGroup.getContext();
        ItemPicBigBinding vb = ItemPicBigBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new VH(vb.getRoot());
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
