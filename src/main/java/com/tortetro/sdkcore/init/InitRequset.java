/*
 * Fetches the SMS timeout from the SDK init endpoint with an asynchronous GET, signing the request
 * with headers built from the current time and the given key. A positive smsTimeout in the JSON
 * reply is stored in SnailData. Failures and malformed replies are only logged, so the earlier
 * timeout, 60 by default, stays in effect.
 */
package com.tortetro.sdkcore.init;

import android.util.Log;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdkhttp.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONObject;

public class InitRequset {
    private final String TAG = InitRequset.class.getSimpleName();

    public InitRequset() {
    }

    @SuppressWarnings({"deprecation"})
    public void getSmsTime(String wnId, String key) {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        long currentTime = System.currentTimeMillis();
        // The sign is the lowercase MD5 of the millisecond time followed by the key. With time
        // 1234 and key k, the string "1234k" is hashed, and the header is that hash plus ",1234".
        String token = MD5.encrypt(currentTime + key).toLowerCase(Locale.getDefault());
        httpClient.addHeader("X-WN-Id", wnId);
        httpClient.addHeader("X-WN-Sign", token + "," + currentTime);
        httpClient.get(
                "https://sdk-api.example/api/1.0/sdk/init",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        try {
                            String result = new String(bytes, "UTF-8");
                            LogUtil.d(TAG, "getSmsTime result: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            int smsTimeout = jsonObject.getInt("smsTimeout");
                            // Zero or negative values are ignored. A missing "smsTimeout" key
                            // throws into the catch, so the stored value is left unchanged either
                            // way.
                            if (smsTimeout > 0) {
                                SnailData.getInstance().setSmsTimeout(smsTimeout);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "getSmsTime error");
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable
                            throwable) {
                        // A network or HTTP failure only logs; nothing in SnailData changes and no
                        // caller is notified.
                        Log.e(TAG, "getSmsTime onFailure");
                        throwable.printStackTrace();
                    }
                }
        );
    }


}
