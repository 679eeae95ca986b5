/*
 * Binds earnings records into rows of title, creation time and a profit amount with its unit. The
 * list given to setData is kept by reference, so the owner can append to it and call setData again
 * to redraw.
 */
package com.snail.card.user.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.databinding.ItemEarnDetailListBinding;
import com.snail.card.user.entity.EarnDetailInfo;
import com.snail.card.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class EarnDetailAdapter extends RecyclerView.Adapter<EarnDetailAdapter.VH> {
    Context context;
    private List<EarnDetailInfo.Data.List> mDatas = new ArrayList<>();

    /**
     * Adopts the caller's list by reference and redraws all rows.
     */
    public void setData(List<EarnDetailInfo.Data.List> list) {
        this.mDatas = list;
        notifyDataSetChanged();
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
        return new VH(ItemEarnDetailListBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemEarnDetailListBinding vb = ItemEarnDetailListBinding.bind(holder.itemView);
        vb.tvItemListTitle.setText(mDatas.get(position).adTitle);
        vb.tvItemListTime.setText(mDatas.get(position).createTimeStr);
        // The profit text is a plus sign, the amount and its unit: profitStr 12.5 with unit MB
        // gives +12.5MB.
        String profit = "+" + mDatas.get(position).profitStr + mDatas.get(position).profitUnit;
        // End of the signed amount, 5 in that example, so the spans below style only +12.5 and
        // leave the unit plain.
        int startPos = ("+" + mDatas.get(position).profitStr).length();
        SpannableString character = new SpannableString(profit);
        // Colour, 1.5 times size and bold are applied over the same range.
        character.setSpan(StringHelper.setColor(App.getApplication(), R.color.color_333333), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        character.setSpan(StringHelper.setRelativeSize(1.5f), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        character.setSpan(StringHelper.setStyle(Typeface.BOLD), 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vb.tvItemListProfit.setText(character);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
