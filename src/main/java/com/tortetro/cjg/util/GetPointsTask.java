package com.tortetro.cjg.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.AppConstants;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.receiver.activity.TransparentActivity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a share for appId to the URL passed to execute, then tells other screens to refresh and
 * may show the points earned.
 */
public class GetPointsTask extends AsyncTask<String, Void, String> {

    private Context context;

    private String appId;

    private String gameName;

    private String source;

    private boolean menu;

    public GetPointsTask(Context context, String appId, String gameName, String source, boolean menu) {
        this.appId = appId;
        this.context = context;
        this.gameName = gameName;
        this.source = source;
        this.menu = menu;
    }

    @Override
    protected String doInBackground(String... params) {
        // execute must be given the request URL as its first argument.
        String url = params[0];
        ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>(5);
        pairs.add(new BasicNameValuePair("nShareAppId", appId));
        pairs.add(new BasicNameValuePair("cSource", source));
        pairs.add(new BasicNameValuePair("nAppId", String.valueOf(Constants.APP_ID)));
        pairs.add(new BasicNameValuePair("cIdentity", IdentityHelper.getIdentity(GlobalVar.getInstance())));
        pairs.add(new BasicNameValuePair("nUserId", IdentityHelper.getUid(GlobalVar.getInstance())));
        // Falls back to invite_share_url when no activity_share_url has been saved.
        pairs.add(new BasicNameValuePair("url", new SharedPreferencesHelper().getValue(
                "activity_share_url", context.getString(R.string.invite_share_url))));
        // Runs off the UI thread. The response, or null, is delivered to onPostExecute.
        return HttpGetAndPost.getPoints(url, pairs);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Both refresh broadcasts are sent whatever the result, including null.
        context.sendBroadcast(new Intent("com.tortetro.cjg.benefitbase.sendbroadcast"));
        context.sendBroadcast(new Intent("com.tortetro.cjg.webview.sendbroadcast"));
        // Menu shares always show success without reading the response. That is why menu_share
        // below is always false.
        if (menu) {
            Toast.makeText(context, R.string.menu_share_success, Toast.LENGTH_LONG).show();
        } else if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                // Points are only shown when msg is exactly "OK". A missing val throws
                // JSONException, which is caught and printed.
                if (object.has("msg") && object.getString("msg").equals("OK")) {
                    String num = object.getString("val");
                    if (!TextUtils.isEmpty(num)) {
                        Intent intent = new Intent(context, TransparentActivity.class);
                        intent.putExtra(AppConstants.POINTS_NUM, num);
                        intent.putExtra("app_name", gameName);
                        intent.putExtra("menu_share", menu);
                        // NEW_TASK is needed because context may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
