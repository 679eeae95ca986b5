/*
 * Builds the form parameter maps for the real-name service calls. Most maps carry the token and
 * ticket from RealNameData, and identity values such as card number and real name pass through
 * decodeParam, which DES-encrypts them with a key derived from the app key. getInitParams instead
 * joins device details into one query-style string, encrypts the whole of it and sends it as the
 * single parameter x. Photos given as bytes go in as Base64 text via ImageUtil. saveFile,
 * unrelated to the maps, writes a string to a fixed file.
 */
package snail.platform.realname.lib;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import snail.platform.realname.ende.DES;
import snail.platform.realname.ende.Md5;
import snail.platform.realname.util.ImageUtil;
import snail.platform.realname.util.LogUtils;
import snail.platform.realname.util.PhoneUtil;

public class ParamsFactory {

  public static Map<String, String> getTypeListParams() {
    Map<String, String> params = new HashMap<String, String>();
    params.put("token", RealNameData.getInstance().getToken());
    return params;
  }

  public static Map<String, String> getUploadPhotoVerifyParams(String idCard, String realName) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("idcard", decodeParam(idCard));
    params.put("realname", decodeParam(realName));
    params.put("ticket", RealNameData.getInstance().getTicket());
    params.put("token", RealNameData.getInstance().getToken());
    return params;
  }

  public static Map<String, String> getFaceIdVerifyParams(String idCard, String realName,
      byte[] photo, String filename) {
    Map<String, String> params = new HashMap<String, String>();
    // The filename argument is sent under the key delta.
    params.put("delta", filename);
    params.put("idcard", decodeParam(idCard));
    params.put("photo", ImageUtil.getImageStrBase64(photo));
    params.put("realname", decodeParam(realName));
    params.put("ticket", RealNameData.getInstance().getTicket());
    params.put("token", RealNameData.getInstance().getToken());
    params.put("type", "03");
    return params;
  }

  /**
   * frontPhoto is already a string and is put in as given, while the card number comes from the
   * stored card data rather than a parameter.
   */
  public static Map<String, String> getUploadPhotoParams(String frontPhoto, int type) {
    Map<String, String> params = new HashMap<String, String>();
    RealNameData data = RealNameData.getInstance();
    params.put("idcard", decodeParam(data.getCarded().cardId));
    params.put("photo", frontPhoto);
    params.put("ticket", data.getTicket());
    params.put("type", String.valueOf(type));
    params.put("token", RealNameData.getInstance().getToken());
    return params;
  }

  public static void saveFile(String result) {
    String filePath;
    // Uses external storage when it is mounted, otherwise the download cache directory.
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      filePath = Environment.getExternalStorageDirectory().toString()
          + File.separator
          + "hello.txt";
    } else {
      filePath = Environment.getDownloadCacheDirectory().toString()
          + File.separator
          + "hello.txt";
    }
    LogUtils.d("filePath ===== " + filePath);
    try {
      File file = new File(filePath);
      // Creates parent directories and the file only when missing; FileOutputStream then replaces
      // any existing content, written in the platform default charset.
      if (!file.exists()) {
        File dir = new File(file.getParent());
        dir.mkdirs();
        file.createNewFile();
      }
      FileOutputStream outStream = new FileOutputStream(file);
      outStream.write(result.getBytes());
      outStream.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static Map<String, String> getVerifyPhotoParams() {
    Map<String, String> params = new HashMap<String, String>();
    RealNameData data = RealNameData.getInstance();
    params.put("idcard", decodeParam(data.getCarded().cardId));
    params.put("ticket", data.getTicket());
    params.put("token", RealNameData.getInstance().getToken());
    return params;
  }

  public static Map<String, String> getLiveFaceParams(int checkResult, byte[] bestImageData,
      long checkTime, String idNo, String realName) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("checkResult", String.valueOf(checkResult));
    params.put("checkTime", String.valueOf(checkTime));
    params.put("idcard", decodeParam(idNo));
    params.put("photo", ImageUtil.getImageStrBase64(bestImageData));
    params.put("realname", decodeParam(realName));
    params.put("sex", "0");
    params.put("ticket", RealNameData.getInstance().getTicket());
    params.put("token", RealNameData.getInstance().getToken());
    params.put("clientTime", String.valueOf(System.currentTimeMillis()));
    params.put("clientStatus", "1");
    return params;
  }

  /**
   * Copies the given map so the caller's map is left unchanged; only clientStatus differs, set to
   * "0" where the other overload sets "1".
   */
  public static Map<String, String> getLiveFaceParams(Map<String, String> params) {
    Map<String, String> param = new HashMap<String, String>();
    param.putAll(params);
    param.put("clientStatus", "0");
    return param;
  }

  public static Map<String, String> getInitParams(Context context) {
    Map<String, String> deviceInfo = new HashMap<String, String>();
    deviceInfo.put("sdkVersion", "1.0.0");
    deviceInfo.put("deviceId", PhoneUtil.getDeviceUUID(context));
    deviceInfo.put("deviceName", android.os.Build.MODEL);
    deviceInfo.put("deviceModel", android.os.Build.MODEL);
    deviceInfo.put("osName", "Android");
    deviceInfo.put("osVersion", android.os.Build.VERSION.RELEASE);
    deviceInfo.put("osResolution", PhoneUtil.getScreenWidth(context)
        + "x"
        + PhoneUtil.getScreenHeight(context));
    deviceInfo.put("networkAccess", PhoneUtil.getNetworkConnection(context));
    deviceInfo.put("networkCarrier", PhoneUtil.getProviderName(context));
    deviceInfo.put("clientIp", PhoneUtil.getIPAddress(context));
    StringBuilder params = new StringBuilder();
    // HashMap gives no fixed order, so the key order in the joined string can vary; values are
    // appended without URL encoding.
    for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
      params.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
    }
    // The map always holds ten entries, so the builder is never empty here; the trailing separator
    // is removed, turning "a=1&b=2&" into "a=1&b=2".
    if (!TextUtils.isEmpty(params)) {
      params.delete(params.length() - 1, params.length());
    }
    LogUtils.d("init params==== " + params.toString());
    String x = decodeParam(params.toString()); // 加密
    Map<String, String> ps = new HashMap<String, String>();
    ps.put("x", x);
    return ps;
  }

  /**
   * Encrypts rather than decodes: the DES key is the first eight characters of the uppercased MD5
   * string of the app key. If encryption throws, the error is printed and an empty string is
   * returned, which callers put into the map as the value.
   */
  public static String decodeParam(String origin) {
    String deskey = Md5.toMd5(RealNameData.getInstance().getAppKey())
        .toUpperCase()
        .substring(0, 8);
    String signedStr = "";
    try {
      signedStr = DES.encryptDES(deskey, origin);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return signedStr;
  }
}
