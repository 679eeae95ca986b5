package com.tortetro.cjg.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;
import com.tortetro.cjg.downloadmanager.db.MyGameProvider;
import com.tortetro.cjg.global.GlobalVar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's games table (my_game_table): the installed apps that the store knows, matched by
 * package against the store's catalogue (game/mapping/list), with isUpdate set where the store
 * has a newer version.
 */
public class MyGameDBUtil {

    /**
     * Matches the installed apps against the store, off the main thread, and writes the table.
     * type 0 is the first fill, after which the isSuccessInsertDB preference is set; type 1 a
     * refresh.
     */
    @SuppressWarnings("deprecation")
    public static void getInstalledApk(final Context context, final int type) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, PackageInfo> installed = new HashMap<String, PackageInfo>();
                for (PackageInfo info : appContext.getPackageManager().getInstalledPackages(0)) {
                    boolean system = info.applicationInfo != null
                            && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    if (!system && !info.packageName.equals(appContext.getPackageName())) {
                        installed.put(info.packageName, info);
                    }
                }
                String result = post(JsonUrl.JSON_URL_INSTALLED_APP,
                        "cPackages=" + encode(android.text.TextUtils.join(",", installed.keySet())));
                if (result == null || !save(appContext, result, installed)) {
                    return;
                }
                if (type == 0) {
                    SharedPreferencesHelper shared = new SharedPreferencesHelper();
                    shared.putValue(appContext.getString(R.string.isSuccessInsertDB), true);
                    shared.commitValue();
                }
            }
        }).start();
    }

    private static boolean save(Context context, String result, Map<String, PackageInfo> installed) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("code", -1) != 0) {
                return false;
            }
            JSONArray games = json.getJSONObject("list").getJSONArray("data");
            for (int i = 0; i < games.length(); i++) {
                JSONObject game = games.getJSONObject(i);
                String pkg = game.getString("cPackage");
                PackageInfo local = installed.get(pkg);
                if (local == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("apkId", game.optInt("nAppId"));
                values.put("apkLabel", game.optString("sGameName"));
                values.put("apkSize", game.optLong("iSize"));
                values.put("apkPkgName", pkg);
                values.put("apkUrl", game.optString("cDownloadUrl"));
                values.put("apkVersionCode", game.optInt("iVersionCode"));
                values.put("apkVersionName", game.optString("cVersionName"));
                values.put("apkMd5", game.optString("cMd5"));
                values.put("iconUrl", game.optString("cIcon"));
                values.put("isUpdate", game.optInt("iVersionCode") > local.versionCode ? 1 : 0);
                context.getContentResolver().delete(MyGameProvider.INSTALL_URI, "apkPkgName=?", new String[]{pkg});
                context.getContentResolver().insert(MyGameProvider.INSTALL_URI, values);
            }
            return true;
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /** The games without a waiting, running or paused download of the same package. */
    public static List<AppInfo> exclusiveDownload(List<AppInfo> appInfos, Context context) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING
                | DownloadManager.STATUS_PAUSED);
        List<String> downloading = new ArrayList<String>();
        for (TaskInfo task : DownloadHelper.getDownloadTasks(context, query)) {
            downloading.add(task.getAppPkgName());
        }
        List<AppInfo> out = new ArrayList<AppInfo>();
        for (AppInfo info : appInfos) {
            if (!downloading.contains(info.getPkgName())) {
                out.add(info);
            }
        }
        return out;
    }

    /** Clears the update mark of the package, once its update is under way. */
    public static void updateIsUpdate(Context context, String pkgName) {
        ContentValues values = new ContentValues();
        values.put("isUpdate", 0);
        context.getContentResolver().update(MyGameProvider.INSTALL_URI, values, "apkPkgName=?", new String[]{pkgName});
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    private static String post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(GlobalVar.resolveUrl(url)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.d("installed games not matched: " + e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
