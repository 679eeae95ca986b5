/*
 * Renders each CustomInfo.Data as a row with a cover image, a title that shows the finished and
 * total counts, a profit line, an action button and a horizontal nested list of sketch thumbnails
 * filled by CustomRvAdapter. setData swaps in the list and rebinds every row. onCreateViewHolder
 * records the parent's Context, which onBindViewHolder then uses for Glide, strings, colors and
 * drawables. Each row's look depends first on finishFlag and then on whether groupProfitType is
 * "LS". Only unfinished rows get a click handler, which passes the bound position to the listener
 * from setOnItemClickListener, so that listener should be set before such a row is tapped.
 */
package com.snail.card.custompackage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.custompackage.entity.CustomInfo;
import com.snail.card.databinding.ItemCustomBinding;
import com.snail.card.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.VH> {
    /**
     * Starts empty so getItemCount returns 0 before any setData call.
     */
    private List<CustomInfo.Data> list = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder and used by every later bind.
     */
    Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so it must be non-null;
     * notifyDataSetChanged then rebinds all rows.
     */
    public void setData(List<CustomInfo.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCustomBinding binding = ItemCustomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        context = parent.getContext();
        return new VH(binding.getRoot());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Binds a fresh binding to the recycled item view on each call instead of caching one in
        // VH.
        ItemCustomBinding itemBinding = ItemCustomBinding.bind(holder.itemView);
        // Each bind builds a new horizontal layout manager and CustomRvAdapter for this row's own
        // sketch list.
        if (list.get(position).sketch != null){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemBinding.rvCustom.setLayoutManager(linearLayoutManager);
        CustomRvAdapter customRvAdapter = new CustomRvAdapter();
        itemBinding.rvCustom.setAdapter(customRvAdapter);
        customRvAdapter.setData(list.get(position).sketch);
        } else {
        // Detaching the adapter keeps a recycled row from still showing the sketches of the row it
        // held before.
        itemBinding.rvCustom.setAdapter(null);
        }
        //系列封面
        Glide.with(context)
                .load(list.get(position).menuUrl)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(itemBinding.ivCustomLeft);
        //系列标题
        String title = list.get(position).groupName
                + context.getString(R.string.customized_num, list.get(position).finishNum, list.get(position).totalNum);
        itemBinding.tvCustomTitle.setText(title);
        // Any profitType other than "V" or "D", including null, gets the SMS label.
        String type;
        //V/D 语音 流量 短信
        if ("V".equals(list.get(position).profitType)) {
            type = "通话时长";
        } else if ("D".equals(list.get(position).profitType)) {
            type = "流量";
        } else {
            type = "短信";
        }
        // The profit text goes as it is into the customized_get or customized_get_max format.
        String allGet = list.get(position).profit;
        if (list.get(position).finishFlag) {//完成状态
            itemBinding.tvCustomLook.setText(context.getString(R.string.done));
            itemBinding.tvCustomLook.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            itemBinding.tvCustomLook.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_f5f5f5_17dp));
            // Clears any listener an in-progress row left on this recycled view, so tapping a
            // finished row does nothing.
            itemBinding.tvCustomLook.setOnClickListener(null);
            // For "LS" groups the line shows groupProfitName instead of the type label and amount.
            if ("LS".equals(list.get(position).groupProfitType)) {
                itemBinding.tvCustomGet.setTextColor(ContextCompat.getColor(context,R.color.color_d64d4c));
                itemBinding.tvCustomGet.setText(list.get(position).groupProfitName);
            } else {
                String allGetTwo = context.getString(R.string.customized_get, allGet);
                // The label comes first here; for example, profitType "D" gives the data label
                // followed by the formatted amount.
                String content = type + allGetTwo;
                // setSpan colors the range pos[0] to pos[1] that getPos finds for allGetTwo inside
                // content.
                int[] pos = StringHelper.getPos(content, allGetTwo);
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(StringHelper.setColor(App.getApplication(), R.color.color_d64d4c),
                        pos[0], pos[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemBinding.tvCustomGet.setText(spannableString);
            }
        } else {//进行中
            itemBinding.tvCustomLook.setText(context.getString(R.string.look));
            itemBinding.tvCustomLook.setTextColor(ContextCompat.getColor(context, R.color.white));
            itemBinding.tvCustomLook.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_angle135_ee8a87_ea6468_17dp));
            if ("LS".equals(list.get(position).groupProfitType)) {
                itemBinding.tvCustomGet.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
                itemBinding.tvCustomGet.setText(list.get(position).groupProfitName);
            } else {
                String allGetTwo = context.getString(R.string.customized_get_max, allGet);
                // Unlike the finished case, the amount comes before the type label here.
                String content = allGetTwo + type;
                itemBinding.tvCustomGet.setText(content);
            }
            // The lambda captures this bind's position and reads the listener field only at tap
            // time.
            itemBinding.tvCustomLook.setOnClickListener(view -> mOnItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
