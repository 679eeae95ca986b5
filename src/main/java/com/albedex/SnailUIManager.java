/*
 * Opens the question page only after checking that an account is logged in and that the gameId and
 * serverId import parameters are set. The first failing check shows an alert dialog and stops the
 * call.
 */
package com.albedex;

import android.content.Context;
import android.text.TextUtils;

import com.cyrorel.data.WorkDataManager;
import com.cyrorel.page.QuestionPage;
import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.cyrorel.BillingActivity;
import com.albedex.utils.CommonUtil;
import com.albedex.utils.MyAlertDialog;

/**
 * UI接口配置
 * 
 */
public class SnailUIManager extends SnailSDK {
	
	public static final String UI_VERSION = "version: 1.0.0";

	/**
	 * 打开问题页面
	 * 
	 * @param context
	 *            上下文
	 */
	public static void questionButton(Context context) {
		if (!initContext(context))
			return;
		if (!CommonUtil.isAlbeDex()) {
			// If the first check fails, DataCache's account is reloaded from AccountManager's
			// current account and checked once more before the user is told to log in again.
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (!CommonUtil.isAlbeDex()) {
				MyAlertDialog.show(context, "当前账号未登录，请重新登录");
				return;
			}
		}
		if (TextUtils.isEmpty(DataCache.getInstance().importParams.gameId)) {
			MyAlertDialog.show(context, "gameId param is null");
			return;
		}
		if (TextUtils.isEmpty(DataCache.getInstance().importParams.serverId)) {
			MyAlertDialog.show(context, "serverId param is null");
			return;
		}
		// The user id comes from AccountManager's current account, not DataCache's, and
		// WorkDataManager is set up with it before the page starts.
		String userId = AccountManager.getCurrentAccount().getAccount();
		WorkDataManager.getInstance().init(userId);
		Class<?> clz = QuestionPage.class;
		BillingActivity.startPage(clz);
	}
}
