/*
 * Decodes a response body into a Bitmap, either by buffering the whole entity as bytes or by
 * reading directly from a stream.
 */
package com.snail.util.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.util.EntityUtils;

/**
 * Bitmap Response Handler <br>
 * 
 */
public class ResponseHandlerBitmap implements HttpResponseHandler<Bitmap> {

	/**
	 * Returns response data as Bitmap instance.
	 */
	@Override
	public Bitmap handleResponse(HttpResponse httpResponse) throws ClientProtocolException, IOException {
		// The whole body is held in memory before decoding. BitmapFactory returns null when the
		// bytes are not a decodable image.
		byte[] dataTmp = EntityUtils.toByteArray(httpResponse.getEntity());
		return BitmapFactory.decodeByteArray(dataTmp, 0, dataTmp.length);
	}

	@Override
	public Bitmap handlerResponse(InputStream inputStream) {
		return BitmapFactory.decodeStream(inputStream);
	}

}
