package third.me.imid.swipebacklayout.lib.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import third.slideMenu.lib.app.SlidingFragmentActivity;

/**
 * The swipe-back and sliding-menu screens are support-library AppCompat activities, while the
 * AppCompat resources compiled for the app are androidx's: they must still start, with their
 * action bar and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportActivitiesTest {

    public static class Swipe extends SwipeBackActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.tortetro.cjg.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }
    }

    public static class Sliding extends SlidingFragmentActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.tortetro.cjg.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
            setBehindContentView(new FrameLayout(this));
        }
    }

    @Test
    public void aSwipeBackActivityStartsWithItsActionBarAndFinishesBySwipe() {
        Swipe activity = Robolectric.buildActivity(Swipe.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        activity.scrollToFinishActivity();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSlidingActivityStartsTogglesAndShowsASupportDialog() {
        Sliding activity = Robolectric.buildActivity(Sliding.class).setup().get();
        activity.toggle();
        assertTrue(activity.getSlidingMenu().isMenuShowing());
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("m").setPositiveButton("ok", null).create();
        dialog.show();
        assertTrue(dialog.isShowing());
    }
}
