/*
 * Entry point for host apps to run real-name verification, exposed as a lazily created singleton.
 * init stores the context, app id, key and a signature in the shared RealNameData singleton and
 * sets its initialised flag. startRealNameActivity and queryAuthStatus show a toast instead of
 * proceeding when that flag is unset, so init must run first. Both methods also reject an empty
 * ticket with a toast. Face verification either opens a liveness screen after face initialisation
 * succeeds or hands off to a third-party SDK.
 */
package snail.platform.realname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.megvii.livenesslib.LivenessActivity;
import com.snail.statistics.SnailStatistics;

import snail.platform.realname.ende.Md5;
import snail.platform.realname.lib.FastJsonRequest;
import snail.platform.realname.lib.FragmentContainerActivity;
import snail.platform.realname.lib.RealNameApi;
import snail.platform.realname.lib.RealNameData;
import snail.platform.realname.lib.VerifyStatusVo;
import snail.platform.realname.sdk.UseThirdPartySdk;
import snail.platform.realname.util.ResUtil;

public class SnailRNSKit {
    private static SnailRNSKit me;

    public static synchronized SnailRNSKit getInstance() {
        if (me == null) {
            me = new SnailRNSKit();
        }
        return me;
    }

    private SnailRNSKit() {
    }

    public void init(Context context, String appId, String appKey) {
        // The application context is stored rather than the caller's, so an Activity passed in is
        // not kept alive.
        RealNameData.getInstance().setContext(context.getApplicationContext());
        RealNameData.getInstance().setAppId(appId);
        RealNameData.getInstance().setAppKey(appKey);
        Long timeStamp = System.currentTimeMillis();
        // The signature is the MD5 of the millisecond timestamp followed by appKey, then a comma
        // and the same timestamp; for example, timestamp 1000 with key k gives md5("1000k") +
        // ",1000".
        String sign = Md5.toMd5(timeStamp + appKey) + "," + timeStamp;
        RealNameData.getInstance().setAppSign(sign);
        RealNameData.getInstance().setInit(true);
    }

    public void setDebugModel(boolean isDebug) {
        RealNameData.getInstance().setDebug(isDebug);
    }

    public void startRealNameActivity(Activity context, String ticket, int requestCode) {
        if (TextUtils.isEmpty(ticket)) {
            Toast.makeText(context, ResUtil.getStringId(context, "realname_ticket_is_null"), Toast.LENGTH_SHORT).show();

            return;
        }
        if (RealNameData.getInstance().isInit()) {
            // Opens the main verification screen, then saves the ticket and request code in
            // RealNameData.
            FragmentContainerActivity.startRealNameMainFragment(context);
            RealNameData.getInstance().setTicket(ticket);
            RealNameData.getInstance().setRnsRequestCode(requestCode);

            SnailStatistics.commitAllDataHeader(context);
        } else {
            Toast.makeText(context, ResUtil.getStringId(context, "realname_no_init"), Toast.LENGTH_SHORT).show();
        }
    }

    public void queryAuthStatus(Context context, String ticket, SnailRNSQueryListener listener) {
        if (TextUtils.isEmpty(ticket)) {
            Toast.makeText(context, ResUtil.getStringId(context, "realname_ticket_is_null"), Toast.LENGTH_SHORT).show();

            return;
        }

        if (RealNameData.getInstance().isInit()) {
            // The status arrives asynchronously, and the listener is called only from onResponse
            // with the response's audit_status.
            RealNameApi.getVerifyStatus(ticket, new FastJsonRequest<VerifyStatusVo>(VerifyStatusVo.class) {
                @Override
                public void onResponse(VerifyStatusVo response) {
                    listener.onResult(response.audit_status);
                }
            });
        } else {
            Toast.makeText(context, ResUtil.getStringId(context, "realname_no_init"), Toast.LENGTH_SHORT).show();
        }
    }

    public void startFaceIdVerify(final Activity activity, final int modeNumber, final int faceIdRequestCode) {
        // LivenessActivity is launched only from the isInit callback, with modeNumber as the
        // "modeNumber" extra and the result returning under faceIdRequestCode; faildInit only
        // shows a toast.
        RealNameData.getInstance().faceIdInit(activity, new RealNameData.FaceIdInitListener() {
            @Override
            public void isInit() {
                // 人脸初始化成功，进入人脸识别
                Intent intent = new Intent(activity, LivenessActivity.class);
                intent.putExtra("modeNumber", modeNumber);
                activity.startActivityForResult(intent, faceIdRequestCode);
            }

            @Override
            public void faildInit() {
                // 人脸初始化失败
                Toast.makeText(activity, "暂时无法进行人脸识别，请退出后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void startFeiTianVerify(Activity activity, int requestCode) {
        UseThirdPartySdk.create().useFaceRecognition(activity, requestCode);
    }

    public String getFeiTianAppKey() {
        // Picks between two key strings using the debug flag set through setDebugModel.
        return RealNameData.getInstance().getDebug() ? "FEITIAN_DEBUG_APP_KEY" : "FEITIAN_RELEASE_APP_KEY";
    }
}
