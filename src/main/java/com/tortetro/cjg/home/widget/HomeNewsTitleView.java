/*
 * Builds a horizontal strip of news tabs: a back image, then one text tab per channel, then a
 * "more" tab that opens the news activity. Tapping a channel tab recolors the titles and passes
 * that channel's id to the listener, while onPageScrolled lets a pager move the highlight by child
 * index. initNewsTitle has to run first, because onPageScrolled treats every child after index 0
 * as a TextView.
 */
package com.tortetro.cjg.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.news.NewsActivity;
import com.tortetro.cjg.news.model.ChannelListModel;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.fastdev.util.ResUtil;

import java.util.List;

public class HomeNewsTitleView extends LinearLayout {

    public HomeNewsTitleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HomeNewsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * pos is matched against each item's channel id, not its list index, to choose the tab that
     * starts highlighted; if the listener is null, taps only recolor.
     */
    public void initNewsTitle(final Context context, int pos, final List<ChannelListModel.ModelItem> list, final RefreshChannelNewsListener listener) {
        // Clearing first lets the strip be rebuilt for a new list without duplicate tabs piling
        // up.
        removeAllViews();

        ImageView backView = new ImageView(context);
        backView.setImageResource(R.drawable.detail_ab_back_gray);
        backView.setPadding(ComUtil.dpToPx(12), ComUtil.dpToPx(16), 0, ComUtil.dpToPx(16));
        backView.setLayoutParams(new LinearLayout.LayoutParams(ComUtil.dpToPx(40), ViewGroup.LayoutParams.MATCH_PARENT));

        addView(backView);

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.backToTop();
                }
            }
        });

        for (int i = 0; i < list.size(); i++) {
            final ChannelListModel.ModelItem item = list.get(i);
            // Inflating with a null parent drops the layout's own root params, so each tab is
            // given weight-1 params after it is added, and the tabs share the width equally.
            final TextView itemTitleView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_home_news_title, null);
            itemTitleView.setText(item.getSChannelName());

            if (item.getChannelId() == pos) {
                itemTitleView.setTextColor(ResUtil.getColor(R.color.red_light));
            }
            itemTitleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every title goes back to the normal color before the tapped one is
                    // highlighted, so only one tab looks selected.
                    resetTitleColor();

                    itemTitleView.setTextColor(ResUtil.getColor(R.color.red_light));

                    if (listener != null) {
                        listener.refreshChannelNews(item.getChannelId());
                    }
                }
            });

            addView(itemTitleView);
            itemTitleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        TextView itemTitleView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_home_news_title, null);
        itemTitleView.setText(ResUtil.getString(R.string.more));
        itemTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(NewsActivity.newIntent(context));
            }
        });
        addView(itemTitleView);
        itemTitleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void onPageScrolled(int position) {
        // Starting at 1 skips the back image at child 0, and the child index equals the position:
        // with three channels, positions 1 to 3 highlight a channel tab and 4 highlights the
        // "more" tab.
        for (int i = 1; i < getChildCount(); i++) {
            TextView childView = (TextView) getChildAt(i);
            if (i == position) {
                childView.setTextColor(ResUtil.getColor(R.color.red_light));
            } else {
                childView.setTextColor(ResUtil.getColor(R.color.second_text_color));
            }
        }
    }

    public interface RefreshChannelNewsListener {
        void refreshChannelNews(int pos);

        void backToTop();
    }

    private void resetTitleColor() {
        for (int i = 0; i < getChildCount(); i++) {
            // A child without a view of this id gives null and is skipped, so the back image is
            // left alone.
            TextView childView = (TextView) getChildAt(i).findViewById(R.id.tv_news_title);

            if (childView != null) {
                childView.setTextColor(ResUtil.getColor(R.color.second_text_color));
            }
        }
    }
}
