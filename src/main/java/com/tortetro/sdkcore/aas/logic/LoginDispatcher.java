package com.tortetro.sdkcore.aas.logic;

import android.content.Context;
import android.content.Intent;

import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;
import com.tortetro.sdkcore.bind.Bind;
import com.tortetro.sdkcore.bind.mobile.BindMobileRequest;
import com.tortetro.sdkcore.changepwd.ChangePwd;
import com.tortetro.sdkcore.changepwd.change.ChangePwdRequest;
import com.tortetro.sdkcore.changepwd.reset.ResetPwdRequest;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.model.AccountListCache;
import com.tortetro.sdkcore.model.AccountListCache.Account;
import com.tortetro.sdkcore.open.BindCallbackListener;
import com.tortetro.sdkcore.open.QueryBalanceListener;
import com.tortetro.sdkcore.open.ResetPwdListener;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.SsoUtil;
import com.tortetro.sdkhttp.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

/**
 * The account screens' single entry to the login data and the account calls: reads and writes the
 * saved login data and hands each call on to the sdkcore requests.
 */
public class LoginDispatcher {

	private static final String TAG = "LoginDispatcher";
	private static LoginDispatcher instance;

	private LoginDispatcher() {
	}

	public static synchronized LoginDispatcher getInstance() {
		if (instance == null) {
			instance = new LoginDispatcher();
		}
		return instance;
	}

	private Context context() {
		return SnailData.getInstance().getContext();
	}

	/** accounts logged in on this device, newest first */
	public List<Account> getAccountArray() {
		return AccountListCache.getInstance(context()).getAccounts();
	}

	public boolean checkAccount() {
		return new SharedReader().checkAccount();
	}

	public boolean checkPassword() {
		return new SharedReader().checkPassword();
	}

	public boolean checkAID() {
		return new SharedReader().checkAid();
	}

	public boolean checkUUID() {
		return new SharedReader().checkUuid();
	}

	public String getAID() {
		return new SharedReader().getAid();
	}

	public String getUUID() {
		return new SharedReader().getUuid();
	}

	public String getAccount() {
		return new SharedReader().getAccount();
	}

	public String getShowAlias() {
		return new SharedReader().getShowAlias();
	}

	public String getUid() {
		return new SharedReader().getUid();
	}

	public String getSessionId() {
		return new SharedReader().getSessionId();
	}

	public String getPassword() {
		return new SharedReader().getPassword();
	}

	public void savePassword(String password) {
		new SharedWriter().savePassword(password);
	}

	public boolean isLogin() {
		return SnailData.getInstance().isLogin();
	}

	/** the saved account and password, under the keys the login screens read */
	public void setAccountAndPsw(Intent intent) {
		SharedReader reader = new SharedReader();
		intent.putExtra("com.tortetro.cjg.ACCOUNT", reader.getPlainAccount());
		intent.putExtra("com.tortetro.cjg.password", reader.getPassword());
	}

	/** asks the SSO service for a new ticket-granting ticket for the logged-in account */
	public void snailGetTGT(Context context, SsoUtil.SnailGetSSOListener listener) {
		SharedReader reader = new SharedReader();
		SsoUtil.postTGT(reader.getAid(), reader.getSsoSessionId(), reader.getUuid(),
				String.valueOf(SnailData.getInstance().getAppId()), listener);
	}

	/**
	 * Balance of the logged-in account. code 0 brings the two balances; 1008 means the session has
	 * expired; -16 no connection, -17 an answer that could not be read.
	 */
	public void queryBalance(Context context, final QueryBalanceListener listener) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("nUserId", getUid());
		params.put("nAppId", "" + SnailData.getInstance().getAppId());
		params.put("cIdentity", getSessionId());
		client.get("https://api.sdkvendor.example/store/platform/sdk/user/balance", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							JSONObject object = new JSONObject(new String(responseBody, "UTF-8"));
							int code = object.getInt("code");
							if (code == 0) {
								JSONObject item = object.getJSONObject("item");
								listener.onResult(0, item.getInt("slv"), item.getInt("gold"));
							} else {
								listener.onResult(code, -1, -1);
							}
						} catch (Exception e) {
							LogUtil.e(TAG, "balance error " + e.getMessage(), e);
							listener.onResult(-17, -1, -1);
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						listener.onResult(-16, -1, -1);
					}
				});
	}

	/** sends the verification mail for binding the address; forwardTo once it is sent */
	public void bindEmail(String email, final LoginCallbackListener listener) {
		AlbeDexManager.requestCodeForBindEmail(context(), email, new SnailSDK.Callback() {

			@Override
			public void onCallback(boolean success, String result, String[] params, String message) {
				int code = -16;
				if (success) {
					try {
						code = new JSONObject(result).getInt("code");
					} catch (Exception e) {
						code = -17;
					}
				}
				if (code == 1) {
					listener.forwardTo();
				} else {
					listener.end(code, code);
				}
			}
		});
	}

	public void getBindMobileNum(BindCallbackListener callback) {
		new Bind().getBindMobileNum(callback);
	}

	public void getMobileCode(String mobile, BindCallbackListener callback) {
		new Bind().getMobileCode(mobile, callback);
	}

	public void bindMobile(String mobile, String smsCode, BindCallbackListener callback) {
		new BindMobileRequest().bindMobile(mobile, smsCode, callback);
	}

	public void changePwd(String oldPwd, String newPwd, LoginCallbackListener listener) {
		new ChangePwdRequest().changePwd(oldPwd, newPwd, listener);
	}

	/** sends the reset code to the phone bound to the account; result 0 when sent */
	public void queryPassPortMobile(String account, ResetPwdListener listener) {
		new ChangePwd().queryPassPortMobile(account, listener);
	}

	public void resetPassword(String account, String code, String newPwd, ResetPwdListener listener) {
		new ResetPwdRequest().resetPassword(account, code, newPwd, listener);
	}
}
