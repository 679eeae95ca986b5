// Replacement for ButterKnife v8's DebouncingOnClickListener: one click is taken per
// frame; further clicks are dropped until the main looper has run once.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    private static Handler handler;

    @Override
    public final void onClick(View v) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        // A queue that was emptied without running ENABLE_AGAIN (a looper reset) enables too.
        if (enabled || !handler.hasCallbacks(ENABLE_AGAIN)) {
            enabled = false;
            handler.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
