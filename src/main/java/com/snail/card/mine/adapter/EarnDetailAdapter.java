/*
 * Lists earning records, one row each with a title, a time string and a profit text. In the profit
 * text only the signed number is styled, not the unit. setData replaces the whole list and
 * redraws.
 */
package com.snail.card.mine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.databinding.ItemEarnDetailListBinding;
import com.snail.card.mine.entity.EarnDetailInfo;
import com.snail.card.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class EarnDetailAdapter extends RecyclerView.Adapter<EarnDetailAdapter.VH> {

    private List<EarnDetailInfo.Data.List> mDatas = new ArrayList<>();
    private Context context;

    public void setData(List<EarnDetailInfo.Data.List> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEarnDetailListBinding binding = ItemEarnDetailListBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
        return new VH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemEarnDetailListBinding binding = ItemEarnDetailListBinding.bind(holder.itemView);
        binding.tvItemListTitle.setText(mDatas.get(position).adTitle);
        binding.tvItemListTime.setText(mDatas.get(position).createTimeStr);
        // Example: profitStr "12" and profitUnit "MB" give "+12MB", and end is the length of
        // "+12", which is 3.
        String toStryp = "+" + mDatas.get(position).profitStr + mDatas.get(position).profitUnit;
        int end = ("+" + mDatas.get(position).profitStr).length();
        SpannableString spannableString = new SpannableString(toStryp);
        // All three spans cover indices 0 to end, so only "+12" gets the colour, the 1.5 size
        // factor and bold, while "MB" keeps the view's own style.
        spannableString.setSpan(StringHelper.setColor(App.getApplication(), R.color.color_333333), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(StringHelper.setRelativeSize(1.5f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(StringHelper.setStyle(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvItemListProfit.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
