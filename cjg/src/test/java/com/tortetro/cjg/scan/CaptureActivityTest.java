package com.tortetro.cjg.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zbar.lib.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {

    /** An NV21 frame (grey plane, then neutral colour) showing the matrix, 4 pixels a module. */
    private static byte[] frame(BitMatrix matrix, int size) {
        byte[] nv21 = new byte[size * size * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                nv21[y * size + x] = matrix.get(x, y) ? (byte) 16 : (byte) 235;
            }
        }
        return nv21;
    }

    @Test
    public void aFrameWithACodeHandsItsTextBack() throws Exception {
        com.tortetro.cjg.scan.CaptureActivity activity = Robolectric.buildActivity(com.tortetro.cjg.scan.CaptureActivity.class).setup().get();
        int size = 240;
        byte[] blank = new byte[size * size * 3 / 2];
        Arrays.fill(blank, (byte) 200);
        assertFalse(activity.onPreviewFrame(blank, size, size));
        assertFalse(activity.isFinishing());

        BitMatrix code = new QRCodeWriter().encode("https://app.example/invite?code=42", BarcodeFormat.QR_CODE, size, size);
        assertTrue(activity.onPreviewFrame(frame(code, size), size, size));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://app.example/invite?code=42",
                shadowOf(activity).getResultIntent().getStringExtra(CaptureActivity.EXTRA_RESULT));
        // later frames are not decoded again
        assertFalse(activity.onPreviewFrame(frame(code, size), size, size));
    }
}
