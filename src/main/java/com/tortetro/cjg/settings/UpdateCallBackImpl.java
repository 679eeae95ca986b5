/*
 * Handles the reply of an update check: it parses the JSON result and, when the server flags a
 * newer version, shows a two-button dialog whose confirm button turns the "item" fields into an
 * AppInfo and hands it to DownloadHelper to download. When the server reports no update, a notice
 * appears only if the callback is not silent. If cForceUpdate is 1, declining the update by
 * button, back key or outside touch finishes the hosting activity.
 */
package com.tortetro.cjg.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.util.ComUtil;

public class UpdateCallBackImpl implements UpdateUtil.CallBack {

	private Activity mActivity;
	/**
	 * Silent by default; this flag only decides whether the "no update" notice is shown.
	 */
	private boolean mSlient = true;

	public UpdateCallBackImpl(Activity activity) {//默认静默
		mActivity = activity;
	}

	public UpdateCallBackImpl(Activity activity, boolean isSlient) {
		mActivity = activity;
		this.mSlient = isSlient;
	}

	@Override
	public void onCompleted(String result) {
		// An empty or null reply ends the callback with no dialog or notice.
		if (result == null || "".equals(result) || result.length() == 0)
			return;
		String msg = null;
		// Unparseable JSON is ignored without any feedback, even when not silent.
		try {
			msg = JSONObject.parseObject(result).getString("msg");
		} catch (JSONException e) {
			return;
		}
		// Any "msg" other than "OK" leaves the callback doing nothing.
		if (msg.equals("OK")) {
			JSONObject itemObject = JSONObject.parseObject(result).getJSONObject("item");
			UpdateUtil.VersionInfo info = new UpdateUtil.VersionInfo();
			info.CSize = itemObject.getString("cSize");
			info.CIcon = itemObject.getString("cIcon");
			info.SDesc = itemObject.getString("sDesc");
			info.CApkUrl = itemObject.getString("cApkUrl");
			info.CVersion = itemObject.getString("cVersion");
			info.SName = itemObject.getString("sName");
			info.BUpdate = itemObject.getBoolean("bUpdate");
			// A missing "bUpdate" counts as no update available.
			info.BUpdate = info.BUpdate == null ? false : info.BUpdate;
			final JSONObject item = itemObject;
			// getIntValue gives 0 for an absent key, so only an explicit 1 forces the update.
			final int forceUpdate = item.getIntValue("cForceUpdate");
			if (info.BUpdate) {
				LayoutInflater inflater = mActivity.getLayoutInflater();
	            View mView = inflater.inflate(R.layout.dialog_two_button, null);
	            final UpdateUtil.VersionInfo mInfo = info;
	            final AlertDialog aDialog = new AlertDialog.Builder(mActivity).setView(mView).create();
	            // Covers dismissal by back key or touching outside, which bypasses the buttons; a
	            // forced update closes the activity here as well.
	            aDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {  
	               
	                public void onCancel(DialogInterface dialog) {
	                	if(forceUpdate == 1) {
							mActivity.finish();
						}
	                }  
	            });  
	            
	            View.OnClickListener listener = new View.OnClickListener() {
	                public void onClick(View v) {
	                    switch (v.getId()) {
	                        case R.id.btn_ok: {
	                            AppInfo appInfo = new AppInfo();
	                            appInfo.setApkUrl(mInfo.CApkUrl);
	                            appInfo.setAppLabel(mInfo.SName);
	                            appInfo.setPkgName(mActivity.getPackageName());
	                            appInfo.setIconUrl(mInfo.CIcon);
	                            // Version code, APK id and size arrive as strings and are parsed
	                            // only when the user taps confirm, so they are read from the raw
	                            // item rather than from VersionInfo.
	                            appInfo.setAppVersionCode(Integer.parseInt(item.getString("nVersionCode")));
	                            appInfo.setAppId(Integer.parseInt(item.getString("nApkId")));
	                            appInfo.setAppVersion(mInfo.CVersion);
	                            appInfo.setMD5(item.getString("cMd5Code"));
	                            appInfo.setApkSize(Integer.parseInt(item.getString("cSize")));
	                            // Marks the download as an update of the installed package, which
	                            // is the activity's own package name.
	                            appInfo.setIsUpdate(1);
	                            DownloadHelper.startDownload(mActivity, appInfo, false);
	                            aDialog.dismiss();
	                            break;
	                        }
	                        case R.id.btn_cancel:
	                        {
								// Declining a forced update closes the activity before the dialog
								// is dismissed.
								if(forceUpdate == 1) {
									mActivity.finish();
								}
	                            aDialog.dismiss();
	                            break;
	                        }

	                    }
	                }
	            };

	            Button btnOK = (Button) mView.findViewById(R.id.btn_ok);
	            btnOK.setText(R.string.update_ok);
	            btnOK.setOnClickListener(listener);
	            Button btnCancel = (Button) mView.findViewById(R.id.btn_cancel);
	            btnCancel.setText(R.string.update_cancel);
	            btnCancel.setOnClickListener(listener);
	            TextView tvMessage = (TextView) mView.findViewById(R.id.message);
				TextView mTitle = (TextView)mView.findViewById(R.id.title);
				// Title is the localized "version" label followed directly by the version string,
				// e.g. label plus "2.1".
				mTitle.setText(mActivity.getResources().getString(R.string.version)+info.CVersion);
				tvMessage.setText(info.SDesc);
	            aDialog.show();
	            WindowManager.LayoutParams layoutParams = aDialog.getWindow().getAttributes();
	            // Width is fixed at 295 dp converted to pixels, while height wraps the content.
	            layoutParams.width = ComUtil.dip2px(mActivity, 295);
	            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	            aDialog.getWindow().setAttributes(layoutParams);
			} else {
				if (!mSlient) {
					ComUtil.createUpdateProgress(mActivity, mActivity.getResources().getString(R.string.no_update), false).show();
				}
			}
		}

	}

}
