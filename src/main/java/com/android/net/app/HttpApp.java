/*
 * Runs HTTP requests through an HttpAsyncTask and shows their progress in a dialog and their
 * errors as toasts. Each call to request builds a new task, registers this object as its progress
 * listener and passes on the caller's callback listener. A START event shows the dialog, FINISH
 * dismisses it only when isDismiss is set, and ERROR always dismisses it and picks a toast message
 * by error kind. Cancelling the dialog cancels the task started most recently.
 */
package com.android.net.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.net.HttpAsyncTask;
import com.android.net.HttpProgress;
import com.android.net.HttpSession;
import com.android.net.OnHttpCallbackListener;
import com.android.net.OnHttpProgressListener;
import com.android.util.ResUtil;

public class HttpApp implements OnHttpProgressListener {
	private Context context;
	private HttpAsyncTask task;
	private OnHttpCallbackListener onHttpCallbackListener;
	private ProgressDialog progressDialog;
	/**
	 * When false, a FINISH event leaves the dialog showing, and the caller must dismiss it through
	 * getProgressDialog.
	 */
	private boolean isDismiss = true;
	
	public HttpApp(Context context) {
		super();
		this.context = context;
		// Runs from the constructor, so an override sees the context already set but not any
		// subclass fields yet.
		this.progressDialog = createProgressDialog();
	}
	
	public void setOnHttpCallbackListener(OnHttpCallbackListener listener) {
		// Read only when request builds its task, so setting it later does not reach a task
		// already running.
		onHttpCallbackListener = listener;
	}
	
	public void setProgressDismiss(boolean isDismiss) {
		this.isDismiss = isDismiss;
	}
	
	public void request(HttpSession... httpSession) {
		// Replaces the previous task reference, so the dialog's cancel listener always targets the
		// newest request.
		task = new HttpAsyncTask();
		task.setOnHttpProgressListener(this);
		task.setOnHttpCallbackListener(onHttpCallbackListener);
		task.request(httpSession);
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}
	
	protected ProgressDialog createProgressDialog() {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(ResUtil.getString(context, HttpConst.string.NET_CONNECTING));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				task.cancel(true);
			}
		});
		return progressDialog;
	}
	
	@Override
	public void onHttpProgress(HttpProgress httpProgress) {
		if(httpProgress.getStatus() == HttpProgress.HttpStatus.START) {
			// A second START while the dialog is already up is ignored instead of showing it
			// twice.
			if(progressDialog != null && !progressDialog.isShowing())
				progressDialog.show();
		} else if(httpProgress.getStatus() == HttpProgress.HttpStatus.FINISH) {
			if(progressDialog != null && isDismiss)
				progressDialog.dismiss();
		} else if(httpProgress.getStatus() == HttpProgress.HttpStatus.ERROR) {
			if(progressDialog != null)
				progressDialog.dismiss();
			
			if(httpProgress.getError() == HttpProgress.HttpError.CONNECT_FAILED) {
				String string = ResUtil.getString(context, HttpConst.string.NET_CONNECT_ERROR);
				Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
				
			} else if(httpProgress.getError() == HttpProgress.HttpError.CONNECT_TIME_OUT) {
				String string = ResUtil.getString(context, HttpConst.string.NET_CONNECT_TIME_OUT_ERROR);
				Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
				
			} else if(httpProgress.getError() == HttpProgress.HttpError.RESPONSE_ERROR) {
				String string = ResUtil.getString(context, HttpConst.string.NET_RESPONSE_ERROR);
				// Appends the first extra to the message, so RESPONSE_ERROR events must carry at
				// least one extra element.
				string += httpProgress.getExtra()[0];
				Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
				
			} else if(httpProgress.getError() == HttpProgress.HttpError.ERROR) {
				String string = ResUtil.getString(context, HttpConst.string.NET_ERROR);
				Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
