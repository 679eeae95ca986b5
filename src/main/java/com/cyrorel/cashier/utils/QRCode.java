/*
 * Renders text as a QR code with ZXing into Android bitmaps. generateBitmap returns the code as an
 * RGB_565 bitmap. createQRImage draws it into an ARGB_8888 bitmap, optionally overlays a centred
 * logo through addLogo, and writes the result as a JPEG file. Both encode in UTF-8 at the
 * requested pixel size and map each matrix cell to one pixel, dark for set cells and white
 * otherwise.
 */
package com.cyrorel.cashier.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCode {
	/**
	 * 生成二维码图片
	 * @param content 编码内容
	 * @param widthPix 图片宽度
	 * @param heightPix 图片高度
	 * @return Bitmap
	 */
	public static Bitmap generateBitmap(String content, int widthPix, int heightPix) {
		try {
			QRCodeWriter writer = new QRCodeWriter();

			Map<EncodeHintType, String> hints = new HashMap<EncodeHintType, String>();
			// 字符转码格式设置
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

			// 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,以免模糊,导致识别失败
			BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

			// 二维矩阵转为一维像素数组,也就是一直横着排了
			int[] pixels = new int[widthPix * heightPix];

			for (int y = 0; y < heightPix; y++) {
				for (int x = 0; x < widthPix; x++) {
					// Each matrix cell maps to index y * widthPix + x; in a 200-wide image, cell
					// (3, 2) goes to pixel 403.
					if (matrix.get(x, y)) {
						// 0 carries no alpha, but RGB_565 stores none, so this draws as black.
						pixels[y * widthPix + x] = 0;
					}
					else
					{
						pixels[y * widthPix + x] = 0xffffffff;
					}
				}
			}

			// 生成二维码图片的格式
			return Bitmap.createBitmap(pixels, 0, widthPix, widthPix, heightPix, Bitmap.Config.RGB_565);

		} catch (WriterException e) {
			e.printStackTrace();
		}

		// Reached only after a WriterException, so callers get null.
		return null;
	}
	
	
    /* 
     * 生成二维码 .支持中间带logo的二维码 
     *  
     * @param content 
     * @param widthPix 
     * @param heightPix 
     * @param logo 
     * @param filePath 
     * @return 
     */  
public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logo, String filePath) {  
    try {  
        // Null or empty content returns false before any encoding.
        if (content == null || "".equals(content)) {  
            return false;  
        }  
        // 配置参数  
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();  
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");  
        // 生成二维码  
        QRCodeWriter writer = new QRCodeWriter();  
        BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);  
      
        int[] pixels = new int[widthPix * heightPix];

        //二维码效果 写死成白底黑码
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
            	if (matrix.get(x, y)) {
                    // Opaque black is used here because ARGB_8888 keeps alpha, unlike the RGB_565
                    // bitmap above.
                    pixels[y * widthPix + x] = 0xff000000;
                }
                else
                {
                    pixels[y * widthPix + x] = 0xffffffff;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        
        if (logo != null) {  
            bitmap = addLogo(bitmap, logo);  
        }  
          
        // True only if a bitmap exists and compress reports success; the file is JPEG at quality
        // 100, and a path that cannot be opened throws an IOException, which returns false.
        return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(filePath));  
    } catch (WriterException e) {  
        e.printStackTrace();  
    } catch (IOException e) {  
        e.printStackTrace();  
    }  
  
    return false;  
}  
  
/** 
 * 在二维码中间添加Logo图案 
 */  
private static Bitmap addLogo(Bitmap src, Bitmap logo) {  
    if (src == null) {  
        return null;  
    }  
      
    if (logo == null) {  
        return src;  
    }  
      
    //获取图片的宽高  
    int srcWidth = src.getWidth();  
    int srcHeight = src.getHeight();  
    int logoWidth = logo.getWidth();  
    int logoHeight = logo.getHeight();  
      
    // An empty source yields null, so createQRImage returns false; an empty logo returns the plain
    // code.
    if (srcWidth == 0 || srcHeight == 0) {  
        return null;  
    }  
      
    if (logoWidth == 0 || logoHeight == 0) {  
        return src;  
    }  
      
    //logo大小为二维码整体大小的1/5
    float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
    Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);  
    try {  
        Canvas canvas = new Canvas(bitmap);  
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre keeps the logo centred, since it is placed centred in unscaled
        // coordinates.
        canvas.scale(scaleFactor, scaleFactor, srcWidth/2, srcHeight/2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth)/2, (srcHeight - logoHeight)/2, null);  
          
        canvas.save(Canvas.ALL_SAVE_FLAG);  
        canvas.restore();  
    } catch (Exception e) {  
        // Any drawing failure discards the bitmap, so createQRImage then returns false.
        bitmap = null;  
        e.getStackTrace();  
    }  
      
    return bitmap;  
}  
}
