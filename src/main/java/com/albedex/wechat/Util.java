package com.albedex.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * The share's helper: a bitmap as the PNG bytes the message's thumbnail takes.
 */
class Util {

	/** the bitmap as PNG bytes; needRecycle frees the bitmap once it is written */
	static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
