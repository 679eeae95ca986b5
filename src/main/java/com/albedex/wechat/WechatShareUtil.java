/*
 * Sends images and web links to WeChat through one static IWXAPI handle that initWatcher creates
 * and registers with the given app ID. initWatcher must run before any share method, because each
 * of them calls iwxapi; without it the call throws inside the method's try block and is only
 * logged. Each share path first checks that WeChat is installed. It then builds a WXMediaMessage
 * with a 100x100 thumbnail and sends a SendMessageToWX.Req whose scene is the caller's flag. Both
 * image paths, from a download or from a local file, end in sendToWeChater.
 */
package com.albedex.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cyrorel.utils.T;
import com.cyrorel.utils.ResUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 概要：微信分享功能的工具类
 */
public class WechatShareUtil {

	private static final String TAG = "WeChatShareUtil";// 记录日志

	private static IWXAPI iwxapi;// 微信应用程式接口(给微信发消息的实体)
	private static Context myContext;// 上下文环境
	private static String watcherID = "";// 微信给App分配的ID
	
	public static void initWatcher(Context context, String watchID, String path) {
		myContext = context;
		watcherID = watchID;
	    iwxapi = WXAPIFactory.createWXAPI(context, watcherID, false);
		iwxapi.registerApp(watcherID);
		// ImageUtil is prepared here with the same context and the given path, since shareWebImage
		// and the error toasts call into it later.
		ImageUtil.initUtil(context, path);
		Log.d(TAG, "initWatcher end");
	}

	/**
	 * 概要：下载网络图片后分享到微信
	 */
	public static void shareWebImage(String url, final int flag) {
		final int f = flag;
		try {
			if (iwxapi.isWXAppInstalled()) {// 微信已安装
				// The listener receives the downloaded file's path, not the original URL. On
				// success that file is decoded and shared; on failure only a log line is written
				// and the user sees nothing.
				ImageUtil.downLoadImage(url, new DownLoadImageListener() {
					@Override
					public void OnDownLoadImageSuccess(String url) {
						sendToWeChater(BitmapFactory.decodeFile(url), f);
					}

					@Override
					public void OnDownLoadImageFailure(String error) {
						Log.d(TAG, " shareWebImage OnDownLoadImageFailure error " + error);
					}
				});
			} else {
			  T.shortShow(myContext, ResUtil.getString("wechat_error_uninstall"));
			}
		} catch (Exception e) {
			Log.d(TAG, "shareWebImage Exception " + e.getMessage());
			e.printStackTrace();
		}
		Log.d(TAG, "shareWebImage end");
	}

	/**
	 * 概要：分享本地图片到微信
	 */
	public static void shareLocImage(String url, int flag) {
		try {
			if (iwxapi.isWXAppInstalled()) {// 微信已安装
				// A missing file stops here with a toast whose text ShareUtil picks from the
				// Chinese and English variants, so the bitmap is never decoded.
				File f = new File(url);
				if (!f.exists()) {
					ImageUtil.showToast(ShareUtil.getDefaulLanguage("图片不存在",
							"Picture  not exist"));
					return;
				}
				sendToWeChater(BitmapFactory.decodeFile(url), flag);
			} else {
				T.shortShow(myContext, ResUtil.getString("wechat_error_uninstall"));
			}
		} catch (Exception e) {
			Log.d(TAG, "shareLocImage Exception " + e.getMessage());
			e.printStackTrace();
		}
		Log.d(TAG, "shareLocImage end");
	}

	/**
	 * 概要：分享网页链接 参数:URL，标题，描述，ICON的字符串, URL为必选
	 */
	public static void shareLink(String url, String title, String description,
			String iconName, int flag) {
		try {
			// A null or empty URL is rejected before the install check, so the user sees the link
			// error even when WeChat is missing.
			if (url != null && !url.equals("")) {
				if (iwxapi.isWXAppInstalled()) {// 微信已安装
					WXWebpageObject webpage = new WXWebpageObject();
					webpage.webpageUrl = url;
					WXMediaMessage msg = new WXMediaMessage(webpage);
					msg.title = title;
					msg.description = description;
					int resId = 0;
					// The icon is looked up by drawable name at runtime, and getIdentifier returns
					// 0 when no drawable has that name.
					resId = myContext.getResources().getIdentifier(iconName,
							"drawable", myContext.getPackageName());
					Bitmap thum = BitmapFactory.decodeResource(
							myContext.getResources(), resId);
					// The thumbnail is always 100x100 whatever the icon's aspect ratio, and the
					// decoded source is recycled once it has been scaled.
					Bitmap thumbBmp = Bitmap.createScaledBitmap(thum, 100, 100,
							true);
					thum.recycle();
					msg.thumbData = Util.bmpToByteArray(thumbBmp, true);// 设置缩略图
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					// The current time in milliseconds becomes the transaction string that tags
					// this request.
					req.transaction = String.valueOf(System.currentTimeMillis());
					req.message = msg;
					req.scene = flag;
					iwxapi.sendReq(req);
				} else {
					T.shortShow(myContext, "您尚未安装微信，请安装后再试");
				}
			} else {
				ImageUtil.showToast(ShareUtil
						.getDefaulLanguage("连接地址不正确", "Link address is incorrect"));
			}
		} catch (Exception e) {
			Log.d(TAG, "shareLink Exception " + e.getMessage());
			e.printStackTrace();
		}
		Log.d(TAG, "shareLink end");
	}

	/**
	 * Wraps the full bitmap as the image payload, attaches a 100x100 thumbnail and returns whether
	 * sendReq accepted the request; the callers in this class ignore that result. The bitmap must
	 * be non-null and is recycled here, so callers must not use it afterwards.
	 */
	private static boolean sendToWeChater(Bitmap bit, int flag) {

		WXImageObject imgObj = new WXImageObject(bit);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		// 设置缩略图
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bit, 100, 100, true);
		bit.recycle();
		msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = flag;

		return iwxapi.sendReq(req);
	}
}
