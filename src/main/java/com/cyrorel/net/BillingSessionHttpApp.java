/*
 * Sends a billing request only after a login has produced a session id. request sends the login
 * session when the shared static sessionId is null, and otherwise sends the session supplied by
 * RequestHttpSesssionListener. onHttpResult chains a successful login into the request, logs in
 * again when the request's code asks for it, and forwards final request results or transport
 * failures to the outer listener. All of these calls go through one lazily created HttpApp.
 */
package com.cyrorel.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrorel.BillingVersion;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.session.BillingLoginSession;
import com.cyrorel.session.abroad.BillingLoginSessionAbroad;
import com.cyrorel.session.response.BillingLoginResponse;
import com.cyrorel.util.ResUtil;

/**
 * 计费HTTP会话应用
 * 
 * 
 */
public class BillingSessionHttpApp implements OnHttpResultListener{
	
	/**
	 * Static, so every instance shares one id; each successful login and each request response
	 * overwrites it.
	 */
	public static String sessionId; // 会话ID
	
	private RequestHttpSesssionListener requestSessionListener;
	private HttpApp httpApp;
	private Context context;
	
	private HttpSession loginSession;// 登陆会话
	private HttpSession requestSession;// 请求会话
	
	private OnHttpResultListener resultListener;
	
	/**
	 * Copied into HttpApp only when request first creates it, so later changes have no effect.
	 */
	private boolean dialogUseful = true;;
	
	public BillingSessionHttpApp(Context context, RequestHttpSesssionListener requestSessionListener){
		this.context = context;
		this.requestSessionListener = requestSessionListener;
	}
	
	public void setOnHttpResultListener(OnHttpResultListener resultListener){
		this.resultListener = resultListener;
	}
	
	private Context getContext(){
		return context;
	}
	
	/**
	 * 设置是否使用进度条
	 * @param dialogUseful
	 */
	public void setDialogUseful(boolean dialogUseful) {
		this.dialogUseful = dialogUseful;
	}
	
	public void request(){
		if(httpApp == null){
			httpApp = new HttpApp(context);
			httpApp.setDialogUseful(dialogUseful);// 使用进度条
			httpApp.setOnHttpResultListener(this);
		}

		if (sessionId == null) {
			createLoginSession();
			
			// HttpApp checks this flag only after this class's callback has run, so turning it off
			// keeps the dialog open until the chain ends in dialogDismiss.
			httpApp.setDialogAutoDismiss(false);// 取消进度条对话框默认关闭行为
			httpApp.request(loginSession);
		} else {
			requestSession = requestSessionListener.getRequestHttpSesssion();
			httpApp.setDialogAutoDismiss(false);// 取消进度条对话框默认关闭行为
			httpApp.request(requestSession);
		}
	}
	
	private void createLoginSession(){
		Account account = AccountManager.getCurrentAccount();
		String accountName = account.getAccount();
		String pwd = account.getPwd();
		if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
			loginSession = new BillingLoginSession(accountName, pwd);
		} else {
			loginSession = new BillingLoginSessionAbroad(accountName, pwd);
		}
	}
	
	@Override
	public void onHttpResult(HttpResult result) {
		if (result.isSuccess()) {
			HttpSession httpSession = result.getHttpSession();
			String data = (String) httpSession.getResponseData();
			// Sessions compare by their random id, so this matches only the login session object
			// most recently created.
			if (httpSession.equals(loginSession)) {
				BillingLoginResponse loginResponse = new BillingLoginResponse(data);
				// A code of 1 is not enough on its own: an empty session id also counts as a
				// failed login. Failed logins show a toast but never reach the outer listener.
				if (loginResponse.getCode() == 1) {// 登陆成功
					if (!TextUtils.isEmpty(loginResponse.getSessionId())) {// 登陆成功
						sessionId = loginResponse.getSessionId();
						requestSession = requestSessionListener.getRequestHttpSesssion();
						httpApp.setDialogAutoDismiss(false);// 取消进度条对话框默认关闭行为
						httpApp.request(requestSession);
					} else {
						httpApp.dialogDismiss();
						Toast.makeText(getContext(), ResUtil.getString("cyrorel_login_fail"), Toast.LENGTH_SHORT).show();
					}
				} else {
					httpApp.dialogDismiss();
					Toast.makeText(getContext(), loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else if (httpSession.equals(requestSession)) {
				BillingSessionResponse sessionResponse = new BillingSessionResponse(this, data);
				// The stored id is replaced with whatever this response reports, before its code
				// is checked.
				sessionId = sessionResponse.getSessionId();
				
				boolean isGledSession = false;
				// Which codes trigger a new login depends on the billing version. On those codes,
				// a successful login asks the listener again for a fresh request session.
				if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
					if (sessionResponse.getCode() == 13126) {
						isGledSession = true;
					}
				} else {
					if (sessionResponse.getCode() == 211002 || sessionResponse.getCode() == 211003) {
						isGledSession = true;
					}
				}
				
				if (isGledSession) {
					createLoginSession();
					httpApp.setDialogAutoDismiss(false);// 取消进度条对话框默认关闭行为
					httpApp.request(loginSession);
				} else {
					httpApp.dialogDismiss();
					if(resultListener != null){
						resultListener.onHttpResult(result);
					}
				}
			}
		} else {
			httpApp.dialogDismiss();
			if(resultListener != null){
				resultListener.onHttpResult(result);
			}
		}
	}
	
	public interface RequestHttpSesssionListener {
		
		/**
		 * 得到请求HTTP会话类
		 * @return
		 */
		public HttpSession getRequestHttpSesssion();
		
	}
}
