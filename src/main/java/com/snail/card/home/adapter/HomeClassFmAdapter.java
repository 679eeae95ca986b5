/*
 * Grid adapter for a home category page that puts an optional full-width banner header ahead of a
 * list of content cards. bannerList decides whether position 0 is a header, and list supplies the
 * cards. getRealPosition maps adapter positions back into list. Binding the header builds a fresh
 * ImageAdapter for the banner and keeps the header binding in vb, so stopBanner can later empty
 * and halt it. Taps are reported through two listeners: one for opening a card, and one that also
 * gets a type for the star buttons of cards (2) and of banner slides (1).
 */
package com.snail.card.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.base.BaseVH;
import com.snail.card.databinding.ItemHeaderBannerBinding;
import com.snail.card.databinding.ItemHomeClassBinding;
import com.snail.card.home.entity.HomeInfo;
import com.snail.card.util.StringHelper;
import com.snail.card.video.VideoSlideAct;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeClassFmAdapter extends RecyclerView.Adapter<BaseVH> {
    /**
     * View types; HEADER_VIEW is returned only for position 0 while bannerList is non-empty.
     */
    private static final int HEADER_VIEW = 0;
    private static final int NORMAL_VIEW = 1;
    private List<HomeInfo.Data> list = new ArrayList<>();
    private List<HomeInfo.Data> bannerList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemClickListener2 mOnItemClickListener2;
    /**
     * Binding of the most recently bound header; null until a header has been bound.
     */
    private ItemHeaderBannerBinding vb;
    /**
     * Handed to the banner as its lifecycle owner, so setOwner should be called before the header
     * is bound.
     */
    private LifecycleOwner owner;

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Keeps the given list itself and redraws everything; an empty list removes the header and
     * moves every card up one position.
     */
    public void setBannerData(List<HomeInfo.Data> data) {
        bannerList = data;
        notifyDataSetChanged();
    }

    public void setData(List<HomeInfo.Data> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Clears the banner's slides and then stops it; when no header has been bound yet, the null
     * checks make both steps do nothing.
     */
    public void stopBanner() {
        if (null != imageAdapter) imageAdapter.updateData(new ArrayList<>());
        if (null != vb && null != vb.ban) vb.ban.stop();
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            // Context is captured here for onBindViewHolder, Glide and the banner adapters.
            mContext = parent.getContext();
            ItemHeaderBannerBinding vb = ItemHeaderBannerBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new BaseVH(vb.getRoot());
        } else {
            mContext = parent.getContext();
            ItemHomeClassBinding vb = ItemHomeClassBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new BaseVH(vb.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        if (getItemViewType(position) == NORMAL_VIEW) {
            ItemHomeClassBinding vb = ItemHomeClassBinding.bind(holder.itemView);
            Glide.with(mContext)
                    .load(list.get(getRealPosition(position)).sketch)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_error)
                    .into(vb.rivCover);
            vb.tvTitle.setText(list.get(getRealPosition(position)).title);
            if ("Y".equals(list.get(getRealPosition(position)).watched)) {
                // Watched cards show the value with a leading plus, e.g. presentValue "50" becomes
                // "+50", drawn with a two-colour gradient.
                vb.tvNumber.setText(StringHelper.setNumber(String.format("+%s", list.get(getRealPosition(position)).presentValue), R.color.white));
                // The gradient runs for text size times character count, an estimate of the text
                // width; e.g. 14px text "+50" gives a 42px run, and CLAMP holds the end colour
                // past it.
                LinearGradient linearGradient = new LinearGradient(0f, 0f,
                        vb.tvNumber.getPaint().getTextSize() * vb.tvNumber.getText().length(), 0f,
                        Color.parseColor("#FFFFBE33"),
                        Color.parseColor("#FFFF9747"),
                        Shader.TileMode.CLAMP);
                vb.tvNumber.getPaint().setShader(linearGradient);
            } else {
                vb.tvNumber.setText(StringHelper.setNumber(list.get(getRealPosition(position)).presentValue, R.color.white));
                // Both stops are the same colour, so the text paints flat; the shader is still
                // replaced because a recycled view's paint would otherwise keep a previous card's
                // gradient.
                LinearGradient linearGradient = new LinearGradient(0f, 0f,
                        vb.tvNumber.getPaint().getTextSize() * vb.tvNumber.getText().length(), 0f,
                        Color.parseColor("#FFFFFFFF"),
                        Color.parseColor("#FFFFFFFF"),
                        Shader.TileMode.CLAMP);
                vb.tvNumber.getPaint().setShader(linearGradient);
            }
            // Redraws so the newly set shader takes effect.
            vb.tvNumber.invalidate();
            // Both icon states are set because holders are reused across cards.
            if ("Y".equals(list.get(getRealPosition(position)).isCollected)) {
                vb.ivCollect.setImageResource(R.drawable.ic_star_red);
            } else {
                vb.ivCollect.setImageResource(R.drawable.ic_star_white);
            }
            // Type 2 marks a card star; the index passed is into list, not the adapter position.
            vb.ivCollect.setOnClickListener(view -> {
                mOnItemClickListener2.onItemClick(2, getRealPosition(position));
            });
            vb.getRoot().setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(getRealPosition(position));
            });
        } else {
            // Assigns the field rather than a local, so stopBanner can reach this banner later.
            vb = ItemHeaderBannerBinding.bind(holder.itemView);
            // Every header bind makes a new slide adapter over bannerList and replaces the one
            // imageAdapter pointed to.
            imageAdapter = new ImageAdapter(mContext, bannerList);
            vb.ban.setAdapter(imageAdapter)
                    .setCurrentItem(0, false)
                    .addBannerLifecycleObserver(owner)
                    .setIndicator(new RectangleIndicator(mContext))
                    .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerUtils.dp2px(10), BannerUtils.dp2px(15)))
                    .setOnBannerListener((data, bannerPosition) -> {
                        // Tapping a slide opens the video screen in banner mode with the slide
                        // index and the whole banner list.
                        VideoSlideAct.start(mContext, VideoSlideAct.TYPE_BANNER, bannerPosition, bannerList);
                    });
            // Type 1 marks a banner star, with the slide's own position.
            imageAdapter.setOnItemClickListener((bannerPosition -> mOnItemClickListener2.onItemClick(1, bannerPosition)));
        }
    }

    /**
     * E.g. 3 banner items and 10 cards give 11 rows; with no banner items, 10.
     */
    @Override
    public int getItemCount() {
        //有banner数据时多一个头部条目
        return bannerList.size() > 0 ? list.size() + 1 : list.size();
    }

    /**
     * Removes the header offset: with a banner, adapter position 1 maps to list index 0; without
     * one, positions are unchanged. Calling it for the header row itself gives -1.
     */
    public int getRealPosition(int position) {
        return position - (bannerList.size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        //判断0条目 是否有banner数据
        if (position == 0 && bannerList.size() > 0) {
            return HEADER_VIEW;
        }
        return NORMAL_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //这里找到网格管理器对象
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager is adjusted; other managers lay out the header like any other
        // row.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // The header takes every span so it fills a whole row, while each card takes
                    // one span.
                    return type == HEADER_VIEW ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        mOnItemClickListener2 = onItemClickListener2;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemClickListener2 {
        void onItemClick(int type, int position);
    }
}
