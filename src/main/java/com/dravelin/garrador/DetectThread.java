/*
 * Runs one native face or liveness pass on a single frame in a background thread and writes the
 * outcome back into the shared LiveDetector. The owner hands it a frame and a mode through
 * setFrame before start. run then calls processFrame, which fills a shared int array with a
 * request, passes it with the frame to FaceGarraDor.garraDor, and reads the results back out of
 * the same array. Mode 0 or 1 copies face rectangles, and mode 0 or 2 copies liveness fields into
 * the detector. For head-movement modes a second native call may judge 3D structure. Each run ends
 * by clearing the detector's busy flag.
 */
package com.dravelin.garrador;

import android.graphics.PointF;
import android.os.Build;

import com.dravelin.FaceSDK.FaceGarraDor;
import com.dravelin.facedetectv1small.FaceRect;
import com.dravelin.facedetectv1small.LiveError;
import com.dravelin.facedetectv1small.LiveMode;

final class DetectThread extends Thread {
    private LiveDetector detector;
    private int mode = 0;
    private byte[] frameData = null;
    /**
     * Both input and output of the native call: slots 0 to 2 carry mode, request code and
     * detection-mode ordinal in and are overwritten with results; face rectangles come back in
     * groups of six starting at slot 3.
     */
    private int[] outBuffer = new int[34];

    DetectThread(LiveDetector detector) {
        super();
        this.detector = detector;
    }

    /**
     * Must be called before start; the array reference is stored as is, and run does nothing while
     * it is null.
     */
    public final void setFrame(byte[] frameData, int mode) {
        this.frameData = frameData;
        this.mode = mode;
    }

    /**
     * Returns the native status; any nonzero status is returned at once and leaves the detector
     * untouched. When rects is not null it needs a non-null entry for each face counted in
     * methodParams[0].
     */
    private int processFrame(byte[] frame, int[] methodParams, FaceRect[] rects) {
        this.outBuffer[0] = this.mode;
        this.outBuffer[1] = 3;
        this.outBuffer[2] = this.detector.detectMode.ordinal();
        int result = FaceGarraDor.garraDor(frame, this.outBuffer);

        if (result != 0)
            return result;
        // Face pass: after the call, slot 2 holds the face count.
        if (this.mode == 0 || 1 == this.mode) {
            methodParams[0] = this.outBuffer[2];
            for (int i = 0; i < methodParams[0]; i++) {
                // mirror.

                if (rects != null) {
                    // Horizontal edges are swapped and reflected about frameWidth: a face from x
                    // 100 to 200 in a 640-wide frame becomes left 440, right 540.
                    rects[i].left = detector.frameWidth - outBuffer[i * 6 + 5];
                    rects[i].top = outBuffer[i * 6 + 4];
                    rects[i].right = detector.frameWidth - outBuffer[i * 6 + 3];
                    rects[i].bottom = outBuffer[i * 6 + 6];
                }
            }
        }

        // Liveness pass: slots 0 to 2 now hold live state, status and result code, and liveError
        // restarts at NotLive on every pass.
        if (this.mode == 0 || 2 == this.mode) {
            this.detector.liveState = this.outBuffer[0];
            this.detector.status = this.outBuffer[1];
            this.detector.resultCode = this.outBuffer[2];
            this.detector.liveError = LiveError.NotLive;
            // A BadColor status forces liveState 4 and reports that status as the result code,
            // except on one device model matched by name with spaces removed, ignoring case.
            if (this.detector.status == LiveError.BadColor.ordinal()
                    && !Build.MODEL.replaceAll(" ", "").equalsIgnoreCase("Nexus5")) {
                this.detector.liveState = 4;
                this.detector.resultCode = this.detector.status;
            }
            // In shake or nod mode, liveState 2 must be seen on two passes before the 3D check
            // runs; the counter then restarts, so the next check needs two more.
            if (this.detector.liveState == 2 && (this.detector.detectMode == LiveMode.ShakeHead
                    || this.detector.detectMode == LiveMode.NodHead)) {
                this.detector.shakeCount++;
                if (this.detector.shakeCount >= 2) {
                    this.detector.shakeCount = 0;
                    // The buffer is reused with request code 6, and slot 3 of the reply indexes
                    // LiveError. Bad3DStructure or IsLive ends the loop; otherwise liveError
                    // becomes NoError and the thread sleeps 500 ms.
                    for (int i = 0; i < 1; ++i) {
                        this.outBuffer[0] = this.mode;
                        this.outBuffer[1] = 6;
                        this.outBuffer[2] = this.detector.detectMode.ordinal();
                        result = FaceGarraDor.garraDor(frame, this.outBuffer);
                        this.detector.liveError = LiveError.all()[this.outBuffer[3]];
                        if (this.detector.liveError == LiveError.Bad3DStructure) {
                            this.detector.liveState = 4;
                            this.detector.resultCode = LiveError.Bad3DStructure.ordinal();
                            break;
                        }
                        else if (this.detector.liveError == LiveError.IsLive)
                            break;
                        this.detector.liveError = LiveError.NoError;
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                    }
                    // NoError here means neither verdict came back, which is failed the same way
                    // as Bad3DStructure.
                    if (LiveError.NoError == this.detector.liveError) {
                        this.detector.liveState = 4;
                        this.detector.resultCode = LiveError.Bad3DStructure.ordinal();
                    }
                }
            }
        }

        // If the 3D check ran, this is the status of that second call.
        return result;
    }

    @Override
    public final void run() {
        byte[] frame = null;
        int[] methodParams = null;

        FaceRect[] rects = null;
        PointF[] points = null;

        int result = 0;
        int width = this.detector.frameWidth;
        int height = this.detector.frameHeight;

        if (this.frameData != null) {
            frame = this.frameData;
            methodParams = this.detector.methodParams;
            rects = this.detector.faceRects;
            points = this.detector.facePoints;
            result = processFrame(frame, methodParams, rects);
            // liveState 2 or 11 marks the session confirmed; busy is cleared even when no frame
            // was set.
            if (2 == this.detector.liveState || 11 == this.detector.liveState)
                this.detector.liveConfirmed = true;
        }
        this.detector.busy = false;
    }
}
