package com.tortetro.cjg.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;
import com.tortetro.cjg.R;
import com.tortetro.cjg.push.GTCustomIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/** The later-version screens: the notice centre. */
@RunWith(RobolectricTestRunner.class)
public class LaterScreensTest {

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    private static void push(Context context, String json) {
        new GTCustomIntentService().onReceiveMessageData(context,
                new GTTransmitMessage("task", "msg", json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void noticeCentreListsPushedMessagesNewestFirstAndClearsTheirNotifications() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        push(context, "{\"msgId\":\"1\",\"title\":\"Older\",\"content\":\"first text\"}");
        Thread.sleep(5);
        push(context, "{\"msgId\":\"2\",\"title\":\"Newer\",\"content\":\"second text\",\"expandMsg\":{\"type\":6,\"pageId\":\"12\"}}");
        push(context, "not json");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).size());

        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, NoticeActivity.newIntent(context))
                .setup().get();
        ListView list = (ListView) activity.findViewById(R.id.content);
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        TextView first = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.tv_title);
        assertEquals("Newer", first.getText().toString());
        assertEquals(0, shadowOf(manager).size());
    }
}
