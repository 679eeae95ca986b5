/*
 * Runs a liveness check on 480×640 camera frames, gates face quality and crops faces, all through
 * static shared state. start must run first: it creates the FaceDetect and LiveDetector if they
 * are absent, initialises the detector with the first configured action and its parameters, and
 * clears the pass flag. processFrame feeds each frame to the detector and turns the returned error
 * and state into calls on the registered listeners. checkFrame runs the same detector plus a face
 * search on the grey plane, and counts a run of well-lit, well-placed faces. applyMethodIndex
 * switches the action and the pass flag between steps, and checkBitmap and saveCroppedFace work on
 * whole bitmaps.
 */
package com.dravelin.garrador;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.dravelin.FaceSDK.FaceGarraDor;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.FaceInfo;
import com.dravelin.facedetectv1small.FaceRect;
import com.dravelin.facedetectv1small.LiveError;
import com.dravelin.matching.UvcInputAPI;
import com.garrador.camera.ImageUtils2;
import com.garrador.camera.Logger;
import com.garrador.config.ActionConfig;

import java.nio.ByteBuffer;

public class GarraDorHelper {
    private static final String TAG = "e";
    /**
     * Action index last set by applyMethodIndex, and put back to 10 after a pass; processFrame
     * reads it for the strict-mode shortcut.
     */
    private static int methodIdx = 10;
    /**
     * Result slots that detect writes into; start fills each slot with a fresh object on every
     * call.
     */
    private static PointF[] points = new PointF[10];
    /**
     * checkFrame swaps this for a new 20-slot array, and later detect calls in processFrame then
     * receive that array.
     */
    private static FaceRect[] faceRects = new FaceRect[10];
    private static BadMovementListener badMovementListener;
    private static Bad3DStructureListener bad3DStructureListener;
    private static BadColorListener badColorListener;
    private static BadContinuityListener badContinuityListener;
    private static NoFaceListener noFaceListener;
    private static NotSingleFaceListener notSingleFaceListener;
    private static LivePassListener livePassListener;
    private static LiveDetector detector;
    private static FaceDetect faceDetect;
    private static int[] positions = new int[]{0, 1, 2};
    /**
     * Counts NoFace frames since the last state-1 frame or the last no-face callback; a
     * NotSingleFace frame leaves it unchanged.
     */
    private static int noFaceCount = 0;
    private static int notSingleFaceCount = 0;
    /**
     * Once true, processFrame fires no further pass callback until start or applyMethodIndex
     * clears it.
     */
    private static boolean garraDorPassed = false;
    private static boolean strictMode = false;
    private static QualitySuccessListener qualitySuccessListener;
    private static QualityFailListener qualityFailListener;
    private static UnderExposureListener underExposureListener;
    private static QualityValidListener qualityValidListener;
    /**
     * Length of the current run of accepted frames in checkFrame.
     */
    private static int qualityCount = 0;
    /**
     * Only setMethodIndex and a pass in processFrame change this; getMethodIndex reads it.
     */
    private static int methodIndex = 0;

    static {
        // Runs once, when the class is first initialised, before any of its methods can be called.
        new LibraryLoader();
    }

    public GarraDorHelper() {
    }

    public static int getMethodIndex() {
        return methodIndex;
    }

    public static int start(Context context, int[] poses) {
        // Kept by reference; only positions[0], the first action, is read here.
        positions = poses;
        int i;
        for (i = 0; i < positions.length; i++) {
            Logger.log(TAG, "48 positions[" + i + "] = " + positions[i]);
        }

        /**创建结果**/
        for (i = 0; i < 10; i++) {
            points[i] = new PointF();
        }
        for (i = 0; i < 10; i++) {
            faceRects[i] = new FaceRect();
        }

        /**创建人脸识别人脸框检测器**/
        if (faceDetect == null) {

            // Built and initialised only once; later start calls reuse it.
            faceDetect = new FaceDetect();
            faceDetect.init();
        }

        /**构造LiveDetector**/
        if (detector == null) {
            // Built again only after clearDetector has dropped the previous one.
            detector = new LiveDetector();
        }

        DetectConfig config = new DetectConfig();
        config.width = 480;
        config.height = 640;

        //是否调节曝光
        config.adjustExposure=ActionConfig.getAdjustExposure();

        //是否进行质量检测
        config.qualityCheck=ActionConfig.getQualityCheck();

        //获取活体检测方法索引
        int[] methodIdx =  new int[] { positions[0] };

        Logger.log(TAG, "GarraDorHelperNew---第一个动作--" + methodIdx[0]);
        // Cleared before init, so the first IsLive frame after a restart fires the pass callback.
        garraDorPassed = false;
        int nRet = detector.init(context, config, methodIdx);

        /*********设置为新的活体检测方法***********/
        int[] methodParams = new int[10];
        // Slots 6 to 9 stay zero.
        methodParams[0] = methodIdx[0]; // method
        methodParams[1] = ActionConfig.getZThreshold(); // Z 轴动作阈值
        methodParams[2] = ActionConfig.getZAmplitude(); // Z 轴动作幅度

        methodParams[3] =ActionConfig.getThirdActionParam();
        methodParams[4] =ActionConfig.getFourthActionParam();

        methodParams[5] = 10; // 帧速度 固定为10
        // Runs after init, so the full parameter set reaches a detector already set up with this
        // config.
        detector.resetWithMethod(methodParams);

        // Only the init status is returned; resetWithMethod reports nothing to the caller.
        return nRet;
    }

    /**
     * 将位图转成灰度后做活体检测，返回检测结果
     **/

    public static int checkBitmap(Bitmap bitmap) {
        // A null bitmap returns 0 without reaching the native call.
        if (bitmap == null) {
            return 0;
        }
        //获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Sized for four bytes per pixel; copyPixelsToBuffer throws if the buffer is smaller than
        // the bitmap's pixel data.
        ByteBuffer buffer = ByteBuffer.allocate(width * height * 4);
        bitmap.copyPixelsToBuffer(buffer);

        byte[] RGBData = buffer.array();

        /**将BGR图片转成灰度像素**/
        byte[] grayData = new byte[height * width];

        faceDetect.rgbToGray(RGBData, grayData, width, height);

        System.gc();

        /**检测搜索区域为全图**/
        Rect rt = new Rect();
        rt.left = 0;
        rt.top = 0;
        rt.right = width;
        rt.bottom = height;

        FaceRect[] fs = new FaceRect[20];
        for (int i = 0; i < 20; i++) {
            fs[i] = new FaceRect();
        }

        int[] res = new int[34];
        // res[2] starts at 0, so 0 comes back unless the native call writes that slot.
        res[0] = 1;
        res[1] = 0;
        res[2] = 0;

        FaceGarraDor.jniGarraDorProcess(grayData, res);
        return res[2];
    }

    /**
     * Converts a frame to grey, runs liveness and face search on it, and, when detectQuality is
     * set, gates the face against lastRect and brightness. Returns null on a quality failure and
     * the face info otherwise; lastRect must be non-null when detectQuality is true.
     */
    public static FaceInfo checkFrame(FaceRect lastRect, byte[] frame, boolean detectQuality) {
        byte[] RGBData = null;

        // In UVC mode the frame is first converted to RGB in the buffer from ImageUtils2, then
        // reduced to grey.
        if (UvcInputAPI.uvcMode) {
            RGBData = ImageUtils2.getRgbBuffer();
            UvcInputAPI.UVCYuvtoRgb(480, 640, frame, RGBData);

       }

        byte[] grayData = new byte[640 * 480];
        if (UvcInputAPI.uvcMode) {
            faceDetect.rgbToGray(RGBData, grayData, 480, 640);
        } else {
            // A camera frame is YUV 4:2:0, as detect reads it: its first 480×640 bytes are the grey
            // (Y) plane.
            System.arraycopy(frame, 0, grayData, 0, grayData.length);
        }

        DetectResult res = new DetectResult();

        // The detector gets the raw frame in both modes; its error is used later to reject
        // BadContinuity frames.
        detector.detect(frame, res, faceRects, points);

          /* 定义存放识别人脸个数的结构链表 */
        int[] fn = new int[1];
        /* 检测搜索区域为全图 */
        Rect rt = new Rect();
        rt.left = 0;
        rt.top = 0;
        rt.right = 480;
        rt.bottom = 640;

        // fn[0] goes in as 20, matching the array's 20 slots, and is read afterwards as the number
        // of faces found.
        fn[0] = 20;
        faceRects = new FaceRect[20];
        for (int i = 0; i < 20; i++) {
            faceRects[i] = new FaceRect();
        }
        faceDetect.detectFaces(1, grayData, 480, 640, rt, 40, 480,
                faceRects, fn);

        FaceInfo faceInfo = new FaceInfo();

        // Face info is always computed from slot 0, before the face count is checked, so with
        // detectQuality false it is returned whatever fn[0] holds.
        int[] pt = new int[] { faceRects[0].left, faceRects[0].top,
                faceRects[0].right, faceRects[0].bottom };

        faceDetect.computeFaceInfo(grayData, pt, faceInfo, 480, 640);

        if (!detectQuality)
            return faceInfo;

        // A frame with no face, or one the detector marked BadContinuity, ends the run and returns
        // null.
        if (!(fn[0] > 0 && LiveError.BadContinuity != res.error)) {
            qualityCount = 0;
            if (qualityFailListener != null) {
                qualityFailListener.onQualityCheckFail();
            }
            return null;
        }

        // The box is mirrored about the centre of the 480-wide frame. For example, left 100 and
        // right 300 give 180 and 380, so lastRect needs left at most 180 and right at least 380.
        int reverseR = 480 - faceRects[0].right;
        int reverseL = 480 - faceRects[0].left;

        // 水平镜像后的人脸框需落在给定框内
        if (!(lastRect.left <= reverseR && lastRect.top <= faceRects[0].top && lastRect.right >= reverseL && lastRect.bottom >= faceRects[0].bottom)) {
            qualityCount = 0;
            if (qualityFailListener != null) {
                qualityFailListener.onQualityCheckFail();
            }
            return null;
        }

        // Brightness must be strictly above 80 to count; a dim frame resets the run but still
        // returns the face info.
        if (faceInfo.brightness > 80) {
            if (qualityValidListener != null) {
                qualityValidListener.onQualityCheckValid();
            }
            qualityCount++;
        } else {
            qualityCount = 0;
            if (underExposureListener != null) {
                underExposureListener.onUnderExposure();
            }
        }
        // With a pass count of 3, three accepted bright frames in a row fire success once, and the
        // run then restarts from zero.
        if (qualityCount >= ActionConfig.getQualityPassCount()) {
            qualityCount = 0;
            if (qualitySuccessListener != null) {
                qualitySuccessListener.onQualityCheckSucess();
            }
        }


        return faceInfo;
    }


    public static void setMethodIndex(int index) {
        methodIndex = index;
    }

    /**
     * The argument is not read; the shared detector is set to null. getDetector returns null until
     * start builds a new one, and applyMethodIndex then only logs.
     */
    public static void clearDetector(LiveDetector v) {
        detector = null;
    }


    public static void setBad3DStructureListener(Bad3DStructureListener listener) {
        bad3DStructureListener = listener;
    }

    public static void setBadColorListener(BadColorListener listener) {
        badColorListener = listener;
    }

    public static void setBadContinuityListener(BadContinuityListener listener) {
        badContinuityListener = listener;
    }

    public static void setBadMovementListener(BadMovementListener listener) {
        badMovementListener = listener;
    }

    public static void setLivePassListener(LivePassListener listener) {
        livePassListener = listener;
    }

    public static void setNoFaceListener(NoFaceListener listener) {
        noFaceListener = listener;
    }

    public static void setIdleListener(IdleListener listener) {

    }

    public static void setNotSingleFaceListener(NotSingleFaceListener listener) {
        notSingleFaceListener = listener;
    }

    public static void setQualityFailListener(QualityFailListener listener) {
        qualityFailListener = listener;
    }

    public static void setQualitySuccessListener(QualitySuccessListener listener) {
        qualitySuccessListener = listener;
    }

    public static void setQualityValidListener(QualityValidListener listener) {
        qualityValidListener = listener;
    }

    public static void setUnderExposureListener(UnderExposureListener listener) {
        underExposureListener = listener;
    }


    public static void setTracking(boolean tracking) {

    }

  /**
   * Runs the detector on one frame and dispatches the outcome. NoFace and NotSingleFace are
   * handled whatever the state, while the other errors are only acted on when the state is 1.
   */
  public static void processFrame(byte[] mFrame) {

      DetectResult res = new DetectResult();
      detector.detect(mFrame, res, faceRects, points);

      // Captured before a pass resets methodIdx, so the strict check uses the action that was
      // current for this frame.
      int currentMethodIdx = methodIdx;
      if (LiveError.NoFace == res.error) {
          noFaceCount++;
          // The check is strictly greater: with a threshold of 5 the callback fires on the sixth
          // counted frame, then counting restarts. If the tip is disabled the count keeps growing.
          if (noFaceCount > ActionConfig.getNoFaceThreshold()&& ActionConfig.isNoFaceTipEnabled()) {
              if (noFaceListener != null) {
                  noFaceListener.onNoFaceResult();
              }
            noFaceCount = 0;
         }
     } else if (LiveError.NotSingleFace == res.error) {
         notSingleFaceCount++;
         if (notSingleFaceCount > ActionConfig.getNotSingleFaceThreshold()&&ActionConfig.isNotSingleFaceTipEnabled()) {
             if (notSingleFaceListener != null) {
                 notSingleFaceListener.onNotSingleFaceResult();
            }
             notSingleFaceCount = 0;
        }
    } else if (1 == res.state) {
        // A state-1 frame ends both the no-face and the multi-face runs.
        noFaceCount = 0;
        notSingleFaceCount = 0;

        // In strict mode, action index 0 passes without IsLive. The garraDorPassed flag makes
        // the pass callback fire once until start or applyMethodIndex clears it.
        if (LiveError.IsLive == res.error || (0 == currentMethodIdx && strictMode)) {
            if (!garraDorPassed) {
                garraDorPassed = true;
                // A pass resets both action indices; methodIdx goes to 10, so the strict shortcut
                // for index 0 no longer matches.
                methodIndex = 0;
                methodIdx = 10;
                ImageUtils2.setState(0);
                if (livePassListener != null) {
                    livePassListener.onGarraDorPass();
                }
            }
        } else if (LiveError.Bad3DStructure == res.error) {
            if (bad3DStructureListener != null) {
                bad3DStructureListener.onBad3DStructureResult();
            }
        } else if (LiveError.BadColor == res.error) {
            if (badColorListener != null) {
                badColorListener.onBadColorResult();
            }
        } else if (LiveError.BadContinuity == res.error) {
            if (badContinuityListener != null) {
                badContinuityListener.onBadContinuityResult();
            }
        } else if (LiveError.FaceDetectError == res.error || LiveError.BadMovementType == res.error || LiveError.GarraDorError == res.error) {
            if (badMovementListener != null) {
                badMovementListener.onBadMovementTypeResult();
            }
        }
    }
    }

    /**
     * method must be non-empty. Method 6 sets the passed flag, which suppresses the pass callback. Any
     * other value clears it.
     */
    public static void applyMethodIndex(int[] method) {
        Logger.log(TAG, "328  methodIdx[0] = " + method[0]);
        if (6 == method[0]) {
            garraDorPassed = true;
        } else {
            garraDorPassed = false;
        }
        // Stored even when no detector exists, so processFrame's strict check still sees the new
        // index.
        methodIdx = method[0];
        if (detector != null) {
            detector.setMethod(method);
        } else {
            Logger.log(TAG, "mFaceGarraDorWrapper is null");
        }
    }

    /**
     * Finds the first face in the bitmap, crops an enlarged box around it and saves it to path.
     * Returns false when the first slot comes back with all four edges at zero. The input bitmap
     * is recycled on success, so the caller must not use it afterwards.
     */
    public static boolean saveCroppedFace(Bitmap bitmap, String path) {
        //获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //把彩色值转成灰度值，然后抠人脸
        ByteBuffer buffer = ByteBuffer.allocate(width * height * 4);
        bitmap.copyPixelsToBuffer(buffer);
        byte[] RGBData = buffer.array();

        /**将BGR图片转成灰度像素**/
        byte[] grayData = new byte[bitmap.getWidth() * bitmap.getHeight()];

        faceDetect.rgbToGray(RGBData, grayData, bitmap.getWidth(), bitmap.getHeight());

        /**检测搜索区域为全图**/
        Rect rt = new Rect();
        rt.left = 0;
        rt.top = 0;
        rt.right = bitmap.getWidth();
        rt.bottom = bitmap.getHeight();

        int[] fn = new int[1];
        int imgW = bitmap.getWidth();
        /**存放识别人脸个数的结构链表**/
        fn[0] = 20;

        FaceRect[] fs = new FaceRect[20];
        for (int i = 0; i < 20; i++) {
            fs[i] = new FaceRect();
        }

        // Same search as checkFrame, with the image width passed where checkFrame passes 480.
        faceDetect.detectFaces(1, grayData, bitmap.getWidth(), bitmap.getHeight(), rt, 40, imgW, fs, fn);

        int l=fs[0].left;
        int t=fs[0].top;
        int r=fs[0].right;
        int b=fs[0].bottom;

        if (l==0&&t==0&&r==0&&b==0) {
            return false;
        }

        int left=fs[0].left;
        FaceRect rect=fs[0];
        Bitmap face;
        if (bitmap == null) {
            face = null;
        } else {
            if (rect == null) {
                face = null;
            } else {
                int l1=rect.left;
                int t1=rect.top;
                int r1=rect.right;
                int b1=rect.bottom;
                int t2=rect.top;
                int b2=rect.bottom;
                int l2=rect.left;
                int r2=rect.right;

                Logger.log("info", "人脸特征框t=" + t2 + "b=" + b2 + "l=" + l2 + "r=" + r2);

                // The box grows to 1.2 times its width and 1.5 times its height, then shifts up by
                // 10. A face at l=100, t=200, r=200, b=300 gives reWidth 120 and reHeight 150, so
                // hh=25 and ww=10, making the crop top 165, bottom 315, left 90 and right 210.
                int reWidth = (int) ((r2 - l2) * 1.2);//扩充框宽度
                int reHeight = (int) ((b2 - t2) * 1.5);
                int hh = (reHeight - (b2 - t2)) / 2;
                int temp = t2 - hh - 10;  //10是修正值
                int bottom = b2 + hh - 10;
                int ww = (reWidth - (r2 - l2)) / 2;
                int left1 = l2 - ww;
                int right = r2 + ww;
                // An edge that crosses the image bounds is pinned, and the opposite edge moves to
                // keep the expanded size where possible. The bounds are the bitmap's own size.
                if (temp < 0) {
                    temp = 0;
                    bottom = reHeight;
                }
                // For example, with width 480 and a face from 375 to 475, right becomes 485, so it
                // is pinned to 480 and left moves to 360, keeping the 120 width.
                if (bottom > height) {
                    bottom = height;
                    temp = height - reHeight;
                    if (temp < 0)
                        temp = 0;
                }
                if (left1 < 0) {
                    left1 = 0;
                    right = reWidth;
                }
                if (right > width) {
                    right = width;
                    left1 = width - reWidth;
                    if (left1 < 0)
                        left1 = 0;
                }

                // The crop's width and height are right minus left1 and bottom minus temp, after
                // clamping.
                face = Bitmap.createBitmap(bitmap, left1, temp, right - left1, bottom - temp);

            }
        }
        ImageUtils2.saveBitmap(face, 6, path);

        // Recycling frees the source pixels; only the saved crop remains.
        bitmap.recycle();
        bitmap.recycle();
        System.gc();
        return true;
    }

    public static LiveDetector getDetector() {
        return detector;
    }
    public static void setAuxListener(IdleListener l) {
    }
    public static void setStrictMode(boolean b) {
        // In strict mode, action index 0 counts as a pass on any state-1 frame without a
        // higher-priority error.
        strictMode = b;
    }
    public static void resetQualityCount() {
        // Lets a caller restart the quality run without waiting for checkFrame to reset it.
        qualityCount = 0;
    }
}
