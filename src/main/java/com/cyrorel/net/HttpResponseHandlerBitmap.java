/*
 * Decodes the response bytes as an image; BitmapFactory returns null when the bytes are not a
 * decodable image.
 */
package com.cyrorel.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class HttpResponseHandlerBitmap implements HttpResponseHandler<Bitmap>{

	@Override
	public Bitmap handleResponse(byte[] b) {
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}

}
