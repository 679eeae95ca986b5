/*
 * Runs an app self-update flow on Android dialogs. checkUpdate and activeCheckUpdate send an HTTP
 * GET through HttpUtil with an UpdateCheckCallback. parseVersionResponse compares a JSON reply
 * with the installed versionName and, when the server version is higher, shows an update dialog
 * whose buttons are wired to the confirm and cancel listeners. downloadNewVersion,
 * showRetryDownloadDialog and showInstallDialog build the progress, retry and install dialogs for
 * the later steps. Outcomes are reported by listener type: a CheckUpdateListener gets
 * onCheckFinished() with no text, and an ActiveCheckUpdateListener gets a message, while every UI
 * string is looked up by resource name with a built-in Chinese fallback.
 */
package com.snail.statistic.update;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.snail.util.HttpUtil;
import com.snail.util.SnailUtil;

import org.json.JSONObject;

public class VersionUtil {
	public static final String BASE_URL = "http://203.0.113.10:8080/StatisticTool/";

	public static final int INSTALL_APK = 9970;

	/**
	 * Passes no listener, so an empty URL ends without any callback.
	 */
	public static void checkUpdate(Activity activity, String url) {
		checkUpdateInternal(activity, url, null);
	}

	public static void checkUpdate(Activity activity, String checkUrl,
			UpdateListener l) {
		checkUpdateInternal(activity, checkUrl, l);
	}

	/**
	 * Takes the same path as checkUpdate, but the listener type makes the empty-URL, up-to-date,
	 * unreadable-version and error cases arrive as readable messages.
	 */
	public static void activeCheckUpdate(Activity activity, String url,
			ActiveCheckUpdateListener l) {
		checkUpdateInternal(activity, url, l);
	}

	/**
	 * 检测升级
	 * 
	 * @param activity
	 * @param url
	 * @param l
	 *            ,层与层之间异步回调
	 */
	private static void checkUpdateInternal(Activity activity, String url,
			UpdateListener l) {
		// TextUtils.isEmpty treats both null and "" as empty; in that case no request is made and
		// the listener, if any, is told at once that the check is over.
		if (!TextUtils.isEmpty(url)) {
			HttpUtil.get(url, new UpdateCheckCallback(activity, l));
		} else {
			if (l != null) {
				if (l instanceof CheckUpdateListener) {
					((CheckUpdateListener) l).onCheckFinished();
				} else if (l instanceof ActiveCheckUpdateListener) {
					// getLocalizedString returns null instead of throwing when the resource cannot
					// be resolved, which is what selects the built-in text below.
					String msg = getLocalizedString(activity,
							"snail_sdk_address_null");

					if (msg == null) {
						msg = "目标地址为空";
					}

					((ActiveCheckUpdateListener) l).onCheckFinished(msg);
				}
			}
		}
	}

	/**
	 * 检查版本更新辅助
	 * 
	 * @param activity
	 * @param content
	 * @param l
	 */
	static void parseVersionResponse(final Activity activity, String content,
			UpdateListener l) {
		try {
			// Reads the installed versionName; an unknown package name throws and is caught below,
			// where it is reported as an unknown error.
			String currentVersion = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionName;

			// An empty or null versionName skips the JSON entirely and reports that the local
			// version cannot be read.
			if (!TextUtils.isEmpty(currentVersion)) {

				// The getters throw when "isforce", "apppath", "appversion" or "appvinfo" is
				// absent or has the wrong type, and malformed content throws here too; all of
				// these take the unknown-error path in the catch.
				JSONObject jo = new JSONObject(content);

				final boolean isforce = jo.getBoolean("isforce");

				final String apppath = jo.getString("apppath");

				final String appversion = jo.getString("appversion");

				final String appvinfo = jo.getString("appvinfo");

				// "updatetype" is optional and defaults to 1; here it is only passed on to
				// UpdateConfirmListener.
				int updateType = 1;

				if (jo.has("updatetype")) {
					updateType = jo.getInt("updatetype");
				}

				// isBigVersion returns false for versions it cannot parse, so a bad "appversion"
				// is treated as no update rather than as an error.
				if (isBigVersion(currentVersion, appversion)) {
					// 新版本
					String updateTitle = getLocalizedString(activity,
							"snail_sdk_updatemessage");

					String tipStr1 = getLocalizedString(activity,
							"snail_sdk_findnew");

					String tipStr2 = "";

					// The message is prefix + server version + suffix + newline + release notes;
					// e.g. with no resources, version "2.0" and notes "fixes", an optional update
					// reads "发现新版本2.0,是否更新？\nfixes".
					if (isforce) {
						// The lookup result is used as the suffix and is read by the next
						// statement before tipStr2 is overwritten with the full message.
						tipStr2 = getLocalizedString(activity,
								"snail_sdk_placeupdate");
						tipStr2 = (tipStr1 == null ? "发现新版本" : tipStr1)
								+ appversion
								+ (tipStr2 == null ? ",请更新。" : tipStr2)
								+ "\n" + appvinfo;
					} else {
						tipStr2 = getLocalizedString(activity,
								"snail_sdk_isupdate");
						tipStr2 = (tipStr1 == null ? "发现新版本" : tipStr1)
								+ appversion
								+ (tipStr2 == null ? ",是否更新？" : tipStr2)
								+ "\n" + appvinfo;
					}

					Builder builder = new Builder(activity);
					builder.setTitle(updateTitle == null ? "更新提醒"
							: updateTitle);
					builder.setMessage(tipStr2);
					// Back cannot dismiss the dialog, so the user must press a button; a forced
					// update offers only the positive one.
					builder.setCancelable(false);
					String positiveBtn = getLocalizedString(activity,
							"snail_sdk_updating");

					builder.setPositiveButton(positiveBtn == null ? "更新"
							: positiveBtn, new UpdateConfirmListener(
							updateType, activity, apppath, isforce, appversion,
							l));

					if (!isforce) {
						String cancelBtn = getLocalizedString(activity,
								"snail_sdk_lgnore");

						builder.setNegativeButton(cancelBtn == null ? "忽略"
								: cancelBtn, new CancelUpdateListener(l));
					}

					builder.show();
				} else {
					// 无需更新
					if (l instanceof CheckUpdateListener) {
						((CheckUpdateListener) l).onCheckFinished();
					} else if (l instanceof ActiveCheckUpdateListener) {
						// Up to date: a null listener matches neither instanceof test, so nothing
						// is reported for it.
						String msg = getLocalizedString(activity,
								"snail_sdk_isnewnow");

						if (msg == null) {
							msg = "当前已是最新版本";
						}

						((ActiveCheckUpdateListener) l).onCheckFinished(msg);
					}
				}
			} else {
				// 无法检测版本号
				if (l instanceof CheckUpdateListener) {
					((CheckUpdateListener) l).onCheckFinished();
				} else if (l instanceof ActiveCheckUpdateListener) {
					String msg = getLocalizedString(activity,
							"snail_sdk_notcheckversion");

					if (msg == null) {
						msg = "无法检测版本号";
					}

					((ActiveCheckUpdateListener) l).onCheckFinished(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure in this method, including JSON parsing, package lookup or dialog
			// creation, ends here and is reported as an unknown error.
			if (l instanceof CheckUpdateListener) {
				((CheckUpdateListener) l).onCheckFinished();
			} else if (l instanceof ActiveCheckUpdateListener) {
				String msg = getLocalizedString(activity,
						"snail_sdk_unknownerror");

				if (msg == null) {
					msg = "出现未知异常";
				}

				((ActiveCheckUpdateListener) l).onCheckFinished(msg);
			}
		}
	}

	/**
	 * 跳转到google play
	 * 
	 * @param activity
	 * @param url
	 */
	public static void forwardToGooglePlay(Activity activity, String url) {
		// Hands the URL to ACTION_VIEW and lets the system choose the app; no update listener is
		// notified.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		activity.startActivity(intent);
	}

	/**
	 * 下载新版本
	 * 
	 * @param activity
	 * @param appPath
	 * @param appVersion
	 * @param isForce
	 * @param l
	 */
	public static void downloadNewVersion(final Activity activity,
			final String appPath, final String appVersion,
			final boolean isForce, UpdateListener l) {
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		String title = getLocalizedString(activity, "snail_sdk_downloading");
		String msg = getLocalizedString(activity, "snail_sdk_progressnow");

		progressDialog.setTitle(title == null ? "正在下载..." : title);
		progressDialog.setMessage(msg == null ? "当前下载进度" : msg);
		progressDialog.setCanceledOnTouchOutside(false);

		if (isForce) {
			progressDialog.setCancelable(false);
		} else {
			progressDialog.setCancelable(true);
		}

		// The download starts before the dialog is shown. The returned task is then given to
		// DownloadDismissListener, so that listener can only be attached after this call; the
		// progress callback receives the dialog together with all download arguments.
		HttpUtil.DownloadTask downloadTask = HttpUtil.download(activity, appPath,
				"Download", appVersion, new DownloadProgressCallback(
						progressDialog, activity, appPath, appVersion,
						isForce, l));

		progressDialog.setOnDismissListener(new DownloadDismissListener(
				downloadTask, l));

		progressDialog.show();
	}

	/**
	 * 下载重试
	 * 
	 * @param activity
	 * @param downloadPath
	 * @param appVersion
	 * @param isforce
	 * @param l
	 */
	static void showRetryDownloadDialog(final Activity activity,
			final String downloadPath, final String appVersion,
			final boolean isforce, UpdateListener l) {
		// Uses the same rules as the update dialog: Back cannot dismiss it, the ignore button
		// appears only when not forced, and RetryDownloadListener gets the arguments the download
		// was started with.
		Builder builder = new Builder(activity);

		String title = getLocalizedString(activity, "snail_sdk_warning");
		builder.setTitle(title == null ? "警告" : title);

		String msg = getLocalizedString(activity, "snail_sdk_downloaderroragain");
		builder.setMessage(msg == null ? "下载出现异常，请尝试重新下载！" : msg);
		builder.setCancelable(false);

		String positiveBtn = getLocalizedString(activity,
				"snail_sdk_again");
		builder.setPositiveButton(positiveBtn == null ? "再次尝试" : positiveBtn,
				new RetryDownloadListener(activity, downloadPath, appVersion,
						isforce, l));

		if (!isforce) {
			String cancelBtn = getLocalizedString(activity,
					"snail_sdk_lgnore");
			builder.setNegativeButton(cancelBtn == null ? "忽略" : cancelBtn,
					new CancelRetryListener(l));
		}
		builder.show();
	}

	/**
	 * 下载完成提示安装
	 * 
	 * @param activity
	 * @param downloadPath
	 * @param isforce
	 */
	static void showInstallDialog(final Activity activity,
			final String downloadPath, boolean isforce) {
		// Offers a single install button and cannot be cancelled, so InstallClickListener with the
		// downloaded path is the only way out.
		Builder installTipDialog = new Builder(activity);

		String title = getLocalizedString(activity, "snail_sdk_carryout");

		installTipDialog.setTitle(title == null ? "完成" : title);
		String msg = getLocalizedString(activity, "snail_sdk_downloadcarryout");
		installTipDialog.setMessage(msg == null ? "下载完成，请点击安装。" : msg);
		installTipDialog.setCancelable(false);

		String ok = getLocalizedString(activity, "snail_sdk_install");
		installTipDialog.setPositiveButton(ok == null ? "安装" : ok,
				new InstallClickListener(downloadPath, activity));

		installTipDialog.show();
	}

	/**
	 * 检查是否是高版本
	 * 
	 * @param current
	 * @param server
	 * @return
	 */
	public static boolean isBigVersion(String current, String server) {
		// Compares dot-separated numeric segments from left to right, padding the shorter version
		// with zeros, and the first differing segment decides. E.g. current "1.2" and server
		// "1.10" give 1 vs 1, then 2 vs 10, so the result is true, while "1.2.0" vs "1.2" are
		// equal, so false. A null, non-numeric or int-overflowing segment throws and the exception
		// is swallowed; the result is then false, because true is only set right before a break.
		boolean isBigVersion = false;

		try {
			String[] currentVs = current.split("\\.");
			String[] serverVs = server.split("\\.");

			int length = Math.max(currentVs.length, serverVs.length);
			for (int i = 0; i < length; i++) {
				int currentV = i < currentVs.length ? Integer.valueOf(currentVs[i]) : 0;
				int serverV = i < serverVs.length ? Integer.valueOf(serverVs[i]) : 0;

				if (currentV < serverV) {
					isBigVersion = true;
					break;
				} else if (currentV > serverV) {
					isBigVersion = false;
					break;
				}
			}
		} catch (Exception e) {
		}

		return isBigVersion;
	}

	/**
	 * Resolves a string resource by name through SnailUtil.getResId. On any failure it prints the
	 * stack trace and returns null, and every caller here relies on that null to choose its
	 * fallback text.
	 */
	static String getLocalizedString(Context context, String key) {
		String value = null;

		try {
			int rid = SnailUtil.getResId(key, "string");
			value = context.getResources().getString(rid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return value;
	}
}
