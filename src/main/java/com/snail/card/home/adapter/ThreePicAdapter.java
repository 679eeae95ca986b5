/*
 * Delegate for a multi-type recommendation list that shows one RecommendInfo.Data as a row with a
 * title and up to three pictures. isForViewType picks the items, and onCreateViewHolder inflates
 * the row and stores the parent's context. onBindViewHolder sets the title and its colour, clears
 * all three image views, then loads each comma-separated URL from sketch into a slot chosen by its
 * index. Row taps go to an optional listener with the bound position.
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

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.kevin.delegationadapter.AdapterDelegate;
import com.snail.card.R;
import com.snail.card.databinding.ItemPicThreeBinding;
import com.snail.card.home.entity.RecommendInfo;
import com.snail.card.util.StringHelper;

public class ThreePicAdapter extends AdapterDelegate<RecommendInfo.Data, ThreePicAdapter.VH> {

    /**
     * Assigned when a holder is created and used by every bind, so binding depends on
     * onCreateViewHolder having run; all rows share the latest parent's context.
     */
    Context context;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public boolean isForViewType(@NonNull RecommendInfo.Data data, int i) {
        // Claims items whose typesetting contains the substring; typesetting must be non-null.
        return data.typesetting.contains("TW");
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i, @NonNull RecommendInfo.Data data) {
        ItemPicThreeBinding vb = ItemPicThreeBinding.bind(vh.itemView);
        // The divider is hidden only for the first row.
        vb.viewThreeLine.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        if (data.isTop) {
            // The icon span covers index 0 and index 1 stays a space, e.g. "Deal" becomes "  Deal"
            // with the icon at the start.
            SpannableString spannableString = new SpannableString("  " + data.title);
            spannableString.setSpan(StringHelper.setImage(context, R.drawable.icon_ad), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vb.tvThreeTitle.setText(spannableString);
        } else {
            vb.tvThreeTitle.setText(data.title);
        }
        // Both colours are set explicitly because the holder may have shown a different item
        // before.
        if ("Y".equals(data.watched)) {
            vb.tvThreeTitle.setTextColor(ContextCompat.getColor(context, R.color.color_777777));
        } else {
            vb.tvThreeTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
        // All three slots are cleared first, so a recycled row does not keep old pictures when the
        // new sketch has fewer URLs; e.g. "a,b" leaves the third view empty.
        Glide.with(context).clear(vb.rivThreeFirst);
        Glide.with(context).clear(vb.rivThreeSecond);
        Glide.with(context).clear(vb.rivThreeThird);
        // If sketch is null or empty, nothing is loaded.
        if (!StringUtils.isEmpty(data.sketch)) {
            String[] strings = data.sketch.split(",");
            for (int j = 0; j < strings.length; j++) {
                // Index 1 goes to the second view and index 2 to the third; index 0 and anything
                // past 2 fall to default. E.g. "a,b,c,d" loads a and then d into the first view,
                // and the later Glide load into that view replaces the earlier one.
                switch (j) {
                    case 1:
                        Glide.with(context)
                                .load(strings[j])
                                .placeholder(R.drawable.img_placeholder)
                                .error(R.drawable.img_error)
                                .into(vb.rivThreeSecond);
                        break;
                    case 2:
                        Glide.with(context)
                                .load(strings[j])
                                .placeholder(R.drawable.img_placeholder)
                                .error(R.drawable.img_error)
                                .into(vb.rivThreeThird);
                        break;
                    default:
                        Glide.with(context)
                                .load(strings[j])
                                .placeholder(R.drawable.img_placeholder)
                                .error(R.drawable.img_error)
                                .into(vb.rivThreeFirst);
                        break;
                }
            }
        }
        // The listener is read at bind time; one set later reaches this row only after it is bound
        // again, and the callback gets i from that bind.
        if (null != mOnItemClickListener)
            vb.getRoot().setOnClickListener((v) -> {
                mOnItemClickListener.onItemClick(i);
            });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        context = viewGroup.getContext();
        ItemPicThreeBinding vb = ItemPicThreeBinding.inflate(LayoutInflater.from(context), viewGroup, false);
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
