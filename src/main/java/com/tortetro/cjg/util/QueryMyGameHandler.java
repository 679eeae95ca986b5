/*
 * Runs a content query off the main thread through AsyncQueryHandler and hands the result to a
 * registered callback. The rows become AppInfo entries for installed apps other than this one.
 * setMyGameCallback must be called before the query finishes, because onQueryComplete calls the
 * callback without a null check. parseData is static, so code holding its own cursor can reuse the
 * row mapping. getShowMsgNum counts the entries whose isShowNew is false.
 */
package com.tortetro.cjg.util;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.database.Cursor;

import com.tortetro.cjg.common.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryMyGameHandler extends AsyncQueryHandler {
    private Context context;
    private MyGameCallback myGameCallback;
    
    public void setMyGameCallback(MyGameCallback myGameCallback) {
		this.myGameCallback = myGameCallback;
	}

	public QueryMyGameHandler(Context context) {
        // The resolver comes from this context, and the context is kept for the installed-app
        // checks in parseData.
        super(context.getContentResolver());
        this.context = context;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
    	super.onQueryComplete(token, cookie, cursor);
    	// Parsing runs here, on the thread that created the handler, and parseData closes the
    	// cursor.
    	myGameCallback.Callback(parseData(context, cursor));
    }

    public static  List<AppInfo> parseData(Context context, Cursor cursor) {

        List<AppInfo> appInfoList = new ArrayList<AppInfo>();
        // A null or empty cursor gives an empty list, never null.
        if (cursor == null || cursor.getCount() == 0){
            return appInfoList;
        }
        String pkgName;
        AppInfo appInfo;
        // Column indexes are looked up once before the loop; a column missing from the cursor
        // gives -1 from getColumnIndex.
        int installPackageIndex = cursor.getColumnIndex("apkPkgName");
        int installVersionCodeIndex = cursor.getColumnIndex("apkVersionCode");
        int installApkNameIndex = cursor.getColumnIndex("apkLabel");
        int installApkSizeIndex = cursor.getColumnIndex("apkSize");
        int installApkIdIndex = cursor.getColumnIndex("apkId");
        int installApkIconUrlIndex = cursor.getColumnIndex("iconUrl");
        int installApkVersionNameIndex = cursor.getColumnIndex("apkVersionName");
        int installApkIsFirstOpenIndex = cursor.getColumnIndex("isUpdate");
        int installApkUrlIndex = cursor.getColumnIndex("apkUrl");
        int installApkMd5Index = cursor.getColumnIndex("apkMd5");

        if (cursor.moveToFirst()) {
            do {

                pkgName = cursor.getString(installPackageIndex);
                // skip apps that are not installed and this app itself
                if (ComUtil.checkApkExist(context, pkgName) && !pkgName.equals("com.tortetro.cjg")) {
                    appInfo = new AppInfo();
                    appInfo.setAppId(cursor.getInt(installApkIdIndex));
                    appInfo.setApkSize(cursor.getInt(installApkSizeIndex));
                    appInfo.setIconUrl(cursor.getString(installApkIconUrlIndex));
                    appInfo.setPkgName(pkgName);
                    appInfo.setAppVersion(cursor.getString(installApkVersionNameIndex));
                    appInfo.setAppVersionCode(cursor.getInt(installVersionCodeIndex));
                    appInfo.setAppLabel(cursor.getString(installApkNameIndex));
                    appInfo.setIsUpdate(cursor.getInt(installApkIsFirstOpenIndex));
                    appInfo.setApkUpgradableUrl(cursor.getString(installApkUrlIndex));
                    appInfo.setMD5(cursor.getString(installApkMd5Index));
                    // This is the version name of the package installed on the device, while
                    // setAppVersion holds the version name stored in the row.
                    appInfo.setInstalledApkVersionName(ComUtil.getVersionName(pkgName, context));
                    appInfoList.add(appInfo);
                }
            } while (cursor.moveToNext());
        }
        
        // When rows were present, the cursor it was given is closed, so callers must not read it
        // afterwards.
        cursor.close();
        
        return appInfoList;

    }

    public static int getShowMsgNum(List<AppInfo> appInfos) {

        int sum = 0;
        // Requires a non-null list; an empty one gives 0.
        for (AppInfo appInfo : appInfos) {
            if (!appInfo.isShowNew()) {
                sum++;
            }
        }
        return sum;
    }

    public interface MyGameCallback {
		public void Callback(List<AppInfo> appInfos);
	}
}
