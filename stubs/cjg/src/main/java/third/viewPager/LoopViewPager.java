// Replacement for the looping view pager that the app carries under this package (not in
// the tree, not served by a registry). The adapter is wrapped with one extra page at each
// end (a copy of the last page before the first, of the first after the last); when a
// swipe settles on an extra page the pager jumps, without animation, to the real page it
// copies. Outside, positions are the real ones: getAdapter, getCurrentItem, setCurrentItem
// and the page-change listeners see the adapter's own positions. A FragmentPagerAdapter
// gets the wrapped positions and maps them itself with toRealPosition.
package third.viewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class LoopViewPager extends AbsNestedViewPager {
    private LoopAdapter mLoopAdapter;
    private final Map<OnPageChangeListener, OnPageChangeListener> mWrapped = new HashMap<>();

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** The real position of a wrapped position, for an adapter with count real pages. */
    public static int toRealPosition(int position, int count) {
        position = position - 1;
        if (position < 0) {
            position += count;
        } else if (count > 0) {
            position = position % count;
        }
        return position;
    }

    private void init() {
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    jumpOffExtraPage();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mScrollState == SCROLL_STATE_IDLE) {
                    jumpOffExtraPage();
                }
            }
        });
    }

    private int mScrollState = SCROLL_STATE_IDLE;

    private void jumpOffExtraPage() {
        if (mLoopAdapter == null) {
            return;
        }
        int count = mLoopAdapter.getRealCount();
        int item = super.getCurrentItem();
        if (count > 0 && (item == 0 || item == count + 1)) {
            super.setCurrentItem(toRealPosition(item, count) + 1, false);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mLoopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(mLoopAdapter);
        if (mLoopAdapter != null && mLoopAdapter.getRealCount() > 0) {
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return mLoopAdapter != null ? mLoopAdapter.mAdapter : super.getAdapter();
    }

    @Override
    public int getCurrentItem() {
        int item = super.getCurrentItem();
        return mLoopAdapter != null ? toRealPosition(item, mLoopAdapter.getRealCount()) : item;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mLoopAdapter != null ? item + 1 : item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    @Override
    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        OnPageChangeListener wrapped = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(real(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(real(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        mWrapped.put(listener, wrapped);
        super.addOnPageChangeListener(wrapped);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener wrapped = mWrapped.remove(listener);
        super.removeOnPageChangeListener(wrapped != null ? wrapped : listener);
    }

    private int real(int position) {
        return mLoopAdapter != null ? toRealPosition(position, mLoopAdapter.getRealCount()) : position;
    }

    /** The adapter with an extra page at each end. */
    private static final class LoopAdapter extends PagerAdapter {
        final PagerAdapter mAdapter;

        LoopAdapter(PagerAdapter adapter) {
            mAdapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int getRealCount() {
            return mAdapter.getCount();
        }

        @Override
        public int getCount() {
            int count = getRealCount();
            return count > 0 ? count + 2 : 0;
        }

        private int inner(int position) {
            if (mAdapter instanceof FragmentPagerAdapter || mAdapter instanceof FragmentStatePagerAdapter) {
                return position;
            }
            return toRealPosition(position, getRealCount());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mAdapter.instantiateItem(container, inner(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mAdapter.destroyItem(container, inner(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mAdapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return mAdapter.getItemPosition(object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mAdapter.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mAdapter.setPrimaryItem(container, inner(position), object);
        }

        @Override
        public Parcelable saveState() {
            return mAdapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            mAdapter.restoreState(state, loader);
        }
    }
}
