package com.cyrorel.zxing.qrcode;

import com.cyrorel.zxing.BarcodeFormat;
import com.cyrorel.zxing.EncodeHintType;
import com.cyrorel.zxing.WriterException;
import com.cyrorel.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR encoder: hands the content and hints on to the served ZXing's QRCodeWriter.
 */
public class QRCodeWriter {

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> zxingHints =
                new EnumMap<com.google.zxing.EncodeHintType, Object>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> hint : hints.entrySet()) {
                zxingHints.put(hint.getKey().toZxing(), hint.getValue());
            }
        }
        try {
            return new BitMatrix(new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(contents, format.toZxing(), width, height, zxingHints));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
