package third.com.snail.trafficmonitor.ui;

import android.support.v4.app.Fragment;

/**
 * Base of the traffic monitor's pages.
 */
public class BaseFragment extends Fragment {
}
