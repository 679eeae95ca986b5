package third.com.snail.trafficmonitor.ui.helper;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Puts a screen's title in its action bar, with the back arrow.
 */
public class ActivityTitleHelper {

    public static void setupTitle(Activity activity, String title) {
        activity.setTitle(title);
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }
}
