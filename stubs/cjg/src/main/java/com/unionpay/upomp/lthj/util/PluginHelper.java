// Stand-in for the UnionPay UPOMP payment plugin: no plugin is installed here, so the handler
// gets the plugin's answer for a payment the user cancelled (an XML reply that is not "0000").
package com.unionpay.upomp.lthj.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class PluginHelper {

    public static final String CANCEL_CODE = "9999";

    public static void LaunchPlugin(Activity activity, Handler handler, Bundle bundle) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"LanchPay.Rsp\">"
                + "<respCode>" + CANCEL_CODE + "</respCode><respDesc>用户取消支付</respDesc></upomp>";
        Message msg = handler.obtainMessage();
        try {
            msg.obj = xml.getBytes("utf-8");
        } catch (java.io.UnsupportedEncodingException e) {
            msg.obj = xml.getBytes();
        }
        handler.sendMessage(msg);
    }
}
