package com.tortetro.cjg.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.tortetro.cjg.facepp.liveness.FaceIDWorker;
import com.tortetro.cjg.facepp.liveness.FaceIdWorkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Face liveness: the licence check stays in force. The licence server refuses, so the liveness
 * screen never opens and the failure is told (toast and a failed event).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceLivenessTest {

    private FaceIdWorkEvent received;

    @Subscribe
    public void onEvent(FaceIdWorkEvent event) {
        received = event;
    }

    @Test
    public void refusedLicenceRunsTheFailurePath() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
        try {
            new FaceIDWorker(activity, 1).startLivenessCheck();
            for (int i = 0; i < 200 && received == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(FaceIdWorkEvent.WORK_FAIL, received.result);
        assertNull("the liveness screen does not open", shadowOf(activity).getNextStartedActivity());
        assertEquals("联网授权失败！请检查网络或找服务商", ShadowToast.getTextOfLatestToast());
    }
}
