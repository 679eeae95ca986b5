/*
 * Keeps a list of installed-app records current. When the observed content changes, onChange
 * re-runs an asynchronous query of the install table through a QueryMyGameHandler. The AppInfo
 * list it yields arrives in Callback and is posted to the Handler given at construction, tagged
 * with the caller's what code. queryApkInfo is static, so other MyGameCallback implementations can
 * run the same query without an observer.
 */
package com.tortetro.cjg.common.server;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;

import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.downloadmanager.db.MyGameProvider;
import com.tortetro.cjg.global.AppConstants;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.QueryMyGameHandler;

import java.util.List;

public class MyGameDBChangeObserver extends ContentObserver implements QueryMyGameHandler.MyGameCallback{
	private Handler mHandler;
	private Context context;
	private int mWhat; 
	public MyGameDBChangeObserver(Handler handler,Context context,int msgWhat) {
		super(handler);
		mHandler = handler;
		this.context = context;
		mWhat = msgWhat;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		//发生变化更新列表
		queryApkInfo(this,context);
	}

	@Override
	public void Callback(List<AppInfo> appInfos) {
		// Message.obtain sets the target to mHandler, what to mWhat and obj to the result list, so
		// the receiving handler must match on the what code and cast msg.obj back to
		// List<AppInfo>.
		Message dbMsg = Message.obtain(mHandler,mWhat, appInfos);
		mHandler.sendMessage(dbMsg);
	}
	
	/**
	 * 查询安装包信息列表
	 * @param queryCallback
	 * @param context
	 */
	public synchronized static void queryApkInfo(QueryMyGameHandler.MyGameCallback queryCallback,Context context){
		QueryMyGameHandler mQueryHandler = new QueryMyGameHandler(GlobalVar.getInstance());
		mQueryHandler.setMyGameCallback(queryCallback);
		
		// Token 200 and a null cookie, with no selection or arguments, so every row of the install
		// URI comes back sorted by the isUpdate column.
		mQueryHandler.startQuery(200, null,MyGameProvider.INSTALL_URI,
				AppConstants.INSTALL_PROJECTION, null, null,"isUpdate");
	}

}
