/*
 * Runs one HttpSession at a time, with an optional progress dialog, and reports the result to a
 * single listener. request shows the dialog, marks any previous HttpConnect cancelled and starts a
 * new one with this object as its listener. onHttpResult forwards the result first, then decides
 * whether to dismiss the dialog, and on failure shows a toast for the error.
 */
package com.cyrorel.net;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.cyrorel.util.DialogUtil;
import com.cyrorel.util.ResUtil;

/**
 * HTTP会话应用
 * 
 * 
 */
public class HttpApp implements OnHttpResultListener{
	
	HttpConnect httpConnect;// HTTP链接
	OnHttpResultListener resultListener;// 监听结果
	/**
	 * request clears this when dialogUseful is false, so a dialog passed to setDialog is used only
	 * while dialogUseful is true.
	 */
	private Dialog dialog;// 对话框
	private Context context;
	
	private boolean dialogUseful = true;
	/**
	 * Reset to true after every result and by dialogDismiss, so setDialogAutoDismiss(false) covers
	 * only one result.
	 */
	private boolean dialogAutoDismiss = true;
	private boolean showErrorToast = true;
	
	public HttpApp(Context context){
		this.context = context;
	}
	
	/**
	 * 设置监听器
	 * @param resultListener
	 */
	public void setOnHttpResultListener(OnHttpResultListener resultListener){
		this.resultListener = resultListener;
	}
	
	/**
	 * 设置是否使用进度条
	 * @param dialogUseful
	 */
	public void setDialogUseful(boolean dialogUseful) {
		this.dialogUseful = dialogUseful;
	}
	
	/**
	 * 设置对话框
	 * @param dialog
	 */
	public void setDialog(Dialog dialog){
		this.dialog = dialog;
	}

	public void setDialogAutoDismiss(boolean dialogAutoDismiss) {
		this.dialogAutoDismiss = dialogAutoDismiss;
	}

	public void dialogDismiss(){
		if(dialog != null){
			dialog.dismiss();
		}
		dialogAutoDismiss = true;
	}
	
	/**
	 * 设置显示错误提示
	 * @param showErrorToast
	 */
	public void setShowErrorToast(boolean showErrorToast) {
		this.showErrorToast = showErrorToast;
	}

	/**
	 * 请求HTTP会话
	 * @param httpSession
	 */
	public void request(HttpSession httpSession){
		if (dialogUseful) {
			if (dialog == null) {
				dialog = DialogUtil.createLoadDialog(context);
			}
		} else {
			dialog = null;
		}
		
		if(dialog != null){
			dialog.setOnCancelListener(new HttpCancelListener(this, httpSession));// 设置对话框监听
			dialog.show();
		}
		// Only sets the old connection's cancelled flag; it does not stop that thread here.
		if (httpConnect != null) {
			httpConnect.cancel();
		}
		httpConnect = new HttpConnect();
		httpConnect.setOnHttpResultListener(this);
		httpConnect.request(httpSession);
	}
	
	@Override
	public void onHttpResult(HttpResult result) {
		// The listener runs before the dismiss check, so it can call setDialogAutoDismiss(false)
		// and request again to keep the dialog showing.
		if(resultListener != null){
			resultListener.onHttpResult(result);
		}
		if (dialog != null) {
			if (dialogAutoDismiss) {
				dialog.dismiss();
			}
		}
		dialogAutoDismiss = true;
		
		// Failures dismiss the dialog whatever the auto-dismiss flag says. If a string resource
		// lookup throws, a built-in literal is used instead. CANCEL shows no toast, and
		// RESPONSE_ERROR appends the first extra value.
		if (!result.isSuccess()) { // 失败
			dialogDismiss();
			
			if (showErrorToast) {
				String toastMessage = null;
				switch (result.getHttpError()) {
				case CANCEL: // 取消
					break;
				case CONNECT_FAILED: // 连接失败
					try {
						toastMessage = ResUtil.getString("cyrorel_http_connect_error");
					} catch (Exception e) {
						toastMessage = "无法连接服务器";
					}
					break;
				case CONNECT_TIME_OUT: // 连接超时
					try {
						toastMessage = ResUtil.getString("cyrorel_http_connect_time_out_error");
					} catch (Exception e) {
						toastMessage = "连接服务器超时";
					}
					break;
				case RESPONSE_ERROR: // 响应错误
					try {
						toastMessage = ResUtil.getString("cyrorel_http_response_error") + result.getExtra()[0];
					} catch (Exception e) {
						toastMessage = "服务器返回：" + result.getExtra()[0];
					}
					break;
				case ERROR: // 未知错误
					try {
						toastMessage = ResUtil.getString("cyrorel_http_error");
					} catch (Exception e) {
						toastMessage = "未知错误";
					}
					break;
				case OUT_OF_MEMORY: // 内存不足
					try {
						toastMessage = ResUtil.getString("cyrorel_http_out_of_memory");
					} catch (Exception e) {
						toastMessage = "内存不足";
					}
					break;
				}
				if (toastMessage != null) {
					Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
}
