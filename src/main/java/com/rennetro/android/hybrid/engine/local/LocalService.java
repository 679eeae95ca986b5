/*
 * Updates locally stored H5 packages in the background. startUpdate queues an intent. On the
 * IntentService worker thread, onHandleIntent fills the update URL with the version and key,
 * fetches a JSON config with OkHttp and keeps only the packages that are newer than the local
 * record. Each remaining package is downloaded, checked against its MD5, unzipped into the web
 * root and recorded in LocalConfig, and then its zip is deleted. A failure in one package is
 * logged and the loop moves on to the next.
 */
package com.rennetro.android.hybrid.engine.local;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.rennetro.android.hybrid.engine.HttpWrapper;
import com.rennetro.android.hybrid.exception.MD5NotMatchException;
import com.rennetro.android.hybrid.log.LogUtils;
import com.rennetro.android.hybrid.model.HtmlZip;
import com.rennetro.android.hybrid.model.ResponseWebConfig;
import com.rennetro.android.hybrid.util.FileUtil;
import com.rennetro.android.hybrid.util.MD5Util;
import com.rennetro.android.hybrid.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 远程H5包更新服务
 */
public class LocalService extends IntentService {

  /**
   * url template
   */
  private static final String UPDATE_URL = "https://update.example/api/1.0/pkg/local?version=%s&app=%s";
  /**
   * Only intents that carry this action are handled; onHandleIntent ignores any other action.
   */
  private static final String ACTION_UPDATE = "devuser.net.oschina.git.thincordovaframwork.engine.local.action.UPDATE";

  private static final String EXTRA_VERSION = "devuser.net.oschina.git.thincordovaframwork.engine.local.extra.Version";
  private static final String EXTRA_KEY = "devuser.net.oschina.git.thincordovaframwork.engine.local.extra.Key";


  /**
   * local application web config
   */
  private LocalConfig localConfig;

  /**
   * The name passed to IntentService labels its worker thread, and queued intents are handled on
   * that thread one at a time.
   */
  public LocalService() {
    super("SHUpdateService");
  }

  /**
   * 启动更新服务
   */
  public static void startUpdate(Context context, String version, String key) {
    Intent intent = new Intent(context, LocalService.class);
    intent.setAction(ACTION_UPDATE);
    intent.putExtra(EXTRA_VERSION, version);
    intent.putExtra(EXTRA_KEY, key);
    // The version fills the version query parameter of UPDATE_URL and the key fills the app
    // parameter.
    context.startService(intent);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent != null) {
      final String action = intent.getAction();

      if (ACTION_UPDATE.equals(action)) {

        String param_version = intent.getStringExtra(EXTRA_VERSION);
        String param_key = intent.getStringExtra(EXTRA_KEY);

        // localConfig is set here before each run because getNeedUpdateList and update both read
        // it.
        localConfig = LocalConfig.getInstance(getApplication());
        handleActionUpdate(String.format(UPDATE_URL, param_version, param_key));
      }

    }
  }

  /**
   * Update Action
   */
  private void handleActionUpdate(String url) {

    try {
      ResponseWebConfig config = getUpdateConfig(url);

      // Any nonzero code from the server ends the run without touching local packages.
      if (config.code != 0)
        return;
      List<HtmlZip> needUpdateHtmlZipList = getNeedUpdateList(config);

      for (HtmlZip htmlZip : needUpdateHtmlZipList) {
        update(htmlZip);
      }

    } catch (IOException ex) {
      // Only IOException is caught at this level, because errors for a single package are handled
      // inside update.
      LogUtils.e(ex.getMessage());
    }

  }

  /**
   * 更新
   */
  private void update(HtmlZip htmlZip) {
    try {
      // The order matters. LocalConfig records the new version only after the download, the MD5
      // check and the unzip all succeed. A failed package therefore keeps its old version and
      // still counts as needing an update on the next run, and its zip is left on disk.
      String fullName = downloadZip(htmlZip);
      unzipFile(fullName);
      localConfig.updateConfig(htmlZip);
      delDownloadZip(fullName);

    } catch (IOException | MD5NotMatchException ex) {
      LogUtils.e(ex.getMessage());
    }
  }

  /**
   * 删除已下载文件
   */
  private void delDownloadZip(String path) {
    File file = new File(path);
    if (file.exists())
      file.delete();
  }

  /**
   * 解压文件
   */
  private void unzipFile(String fullName) throws IOException {
    ZipUtils.unzip(new File(fullName), new File(Local.getInstance(getApplication()).getWebRootPath()));
  }

  /**
   * 下载并校验MD5
   */
  private String downloadZip(HtmlZip htmlZip) throws IOException, MD5NotMatchException {
    String downloadFile = FileUtil.fileDownload(Local.getInstance(getApplication()).getWebAppDownloadPath(), htmlZip.url, htmlZip.name);
    // A mismatch throws, so a download whose MD5 does not match never reaches unzipFile.
    if (MD5Util.checkMD5(htmlZip.md5, downloadFile))
      return downloadFile;
    else
      throw new MD5NotMatchException();
  }

  /**
   * 获取需要更新的列表
   */
  private List<HtmlZip> getNeedUpdateList(ResponseWebConfig config) {
    // Items are removed from a copy while the original list is iterated, which avoids a
    // ConcurrentModificationException.
    List<HtmlZip> dataLst = new ArrayList<>(config.data);

    for (HtmlZip htmlZip : config.data) {
      // Versions are compared part by part as numbers, so "1.10" counts as newer than "1.9".
      // Equal or newer local versions are skipped.
      if (compareVersion(localConfig.getLocalHtmlVersion(htmlZip.name), htmlZip.version) >= 0) {
        dataLst.remove(htmlZip);
      }
    }

    return dataLst;
  }

  /**
   * 按点分段比较版本号
   */
  private static int compareVersion(String a, String b) {
    // Missing parts count as 0, so "1.0" and "1" compare equal. For "2.0.1" against "2.0", the
    // third part 1 beats the padded 0 and the result is 1. The method only returns -1, 0 or 1.
    String[] pa = a.trim().split("\\.");
    String[] pb = b.trim().split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
      long va = i < pa.length ? Long.parseLong(pa[i].trim()) : 0;
      long vb = i < pb.length ? Long.parseLong(pb[i].trim()) : 0;
      if (va != vb)
        return va < vb ? -1 : 1;
    }
    return 0;
  }

  /**
   * 获取更新信息
   */
  private ResponseWebConfig getUpdateConfig(String url) throws IOException {
    Request request = new Request.Builder()
      .url(url)
      .build();
    // execute() blocks, which is acceptable because this runs on the service's worker thread. The
    // whole body is read as one string and parsed into ResponseWebConfig.
    String json = HttpWrapper.getInstance().getClient().newCall(request).execute().body().string();
    return ResponseWebConfig.jsonCovertUtil(json);
  }

}
