/*
 * Base class for phone-binding requests. It captures the Context from SnailData when constructed
 * and offers two asynchronous AlbeDexManager calls: one asks whether the account has a bound
 * mobile, and one requests an SMS code for binding. Each callback parses the JSON result, saves
 * any non-empty sessionId through SharedWriter before reading msgcode, and turns msgcode into an
 * integer passed to BindCallbackListener.onResult. A failed request reports 16, and a parse error
 * or missing field reports 8. Subclasses reuse context and overwrite TAG.
 */
package com.tortetro.sdkcore.bind;

import android.content.Context;
import android.text.TextUtils;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.open.BindCallbackListener;
import com.tortetro.sdkcore.util.LogUtil;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;

import org.json.JSONObject;

/**
 * 绑定基类
 */
public class Bind {
    protected String TAG = "Bind";
    protected Context context;

    public Bind() {
        // Context is read once here, so this object keeps whatever SnailData held at construction
        // time.
        context = SnailData.getInstance().getContext();
    }

    public void getBindMobileNum(final BindCallbackListener callback) {
        AlbeDexManager.requestBindInfo(context, new SnailSDK.Callback() {

            @Override
            public void onCallback(boolean success, String result,
                                   String[] params, String uid) {
                if (success) {
                    try {
                        LogUtil.d("TAG", "getBindMobileNum result is " + result);
                        JSONObject json = new JSONObject(result);
                        // optString with a default does not throw when sessionId is absent. The
                        // session is saved even when msgcode later signals failure.
                        String sessionId = json.optString("sessionId", "");
                        if (!TextUtils.isEmpty(sessionId)) {
                            SharedWriter sharedWriter = new SharedWriter();
                            sharedWriter.saveSsoSessionId(sessionId);
                        }
                        // getInt throws if msgcode is missing or not numeric. That lands in the
                        // catch and reports 8.
                        switch (json.getInt("msgcode")) {
                            //成功
                            case 1:
                                JSONObject info = json.getJSONObject("info");
                                // getString throws when isMobileAuthed is absent, so a missing
                                // flag ends in 8 rather than 10.
                                String isMobileAuthed = info.getString("isMobileAuthed");
                                if (!TextUtils.isEmpty(isMobileAuthed)) {
                                    //已绑定手机号码
                                    if ("1".equals(isMobileAuthed)) {
                                        // 2 is reported with the number only when the flag is "1"
                                        // and mobile is non-empty. Any other non-empty flag, or
                                        // "1" with an empty mobile, falls through to 3.
                                        String mobile = info.getString("mobile");
                                        if (!TextUtils.isEmpty(mobile)) {
                                            callback.onResult(2, ""+mobile);
                                            return;
                                        }
                                    }
                                    callback.onResult(3);
                                    return;
                                }
                                // This line is reached only when isMobileAuthed is present but an
                                // empty string.
                                callback.onResult(10);
                                break;
                            //无效sessionid
                            case 13126:
                                callback.onResult(11);
                                break;
                            default:
                                callback.onResult(10);
                        }
                    } catch (Exception e) {
                        LogUtil.e("TAG", e.getMessage(), e);
                        callback.onResult(8);
                    }
                } else {
                    callback.onResult(16);
                }
            }
        });
    }

    public void getMobileCode(final String mobile, final BindCallbackListener callback) {

        // This call uses SnailData's current context rather than the field captured in the
        // constructor.
        AlbeDexManager.requestSMSForBindPhone(SnailData.getInstance().getContext(), mobile, new SnailSDK.Callback() {

            @Override
            public void onCallback(boolean success, String result,
                                   String[] params, String uid) {
                if (success) {
                    try {
                        LogUtil.d("TAG", "getMobileCode resuly is " + result);
                        JSONObject json = new JSONObject(result);
                        String sessionId = json.optString("sessionId", "");
                        if (!TextUtils.isEmpty(sessionId)) {
                            SharedWriter sharedWriter = new SharedWriter();
                            sharedWriter.saveSsoSessionId(sessionId);
                        }
                        // Several server codes collapse onto 9, which is also the fallback for any
                        // unlisted code.
                        switch (json.getInt("msgcode")) {
                            //成功
                            case 1:
                                callback.onResult(4);
                                break;
                            //无效sessionid
                            case 13126:
                                callback.onResult(10);
                                break;
                            case 13112:
                                callback.onResult(9);
                                break;
                            case 13120:
                                callback.onResult(9);
                                break;
                            case 54066:
                                callback.onResult(15);
                                break;
                            case 54067:
                                callback.onResult(13);
                                break;
                            case 54070:
                                callback.onResult(14);
                                break;
                            default:
                                callback.onResult(9);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onResult(8);
                    }
                } else {
                    callback.onResult(16);
                }

            }
        });
    }
}
