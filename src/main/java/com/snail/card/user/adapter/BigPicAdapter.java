/*
 * Delegate that binds collected items whose typesetting contains either of two codes into a
 * large-picture row. The owner pushes in the edit mode and the selected positions, and binding
 * only reads them, so the owner must redraw the list after changing either one.
 */
package com.snail.card.user.adapter;

import android.content.Context;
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
import com.snail.card.user.entity.CollectInfo;

import java.util.ArrayList;
import java.util.List;

public class BigPicAdapter extends AdapterDelegate<CollectInfo.Data.List, BigPicAdapter.VH> {

    /**
     * Taken from the parent in onCreateViewHolder and used for drawables and Glide in
     * onBindViewHolder.
     */
    Context context;
    boolean isEdit = false;//是否是编辑模式
    /**
     * Holds adapter positions. setSelect replaces the reference, so later changes to the caller's
     * list show at the next bind.
     */
    private List<Integer> select = new ArrayList<>();//选择的位置

    public void setSelect(List<Integer> select) {
        this.select = select;
    }

    //设置是否为编辑状态
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public boolean isForViewType(CollectInfo.Data.List item, int position) {
        // Claims the item when its typesetting contains either code.
        return item.typesetting.contains("ON") || item.typesetting.contains("FO");

    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, CollectInfo.Data.List data) {
        ItemPicBigBinding vb = ItemPicBigBinding.bind(holder.itemView);
        // The divider is hidden above the first row only.
        vb.viewBigLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        vb.ivBigVideo.setVisibility("VIDEO".equals(data.adType) || "视频".equals(data.adType) ? View.VISIBLE : View.GONE);
        vb.ivBigSelect.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The check icon reflects whether this position is in select, even while it is hidden
        // outside edit mode.
        vb.ivBigSelect.setBackground(ContextCompat.getDrawable(context, select.contains(position) ? R.drawable.icon_check_circle_select : R.drawable.icon_check_circle));
        vb.tvBigTitle.setText(data.title);
        Glide.with(context)
                .load(data.sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(vb.rivBigImg);
        if (mOnItemClickListener != null) {
            // The listener is attached only if it was set before binding, and the lambda captures
            // the bound position.
            vb.getRoot().setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        ItemPicBigBinding vb = ItemPicBigBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VH(vb.getRoot());
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
