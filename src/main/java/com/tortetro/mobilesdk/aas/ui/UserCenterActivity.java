/*
 * Runs the in-game user center: one activity that picks a screen from the "usercenter_type" intent
 * extra. It can show the account summary with a balance query, a contact screen, or a gift web
 * page that carries session cookies. onCreate first refuses to run without stored session data and
 * a current account. onClick then maps clicked view ids, resolved by name at runtime, to password
 * change, binding, calling support or logout. logout ends the session and reopens login after a
 * delay. The bitmap helpers download an image once into the cache directory and decode it at a
 * reduced sample size.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.aas.logic.SnailLog;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.util.SnailUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 游戏内用户中心页面
 */
public class UserCenterActivity extends Activity implements View.OnClickListener, LoginCallbackListener {
	/**
	 * Values of the "usercenter_type" extra; onCreate picks the layout from it, and any other
	 * value makes the activity finish.
	 */
	public static final int USERCENTER_MAIN = 0;
	public static final int USERCENTER_BINDPHONE = 2;

	public static final int USERCENTER_BINDEMAIL = 3;

	public static final int USERCENTER_PAY = 4;
	public static final int USERCENTER_CALL = 5;
	public static final int USERCENTER_GIFT = 6;
	
	private int usercenterType = USERCENTER_MAIN;
	
	
	private LoginDispatcher loginDispatcher;

	private int orientation;
	private ProgressDialog progressDialog;
	private boolean hasPassword;
	
	private String account = "";
	
	/**
	 * Built when the activity object is created, before onCreate runs, and used both as the page
	 * to load and as the cookie target in syncCookies.
	 */
	private String giftUrl = "http://gifts.example?gameId=" + SnailData.getInstance().getAppId();
	
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		
		// Both stored values must be non-empty; otherwise the activity finishes before any layout
		// is set.
		String snailInfoEncrypted = ShareUtil.read(this, "u_d", null);
		String sessionId = ShareUtil.read(this, "s_i", null);
		 boolean invalid = TextUtils.isEmpty(snailInfoEncrypted) || TextUtils.isEmpty(sessionId);
		if (invalid) {
			finish();
			return;
		}
		
		account = LoginDispatcher.getInstance().getAccount();
		if (TextUtils.isEmpty(account)) {
			finish();
			return;
		}

		// Landscape maps to 0 and portrait to 1; any other configuration keeps the default 0.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			orientation = 0;
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			orientation = 1;
		}

		loginDispatcher = LoginDispatcher.getInstance();

		// With no extra, the main user center screen is shown.
		this.usercenterType = getIntent().getIntExtra("usercenter_type", USERCENTER_MAIN);
		switch (usercenterType) {
		case USERCENTER_MAIN:
			
			setContentView(SnailUtil.getLayoutId(this, "snail_user_center_layout"));
			RelativeLayout titleBackground = (RelativeLayout) findViewById(SnailUtil.getResId(this, "part_1", "id"));
			titleBackground.setBackgroundColor(getResources().getColor(SnailUtil.getResId(this, "title_background", "color")));
			
			TextView accountTextView = (TextView) findViewById(SnailUtil.getResId(this, "account_textview", "id"));
			accountTextView.setText(LoginDispatcher.getInstance().getShowAlias());
			
			// The balance is fetched asynchronously, and BalanceQueryCallback receives the result
			// with this activity.
			loginDispatcher.queryBalance(this, new BalanceQueryCallback(this));
			
			break;

		// These three types set no content view here, so the activity stays open with an empty
		// window.
		case USERCENTER_BINDEMAIL:
		case USERCENTER_PAY:
		case USERCENTER_BINDPHONE:

			break;
		case USERCENTER_CALL:
			
			setContentView(SnailUtil.getLayoutId(this, "snail_user_center_contact"));
			RelativeLayout mainTitleBg = (RelativeLayout) findViewById(SnailUtil.getResId(this, "part_1", "id"));
			mainTitleBg.setBackgroundColor(getResources().getColor(SnailUtil.getResId(this, "title_background", "color")));
			
			break;
		case USERCENTER_GIFT:
		{
			// An app id of 0 is rejected here, before any gift layout is shown.
			if(SnailData.getInstance().getAppId() == 0) {
				finish();
				return;
			}
			
			setContentView(SnailUtil.getLayoutId(this, "snail_gift_layout"));

			RelativeLayout title = (RelativeLayout) findViewById(SnailUtil.getResId(this, "part_1", "id"));
			title.setBackgroundColor(getResources().getColor(SnailUtil.getResId(this, "title_background", "color")));
			// Settings, client and cookies are applied before loadUrl, so the first request
			// already carries the session cookies.
			webView = (WebView) findViewById(SnailUtil.getResId(this, "protocol_web", "id"));
			// 设置WebView属性
			configureWebView();
			setupWebViewClient();
			syncCookies();
			webView.loadUrl(giftUrl);
			
			break;
		}
		default:
			finish();
			break;
		}
		
	}
	
	private void setupWebViewClient() {
		webView.setWebViewClient(new GiftWebViewClient(this));
    }
	
	/**
	 * Attaches the app id, user id and session id as three cookies for giftUrl, then flushes them
	 * with sync so the WebView can send them.
	 */
	private void syncCookies() {
		// 刷新cookie
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.setCookie(giftUrl, "nAppId=" + SnailData.getInstance().getAppId());
		cookieManager.setCookie(giftUrl, "nUserId=" + loginDispatcher.getUid());
		cookieManager.setCookie(giftUrl, "cIdentity=" + loginDispatcher.getSessionId());
		CookieSyncManager.getInstance().sync();

	}
	
	/**
	 * Enables JavaScript, DOM storage and file access, exposes GiftJavascriptInterface to pages as
	 * "AndroidInterface", and appends a fixed marker to the default user agent.
	 */
	@SuppressLint("JavascriptInterface")
	private void configureWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDomStorageEnabled(true);
		
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// 1024*1024*8 is 8,388,608 bytes.
		webView.getSettings().setAppCacheMaxSize(1024*1024*8);//设置缓冲大小为8M
	    webView.getSettings().setAllowFileAccess(true);
	    webView.getSettings().setAppCacheEnabled(true);
		webView.addJavascriptInterface(new GiftJavascriptInterface(this),//与js交互
				"AndroidInterface");
		
		String userAgent = webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(userAgent + " FreeStoreGame");
		
		webView.setHorizontalScrollBarEnabled(true);
	}

	/**
	 * Resource ids are resolved by name on every click because they are not compile-time
	 * constants, so an if/else chain is used instead of a switch.
	 */
	@Override
	public void onClick(View v) {
		int back_btn = getResId("back_btn");
		int changePsw = getResId("snail_user_center_change_pwd");
		int logout = getResId("snail_user_center_logout");
		int bindMobile = getResId("snail_user_center_bind_mobile");
		int bindEmail = getResId("snail_user_center_bind_email");
		int myPay = getResId("snail_user_center_pay");
		int id = v.getId();
		if (id == back_btn) {
			finish();
		} else if (id == changePsw) {
			SnailCommplatform.getInstance().snailChangePsw(this);
		} else if (id == logout) {
			// Logout only runs after the user confirms; the negative button just cancels the
			// dialog.
			new AlertDialog.Builder(this).setTitle("重要提示").setMessage("您是否要注销当前账号并退出游戏？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							logout();
						}

					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					}).create().show();
		} else if (id == bindMobile) {
			LogUtil.d("UserCenterActivity", "进入..绑定手机..");
			Intent intent = new Intent(this, BindAccountActivity.class);
			startActivity(intent);
		} else if (id == bindEmail) {
			LogUtil.d("UserCenterActivity", "进入..绑定邮箱..");
			Intent intent = new Intent(this, BindEmailActivity.class);
			startActivity(intent);
		} else if (id == myPay) {
			// 不处理
		} else if (id == getResId("contact_btn")) {
			try {
				// ACTION_CALL needs the call permission and an app that can handle it; any
				// exception is caught and logged so the click does nothing instead of crashing.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000000000"));
				startActivity(intent);
			} catch (Exception e) {
				LogUtil.d("TAG", e.getMessage(), e);
			}

		} else if (id == getResId("snail_submit")) {
			EditText newPassword = (EditText) findViewById(getResId("snail_user_center_pwd_input_new"));
			EditText newPasswordAgain = (EditText) findViewById(getResId("snail_user_center_pwd_input_new_again"));

			String newPwd = newPassword.getText().toString();
			String newPwdRepeat = newPasswordAgain.getText().toString();
			// Uses the same 8 to 16 character, digit-plus-letter rule as isPasswordValid; the
			// format check comes before the repeat check, so only one toast is shown.
			if (!isPasswordValid(newPwd)) {
				Toast.makeText(this, getString(SnailUtil.getResId(this, "snail_pass_format", "string")), Toast.LENGTH_SHORT).show();
			} else if (!newPwd.equals(newPwdRepeat)) {
				Toast.makeText(this, getString(SnailUtil.getResId(this, "snail_input_repassword_different", "string")), Toast.LENGTH_SHORT)
						.show();
			} else {
				// When hasPassword is true, the old password comes from loginDispatcher instead of
				// the form. The new password is sent as an upper-case MD5 hex string, and this
				// activity is the listener for the result.
				if (hasPassword) {
					progressDialog = ProgressDialog.show(this, "", "正在修改密码...", true, false);
					loginDispatcher.changePwd(loginDispatcher.getPassword(), MD5.encrypt(newPwd).toUpperCase(), this);
				} else {
					// Here the old password is read from the form and rejected when it equals the
					// new one, before both are hashed the same way.
					EditText oldPassword = (EditText) findViewById(getResId("snail_user_center_pwd_input_old"));
					String oldPwd = oldPassword.getText().toString();
					if (oldPwd.equals(newPwd)) {
						Toast.makeText(this, getString(SnailUtil.getResId(this, "snail_input_repassword_same", "string")), Toast.LENGTH_SHORT)
								.show();
					} else {
						progressDialog = ProgressDialog.show(this, "", "正在修改密码...", true, false);
						loginDispatcher.changePwd(MD5.encrypt(oldPwd).toUpperCase(), MD5.encrypt(newPwd).toUpperCase(),
								this);
					}
				}
			}
		}
	}


	/**
	 * Acts only when the top running task was started from this app's package, so nothing happens
	 * if the app is no longer in front.
	 */
	final void logout() {
		//检测应用程序是否后台运行，如果是后台运行就不用执行弹出注销界面
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);  
		// getRunningTasks(1) returns at most the top task; an empty list means the foreground
		// cannot be checked, and the method returns.
		List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(1);   
		  if (appProcesses.isEmpty()) { 
			  return;
		  }
        if (appProcesses.get(0).baseActivity.getPackageName().equals(this.getPackageName())) {
        	SnailLog.collectOut(this, SnailData.getInstance().getAppId(), SnailData.getInstance().getSessionId(this), LoginDispatcher.getInstance().getUid());
    		
        	// Play time is sent in whole seconds, and only when a start time was recorded in the
        	// past. For example, a start at 1,000,000 ms and an end at 1,090,500 ms gives 90
        	// seconds.
        	long overTime = System.currentTimeMillis();
            if (SnailLog.usedStartTime>0 && (SnailLog.usedStartTime<overTime)){
                SnailLog.collectLogout(this, (overTime - SnailLog.usedStartTime) / 1000);
            }
            
    		// Finishes both this screen and the SDK's stored context activity, if it is one that
    		// is not already finishing, before the server-side logout.
    		finish();
    		
    		Context context = SnailData.getInstance().getContext();
    		if(context instanceof Activity){
    			Activity activity = (Activity)context;
    			if(!activity.isFinishing()){
    				activity.finish();
    			}
    		}
    		
    		// The Handler posts to the looper of the calling thread, here the dialog click on the
    		// main thread, and opens the login screen 1000 ms later.
    		SdkServerUtil.logout();

    		//注销账号后延时打开登录界面
    		new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					new AlbeDexController().startLoginActivity(UserCenterActivity.this);
				}
			}, 1000);
        }
	}

	private int getResId(String ids) {
		return SnailUtil.getResId(this, ids, "id");
	}

	/**
	 * Accepts 8 to 16 characters containing at least one digit and one ASCII letter, for example
	 * "pass1234".
	 */
	private boolean isPasswordValid(String password) {
		return !TextUtils.isEmpty(password) && password.length() >= 8 && password.length() <= 16 && password.matches("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).*$");
	}

	@Override
	public void end(int resultCode) {
		// 实现监听接口,但是不处理
		
	}
	
	@Override
	public void end(int resultCode, int id) {
		// 实现监听接口,但是不处理
		
	}
	
	@Override
	public void forwardTo() {
		// 实现监听接口,但是不处理
		
	}
	
	//获取网络图片
	public Bitmap getImageBitmap(String iconUrlString,int requestimagesize) throws IOException {
		// Does blocking network and file I/O, so it cannot run on the main thread. It returns null
		// when the server answers anything other than 200.
		Bitmap bitmap = null;
		// 使用网址哈希值为缓存文件名
		File cacheDir = getCacheDir();
		// The cache name is the URL's MD5 plus everything from the last '.', for example ".png"
		// for a URL ending in "icon.png". A URL without a '.' makes substring(-1) throw.
		String filename = MD5.encrypt(iconUrlString) + iconUrlString.substring(iconUrlString.lastIndexOf("."));
		File cacheFile = new File(cacheDir, filename);
		// 检查缓存
		if (cacheFile.exists()) {
			// 缩放图片
			bitmap = decodeSampledBitmapFromResource(getResources(), cacheFile.getAbsolutePath(), requestimagesize, requestimagesize);
			return bitmap;
		}
		// 从网络下载
		URL iconUrl = new URL(iconUrlString);
		// Only the connect timeout (5000 ms) is set; reads use the connection's default timeout.
		HttpURLConnection connection = (HttpURLConnection) iconUrl.openConnection();
		connection.setConnectTimeout(5000);
		connection.setRequestMethod("GET");
		connection.setDoInput(true);
		if (connection.getResponseCode() == 200) {
			InputStream input = connection.getInputStream();
			// 存入缓存文件
			FileOutputStream output = new FileOutputStream(cacheFile);
			// Copies the response in 1 KB chunks until read returns -1, then decodes from the
			// cached file so later calls hit the cache.
			int b = -1;
			byte[] buffer = new byte[1024];
			while ((b = input.read(buffer)) != -1) {
				output.write(buffer, 0, b);
			}
			input.close();
			output.close();
			// 缩放图片
			bitmap = decodeSampledBitmapFromResource(getResources(), cacheFile.getAbsolutePath(),requestimagesize,requestimagesize);
		}
		return bitmap;
	}
	
	/**
	 * 获取系统缩放后的尺寸
	 * 
	 * @param options
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		// Example: a 1000x800 image with a 100x100 request gives halves of 500x400. The loop
		// doubles to 2 and then 4, and stops because 400/4 = 100 is not greater than 100, so the
		// result is 4 and the image decodes at 250x200.
		int inSampleSize = 1;

		// Images already within the requested size keep a sample size of 1.
		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and
			// keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * 缩放图片
	 * 
	 * @param res
	 * @param resId
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res, String resId, int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This bounds-only pass fills outWidth and outHeight without allocating pixels, which
		// calculateInSampleSize needs.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(resId, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// resId is passed to decodeFile, so it is a file path. This second pass returns the
		// bitmap, or null if the file cannot be decoded.
		return BitmapFactory.decodeFile(resId, options);
	}
}
