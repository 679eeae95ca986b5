/*
 * Adapter for the subcategory grid. It keeps its own copy of the items passed in and binds each
 * one's name and image. A tap reports the item's name and numeric id to one listener.
 */
package com.snail.card.classification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.classification.entity.ClassInfo;
import com.snail.card.databinding.ItemClassContentBinding;

import java.util.ArrayList;
import java.util.List;

public class RvContentAdapter extends RecyclerView.Adapter<RvContentAdapter.VH> {
    /**
     * Captured from the parent in onCreateViewHolder and used by Glide when binding, so it is only
     * set once a view has been created.
     */
    Context context;
    private final List<ClassInfo.Data.Children> mData=new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;


    /**
     * Copies the items into the final internal list rather than keeping the caller's list, so
     * later changes to that list do not affect the grid until this is called again.
     */
    public void setDatas(List<ClassInfo.Data.Children> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemClassContentBinding vb = ItemClassContentBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VH(vb.getRoot());
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        ItemClassContentBinding vb = ItemClassContentBinding.bind(holder.itemView);

        vb.tvConName.setText(mData.get(position).codeValue);
        // Shows a placeholder image while loading and a fallback image if the load fails.
        Glide.with(context).load(mData.get(position).url).placeholder(R.drawable.img_placeholder)

                .error(R.drawable.img_error).into(vb.ivConImg);
        // The click handler is attached only if a listener was set before this row was bound, and
        // it uses the position from bind time; for position 2 it reports mData.get(2)'s codeValue
        // and codeId.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(mData.get(position).codeValue,mData.get(position).codeId));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);



        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String codeValue,int codeId);
    }
}
