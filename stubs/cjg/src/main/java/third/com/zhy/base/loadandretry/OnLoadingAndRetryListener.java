// Replacement for the loading-and-retry helper that the app carries under this package (not
// in the tree, not served by a registry). setRetryEvent is called once with the retry view
// when the manager is made, and with null each time the user taps retry: the screens reload
// on the null call.
package third.com.zhy.base.loadandretry;

import android.view.View;

public abstract class OnLoadingAndRetryListener {
    public abstract void setRetryEvent(View retryView);

    public void setLoadingEvent(View loadingView) {
    }

    public void setEmptyEvent(View emptyView) {
    }
}
