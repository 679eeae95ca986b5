package com.tortetro.cjg.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tortetro.cjg.R;
import com.tortetro.cjg.util.ComUtil;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page or the saved share picture to WeChat, to a friend or to the moments.
 * WXEntryActivity receives WeChat's answer.
 */
public class WechatShare {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    private static final int THUMB_SIZE = 100;

    /** A page with its title, description and thumbnail; timeline shares to the moments. */
    public static boolean shareWeb(Context context, String title, String url, String description, Bitmap thumb,
            boolean timeline) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = toBytes(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        return send(context, msg, "webpage", timeline);
    }

    /** The share picture that ShowBillActivity saved, to the moments. */
    public static boolean shareImage(Context context) {
        Bitmap bitmap = BitmapFactory.decodeFile(ComUtil.getShareImageFile("/free_stroe_share.jpeg").getAbsolutePath());
        if (bitmap == null) {
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = toBytes(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        return send(context, msg, "img", true);
    }

    private static boolean send(Context context, WXMediaMessage msg, String type, boolean timeline) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean sent = api.sendReq(req);
        if (!sent) {
            Toast.makeText(context, R.string.no_weixin, Toast.LENGTH_LONG).show();
        }
        return sent;
    }

    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
