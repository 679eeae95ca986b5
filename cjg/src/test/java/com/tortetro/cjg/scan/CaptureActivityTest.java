package com.tortetro.cjg.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.store.StoreServerRule;
import com.tortetro.mobilesdk.SnailCommplatform;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Rule
    public StoreServerRule store = new StoreServerRule();

    /** An NV21 frame (grey plane, then neutral colour) showing the matrix. */
    private static byte[] frame(BitMatrix matrix, int width, int height) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                nv21[y * width + x] = matrix.get(x, y) ? (byte) 16 : (byte) 235;
            }
        }
        return nv21;
    }

    @Test
    public void theMenuScannerDecodesTheCameraPreviewAndHandsTheCodeBack() throws Exception {
        SnailCommplatform.getInstance().setContext(GlobalVar.getInstance());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView menu = (ListView) home.findViewById(R.id.listSildeMenu);
        shadowOf(menu).performItemClick(menu.getAdapter().getCount() - 2);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<CaptureActivity> scan = Robolectric.buildActivity(CaptureActivity.class, open).setup();
        CaptureActivity activity = scan.get();

        // the host's surface comes up: the camera previews on it
        SurfaceView surface = (SurfaceView) activity.findViewById(R.id.capture_preview);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Field field = com.zbar.lib.CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(activity);
        ShadowCamera shadow = shadowOf(camera);
        assertTrue(shadow.isPreviewing());
        assertSame(holder, shadow.getPreviewDisplay());

        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(blank, (byte) 200);
        shadow.invokePreviewCallback(blank);
        assertFalse(activity.isFinishing());

        BitMatrix code = new QRCodeWriter().encode("https://app.example/invite?code=42", BarcodeFormat.QR_CODE,
                size.width, size.height);
        shadow.invokePreviewCallback(frame(code, size.width, size.height));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://app.example/invite?code=42",
                shadowOf(activity).getResultIntent().getStringExtra(CaptureActivity.EXTRA_RESULT));

        // leaving the screen gives the camera back
        scan.pause();
        assertTrue(shadow.isReleased());
    }
}
