/*
 * Binds customization groups into rows with an image, a title with finished and total counts, a
 * reward line and an action button. Finished rows get a grey button that cannot be clicked and a
 * reward line with a coloured span. Unfinished rows get the active button style, a maximum-reward
 * line and the click listener. Rows whose groupProfitType is LS show groupProfitName in place of a
 * computed reward.
 */
package com.snail.card.user.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.databinding.ItemCustomBinding;
import com.snail.card.user.entity.CustomInfo;
import com.snail.card.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.VH> {
    /**
     * Set from the parent in onCreateViewHolder; binding relies on it for resources and Glide.
     */
    Context context;
    private List<CustomInfo.Data> list = new ArrayList<>();

    public void setData(List<CustomInfo.Data> list) {
        // Keeps the caller's list by reference and redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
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
        ItemCustomBinding vb = ItemCustomBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VH(vb.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemCustomBinding vb = ItemCustomBinding.bind(holder.itemView);
        Glide.with(context)
                .load(list.get(position).menuUrl)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(vb.ivCustomLeft);
        // Group name followed by the customized_num string, filled with finishNum and totalNum.
        String title = list.get(position).groupName + context.getString(R.string.customized_num, list.get(position).finishNum, list.get(position).totalNum);
        vb.tvCustomTitle.setText(title);
        // The fee label is chosen by profitType: V and D each have their own label, and any other
        // value, null included, gets the third.
        String fee = "V".equals(list.get(position).profitType) ? "通话时长" : "D".equals(list.get(position).profitType) ? "流量" : "短信";
        String profit = list.get(position).profit;
        if (list.get(position).finishFlag) {
            vb.tvCustomLook.setText("已完成");
            // Views are recycled, so a listener the row may have had while it was unfinished must
            // be cleared here.
            vb.tvCustomLook.setOnClickListener(null);
            vb.tvCustomLook.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            vb.tvCustomLook.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_f5f5f5_17dp));
            // LS rows show the supplied name as it is, in a different colour for each state.
            if ("LS".equals(list.get(position).groupProfitType)) {
                vb.tvCustomGet.setTextColor(ContextCompat.getColor(context, R.color.color_d64d4c));
                vb.tvCustomGet.setText(list.get(position).groupProfitName);
            } else {
                String string = context.getString(R.string.customized_get, profit);
                String end = fee + string;
                // Offsets of the formatted reward inside the combined text, used as the span's
                // start and end so only that part is coloured.
                int[] array = StringHelper.getPos(end, string);
                SpannableString span = new SpannableString(end);
                span.setSpan(StringHelper.setColor(App.getApplication(), R.color.color_d64d4c)
                        , array[0], array[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                vb.tvCustomGet.setText(span);
            }
        } else {
            vb.tvCustomLook.setText("去查看");
            vb.tvCustomLook.setTextColor(ContextCompat.getColor(context, R.color.white));
            vb.tvCustomLook.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_angle135_ee8a87_ea6468_17dp));
            if ("LS".equals(list.get(position).groupProfitType)) {
                vb.tvCustomGet.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                vb.tvCustomGet.setText(list.get(position).groupProfitName);
            } else {
                String string = context.getString(R.string.customized_get_max, profit);
                // Unlike the finished case, the label comes after the reward text and no span is
                // applied.
                String end = string + fee;
                vb.tvCustomGet.setText(end);
            }
            // Only unfinished rows get a click listener; finished rows have theirs cleared above.
            if (mOnItemClickListener != null) {
                vb.tvCustomLook.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
