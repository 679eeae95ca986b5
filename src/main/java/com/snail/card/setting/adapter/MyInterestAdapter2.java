/*
 * Lists interest groups, each with a title, a select-all button and a nested three-column grid of
 * tag codes, and tracks which codes are chosen. Chosen codes live in the static list select, which
 * the outer and inner adapters share across instances. selectAll holds outer positions whose
 * select-all button was used. Any tap changes these lists and then calls notifyDataSetChanged on
 * the outer adapter, which rebinds every group and builds a new child adapter for each.
 */
package com.snail.card.setting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.snail.card.R;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.databinding.ItemMyInterestBinding;
import com.snail.card.databinding.ItemMyInterestChildBinding;

import java.util.ArrayList;
import java.util.List;

public class MyInterestAdapter2 extends RecyclerView.Adapter<MyInterestAdapter2.VH> {

    Context context;
    private final List<ClassInfo.Data> mData = new ArrayList<>();
    /**
     * Both lists are static, so they keep their contents across adapter instances for the life of
     * the process. selectAll stores positions, not codes.
     */
    private static List<Integer> selectAll = new ArrayList<>();
    private static List<String> select = new ArrayList<>();

    public void setData(List<ClassInfo.Data> classInfo){
        mData.clear();
        mData.addAll(classInfo);
        notifyDataSetChanged();
    }
    /**
     * The given list object itself is stored, and later taps add to and remove from it, so it must
     * be mutable. getSelect returns that same object.
     */
    public void setSelect(List<String> codeValue){
        select = codeValue;
        notifyDataSetChanged();
    }
    public List<String> getSelect(){
       return select;
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemMyInterestBinding binding = ItemMyInterestBinding.inflate(LayoutInflater.from(context), parent, false);
        VH vh = new VH(binding.getRoot());
        // The layout's original text and colours are captured once per holder, so an unselected
        // group can restore them after the holder showed the selected-all state.
        vh.defaultSelectText = binding.tvItemInterestSelect.getText();
        vh.defaultSelectColors = binding.tvItemInterestSelect.getTextColors();
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemMyInterestBinding binding = ItemMyInterestBinding.bind(holder.itemView);
        binding.tvItemInterestTitle.setText(mData.get(position).codeValue);
        // A new layout manager and child adapter are made on every bind, so each refresh rebuilds
        // the grids from mData and select.
        GridLayoutManager gm = new GridLayoutManager(context,3);
        binding.rvItemInterestList.setLayoutManager(gm);
        ChildrenAdapter childAdapter = new ChildrenAdapter();
        binding.rvItemInterestList.setAdapter(childAdapter);
        childAdapter.setData(mData.get(position).children);

        // A fully selected group shows the selected-all text in red, and its button is disabled so
        // it cannot be tapped again.
        if (selectAll.contains(position)){
            binding.tvItemInterestSelect.setText(context.getString(R.string.selectedAll));
            binding.tvItemInterestSelect.setTextColor(ContextCompat.getColor(context,R.color.color_d64d4c));
            binding.tvItemInterestSelect.setClickable(false);
            binding.tvItemInterestSelect.setEnabled(false);
        } else {
            binding.tvItemInterestSelect.setText(holder.defaultSelectText);
            binding.tvItemInterestSelect.setTextColor(holder.defaultSelectColors);
            binding.tvItemInterestSelect.setClickable(true);
            binding.tvItemInterestSelect.setEnabled(true);
        }

        // Adds the group's position once and each child code not already present, so repeated taps
        // never add duplicates; the refresh then disables the button.
        binding.tvItemInterestSelect.setOnClickListener(v -> {
            if (!selectAll.contains(position)){
                selectAll.add(position);
            }
            for (int j = 0; j < mData.get(position).children.size(); j++) {
                if (!select.contains(mData.get(position).children.get(j).codeValue)){
                    select.add(mData.get(position).children.get(j).codeValue);
                }
            }
            LogUtils.e(select.toString());

            notifyDataSetChanged();
        });
        // The child has already changed select; this drops the group from selectAll if any child
        // is now unselected, then refreshes. It is set after setData,
        // which still comes before binding because notifyDataSetChanged only schedules a layout.
        childAdapter.setOnItemClickListener(position1 -> {
            for (ClassInfo.Data.Children child : mData.get(position).children) {
                if (!select.contains(child.codeValue)) {
                    // Integer.valueOf makes this remove the value; remove(int) would instead
                    // remove by index.
                    selectAll.remove(Integer.valueOf(position));
                    break;
                }
            }
            notifyDataSetChanged();

        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position,List<Integer> selectAll);
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class VH extends RecyclerView.ViewHolder {
        CharSequence defaultSelectText;
        ColorStateList defaultSelectColors;
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Grid of one group's tags. It reads and toggles the outer class's static select list
     * directly.
     */
    static
    class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.VH> {
        Context context;

        private List<ClassInfo.Data.Children> children = new ArrayList<>();

        /**
         * Appends rather than replaces. Because the outer adapter makes a fresh instance on each
         * bind, the list ends up holding exactly one group's children.
         */
        public void setData(List<ClassInfo.Data.Children> classInfo){
            children.addAll(classInfo);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ChildrenAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            context = parent.getContext();
            ItemMyInterestChildBinding binding = ItemMyInterestChildBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ChildrenAdapter.VH(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull ChildrenAdapter.VH holder, int position) {
            ItemMyInterestChildBinding binding = ItemMyInterestChildBinding.bind(holder.itemView);
            binding.tvMyInterestChildContent.setText(children.get(position).codeValue);
            // Selected codes get the gradient background and white text.
            if (select.contains(children.get(position).codeValue)){
                binding.tvMyInterestChildContent.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_angle135_ee8a87_ea6468_17dp));
                binding.tvMyInterestChildContent.setTextColor(ContextCompat.getColor(context,R.color.white));
            }
            // Taps are handled only when a listener is set.
            if (mOnItemClickListener != null) {
                binding.getRoot().setOnClickListener(v -> {
                    // Toggles the tapped code in the shared list before telling the outer adapter,
                    // so its select-all check sees the new state. For example, tapping a selected
                    // code removes it, and the group then leaves selectAll.
                    if (select.contains(children.get(position).codeValue)){
                        select.remove(children.get(position).codeValue);
                    }else {
                        select.add(children.get(position).codeValue);
                    }
                    mOnItemClickListener.onItemClick(position);
                    // Redraws this grid at once; the outer refresh triggered by the listener later
                    // replaces this adapter anyway.
                    notifyDataSetChanged();
                });
            }
        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        private OnItemClickListener mOnItemClickListener;
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public class VH extends RecyclerView.ViewHolder {
            public VH(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
