package com.tortetro.mobilesdk.aas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.tortetro.cjg.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The account SDK's upload page (nothing in the app opens it yet): the page picks an image through its script
 * interface and gets it back, scaled, under a local address that the page's web view answers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebUploadActivityTest {

    @Test
    public void pickedImageReachesThePageUnderItsLocalAddress() throws Exception {
        // The app's start hands the SDK its context.
        Activity host = Robolectric.buildActivity(SplashActivity.class).setup().get();
        WebUploadActivity.actionStart(host, "http://127.0.0.1:9/upload");
        WebUploadActivity page = Robolectric.buildActivity(WebUploadActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1:9/upload", shadowOf(page.webView).getLastLoadedUrl());

        ((UploadJavascriptInterface) shadowOf(page.webView).getJavascriptInterface("AndroidInterface"))
                .chooseImage(320, 0, 100);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picture = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        String js = null;
        for (int i = 0; i < 200 && (js == null || !js.startsWith("javascript:OnImageChooser(0,")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            js = shadowOf(page.webView).getLastEvaluatedJavascript();
        }
        assertTrue(js, js.startsWith("javascript:OnImageChooser(0,'http://localhost" + page.cacheDir));

        String local = js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\''));
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        WebResourceResponse image = client.shouldInterceptRequest(page.webView, local);
        assertNotNull(image);
        assertTrue(image.getData().read() >= 0);
    }
}
