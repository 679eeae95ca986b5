package com.tortetro.cjg.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.db.dao.NewsChannel;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.news.model.ChannelListModel;
import com.tortetro.cjg.news.util.NewsChannelListSortUtil;
import com.tortetro.cjg.util.JsonUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * The news: a tab for each channel the store lists (the hot channel first), each with its news.
 * The channel button shows the other channels; a tap on one opens its tab.
 */
public class NewsActivity extends BaseFSActivity {

    ViewPager mViewPager;
    PagerSlidingTabStrip tabStrip;
    ImageView iv_channel;
    TextView my_category_text;
    LinearLayout ll_channel_container;

    private final List<NewsChannel> mChannels = new ArrayList<NewsChannel>();

    public static Intent newIntent(Context context) {
        return new Intent(context, NewsActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
        ll_channel_container.setVisibility(View.GONE);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return NewsFragment.newInstance(mChannels.get(position).getChannelId());
            }

            @Override
            public int getCount() {
                return mChannels.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mChannels.get(position).getChannelName();
            }
        });
        tabStrip.setViewPager(mViewPager, 5, null);
    }

    @Override
    protected void loadData() {
        FSRequestHelper.newGetRequest(JsonUrl.getJsonUrl().JSON_URL_NEWS_CHANNEL_LIST, TAG, ChannelListModel.class,
                new IFSResponse<ChannelListModel>() {
                    @Override
                    public void onSuccess(ChannelListModel result) {
                        List<NewsChannel> channels = new ArrayList<NewsChannel>();
                        if (result != null && result.getItem() != null) {
                            for (ChannelListModel.ModelItem item : result.getItem()) {
                                NewsChannel channel = new NewsChannel();
                                channel.setChannelId(item.getChannelId());
                                channel.setChannelName(item.getSChannelName());
                                channel.setShow(item.isShow());
                                channels.add(channel);
                            }
                        }
                        showChannels(channels);
                    }

                    @Override
                    public void onNetWorkError() {
                        showChannels(new ArrayList<NewsChannel>());
                    }

                    @Override
                    public void onServerError() {
                        showChannels(new ArrayList<NewsChannel>());
                    }

                    @Override
                    public void onException(ChannelListModel result) {
                        showChannels(new ArrayList<NewsChannel>());
                    }
                }, false);
    }

    private void showChannels(List<NewsChannel> channels) {
        mChannels.clear();
        mChannels.addAll(NewsChannelListSortUtil.getShowChannelList(channels));
        mViewPager.getAdapter().notifyDataSetChanged();
        tabStrip.notifyDataSetChanged();
        ll_channel_container.removeAllViews();
        for (final NewsChannel channel : NewsChannelListSortUtil.getOtherChannelList(channels)) {
            TextView name = new TextView(this);
            name.setText(channel.getChannelName());
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(mChannels.indexOf(channel));
                    showChannelFragment();
                }
            });
            ll_channel_container.addView(name);
        }
    }

    /** Shows or hides the list of channels. */
    void showChannelFragment() {
        ll_channel_container.setVisibility(ll_channel_container.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
