package com.dravelin.garrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dravelin.facedetectv1small.FaceRect;
import com.garrador.config.ActionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The action liveness check over the engine stand-in, which sees no face.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GarraDorHelperTest {

    private static final class Counter implements NoFaceListener, QualityFailListener, LivePassListener {
        int noFace;
        int qualityFail;
        int pass;

        @Override
        public void onNoFaceResult() {
            noFace++;
        }

        @Override
        public void onQualityCheckFail() {
            qualityFail++;
        }

        @Override
        public void onGarraDorPass() {
            pass++;
        }
    }

    private static void frame(byte[] frame) throws InterruptedException {
        GarraDorHelper.processFrame(frame);
        for (int i = 0; i < 500 && GarraDorHelper.getDetector().busy; i++) {
            Thread.sleep(2);
        }
    }

    @Test
    public void framesWithoutAFaceGiveTheNoFaceTipOncePastTheThreshold() throws Exception {
        Counter counter = new Counter();
        GarraDorHelper.setNoFaceListener(counter);
        GarraDorHelper.setLivePassListener(counter);
        assertEquals(0, GarraDorHelper.start(RuntimeEnvironment.getApplication(), new int[]{0, 1, 2}));

        byte[] frame = new byte[480 * 640 * 3 / 2];
        int threshold = ActionConfig.getNoFaceThreshold();
        // a frame's outcome arrives with the frame after next
        for (int i = 0; i < threshold + 2; i++) {
            frame(frame);
        }
        assertEquals(0, counter.noFace);
        frame(frame);
        assertEquals(1, counter.noFace);
        for (int i = 0; i < threshold; i++) {
            frame(frame);
        }
        assertEquals(1, counter.noFace);
        assertEquals(0, counter.pass);
    }

    @Test
    public void qualityCheckFailsWithoutAFace() throws Exception {
        Counter counter = new Counter();
        GarraDorHelper.setQualityFailListener(counter);
        GarraDorHelper.start(RuntimeEnvironment.getApplication(), new int[]{1});
        FaceRect box = new FaceRect();
        box.right = 480;
        box.bottom = 640;

        assertNull(GarraDorHelper.checkFrame(box, new byte[480 * 640 * 3 / 2], true));
        assertEquals(1, counter.qualityFail);
    }

    @Test
    public void cameraFrameBrightnessComesFromItsGreyPlane() throws Exception {
        GarraDorHelper.start(RuntimeEnvironment.getApplication(), new int[]{1});
        byte[] frame = new byte[480 * 640 * 3 / 2];
        java.util.Arrays.fill(frame, 0, 480 * 640, (byte) 200);
        java.util.Arrays.fill(frame, 480 * 640, frame.length, (byte) 128);

        assertEquals(200, GarraDorHelper.checkFrame(new FaceRect(), frame, false).brightness);
    }
}
