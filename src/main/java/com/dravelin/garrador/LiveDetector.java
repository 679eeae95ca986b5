/*
 * Drives a native face and liveness library over a stream of camera frames. init sizes two frame
 * buffers from the config, then sets up the native library, channel 0 and the check method. Each
 * detect call joins the workers left by the previous call and publishes what they wrote into
 * package fields to the caller's DetectResult. It then copies the new frame into one of the two
 * alternating buffers and starts new DetectThreads. The busy flag, set in detect and cleared by a
 * worker, makes calls that arrive while a pass is running return without work.
 */
package com.dravelin.garrador;

import android.content.Context;
import android.graphics.PointF;

import com.dravelin.FaceSDK.FaceGarraDor;
import com.dravelin.facedetectv1small.FaceInfo;
import com.dravelin.facedetectv1small.FaceRect;
import com.dravelin.facedetectv1small.GarraDor;
import com.dravelin.facedetectv1small.LiveError;
import com.dravelin.facedetectv1small.LiveMode;

import java.nio.ByteBuffer;

public final class LiveDetector {
    /**
     * Fields from here on are package-private because DetectThread writes status, liveState,
     * resultCode, liveError and shakeCount directly; detect reads them only after joining the
     * workers.
     */
    LiveMode detectMode;
    int maxFaces;
    PointF[] facePoints;
    FaceRect[] faceRects;
    int[] methodParams;
    int status;
    int liveState;
    int resultCode;
    LiveError liveError;
	/**
	 * frameWidth is also used by DetectThread to mirror face rectangles horizontally.
	 */
	int frameWidth = 0, frameHeight = 0;
    /**
     * Two buffers alternate between consecutive frames; each is frameSize plus 4 bytes, and the
     * byte right after the frame holds a frame tag.
     */
    private byte[] frameBuffer = null, backBuffer = null;
    /**
     * frameIndex counts detect calls since init or reset and picks the buffer; threadCount is how
     * many worker slots the last call used.
     */
    private int frameSize = 0, frameIndex = 0, threadCount = 0;
    boolean busy = false, liveConfirmed = false;
    private DetectThread[] workers = new DetectThread[2];
    private FaceInfo[] frameInfos = new FaceInfo[20];
    int shakeCount = 0;

    static {
        String[] tips = {"\u8bf7\u9760\u8fd1", "\u8bf7\u8fdc\u79bb", "\u68c0\u6d4b\u901a\u8fc7",
                "\u68c0\u6d4b\u672a\u901a\u8fc7", "\u68c0\u6d4b\u5f02\u5e38", "\u65e0\u4eba\u8138",
                "\u65e0\u773c\u775b", "\u8bf7\u70b9\u5934", "\u591a\u4eba\u8138", "\u8bf7\u6447\u5934",
                "\u8bf7\u51dd\u89c6\u5c4f\u5e55", "3D\u68c0\u6d4b\u901a\u8fc7", "3D\u68c0\u6d4b\u5f02\u5e38"};
    }

    /**
     * Defaults to KeepStill and ten empty face slots; detect later replaces both arrays with the
     * caller's.
     */
    public LiveDetector() {
        new GarraDor();
        this.detectMode = LiveMode.KeepStill;
        this.methodParams = new int[1];
        this.status = 0;
        this.resultCode = 0;
        this.liveState = 0;
        this.liveError = LiveError.NoError;
        this.maxFaces = 10;
        this.facePoints = new PointF[this.maxFaces];
        this.faceRects = new FaceRect[this.maxFaces];
        this.liveConfirmed = false;
        this.shakeCount = 0;
    }

    public final int init(Context context, DetectConfig config, int[] method) {
        this.frameWidth = config.width;
        this.frameHeight = config.height;
        // 1.5 bytes per pixel: a 640x480 frame gives 460800 bytes.
        this.frameSize = this.frameWidth * this.frameHeight * 3 / 2;
        this.frameBuffer = new byte[this.frameSize + 4];
        this.backBuffer = new byte[this.frameSize + 4];
        // initialize live detection.
        int result = 0, i = 0, width = 640, height = 480, crop_face_w = 80;
        int[] InputArg = new int[4];

        InputArg[0] = width;
        InputArg[1] = height;
        InputArg[2] = crop_face_w;
        InputArg[3] = 100;

        // These replace the defaults above, so native setup gets the configured size and crop,
        // while crop_face_w (80) is still passed separately.
        InputArg[0] = config.width;
        InputArg[1] = config.height;
        InputArg[2] = config.cropX;
        InputArg[3] = config.cropY;

        while (i < this.frameInfos.length) {
            this.frameInfos[i] = new FaceInfo();
            ++i;
        }

        // Library init, channel init and method setup run in that order; the first nonzero return
        // stops init and is returned.
        result = FaceGarraDor.initGarraDor(1, crop_face_w, InputArg);

        if (result != 0)
            return result;
        result = FaceGarraDor.THIDInitGarraDorChannel(0, InputArg);
        if (result != 0)
            return result;
        // method must be non-empty and method[0] a valid index into LiveMode.all().
        this.detectMode = LiveMode.all()[method[0]];
        return FaceGarraDor.THIDSetMethod(0, method, method.length);
    }

    /**
     * Changes only the Java-side mode; unlike resetWithMethod it makes no native call and keeps
     * frameIndex.
     */
    public final int setMethod(int[] method) {
        this.detectMode = LiveMode.all()[method[0]];
        return 0;
    }

    /**
     * Results written into detectResult come from the previous call's workers, so they lag one
     * frame behind. The face arrays are replaced even when the call returns early because busy is
     * set.
     */
    public final void detect(byte[] frame, DetectResult detectResult, FaceRect[] faceRects, PointF[] facePoints) {
        this.faceRects = faceRects;
        this.facePoints = facePoints;
        if (this.busy)
            return;
        byte[][] frameBuffers = new byte[2][];
        frameBuffers[0] = this.frameBuffer;
        frameBuffers[1] = this.backBuffer;
        this.busy = true;
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        int i = 0;
        // Joining makes the workers' writes visible before they are read below; an interrupted
        // join leaves that worker's slot in place.
        while (i < this.threadCount) {
            if (this.workers[i] != null && this.workers[i].isAlive()) {
                try {
                    this.workers[i].join();
                    this.workers[i] = null;
                } catch (InterruptedException e) {

                }
            }
            ++i;
        }
        // The first call after init or reset has nothing to publish; resultCode indexes LiveError.
        if (this.frameIndex > 0) {
            detectResult.liveError = LiveError.all()[this.resultCode];
            detectResult.methodId = this.methodParams[0];
            detectResult.error = detectResult.liveError;
            detectResult.state = this.liveState;
            this.liveError.ordinal();
        }
        // Copies frameSize bytes from the caller's frame, which must be at least that long or
        // ByteBuffer throws BufferUnderflowException.
        buffer.get(frameBuffers[this.frameIndex % 2], 0, this.frameSize);
        // Tags the buffer with the frame count modulo 100, so call 137 writes 37.
        frameBuffers[this.frameIndex % 2][this.frameSize] = (byte) (this.frameIndex % 100);
        this.threadCount = 2;
        i = 0;
        // Worker 0 gets mode 1 (faces) on the buffer just filled, and worker 1 gets mode 2
        // (liveness) on the other buffer, which holds the previous frame. On the first call only
        // worker 0 starts.
        while (i < this.threadCount) {
            this.workers[i] = new DetectThread(this);
            this.workers[i].setFrame(frameBuffers[(this.frameIndex + i) % 2], this.threadCount + i - 1);
            this.workers[i].start();
            if (this.frameIndex == 0)
                break;
            ++i;
        }
        ++this.frameIndex;
    }

    /**
     * Sets the native method and Java mode and zeroes frameIndex, so the next detect publishes
     * nothing and starts only the face pass.
     */
    public final int resetWithMethod(int[] method) {
        int result;
        result = FaceGarraDor.THIDSetMethod(0, method, method.length);
        this.detectMode = LiveMode.all()[method[0]];
        this.frameIndex = 0;
        return result;
    }
}
