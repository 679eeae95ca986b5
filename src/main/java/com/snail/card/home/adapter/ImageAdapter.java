/*
 * Slide adapter for the banner carousel. The banner library calls onCreateHolder and onBindView
 * for each HomeInfo.Data, and this class fills in the cover, title, reward text and star state.
 * Star taps go to a listener. updateData swaps the slides and redraws them.
 */
package com.snail.card.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.databinding.ItemBannerBinding;
import com.snail.card.home.entity.HomeInfo;
import com.snail.card.util.StringHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeInfo.Data, ImageAdapter.ImageHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list goes to the banner base class, which holds the slides; the context is kept for
     * Glide loads.
     */
    public ImageAdapter(Context context, List<HomeInfo.Data> list) {
        super(list);
        mContext = context;
    }

    /**
     * HomeClassFmAdapter.stopBanner calls this with an empty list to clear the slides before
     * stopping the banner.
     */
    public void updateData(List<HomeInfo.Data> list) {
        setDatas(list);
        notifyDataSetChanged();
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ItemBannerBinding vb = ItemBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageHolder(vb.getRoot());
    }

    @Override
    public void onBindView(ImageHolder holder, HomeInfo.Data data, int position, int size) {
        ItemBannerBinding vb = ItemBannerBinding.bind(holder.itemView);
        // Both icon states are set since slide views are reused for different items.
        if ("Y".equals(data.isCollected)) {
            vb.ivCollect.setImageResource(R.drawable.ic_star_red);
        } else {
            vb.ivCollect.setImageResource(R.drawable.ic_star_white);
        }
        Glide.with(mContext)
                .load(data.sketch)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_error)
                .into(vb.ivCover);
        vb.tvTitle.setText(data.title);
        // Reward text wraps presentValue in the template, e.g. "50" gives "观看送50".
        vb.tvNumber.setText(StringHelper.setNumber(String.format("观看送%s", data.presentValue), R.color.white));
        // Reports the position the banner library passed to onBindView; HomeClassFmAdapter passes
        // it on with type 1.
        vb.ivCollect.setOnClickListener(view -> {
            mOnItemClickListener.onItemClick(position);
        });
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(@NonNull View view) {
            super(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
