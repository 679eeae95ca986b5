/*
 * Lets the user pick interests from classification groups, each shown as a titled three-column
 * grid of chips. Selection state lives in static lists shared with the nested ChildrenAdapter:
 * select holds the chosen child code values, and selectAll holds the group positions whose
 * children are all chosen. Tapping a chip toggles its value in select, recalculates that group's
 * entry in selectAll and rebinds the outer list, while a group's "select all" label adds every one
 * of its children. Callers seed the choices with setSelect and read them back with getSelect.
 */
package com.snail.card.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.R;
import com.snail.card.databinding.ItemMyInterestBinding;
import com.snail.card.databinding.ItemMyInterestChildBinding;
import com.snail.card.classification.entity.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class MyInterestAdapter extends RecyclerView.Adapter<MyInterestAdapter.VH> {
    /**
     * Holds group positions whose children are all selected; entries are indices into mData, so
     * they only stay meaningful while the group list keeps its order.
     */
    private static final List<Integer> selectAll = new ArrayList<>();
    /**
     * Not final because setSelect replaces it with the caller's own list; later chip taps and
     * "select all" add to and remove from that same list object.
     */
    private static List<String> select = new ArrayList<>();
    private static final List<String> twoList = new ArrayList<>();
    private static final List<ClassInfo.Data> mData = new ArrayList<>();
    private Context context;

    public void setData(List<ClassInfo.Data> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    //设置已选中
    public void setSelect(List<String> selectList) {
        select = selectList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so it reflects every toggle made since setSelect.
     */
    public List<String> getSelect() {
        return select;
    }

    /**
     * Only empties selectAll; the chosen values in select are kept.
     */
    public void clearSelectAll() {
        selectAll.clear();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyInterestBinding vb = ItemMyInterestBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
        return new VH(vb.getRoot());
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        ItemMyInterestBinding vb = ItemMyInterestBinding.bind(holder.itemView);
        vb.tvItemInterestTitle.setText(mData.get(position).codeValue);
        //初始化每组数据
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        vb.rvItemInterestList.setLayoutManager(gridLayoutManager);
        //绑定每组数据
        ChildrenAdapter childrenAdapter = new ChildrenAdapter();
        vb.rvItemInterestList.setAdapter(childrenAdapter);
        // The child grid needs the group position so that a chip tap can recount this group's
        // completeness in selectAll.
        childrenAdapter.setData(position, mData.get(position).children);
        // Counts how many of this group's children are already chosen; with 3 children all in
        // select, count reaches 3 on the last pass and the position is added. This pass only adds
        // a position and never removes one.
        int count = 0;
        for (ClassInfo.Data.Children children : mData.get(position).children) {
            if (select.contains(children.codeValue)) {
                count++;
            }
            if (mData.get(position).children.size() == count && !selectAll.contains(position)) {
                selectAll.add(position);
            }
        }

        // A complete group shows the "selected all" text in the highlight color, and its label is
        // disabled so it cannot be tapped again.
        if (selectAll.contains(position)) {
            vb.tvItemInterestSelect.setText(context.getString(R.string.selectedAll));
            vb.tvItemInterestSelect.setTextColor(ContextCompat.getColor(context, R.color.color_d64d4c));
            vb.tvItemInterestSelect.setClickable(false);
            vb.tvItemInterestSelect.setEnabled(false);
        } else {
            vb.tvItemInterestSelect.setText(context.getString(R.string.selectAll));
            vb.tvItemInterestSelect.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            vb.tvItemInterestSelect.setClickable(true);
            vb.tvItemInterestSelect.setEnabled(true);
        }

        //"全选"点击事件
        vb.tvItemInterestSelect.setOnClickListener(view -> {
            // Marks the group complete and adds each child value that is missing, skipping
            // duplicates, then rebinds every group so labels and chip colors update.
            if (!selectAll.contains(position)) {
                selectAll.add(position);
            }
            for (ClassInfo.Data.Children children : mData.get(position).children) {
                if (!select.contains(children.codeValue)) {
                    select.add(children.codeValue);
                }
            }
            notifyDataSetChanged();
        });
        //每组数据点击事件
        childrenAdapter.setOnItemClickListener(childPos -> notifyDataSetChanged());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.VH> {
        Context context;
        private OnItemClickListener mOnItemClickListener;
        /**
         * Index of the owning group in mData, used on a chip tap to look up all of its sibling
         * children.
         */
        private int pos;
        /**
         * Running count shared by taps in this grid; it is reset to zero before every recount.
         */
        int count = 0;
        private final List<ClassInfo.Data.Children> children = new ArrayList<>();

        public void setData(int pos, List<ClassInfo.Data.Children> data) {
            this.pos = pos;
            // Appends without clearing; each instance gets setData once, after it is created in
            // the outer bind.
            children.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemMyInterestChildBinding vb = ItemMyInterestChildBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
            return new VH(vb.getRoot());
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            ItemMyInterestChildBinding vb = ItemMyInterestChildBinding.bind(holder.itemView);
            vb.tvMyInterestChildContent.setText(children.get(position).codeValue);
            //初始化每个item状态
            if (select.contains(children.get(position).codeValue)) {
                vb.tvMyInterestChildContent.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_angle135_ee8a87_ea6468_17dp));
                vb.tvMyInterestChildContent.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            if (mOnItemClickListener != null) {
                vb.getRoot().setOnClickListener(view -> {
                    if (select.contains(children.get(position).codeValue)) {
                        select.remove(children.get(position).codeValue);
                    } else {
                        select.add(children.get(position).codeValue);
                    }
                    // Recounts the owning group after the toggle. The add-or-remove decision is
                    // made after each child, so the state left by the last child decides: with 4
                    // children and 3 chosen, count ends at 3 and pos is removed from selectAll.
                    count = 0;
                    for (ClassInfo.Data.Children childrenChild : mData.get(pos).children) {
                        if (select.contains(childrenChild.codeValue)) {
                            count++;
                        }
                        if (mData.get(pos).children.size() == count) {
                            if (!selectAll.contains(pos)) {
                                selectAll.add(pos);
                            }
                        } else {
                            if (selectAll.contains(pos)) {
                                // The cast to Integer makes List.remove(Object) remove the value
                                // pos rather than the element at index pos.
                                selectAll.remove((Integer) pos);
                            }
                        }
                    }
                    // The outer adapter's listener rebinds all groups, which refreshes this
                    // group's select-all label after the tap.
                    mOnItemClickListener.onItemClick(position);
                    this.notifyDataSetChanged();
                });
            }
        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(int pos);
        }

        public static class VH extends RecyclerView.ViewHolder {

            public VH(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
