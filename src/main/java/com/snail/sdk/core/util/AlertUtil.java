/*
 * Shows user prompts on Android: one shared progress dialog held in static fields together with
 * the context it was built for, simple one-button alert dialogs, and a non-cancellable custom
 * dialog handed to a listener. showProgress reuses the shared dialog while the context stays the
 * same, and hideProgress dismisses and releases it, so the two are meant to be called in pairs.
 */
package com.snail.sdk.core.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 界面提示工具
 */
@SuppressWarnings("deprecation")
public class AlertUtil {

	private static ProgressDialog dialog;

	private static Context dialogContext;

	/**
	 * 展示网络提示
	 */
	public static ProgressDialog showProgress(Context context, String desc) {
		// A dialog built for another context is dismissed and dropped, so a new one is created for
		// the caller's context.
		if (dialog != null && dialogContext != context) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// 原窗口已不存在
			}
			dialog = null;
		}
		if (dialog == null) {
			dialog = new ProgressDialog(context);
			dialogContext = context;
			// The no-title feature must be requested before the dialog is first shown, which is
			// why it is done only when the dialog is created.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
		// 设置ProgressDialog 提示信息
		dialog.setMessage(desc);

		// 让ProgressDialog显示
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// Applied on every call, so a reused dialog also cannot be dismissed by touching outside
		// it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * 隐藏网络提示
	 */
	public static void hideProgress() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialogContext = null;
	}
	
	
	/**
	 * 显示提示框
	 * @param context
	 * @param message
	 */
	public static void show(final Context context, final String message){
		show(context, null, message, null);
	}
	
	/**
	 * 显示提示框
	 * @param context
	 * @param message
	 * @param callback
	 */
	public static void show(final Context context, final String message, final DialogInterface.OnClickListener callback){
		show(context, null, message, callback);
	}
	
	/**
	 * 显示提示框，带标题提示
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void show(final Context context, final String title, final String message){
		show(context, title, message, null);
	}
	
	/**
	 * 显示提示框
	 * @param context
	 * @param title
	 * @param message
	 * @param callback
	 */
	public static void show(final Context context, final String title, final String message, final DialogInterface.OnClickListener callback){
		// A null context shows nothing; every other overload of show ends up here.
		if (context != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			if (!TextUtils.isEmpty(title)) {
				builder.setTitle(title);
			}
			builder.setMessage(message);
			// With a null callback, the positive button just closes the dialog.
			builder.setPositiveButton(ResUtil.getString("android_net_ok"), callback);
			builder.show();
		}
	}
	
	/**
	 * 获取验证码
	 */
	public static void getCaptcha(final Context context, final int style, final int layoutId, final OnFinishListener<Dialog> callback) {
		Dialog dialog = new Dialog(context, style);
		View dialogView = SnailUtil.inflateView(LayoutInflater.from(context), null, layoutId);
		
		// If the layout cannot be inflated, the callback is never called; the dialog is not shown
		// here and is only passed to the listener.
		if(dialogView!= null){
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));	
			if (callback != null) {
				callback.notifyUIRefresh(dialog);
			}
		}
	}
}
