package third.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {
    private PullToRefreshListView ptr;
    private final StringBuilder calls = new StringBuilder();
    private long time;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ptr = new PullToRefreshListView(activity);
        ptr.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ptr.layout(0, 0, 480, 800);
        ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.append("down;");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.append("up;");
            }
        });
        time = SystemClock.uptimeMillis();
    }

    private void touch(int action, float y) {
        time += 100;
        MotionEvent event = MotionEvent.obtain(time, time, action, 240, y, 0);
        ptr.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Pulls from y=100 by distance pixels and lets go. */
    private void pull(float distance) {
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 100 + Math.signum(distance) * 40);
        touch(MotionEvent.ACTION_MOVE, 100 + distance);
        touch(MotionEvent.ACTION_UP, 100 + distance);
    }

    @Test
    public void setRefreshingCallsTheListenerOfTheModesEnd() {
        ptr.setRefreshing();
        assertEquals("down;", calls.toString());
        assertTrue(ptr.isRefreshing());

        ptr.onRefreshComplete();
        assertFalse(ptr.isRefreshing());
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ptr.setRefreshing();
        assertEquals("down;up;", calls.toString());
    }

    @Test
    public void aLongPullRefreshesAndAShortOneDoesNot() {
        pull(60);
        assertEquals("", calls.toString());
        assertFalse(ptr.isRefreshing());

        pull(400);
        assertEquals("down;", calls.toString());
        assertTrue(ptr.isRefreshing());

        // No second refresh while one runs.
        pull(400);
        assertEquals("down;", calls.toString());
    }

    @Test
    public void theModeDecidesWhichPullsCount() {
        ptr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pull(400);
        assertEquals("", calls.toString());
        pull(-400);
        assertEquals("up;", calls.toString());

        ptr.onRefreshComplete();
        ptr.setMode(PullToRefreshBase.Mode.DISABLED);
        pull(-400);
        pull(400);
        assertEquals("up;", calls.toString());
    }
}
