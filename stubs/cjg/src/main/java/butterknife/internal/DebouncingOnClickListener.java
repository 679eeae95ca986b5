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
        if (enabled) {
            enabled = false;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
