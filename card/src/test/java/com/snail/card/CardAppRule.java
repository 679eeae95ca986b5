package com.snail.card;

import com.blankj.utilcode.util.Utils;
import com.snail.card.util.http.OkHttpRequestManager;
import com.snail.card.util.http.RequestFactory;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Each Robolectric test is a fresh process for the app, but App keeps its one-time state in
 * statics that outlive a test. After each test this puts them back as a new process has them, so
 * the next test's App2.onCreate runs App.init again, and the event bus is a new one (no screens of
 * the last test registered, no sticky events left). First it lets the test's last requests come
 * back, so that none answers into the next test's screens, and releases the video player, whose
 * state all players share. It also points NetRequest at loopback, where nothing answers, so no
 * test reaches outside.
 */
public class CardAppRule extends ExternalResource {

    static {
        System.setProperty("card.api", "http://127.0.0.1:9/");
    }

    /**
     * utilcode sets itself up once per process (its own provider on a device); here each test's
     * Application is handed to it, as a new process would.
     */
    @Override
    protected void before() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        try {
            if (RequestFactory.getManager() instanceof OkHttpRequestManager) {
                Field client = OkHttpRequestManager.class.getDeclaredField("mClient");
                client.setAccessible(true);
                Dispatcher calls = ((OkHttpClient) client.get(RequestFactory.getManager())).dispatcher();
                for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) {
                    Thread.sleep(10);
                }
            }
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            set("canInstance", true);
            set("mClientUser", null);
            set("mApplication", null);
            set("mInstance", null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(String name, Object value) throws ReflectiveOperationException {
        Field field = App.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
