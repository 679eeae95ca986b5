package com.cyrorel.net.http;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.cyrorel.utils.ResUtil;

/**
 * HTTP会话应用：一次请求一个 HttpConnect，可选进度框和错误提示
 */
public class HttpApp implements OnHttpResultListener {

	private HttpConnect httpConnect;
	private OnHttpResultListener resultListener;
	private Dialog dialog;
	private final Context context;

	private boolean dialogUseful = true;
	private boolean dialogAutoDismiss = true;
	private boolean showErrorToast = true;

	public HttpApp(Context context) {
		this.context = context;
	}

	public void setOnHttpResultListener(OnHttpResultListener resultListener) {
		this.resultListener = resultListener;
	}

	public void setDialogUseful(boolean dialogUseful) {
		this.dialogUseful = dialogUseful;
	}

	public void setDialogAutoDismiss(boolean dialogAutoDismiss) {
		this.dialogAutoDismiss = dialogAutoDismiss;
	}

	public void setShowErrorToast(boolean showErrorToast) {
		this.showErrorToast = showErrorToast;
	}

	public void request(HttpSession httpSession) {
		if (dialogUseful) {
			if (dialog == null) {
				ProgressDialog progressDialog = new ProgressDialog(context);
				progressDialog.setCanceledOnTouchOutside(false);
				dialog = progressDialog;
			}
		} else {
			dialog = null;
		}
		if (httpConnect != null) {
			httpConnect.cancel();
		}
		httpConnect = new HttpConnect();
		httpConnect.setOnHttpResultListener(this);
		if (dialog != null) {
			final HttpConnect connect = httpConnect;
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialogInterface) {
					connect.cancel();
				}
			});
			dialog.show();
		}
		httpConnect.request(httpSession);
	}

	@Override
	public void onHttpResult(HttpResult result) {
		if (resultListener != null) {
			resultListener.onHttpResult(result);
		}
		if (dialog != null && dialogAutoDismiss) {
			dialog.dismiss();
		}
		dialogAutoDismiss = true;
		if (!result.isSuccess()) {
			if (dialog != null) {
				dialog.dismiss();
			}
			if (showErrorToast) {
				String toastMessage = null;
				switch (result.getHttpError()) {
				case CONNECT_FAILED:
					toastMessage = getString("cyrorel_http_connect_error", "无法连接服务器");
					break;
				case CONNECT_TIME_OUT:
					toastMessage = getString("cyrorel_http_connect_time_out_error", "连接服务器超时");
					break;
				case RESPONSE_ERROR:
					toastMessage = getString("cyrorel_http_response_error", "服务器返回：") + result.getHttpStatusCode();
					break;
				case ERROR:
					toastMessage = getString("cyrorel_http_error", "未知错误");
					break;
				case OUT_OF_MEMORY:
					toastMessage = getString("cyrorel_http_out_of_memory", "内存不足");
					break;
				default:
					break;
				}
				if (toastMessage != null) {
					Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private static String getString(String name, String fallback) {
		try {
			return ResUtil.getString(name);
		} catch (Exception e) {
			return fallback;
		}
	}

	/** Closes the request dialog that setDialogAutoDismiss(false) kept open. */
	public void dialogDismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
