package com.zenlevex.cloud.faceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.garrador.GarraDorActivity;
import com.garrador.camera.GarraDorLauncher;
import com.garrador.config.ActionConfig;
import com.zenlevex.cloud.util.CryptoUtil;

import accountserver.FaceCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceDetectActivityTest {

    private FaceCloud cloud;
    /** the secret the cloud issued with the app key "key" */
    private String secret;

    @Before
    public void startCloud() throws Exception {
        cloud = new FaceCloud(FaceCloud.PORT).start();
        secret = cloud.secret("key");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /** the check on loopback, the cloud's port left to the activity's default */
    private ActivityResult run(Bundle liveness, String appSecret) throws Exception {
        Intent start = new Intent().putExtra("appkey", "key").putExtra("appsecret", appSecret)
                .putExtra("appserver", "127.0.0.1");
        FaceDetectActivity activity = Robolectric.buildActivity(FaceDetectActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent faceIntent = shadow.getNextStartedActivity();
        assertEquals(GarraDorActivity.class.getName(), faceIntent.getComponent().getClassName());
        shadow.receiveResult(faceIntent, Activity.RESULT_OK, new Intent().putExtra("result", liveness));
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        return new ActivityResult(shadow.getResultIntent());
    }

    private static final class ActivityResult {
        final int result;
        final byte[] img;

        ActivityResult(Intent data) {
            result = data.getIntExtra("result", -1);
            img = data.getByteArrayExtra("img");
        }
    }

    /** what the liveness screen gives back for a passed check: its best picture */
    private static Bundle passed() {
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        Bundle liveness = new Bundle();
        liveness.putBoolean("check_pass", true);
        liveness.putByteArray("pic_result", out.toByteArray());
        return liveness;
    }

    @Test
    public void passedLivenessIsConfirmedByTheCloudAndReturnsTheHeadImage() throws Exception {
        ActivityResult result = run(passed(), secret);

        assertEquals(0, result.result);
        assertTrue(result.img.length > 0);
        assertEquals(List.of("1 " + CryptoUtil.getMessage(0)), cloud.reports("key"));
    }

    @Test
    public void aSecretTheCloudDidNotIssueIsNotConfirmed() throws Exception {
        ActivityResult result = run(passed(), "0123456789abcdef0123456789abcdef");

        assertEquals(103, result.result);
        assertNull(result.img);
        assertTrue(cloud.reports("key").isEmpty());
    }

    @Test
    public void failedActionIsReportedToTheCloudWithItsCode() throws Exception {
        Bundle liveness = new Bundle();
        liveness.putBoolean("check_pass", false);
        liveness.putString("mRezion", "3");
        liveness.putString("mMove", "s");

        ActivityResult result = run(liveness, secret);

        assertEquals(11, result.result);
        for (int i = 0; i < 200 && cloud.reports("key").isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of("2 " + CryptoUtil.getMessage(11)), cloud.reports("key"));
    }

    @Test
    public void shortSecretOrMissingServerEndsAtOnce() {
        Intent shortSecret = new Intent().putExtra("appkey", "key").putExtra("appsecret", "short")
                .putExtra("appserver", "127.0.0.1:1");
        FaceDetectActivity a = Robolectric.buildActivity(FaceDetectActivity.class, shortSecret).setup().get();
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("result", -1));

        Intent badPort = new Intent().putExtra("appkey", "key").putExtra("appsecret", secret)
                .putExtra("appserver", "127.0.0.1:port");
        FaceDetectActivity b = Robolectric.buildActivity(FaceDetectActivity.class, badPort).setup().get();
        assertEquals(2, shadowOf(b).getResultIntent().getIntExtra("result", -1));
    }

    @Test
    public void launcherKeepsTheConfigForTheNextCheck() {
        Bundle bundle = new Bundle();
        bundle.putString("actions", "129");
        bundle.putString("singleActionDectTime", "5");
        GarraDorLauncher.startDetect(bundle, 2);
        assertEquals("2", ActionConfig.getMode());
        assertEquals("129", ActionConfig.getActions());
        assertEquals(5, ActionConfig.getSingleActionDectTime());
        assertEquals("3", ActionConfig.getSelectActionsNum());
    }
}
