package com.tortetro.cjg.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.JsonUrl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Sends the user's feedback on a game to the store (center/user/feedback) and tells whether it
 * arrived.
 */
public class FeedbackUtil {

    public static final String FEEDBACK_URL = JsonUrl.ROOT_URL + "/store/platform/center/user/feedback";

    public static void sendAppFeedback(final Context context, String content, String contact, long appId) {
        String body = ComUtil.getLoginParams().substring(1) + "&sContext=" + encode(content)
                + "&sContact=" + encode(contact) + "&cExtend=&nFeedbackAppId=" + appId;
        HttpGetAndPost.doPost(FEEDBACK_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                boolean sent = false;
                if (msg.arg1 == HttpGetAndPost.POST_SUCCESS) {
                    try {
                        sent = new JSONObject(String.valueOf(msg.obj)).getInt("code") == 0;
                    } catch (JSONException e) {
                        sent = false;
                    }
                }
                Toast.makeText(context, sent ? R.string.feedback_sent_start : R.string.feedback_not_sent_start,
                        Toast.LENGTH_SHORT).show();
            }
        }, body);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
