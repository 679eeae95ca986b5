// Stand-in for the on-device ID card OCR engine (a native engine): it cannot start here, so
// RECOCRBoot and RunOCR report failure (0) and no field is read.
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;

public class Demo {

    public static int RECOCRBoot(Context context) {
        return 0;
    }

    public static int LoadMemBitMap(Bitmap bitmap) {
        return 0;
    }

    public int RunOCR(Bitmap bitmap) {
        return 0;
    }

    public String GetFieldString(int field) {
        return "";
    }

    public static int FreeImage() {
        return 0;
    }

    public int uinitengine() {
        return 1;
    }
}
