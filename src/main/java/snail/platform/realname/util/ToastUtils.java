package snail.platform.realname.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import snail.platform.realname.lib.RealNameData;

/**
 * Short toasts on the main thread with the kit's context.
 */
public class ToastUtils {

    public static void showShort(final String msg) {
        if (RealNameData.getInstance().getContext() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RealNameData.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
