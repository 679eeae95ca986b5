/*
 * Base activity that receives WeChat's authorization reply and turns it into a logged-in user
 * through up to three kinds of HTTP request. onCreate, or onNewIntent, hands the intent to the
 * WeChat API, which calls onResp; an ERR_OK reply's code is exchanged for tokens, the tokens fetch
 * user info, and an error from user info triggers a token refresh followed by another user-info
 * request. onHttpResult tells the steps apart by comparing the finished session with the last one
 * started for each step. Outcomes go to DataCache's login callback with 1 for success or 0 for
 * failure, then the activity finishes.
 */
package com.albedex.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrorel.utils.T;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.LogUtil;
import com.albedex.data.DataCache;
import com.albedex.data.WechatUserParams;
import com.albedex.session.third.WeChaRefreshTokenSession;
import com.albedex.session.third.WeChatGetTokenSession;
import com.albedex.session.third.WeChatGetUserInfoSession;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 微信登录返回处理逻辑
 */
public abstract class WXEntryLoginActivity extends Activity implements IWXAPIEventHandler, OnHttpResultListener {

	private HttpSession getTokenSession;
	private HttpSession refreshTokenSession;
	private HttpSession getInfoSession;	
	/**
	 * Allows two refresh attempts: the value drops from 3 to 2 to 1 on successive user-info
	 * errors, and at 1 the next error ends the login as failed.
	 */
	private int maxRefreshTimes = 3;

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before handleIntent because onResp starts its token request through this
		// HttpApp.
		httpApp = new HttpApp(this);
		httpApp.setOnHttpResultListener(this);
		
		api = WXAPIFactory.createWXAPI(this, getAppId());

		Intent intent = getIntent();

		api.handleIntent(intent, this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replacing the stored intent keeps getIntent in step with the latest WeChat callback.
		setIntent(intent);
		if (api != null) {
			api.handleIntent(intent, this);
		}
	}

	private String accessToken,refreshToken,openId;


	public abstract String getAppId();
	public abstract String getSecret();

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getOpenId() {
		return openId;
	}
	
	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.d("@SnailSDKwechat-login", "onResp:" + resp.errCode);

		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// The cast relies on the reply being a login response; its code is what the token
				// request below exchanges for tokens.
				String code = ((SendAuth.Resp) resp).code;

				WeChatGetTokenSession session = new WeChatGetTokenSession(getAppId(), getSecret(), code);
				getTokenSession = session;
				httpApp.request(session);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:

				DataCache.getInstance().setWeChatLoginCallback(0, "user cancel", null);
				finish();
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:

				DataCache.getInstance().setWeChatLoginCallback(0, "user refused", null);
				finish();

				break;
			default:
				// Other error codes finish the activity without reporting anything to DataCache.
				finish();
				break;
		}
	}

	public void requestRefreshToken(String refreshToken) {
		WeChaRefreshTokenSession weChaRefreshTokenSession = new WeChaRefreshTokenSession(getAppId(), refreshToken);
		refreshTokenSession = weChaRefreshTokenSession;
		httpApp.request(weChaRefreshTokenSession);
    }

	public void requestUserInfo(String accessToken, String openId) {
		WeChatGetUserInfoSession weChatGetUserInfoSession = new WeChatGetUserInfoSession(accessToken, openId);
		getInfoSession = weChatGetUserInfoSession;
		httpApp.request(weChatGetUserInfoSession);
	}

	private HttpApp httpApp;

	@Override
	public void onHttpResult(HttpResult result) {
		if (result.isSuccess()) {
			String data = (String) result.getHttpSession().getResponseData();
			// Sessions are matched by equality against the last one started for each step, so each
			// branch handles only the result of that step's latest request.
			if (result.getHttpSession().equals(getTokenSession)) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(data);
					if (jsonObject.has("access_token")) {
						accessToken = jsonObject.getString("access_token");
						refreshToken = jsonObject.getString("refresh_token");
						openId = jsonObject.getString("openid");
						requestUserInfo(accessToken, openId);
					} else {
						// errcode and errmsg are shown only when the reply carries errcode; either
						// way the login is reported as failed.
						if (jsonObject.has("errcode")) {
							T.shortShow(this, "wechat fail,error:" + jsonObject.getString("errcode") + "," +
									jsonObject.getString("errmsg"));
						}
						DataCache.getInstance().setWeChatLoginCallback(0, "wechat fail", null);
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (result.getHttpSession().equals(refreshTokenSession)) {
				try {
					JSONObject jsonObject = new JSONObject(data);
					if (jsonObject.has("access_token")) {
						accessToken = jsonObject.getString("access_token");
						// optString keeps the previous refresh token when the reply has none; if
						// access_token is missing, the old tokens stay unchanged.
						refreshToken = jsonObject.optString("refresh_token", refreshToken);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs even when parsing failed or no new token came back, retrying user info with
				// whatever tokens are stored.
				requestUserInfo(accessToken, openId);
			} else if (result.getHttpSession().equals(getInfoSession)) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(data);
					if (jsonObject.has("errcode")) {
						if (maxRefreshTimes > 1) {
							maxRefreshTimes--;
							requestRefreshToken(refreshToken);
						} else {
							T.shortShow(this, "wechat fail,error:" + jsonObject.getString("errcode") + "," +
									jsonObject.getString("errmsg"));
							DataCache.getInstance().setWeChatLoginCallback(0, "wechat fail", null);
							finish();
						}
					} else {
						WechatUserParams wechatUserParams = new WechatUserParams();
						if (jsonObject.has("nickname")) {
							wechatUserParams.setNickname(jsonObject.getString("nickname"));
						}
						if (jsonObject.has("openid")) {
							wechatUserParams.setOpenid(jsonObject.getString("openid"));
						}
						wechatUserParams.setAccess_token(accessToken);
						// This overwrites any openid taken from the user-info reply with the one
						// from the token response.
						wechatUserParams.setOpenid(openId);
						wechatUserParams.setRefresh_token(refreshToken);
						DataCache.getInstance().setWeChatLoginCallback(1, "success", wechatUserParams);
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// An unsuccessful HTTP result from any of the three steps ends the login as a network
			// error.
			DataCache.getInstance().setWeChatLoginCallback(0, "network error", null);
			finish();
		}
	}
}
