package com.tortetro.sdkcore.auth.logic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.albedex.SnailSDK;
import com.albedex.data.DataCache;
import com.tortetro.mobilesdk.SnailErrorCode;
import com.tortetro.mobilesdk.aas.ui.LoginActivity;
import com.tortetro.sdkcore.aas.model.NumberState;
import com.tortetro.sdkcore.aas.model.UuidStore;
import com.tortetro.sdkcore.entry.SdkConfig;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.register.RegisterCallback;
import com.tortetro.sdkcore.util.DeviceIdentity;
import com.tortetro.sdkcore.util.DeviceInfo;
import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.Logger2;
import com.tortetro.sdkcore.util.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's login flow: account login, and the one-key login by uplink SMS (query the channel
 * config, send "SWA#uuid" to the target number, poll for the number the server matched, then log
 * in or register). Requests go to the sign-in service's passport calls on the login SDK's hosts;
 * a passport login is then turned into a store session by SdkServerUtil.login. Results reach the
 * screen through its LoginCallbackListener.
 */
public class LoginManager {

	static Handler handler = new Handler(Looper.getMainLooper());
	static LoginManager instance;

	Context context;
	LoginCallbackListener loginListener;
	/** poll budget: an empty reply adds 1, a failed request 3; polling stops at 8 */
	int retryCount = 0;
	SmsManager smsManager;
	final Runnable timeoutRunnable = new SmsTimeoutTask(this);
	private final SmsSentReceiver smsReceiver = new SmsSentReceiver(this);

	private LoginManager(Context context) {
		this.context = context;
		this.smsManager = SmsManager.getDefault();
	}

	public static synchronized LoginManager getInstance(Context context) {
		if (instance == null) {
			instance = new LoginManager(context);
		}
		return instance;
	}

	/** the screen that gets the results, and the context the flow works in */
	public void setCallbackContext(Context context, LoginCallbackListener listener) {
		this.context = context;
		this.loginListener = listener;
	}

	public void registerSmsReceiver() {
		context.registerReceiver(smsReceiver, new IntentFilter("com.snail.mobile.SEND_REG_SMS"));
	}

	public void unregisterSmsReceiver() {
		try {
			context.unregisterReceiver(smsReceiver);
		} catch (IllegalArgumentException e) {
			Logger2.debug("TAG", "sms receiver not registered");
		}
	}

	/** the login SDK's hosts, set up for the current context and sandbox setting */
	private String hostLogin() {
		SnailSDK.initContext(context);
		return DataCache.getInstance().hostParams.hostLogin;
	}

	private String hostBusiness() {
		SnailSDK.initContext(context);
		return DataCache.getInstance().hostParams.hostBusiness;
	}

	/** first step of the one-key login: the channel config of the game */
	public void requestConfig() {
		retryCount = 0;
		StatisticsReporter.startTimeOffset = System.currentTimeMillis();
		HttpUtil.get(hostBusiness() + "/passport/queryConfig.do?gameId=36", new QueryStateCallback(this));
	}

	/** asks before sending the registration SMS when the app says so (snail_isonekeyDialog 1) */
	void sendRegMsg() {
		int resId = DeviceInfo.getResId(context, "snail_isonekeyDialog", "string");
		if (resId != 0 && "1".equals(context.getString(resId))) {
			new AlertDialog.Builder(context)
					.setTitle(DeviceInfo.getResId(context, "snail_dialogTitle_txing", "string"))
					.setMessage(DeviceInfo.getResId(context, "snail_sendmsg_notice", "string"))
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this))
					.setNegativeButton(android.R.string.no, new CancelClickListener(this))
					.show();
		} else {
			startSendingSms();
		}
	}

	void startSendingSms() {
		new Thread(new SendSmsTask(this)).start();
	}

	/** stops the SMS timeout once the send result has come */
	void removeCallbacks() {
		handler.removeCallbacks(timeoutRunnable);
	}

	/** polls for the number the server matched to the uuid of the SMS */
	void queryPreRegister(String queryParam) {
		if (retryCount < 8) {
			HttpUtil.get(hostBusiness() + "/passport/queryMobilePreRegisterInfo.do?" + queryParam,
					new MobilePollCallback(this, queryParam));
		} else {
			retryCount = 0;
			Toast.makeText(context, "快速注册失败", Toast.LENGTH_SHORT).show();
			if (loginListener != null) {
				loginListener.end(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_ONE_KEY_REGISTER_FAILED);
			}
		}
	}

	boolean isAccountExists(String aid) {
		return !TextUtils.isEmpty(aid) && !"0".equals(aid);
	}

	/** a new number is registered at once only when the server can receive from it */
	boolean shouldAutoCreate(String mobileType) {
		return !TextUtils.isEmpty(mobileType) && NumberState.getInstance().getReceiveState() == 1;
	}

	void openRegisterActivity() {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	boolean hasAccountId() {
		return new SharedReader().checkAid();
	}

	String getAccountId() {
		return new SharedReader().getAid();
	}

	/** one-key login of the account bound to the uuid */
	void oneKeyLogin(String aid) {
		String content = "uuid=" + UuidStore.getInstance().getUuid() + "&aid=" + aid + "&gameId=36";
		HttpUtil.post(hostLogin() + "/passport/oneKeyToLogin.do", content, new LoginCallback(this));
	}

	/** registers the matched number; immediate logs in by the new aid, else with the password */
	void oneKeyRegister(String mobile, String password, boolean immediate) {
		String content = "userName=" + mobile + "&pwd=" + password + "&gid=36&fromType=MWA&fromValue="
				+ UuidStore.getInstance().getUuid();
		HttpUtil.post(hostBusiness() + "/passport/oneKeyToRegister.do", content,
				new OneKeyRegisterCallback(this, immediate, mobile, password));
	}

	/** account login; password is the upper-case MD5 the login screen hands back */
	public void generalLogin(String account, String password) {
		StatisticsReporter.startTimeOffset = System.currentTimeMillis();
		new SharedWriter().saveAccount(account);
		String content = "account=" + account + "&pwd=" + password + "&uuid=" + DeviceIdentity.getDeviceUuid(context)
				+ "&gameId=36";
		HttpUtil.post(hostLogin() + "/passport/generalLogin.do", content, new LoginHttpCallback(this));
	}

	/** registers the account and password from the register screen, then logs in with them */
	public void registerAccount(String account, String password) {
		final RegisterCallback callback = new RegisterResultCallback(this, account, password);
		String content = "userName=" + account + "&pwd=" + password + "&gid=36&rid=0&sid=0";
		HttpUtil.post(hostBusiness() + "/ws/register.do?method=sdoRegisterPassport", content,
				new HttpUtil.HttpCallbackListener() {

					@Override
					public void onSuccess(String result) {
						callback.onFinish(result);
					}

					@Override
					public void onFailure(String errorMsg, Throwable e) {
						callback.onError("注册失败");
					}
				});
	}

	void loginCallbackSuccess(String result, boolean oneKey) {
		handleLoginResult(result, oneKey);
	}

	/**
	 * A passport login reply: msgcode 1 brings aid, account and session; they are saved, with the
	 * session as the SSO session and the uuid the login was made with, and the store login
	 * follows. Anything else ends with -11, an unreadable reply with -7.
	 */
	void handleLoginResult(String result, boolean oneKey) {
		Logger2.debug("TAG", "login result is " + result);
		try {
			JSONObject json = new JSONObject(result);
			if (json.optInt("msgcode") != 1) {
				String message = json.optString("message", "登录失败");
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				end(oneKey, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_LOGIN_FAIL);
				return;
			}
			String aid = json.getString("aid");
			String account = json.getString("account");
			String token = json.getString("sessionId");
			SharedWriter writer = new SharedWriter();
			writer.saveAid(aid);
			writer.saveAccount(account);
			writer.saveBoolIsOneKey(oneKey);
			writer.saveBoolAcIsEmail(account.contains("@"));
			writer.saveSsoSessionId(token);
			writer.saveUuid(oneKey ? UuidStore.getInstance().getUuid() : DeviceIdentity.getDeviceUuid(context));
			Prefs.putString(context, "t_k", token);
			SdkServerUtil.login(context, account, aid, SdkConfig.getInstance().getAppId(), token, loginListener);
		} catch (JSONException e) {
			Logger2.errorWithThrowable("TAG", e.getMessage(), e);
			Toast.makeText(context, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
			end(oneKey, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
		}
	}

	private void end(boolean oneKey, int code) {
		if (loginListener == null) {
			return;
		}
		if (oneKey) {
			loginListener.end(code);
		} else {
			loginListener.end(0, code);
		}
	}

	/** logs out of the store and the passport; the local login data goes at once */
	public void logout() {
		String content = "uuid=" + DeviceIdentity.getDeviceUuid(context) + "&aid=" + getAccountId() + "&gameId=36";
		HttpUtil.post(hostLogin() + "/passport/oneKeyToLogout.do", content, new LogoutHttpCallback(this));
		SdkServerUtil.logout(context);
	}

	void forwardTo() {
		if (loginListener != null) {
			loginListener.forwardTo();
		}
	}

	public boolean isLoggedIn() {
		SharedReader reader = new SharedReader();
		return !TextUtils.isEmpty(reader.getUid()) && !TextUtils.isEmpty(reader.getSessionId());
	}

	/** the account as saved, e.g. for statistics and the payment screen */
	public String getFullAccount() {
		return new SharedReader().getPlainAccount();
	}

	/** the account as shown, with its middle masked */
	public String getAccount() {
		return new SharedReader().getAccount();
	}

	/** the passport session the store login is made with */
	public String getToken() {
		return Prefs.getString(context, "t_k", "");
	}

	public String getUid() {
		return new SharedReader().getUid();
	}

	void saveUid(String uid) {
		new SharedWriter().saveUid(uid);
	}

	void saveSessionId(String sessionId) {
		new SharedWriter().saveSessionId(sessionId);
	}

	void saveNickName(String nickName) {
		new SharedWriter().saveNickName(nickName);
	}

	void savePhoto(String photo) {
		new SharedWriter().savePhoto(photo);
	}
}
