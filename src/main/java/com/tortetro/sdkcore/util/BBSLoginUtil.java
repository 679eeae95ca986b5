package com.tortetro.sdkcore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.albedex.SnailSDK;
import com.albedex.SnailSSOManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Logs the account into the forum and into the app with one service ticket. Each side reports 1
 * when it logged in, 0 when it failed and -1 when it was not asked for.
 */
public class BBSLoginUtil {

	public static final String BBS_SERVICE = "http://mall.vendor.example/site/ssousername/bbs";
	private static BBSLoginUtil instance;
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface BBSLoginListener {
		void onBBSLoginLintener(Context context, int albeDexCode, int bbsLoginCode);
	}

	private BBSLoginUtil(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized BBSLoginUtil getInstance(Context context) {
		if (instance == null) {
			instance = new BBSLoginUtil(context);
		}
		return instance;
	}

	public void startLogin(final String st, final boolean needBbsLogin, final boolean needAppLogin,
			final BBSLoginListener listener) {
		if (!needAppLogin) {
			bbsLogin(st, needBbsLogin, -1, listener);
			return;
		}
		SnailSSOManager.verifySSOAuthentication(context, st, BBS_SERVICE, new SnailSDK.Callback() {

			@Override
			public void onCallback(boolean success, String result, String[] params, String message) {
				LogUtil.d("BBSLoginUtil", "app sso login " + success);
				bbsLogin(st, needBbsLogin, success ? 1 : 0, listener);
			}
		});
	}

	private void bbsLogin(final String st, boolean needBbsLogin, final int albeDexCode,
			final BBSLoginListener listener) {
		if (!needBbsLogin) {
			listener.onBBSLoginLintener(context, albeDexCode, -1);
			return;
		}
		new Thread() {

			@Override
			public void run() {
				int bbsCode = 0;
				try {
					URL url = new URL(BBS_SERVICE + "?ticket=" + URLEncoder.encode(st, "UTF-8"));
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(20000);
					if (connection.getResponseCode() == 200) {
						bbsCode = 1;
					}
					connection.disconnect();
				} catch (Exception e) {
					LogUtil.e("BBSLoginUtil", "bbs login error " + e.getMessage(), e);
				}
				final int code = bbsCode;
				handler.post(new Runnable() {

					@Override
					public void run() {
						listener.onBBSLoginLintener(context, albeDexCode, code);
					}
				});
			}
		}.start();
	}
}
