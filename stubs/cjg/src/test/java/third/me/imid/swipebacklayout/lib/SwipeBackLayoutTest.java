package third.me.imid.swipebacklayout.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackLayoutTest {
    private Activity activity;
    private SwipeBackLayout layout;
    private View content;
    private long time;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        SwipeBackActivityHelper helper = new SwipeBackActivityHelper(activity);
        helper.onActivityCreate();
        content = new FrameLayout(activity);
        activity.setContentView(content);
        helper.onPostCreate();
        layout = helper.getSwipeBackLayout();
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        time = SystemClock.uptimeMillis();
    }

    private void touch(int action, float x) {
        // Slow moves, so that no release counts as a fling.
        time += 1000;
        MotionEvent event = MotionEvent.obtain(time, time, action, x, 400, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(float fromX, float toX) {
        touch(MotionEvent.ACTION_DOWN, fromX);
        touch(MotionEvent.ACTION_MOVE, fromX + 30);
        touch(MotionEvent.ACTION_MOVE, toX);
        touch(MotionEvent.ACTION_UP, toX);
    }

    @Test
    public void theLayoutHoldsTheActivitysContent() {
        assertTrue(layout.getParent() == activity.getWindow().getDecorView());
        assertTrue(content.getRootView() == activity.getWindow().getDecorView());
    }

    @Test
    public void aDragFromTheLeftEdgePastAThirdFinishesTheActivity() {
        drag(5, 300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShortDragSlidesBackAndADragAwayFromTheEdgeDoesNothing() {
        drag(5, 100);
        assertFalse(activity.isFinishing());
        assertEquals(0f, layout.getChildAt(0).getTranslationX(), 0f);

        drag(200, 470);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDisabledGestureNeverFinishes() {
        layout.setEnableGesture(false);
        drag(5, 400);
        assertFalse(activity.isFinishing());
    }
}
