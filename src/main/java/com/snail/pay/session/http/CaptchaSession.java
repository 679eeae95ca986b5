package com.snail.pay.session.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.net.HttpSession;
import com.snail.pay.DataCache;
import com.snail.pay.session.HttpFormatUrl;

import java.io.IOException;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * 验证码会话 (the com.android.net form that the pay activities send through HttpApp; the
 * BaseSession form in com.snail.pay.session serves the fragments).
 * The random uuid goes to the server as the account id of the captcha, and is handed back with
 * the order as {@code random}. The response data is the captcha image, or null when the server
 * sends none.
 */
public class CaptchaSession extends HttpSession {

	private final String uuid;

	/**
	 * @param captchaType 1表示使用card主机(host2)，其他使用imprest主机(host)
	 */
	public CaptchaSession(int captchaType) {
		uuid = UUID.randomUUID().toString();
		DataCache cache = DataCache.getInstance();
		String host = captchaType == 1 ? cache.host2 : cache.host;
		setAddress(String.format(HttpFormatUrl.captchaUrl, host, uuid));
		setHttpMethod(HttpMethod.GET);
		setResponseHandler(new ResponseHandler<Bitmap>() {
			@Override
			public Bitmap handleResponse(HttpResponse response) throws IOException {
				if (response.getEntity() == null)
					return null;
				byte[] bytes = EntityUtils.toByteArray(response.getEntity());
				if (bytes == null || bytes.length == 0)
					return null;
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		});
	}

	public String getUuid() {
		return uuid;
	}

	/** 服务器返回了验证码图片时需要输入验证码 */
	public boolean isUseCaptcha() {
		return getResponseData() instanceof Bitmap;
	}
}
