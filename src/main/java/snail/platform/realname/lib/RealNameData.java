/*
 * Process-wide singleton that holds the state shared by the real-name screens: the context used
 * for resources and headers, app credentials, the token and the photo and face configuration
 * cached from the init response, plus the face-id license flag. Screens write values with the
 * setters and read them later with the getters; each one stays null, zero or false until something
 * sets it. faceIdInit checks the license on a worker thread and reports back on the main thread,
 * and once a check succeeds, later calls answer at once.
 */
package snail.platform.realname.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;

import java.util.List;

import snail.platform.realname.util.LogUtils;

public class RealNameData {

    private Context context;                // 上下文
    private int rnsRequestCode;             // 返回码
    private String ticket;                  // 工单
    /**
     * Filled by RealNameMainFragment.dataCache from the type 1 config entry; UploadPhotoFragment
     * builds its row list from it.
     */
    private List<UploadPhotoVo> uploadPhotoType;    // 获取类型后赋值
    private FaceRecognitionVo faceRecognitionVo;    // 获取类型后赋值
    /**
     * Becomes true only after a license check finds remaining time; nothing here resets it, so one
     * success lasts for the rest of the process.
     */
    private boolean mFaceId = false;
    private boolean isDebug = false;    // 是否为debug模式

    private Carded carded;
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        if (this.context != context) {
            this.context = context;
        }
    }

    private RealNameData() {

    }

    private static RealNameData snailData = null;

    /**
     * Creates the instance on first use; synchronized so two threads calling at once cannot each
     * build their own copy.
     */
    public static synchronized RealNameData getInstance() {
        if (snailData == null) {
            snailData = new RealNameData();
        }
        return snailData;
    }

    /**
     * Faceid 初始化
     *
     * @param context
     */
    public void faceIdInit(final Context context, final FaceIdInitListener faceIdInitListener) {
        // After an earlier success the listener is called at once on the calling thread, with no
        // network call.
        if (mFaceId) {
            faceIdInitListener.isInit();
        } else {
            // The license fetch runs on a new thread; both listener callbacks are posted to the UI
            // thread, where a toast still shows after this thread has ended.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Gives this thread a message queue so Handlers can be created on it.
                    // Looper.loop below runs messages posted during the fetch, then the thread ends.
                    Looper.prepare();
                    Manager manager = new Manager(context);
                    LivenessLicenseManager livenseManager = new LivenessLicenseManager(context);
                    manager.registerLicenseManager(livenseManager);
                    manager.takeLicenseFromNetwork("testId");
                    // A remaining time of zero or less sends the listener to faildInit.
                    mFaceId = livenseManager.checkCachedLicense() > 0;    //剩余时间大于0则初始化成功
                    LogUtils.d("faceid is ======= " + mFaceId);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (mFaceId) {
                                faceIdInitListener.isInit();
                            } else {
                                faceIdInitListener.faildInit();
                            }
                        }
                    });
                    // This Handler is bound to the worker thread's own looper, so the quit runs
                    // only once Looper.loop starts and after anything queued there earlier.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Looper.myLooper().quit();
                        }
                    });
                    Looper.loop();
                }
            }).start();
        }
    }

    public interface FaceIdInitListener {
        void isInit();
        void faildInit();
    }

    public int getRnsRequestCode() {
        return rnsRequestCode;
    }

    public void setRnsRequestCode(int rnsRequestCode) {
        this.rnsRequestCode = rnsRequestCode;
    }

    public boolean getDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public List<UploadPhotoVo> getUploadPhotoType() {
        return uploadPhotoType;
    }

    public void setUploadPhotoType(List<UploadPhotoVo> mUploadPhotoType) {
        this.uploadPhotoType = mUploadPhotoType;
    }

    public FaceRecognitionVo getFaceRecognitionVo() {
        return faceRecognitionVo;
    }

    public void setFaceRecognitionVo(FaceRecognitionVo mFaceRecognitionVo) {
        this.faceRecognitionVo = mFaceRecognitionVo;
    }

    private String appId;

    private String appKey;

    private String appSign;

    private boolean isInit;

    /**
     * Set by RealNameMainFragment from the init response.
     */
    private String token;

    public Carded getCarded() {
        return carded;
    }

    public void setCarded(Carded carded) {
        this.carded = carded;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
