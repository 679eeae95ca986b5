/*
 * Serves files from local H5 package directories in place of remote URLs. getResource maps the
 * URL's host to a local directory through ResourceProxy and resolves the URL path inside that
 * directory. It returns an open stream with a MIME type guessed from the extension. An unknown
 * host, a missing file or a path that resolves outside the host directory gives errorResult.
 */
package com.rennetro.android.hybrid.engine.local;

import android.app.Application;
import android.net.Uri;

import com.rennetro.android.hybrid.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 远程H5包资源访问接口
 */
public class SHResourceApi {

  private ResourceProxy mResourceProxy;

  public SHResourceApi(Application application) {
    mResourceProxy = new ResourceProxy(LocalConfig.getInstance(application).getHostsMap(),Local.getInstance(application));
  }

  public Result getResource(final String url) {

    final Uri uri = Uri.parse(url);
    final String hostname = uri.getHost();
    String hostDir = mResourceProxy.getLocalPath(hostname);

    // A host with no local directory gets an error result straight away.
    if (null == hostDir) {
      return Result.errorResult();
    } else {
      // try to load resource from the host's local directory
      final File file = new File(hostDir + uri.getPath());

      // The canonical-path check rejects URL paths whose ".." segments resolve outside hostDir,
      // even when the target file exists.
      if (file.exists() && isInsideDir(new File(hostDir), file)) {
        try {
          final FileInputStream inputStream = new FileInputStream(file);

          String mimeType = getMimeType(url);

          // The stream is returned open, so whoever consumes the Result is responsible for closing
          // it.
          return new Result(inputStream, mimeType, true);

        } catch (IOException ex) {
          LogUtils.e(ex.getMessage());
        }
      }
    }
    return Result.errorResult();
  }

  /**
   * 判断文件是否位于指定目录之下
   */
  private static boolean isInsideDir(File dir, File file) {
    try {
      String dirPath = dir.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      // The separator is appended so that a directory "/web/app" does not match a file under
      // "/web/app2".
      String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
      return filePath.equals(dirPath) || filePath.startsWith(prefix);
    } catch (IOException ex) {
      LogUtils.e(ex.getMessage());
      return false;
    }
  }

  /**
   * 获取数据格式的媒体类型分类
   */
  private String getMimeType(String url) {

    //判断是否有地址分割.
    if (url.contains(".")) {
      int indexStart = url.indexOf("?") == -1 ? url.lastIndexOf(".") : url.lastIndexOf(".", url.indexOf("?"));

      if (indexStart > -1) {
        // get the ext
        int indexEnd = url.indexOf("?");
        String ext = url.substring(indexStart + 1, indexEnd == -1 ? url.length() : indexEnd);

        switch (ext) {
          case "html":
            return "text/html";
          case "css":
            return "text/css";
          case "gif":
            return "image/gif";
          case "jpg":
            return "image/jpg";
          case "js":
            return "text/javascript";
          case "png":
            return "image/png";
        }
      }
    }
    return "text/plain";
  }

  public static final class Result {
    public final InputStream inputStream;
    public final String mimeType;
    public final boolean status;

    public Result(InputStream inputStream, String mimeType, boolean status) {
      this.inputStream = inputStream;
      this.mimeType = mimeType;
      this.status = status;
    }

    /**
     * Marked by status false, with both the stream and the MIME type null, so status must be
     * checked before the other fields are used.
     */
    public static Result errorResult() {
      return new Result(null, null, false);
    }
  }
}
