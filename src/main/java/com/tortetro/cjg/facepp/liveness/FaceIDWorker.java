/*
 * Runs a Megvii liveness check and reports its outcome as a FaceIdWorkEvent on the default
 * EventBus. startLivenessCheck fetches a license inside a CallbackTask and, on success, launches
 * LivenessActivity for a result. The host activity must then pass onActivityResult to
 * handleActivityResult. That method either posts a failure or hands the images and delta to
 * onLivenessCheckSuccess. onLivenessCheckSuccess encodes the data into shared fields before
 * notifyLivenessCheckSuccess builds and posts the event from those fields.
 */
package com.tortetro.cjg.facepp.liveness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.Toast;

import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.concurrency.CallbackTask;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * face++liveness 功能集合
 *
 */

public class FaceIDWorker {
    /**
     * handleActivityResult handles only results that carry this request code.
     */
    public final static int REQUEST_CODE_OPEN_FACE_PLUS_PLUS = 0x00000090;

    private static final String TAG = "FaceIDWorker";

    /**
     * Recorded before the license fetch, so the reported duration includes the license fetch and
     * the whole detection screen.
     */
    private long startcheckLivenessTime;
    private Activity activity;
    /**
     * Sent to LivenessActivity as the modeNumber extra; the constructor always overwrites this
     * default of 1.
     */
    private int modeNumber = 1;
    //环境图像的Base64数据
    private String imageEnvBase64;
    /**
     * Assigned in startLivenessCheck just before the license fetch that reads it.
     */
    String appKey;
    /**
     * Like the next two fields, filled during onLivenessCheckSuccess and read when
     * notifyLivenessCheckSuccess builds the event, so they must be set first.
     */
    private String base64Img;
    private String checkLivenessUsedTIme;
    private String livenessCheckMsg;

    /**
     * The activity is used for toasts, string lookups and starting the detection screen, so it
     * must be the activity that receives the result.
     */
    public FaceIDWorker(Activity activity, int modeNumber) {
        this.activity = activity;
        this.modeNumber = modeNumber;
    }

    /**
     * 执行人脸活体检测
     */
    public void startLivenessCheck() {

        startcheckLivenessTime = System.currentTimeMillis();
        final Context context = activity;
        appKey = "testId";
        // When the cached license count is zero or less, the task throws instead of returning,
        // which routes the failure to the failure callback and its message.
        CallbackTask.execute(() -> {
            Manager manager = new Manager(context);
            LivenessLicenseManager licenseManager = new LivenessLicenseManager(context);
            manager.registerLicenseManager(licenseManager);
            manager.takeLicenseFromNetwork(appKey);
            if (licenseManager.checkCachedLicense() > 0)
                return true;
            else
                throw new IllegalArgumentException("联网授权失败！请检查网络或找服务商");
        }, new CallbackTask.Callback<Boolean>() {

            @Override
            public void success(Boolean result) {
                Intent intent = new Intent(context, LivenessActivity.class);
                // 动作数量
                intent.putExtra("modeNumber", modeNumber);
                // The flow continues only if the host activity forwards this result to
                // handleActivityResult.
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_FACE_PLUS_PLUS);
            }

            @Override
            public void failure(Throwable e) {
                // The exception message becomes the toast text, and a fail event follows.
                notifyLivenessCheckError(e.getMessage());
            }

        });
    }

    //face++执行结果广播
    private void notifyLivenessCheckError(String msg) {
        // Every failure path ends here: a short toast, then a fail event with an empty photo, an
        // empty time and, through the three-argument constructor, an empty env image.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new FaceIdWorkEvent(FaceIdWorkEvent.WORK_FAIL, "", ""));
    }

    private void notifyLivenessCheckSuccess() {
        // The event is assembled inside a task from the fields set earlier and is posted to the
        // default EventBus in the success callback.
        CallbackTask.execute(() -> {
            // The constructor order is result, photo, time, env image, so base64Img comes before
            // the duration.
            final FaceIdWorkEvent event = new FaceIdWorkEvent(FaceIdWorkEvent.WORK_SUCESS, base64Img, checkLivenessUsedTIme, imageEnvBase64);
            event.setFaceImageType("meglive");
            event.setMegLiveDelta(livenessCheckMsg);
            return event;
        }, new CallbackTask.DefaultCallback<FaceIdWorkEvent>() {
            @Override
            public void success(FaceIdWorkEvent faceIdWorkEvent) {
                EventBus.getDefault().post(faceIdWorkEvent);
            }
        });

    }

    /**
     * Stores the delta at once, then computes the duration and encodes both images in a task, and
     * only after that chains to the success notification.
     */
    private void onLivenessCheckSuccess(String megliveData, final byte[] bestImg, final byte[] envImg) {
        this.livenessCheckMsg = megliveData;
        CallbackTask.execute(() -> {
            // For example, a start at 1000 ms and this line at 8500 ms store the string "7500".
            checkLivenessUsedTIme = String.valueOf(System.currentTimeMillis() -
                    startcheckLivenessTime);
            base64Img = bytesToBase64(bestImg);
            imageEnvBase64 = bytesToBase64(envImg);
            return null;
        },new CallbackTask.DefaultCallback<Void>() {
            @Override
            public void success(Void aVoid) {
                notifyLivenessCheckSuccess();
            }
        });
    }

    private String bytesToBase64(byte[] bitmapByte) {
        // A null array gives null instead of an error; NO_WRAP keeps the Base64 output free of
        // line breaks.
        return (bitmapByte != null) ? Base64.encodeToString(bitmapByte, Base64.NO_WRAP) : null;
    }

    //处理人脸检测的返回消息
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other request code returns false so the caller can route that result elsewhere.
        if (requestCode == REQUEST_CODE_OPEN_FACE_PLUS_PLUS) {
            // A cancelled detection is reported as a failure and still counts as handled.
            if (resultCode == Activity.RESULT_CANCELED) {
                notifyLivenessCheckError(activity.getString(R.string.face_id_dect_fail));
                return true;
            }
            String result = data.getStringExtra("result");
            String errMsg = "活体监测失败";    //默认错误消息
            // The default and the resultcode values below are compared as string resource ids. If
            // parsing fails before resultcode is read, this verify_error default stands.
            int livenessResultCode = R.string.verify_error;   //默认出错状态
            try {
                JSONObject jsonObject = new JSONObject(result);
                livenessResultCode = jsonObject.getInt("resultcode");
                errMsg = jsonObject.getString("result");
            } catch (Exception e) {
                errMsg = "活体监测失败";
            }
            // On success the images come from a Map extra under image_best and image_env, and the
            // delta comes from its own extra.
            if (livenessResultCode == R.string.verify_success) {
                byte[] bmp = (byte[]) ((Map<String, Object>) data.getSerializableExtra("images"))
                        .get("image_best");
                byte[] bmpEnv = (byte[]) ((Map<String, Object>) data.getSerializableExtra("images"))
                        .get("image_env");
                String delta = data.getStringExtra("delta");
                //活体检测成功，封装结果并广播
                onLivenessCheckSuccess(delta, bmp, bmpEnv);
            } else {
                // Known failure codes map to localized messages; any other code shows the result
                // text taken from the JSON.
                if (livenessResultCode == R.string.verify_error) {
                    notifyLivenessCheckError(activity.getString(R.string.face_id_dect_fail));
                } else if (livenessResultCode == R.string.liveness_detection_failed_not_video) {
                    notifyLivenessCheckError(activity.getString(R.string.face_id_not_video));
                } else if (livenessResultCode == R.string.liveness_detection_failed_action_blend) {
                    notifyLivenessCheckError(activity.getString(R.string.face_id_action_blend));
                } else if (livenessResultCode == R.string.liveness_detection_failed_timeout) {
                    notifyLivenessCheckError(activity.getString(R.string.face_id_timeout));
                } else {
                    notifyLivenessCheckError(errMsg);
                }
            }
            // A result with the matching request code is always consumed, whether it succeeded or
            // failed.
            return true;
        }
        return false;
    }
}
