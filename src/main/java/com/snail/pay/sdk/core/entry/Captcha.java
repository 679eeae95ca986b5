/*
 * Holds a captcha image and whether the current channel needs a captcha. parseEntry does not run
 * the base JSON parse. It builds a header name from the cached import parameters, takes that
 * header's value from the response headers and decodes the body bytes into a Bitmap.
 */
package com.snail.pay.sdk.core.entry;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.SnailUtil;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * 验证码信息
 */
public class Captcha extends BaseEntry {

    private String TAG = "SNAILSDK_Captcha";

    private Bitmap bitmap;
    private String uuid;
    //当前通道是否使用验证码
    public final static String HEADER_KEY = "show_%s_%s";
    private final static String HEADER_VALUE = "1";
    private String header_key;
    private String isUseCaptcha;

    @Override
    public void parseEntry(byte[] bytes, Header[] headers) {
        try {
            ImportParams importParams = RechargeDataCache.getInstance().importParams;
            // For example, accessid 7 and accesstype 2 give the header name show_7_2.
            this.header_key = String.format(HEADER_KEY, importParams.accessid, importParams.accesstype);
            // When several headers share that name, the value of the last one is kept.
            for (Header header : headers) {
                if (header_key.equals(header.getName())) {
                    isUseCaptcha = header.getValue();
                }
            }
            bitmap = SnailUtil.Bytes2Bimap(bytes);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            // The override declares no checked exception, so sneakyThrow raises the JSONException
            // unchecked. Every failure surfaces this way, including null headers or missing import
            // parameters.
            throw sneakyThrow(new JSONException(e.getMessage()));
        }
    }

    /**
     * Returns true when the header value is exactly "1", and also when the header is absent.
     */
    public boolean isUseCaptcha() {
        return TextUtils.isEmpty(isUseCaptcha) || HEADER_VALUE.equals(isUseCaptcha);
    }

    public void setHEADER_KEY(String header_key) {
        this.header_key = header_key;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    // 抛出受检异常而无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
