/*
 * Entry activity for a face check. It validates the caller's key, secret and server extras, parses
 * the server address and checks for a connected network. It then launches GarraDorActivity for the
 * camera liveness check and reports the outcome to the server through DetectTask. startTime is
 * nonzero only when every check passes, and it gates the launch; later it is turned into the
 * elapsed time. Every exit leaves a result code and message in resultIntent, either from
 * finishWithResult or from the finish override, which falls back to code 4.
 */
package com.zenlevex.cloud.faceapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenlevex.cloud.util.CryptoUtil;
import com.garrador.GarraDorActivity;

public class FaceDetectActivity extends Activity {

    private DetectTask detectTask;
    private Intent startIntent, resultIntent;
    long startTime;

    @Override
    public void setTheme(int resid) {
        super.setTheme(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? android.R.style.Theme_NoDisplay
                : android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startIntent = getIntent();
        String appKey = startIntent.getStringExtra("appkey"),
                appSecret = startIntent.getStringExtra("appsecret"),
                appServer = startIntent.getStringExtra("appserver"),
                host, portString;
        int port;
        // Codes so far: 1 for a missing key or a secret shorter than 32 characters, 2 for a
        // missing or malformed server, 3 for no connected network.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret) || appSecret.length() < 32) {
            finishWithResult(1, null, 0);
        } else if (TextUtils.isEmpty(appServer)) {
            finishWithResult(2, null, 0);
        } else {
            appServer = appServer.replace("https://", "");
            String[] parts;
            if (appServer.contains(":"))
                parts = appServer.split(":");
            else {
                parts = new String[2];
                parts[0] = appServer;
                parts[1] = "1851";//默认一般是1851
            }
            if (parts.length != 2 || !TextUtils.isDigitsOnly(portString = parts[1])) {
                finishWithResult(2, null, 0);
            } else {
                host = parts[0];
                port = Integer.parseInt(portString);
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    finishWithResult(3, null, 0);
                } else {
                    detectTask = new DetectTask(host, port, appKey, appSecret);
                    startTime = System.currentTimeMillis();
                }
            }
        }
        // Each failure branch has already called finish, so only a fully checked start opens the
        // camera activity.
        if (startTime > 0) {
            Intent faceIntent = new Intent(this, GarraDorActivity.class);
            startActivityForResult(faceIntent, 1);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Always returns RESULT_OK; the image and total time are added only when data is not null, and
     * setting resultIntent keeps finish from replacing it.
     */
    final void finishWithResult(int result, byte[] data, long totalTime) {
        String message = CryptoUtil.getMessage(result);
        resultIntent = new Intent();
        resultIntent.putExtra("result", result);
        resultIntent.putExtra("message", message);
        if (null != data) {
            resultIntent.putExtra("img", data);
            resultIntent.putExtra("totalTime", totalTime);
        }
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && data != null) {
            // startTime now holds the milliseconds from launching the camera activity to its
            // return.
            startTime = System.currentTimeMillis() - startTime;

            Bundle bundle = data.getBundleExtra("result");
            boolean checkPass = bundle.getBoolean("check_pass", false);
            byte[] png = bundle.getByteArray("pic_result");

            // A passed check with more than one byte of image goes to the server as "1"; the
            // activity finishes only when the task calls back.
            if (checkPass && png.length > 1) {
                detectTask.setInput(this, png);
                detectTask.execute("1", CryptoUtil.getMessage(0));
            } else {
                String mMove = bundle.getString("mMove");
                String mRezion = bundle.getString("mRezion");
                // map the failure reason of the live check to a result code
                int errorCode = 8;
                // Reason "3" depends on the move: n gives 10, s gives 11, l gives 12, any other
                // keeps 8. Unknown reasons give 7.
                switch (mRezion) {
                    case "1":
                        errorCode = 5;
                        break;
                    case "2":
                        errorCode = 6;
                        break;
                    case "3":
                        if ("n".equals(mMove))
                            errorCode = 10;
                        else if ("s".equals(mMove))
                            errorCode = 11;
                        else if ("l".equals(mMove))
                            errorCode = 12;
                        break;
                    case "4":
                        errorCode = 8;
                        break;
                    case "5":
                        errorCode = 9;
                        break;
                    default:
                        errorCode = 7;
                        break;
                }
                // A failure returns to the caller at once and is then reported as "2", for which
                // DetectTask returns null and makes no callback.
                finishWithResult(errorCode, null, startTime);
                detectTask.execute("2", CryptoUtil.getMessage(errorCode));
            }
        } else {
            // A cancelled camera activity or missing data gives code 4.
            finishWithResult(4, null, 0);
        }
    }

    @Override
    public void finish() {
        // Covers exits that never called finishWithResult, such as the back key, by building a
        // code-4 intent with its message.
        if (null == resultIntent) {
            resultIntent = new Intent();
            resultIntent.putExtra("result", 4);
            String message = CryptoUtil.getMessage(4);
            resultIntent.putExtra("message", message);
        }
        super.finish();
    }

}
