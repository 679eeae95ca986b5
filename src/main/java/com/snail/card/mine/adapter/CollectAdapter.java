/*
 * Shows collected entries in a RecyclerView, each row with a title, a value suffixed with MB and a
 * cover image loaded through Glide. setData swaps in a new backing list and redraws every row.
 * setEditStatus shows or hides the selection icon on all rows and redraws. setSelect stores the
 * list of selected positions without redrawing, so the icons change only on the next bind. The
 * context is captured when a view holder is created and later used by binding for drawables and
 * Glide.
 */
package com.snail.card.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.base.BaseVH;
import com.snail.card.databinding.ItemCollectAdapterBinding;
import com.snail.card.mine.entity.CollectInfo;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<BaseVH> {

    /**
     * Replaced by reference in setData and must not be null, because getItemCount calls size on
     * it.
     */
    private List<CollectInfo.Data> list = new ArrayList<>();
    private Context context;
    boolean isEdit = false;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds adapter positions, not item ids, and is matched by contains(position).
     */
    private List<Integer> select = new ArrayList<>();

    public void setData(List<CollectInfo.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelect(List<Integer> select){
        this.select = select;
    }

    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is assigned inside the inflate call, so it is set before any bind runs.
        ItemCollectAdapterBinding binding = ItemCollectAdapterBinding.inflate(LayoutInflater.from(context = parent.getContext()), parent, false);
        return new BaseVH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        ItemCollectAdapterBinding binding = ItemCollectAdapterBinding.bind(holder.itemView);
        CollectInfo.Data data = list.get(position);
        // The first row hides its divider line; every other row shows it.
        if (position == 0){
            binding.viewLine.setVisibility(View.GONE);
        }else{
            binding.viewLine.setVisibility(View.VISIBLE);
        }
        binding.ivSelect.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        binding.ivSelect.setBackground(ContextCompat.getDrawable(context,select.contains(position)? R.drawable.icon_check_circle_select:R.drawable.icon_check_circle));
        binding.tvBigTitle.setText(data.title);
        // With %s any presentValue prints through toString, so 500 gives "500MB".
        binding.tvPresent.setText(String.format("%sMB", data.presentValue));
        Glide.with(context)
                .load(data.sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(binding.rivBigImg);
        // The click handler is attached only if a listener was registered before this row was
        // bound, and it reports the position captured at bind time.
        if (mOnItemClickListener != null) {
            binding.getRoot().setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
