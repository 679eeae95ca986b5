/*
 * Asks the server which installed apps have upgrades and writes the answer into the local game
 * tables. getUpgradeApk() builds comma-joined version codes and package names of the installed
 * apps and sends them with the login parameters in a POST request. A successful reply is handled
 * on a new thread, which inserts or updates one MyGame row per returned package except this app's
 * own, posts a change event and then writes the desk-game table. Network, server and parse
 * failures do nothing. Despite the Intent methods it is a plain lazily created singleton;
 * doNewTask() runs the check directly on the caller's thread.
 */
package com.tortetro.cjg.common.server;

import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.common.db.daoHelper.DeskGameDaoHelper;
import com.tortetro.cjg.common.db.daoHelper.MyGameDaoHelper;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.downloadmanager.model.UpgradeAppListModel;
import com.tortetro.cjg.event.MyGameDBChangeEvent;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.ExtendJsonUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.service.LocalApkManageService;
import com.tortetro.fastdev.util.ListUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public  class AppUpdateCheckService {
    static String TAG  = AppUpdateCheckService.class.getName();

    public static Intent newIntent(Context context) {
        return new Intent(context, AppUpdateCheckService.class);
    }

    /**
     * The empty Intent is only passed through; onHandleIntent ignores it and uses GlobalVar's
     * context.
     */
    public static void doNewTask() {
        Intent intent = new Intent();
        getInstance().onHandleIntent(intent);
    }

    protected void onHandleIntent(Intent intent) {
        getUpgradeApk(GlobalVar.getContext());

    }

    private static AppUpdateCheckService instance;

    public static AppUpdateCheckService getInstance() {
        if (instance == null) {
            instance = new AppUpdateCheckService();
        }
        return instance;
    }

    public void getUpgradeApk(final Context context) {

        String url = JsonUrl.getJsonUrl().JSON_URL_APP_UPDATE_LIST_V2;
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.getParamBuilder(context);
        Map<String, String> mapParams = AccountUtil.getLoginMapParams();
        mapParams.put("iVersioncodes", paramBuilder.versionCodeBuilder.toString());
        mapParams.put("cPackages", paramBuilder.pkgNameBuilder.toString());

        // Only onSuccess does work; the three failure callbacks are empty, so a failed check
        // leaves the tables unchanged.
        IFSResponse<UpgradeAppListModel> responseListener = new IFSResponse<UpgradeAppListModel>() {

            @Override
            public void onSuccess(final UpgradeAppListModel result) {
                // The database work runs on its own thread, so the response callback returns
                // without waiting for the inserts.
                new UpdateData(result, context).start();
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onServerError() {

            }

            @Override
            public void onException(UpgradeAppListModel err) {

            }
        };

        FSRequestHelper.newPostRequest(url, TAG, UpgradeAppListModel.class, responseListener, mapParams, true,new ExtendJsonUtil());


    }

    /**
     * Both builders are appended together, so position n in one list matches position n in the
     * other.
     */
    private static class ParamBuilder {
        StringBuilder versionCodeBuilder = new StringBuilder();
        StringBuilder pkgNameBuilder = new StringBuilder();

        public void getParamBuilder(Context context) {

            List<AppInfo> appList = LocalApkManageService.getInstalledAppList(context);

            for (int i = 0; i < appList.size(); i++) {
                AppInfo app = appList.get(i);
                if (app != null) {
                    long localAppVersionCode = app.getLocalAppVersionCode();
                    String pkgName = app.getPkgName();
                    // Entries with a null app, a version code of 0 or less, or no package name are
                    // skipped in both lists.
                    if (localAppVersionCode > 0 && pkgName != null) {
                        versionCodeBuilder.append(localAppVersionCode);
                        pkgNameBuilder.append(pkgName);
                        // A comma is added after any kept entry that is not the last list index.
                        // For versions [3, 0, 5] this gives "3,5"; for [3, 0] the last entry is
                        // skipped, so the result is "3," with a trailing comma.
                        if (i != appList.size() - 1) {
                            versionCodeBuilder.append(",");
                            pkgNameBuilder.append(",");
                        }
                    }
                }
            }
        }
    }

    static class UpdateData extends Thread {
        UpgradeAppListModel result;
        Context context;

        public UpdateData(UpgradeAppListModel result, Context context) {
            this.result = result;
            this.context = context;
        }

        @Override
        public void run() {
            if (result != null && !ListUtils.isEmpty(result.getItemList())) {
                for (UpgradeAppListModel.ModelItem app : result.getItemList()) {
                    // The reply may include this app's own package; it is left out of MyGame.
                    if (app.getcPackage().equals(context.getPackageName())) {
                        continue;
                    }

                    // An existing row for the package is updated; otherwise a new row is inserted,
                    // so each package has at most one row from this pass.
                    if (MyGameDaoHelper.queryPackage(context, app.getcPackage()))
                        MyGameDaoHelper.update(context, app, false);
                    else
                        MyGameDaoHelper.insert(context, app, false);
                }

                // Posted once, after the loop, carrying the full MyGame contents re-read from the
                // database rather than just the changed rows.
                MainThreadBus.getInstance().post(new MyGameDBChangeEvent(MyGameDaoHelper.queryForAppInfo(context)));

                try {
                    // This runs after the event is posted, so listeners may see MyGame changes
                    // before the desk-game table is written; an SQLException is only printed.
                    DeskGameDaoHelper.insertDeskGameDb(context, result.getItemList());
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
