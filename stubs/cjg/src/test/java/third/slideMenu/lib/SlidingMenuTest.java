package third.slideMenu.lib;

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

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {
    private SlidingMenu menu;
    private View content;
    private View behind;
    private long time;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        menu = new SlidingMenu(activity);
        content = new FrameLayout(activity);
        behind = new FrameLayout(activity);
        menu.setContent(content);
        menu.setMenu(behind);
        menu.setBehindOffset(160);
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 800);
        time = SystemClock.uptimeMillis();
    }

    private float contentX() {
        return ((View) content.getParent()).getTranslationX();
    }

    private boolean menuShows() {
        return ((View) behind.getParent()).getVisibility() == View.VISIBLE;
    }

    private void touch(int action, float x) {
        time += 100;
        MotionEvent event = MotionEvent.obtain(time, time, action, x, 400, 0);
        menu.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(float fromX, float toX) {
        touch(MotionEvent.ACTION_DOWN, fromX);
        touch(MotionEvent.ACTION_MOVE, fromX + Math.signum(toX - fromX) * 30);
        touch(MotionEvent.ACTION_MOVE, toX);
        touch(MotionEvent.ACTION_UP, toX);
    }

    @Test
    public void toggleShowsTheMenuLeavingTheBehindOffsetOfContent() {
        assertFalse(menu.isMenuShowing());
        assertFalse(menuShows());

        menu.toggle();
        assertTrue(menu.isMenuShowing());
        assertTrue(menuShows());
        assertEquals(480 - 160, contentX(), 0f);

        menu.toggle();
        assertFalse(menu.isMenuShowing());
        assertEquals(0f, contentX(), 0f);
        assertFalse(menuShows());
    }

    @Test
    public void theTouchModeDecidesWhereADragMayOpenTheMenu() {
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        drag(200, 450);
        assertFalse(menu.isMenuShowing());
        drag(10, 300);
        assertTrue(menu.isMenuShowing());

        menu.showContent();
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        drag(10, 300);
        assertFalse(menu.isMenuShowing());

        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        drag(100, 300);
        assertTrue(menu.isMenuShowing());
    }

    @Test
    public void aTapOnTheUncoveredContentClosesTheMenu() {
        menu.showMenu();
        touch(MotionEvent.ACTION_DOWN, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertFalse(menu.isMenuShowing());
    }
}
