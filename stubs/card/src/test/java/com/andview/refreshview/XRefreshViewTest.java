package com.andview.refreshview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The refresh and load-more rules that the card app's lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class XRefreshViewTest {
    private XRefreshView refreshView;
    private ScrollView list;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshView = new XRefreshView(activity);
        list = new ScrollView(activity);
        TextView tall = new TextView(activity);
        tall.setHeight(5000);
        list.addView(tall);
        refreshView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(refreshView, new ViewGroup.LayoutParams(480, 800));
        refreshView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        refreshView.layout(0, 0, 480, 800);
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                calls.add("refresh " + isPullDown);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                calls.add("loadMore");
            }
        });
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullingDownAtTheTopRefreshesOnceUntilStopped() {
        drag(100, 700);
        assertEquals(List.of("refresh true"), calls);
        assertTrue(refreshView.isRefreshing());

        refreshView.startRefresh();
        assertEquals("no second refresh while one runs", 1, calls.size());

        refreshView.stopRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refreshView.isRefreshing());
        refreshView.startRefresh();
        assertEquals(List.of("refresh true", "refresh false"), calls);
    }

    @Test
    public void aShortPullDoesNotRefresh() {
        drag(100, 130);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void pullingUpAtTheEndLoadsMoreUntilLoadComplete() {
        list.scrollTo(0, 100_000);
        drag(700, 100);
        assertEquals(List.of("loadMore"), calls);
        assertTrue(refreshView.isLoadingMore());
        drag(700, 100);
        assertEquals("no second load while one runs", 1, calls.size());

        refreshView.stopLoadMore();
        drag(700, 100);
        assertEquals(2, calls.size());

        refreshView.stopLoadMore();
        refreshView.setLoadComplete(true);
        drag(700, 100);
        assertEquals("load complete stops loading more", 2, calls.size());

        refreshView.setLoadComplete(false);
        list.scrollTo(0, 0);
        drag(700, 100);
        assertEquals("away from the end a pull-up scrolls the list", 2, calls.size());
    }
}
