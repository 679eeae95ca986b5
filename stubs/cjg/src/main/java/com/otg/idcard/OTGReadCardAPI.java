// Stand-in for the NFC/OTG resident ID card reader and its remote decoding service: there is no
// card reader here, so every read fails (returns 0) and the fields stay empty. It connects to
// none of the server addresses it is given.
package com.otg.idcard;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

public class OTGReadCardAPI {
    private static final String TAG = "OTGReadCardAPI";
    public static final int READ_FAILED = 0;

    public OTGReadCardAPI(Context context, ArrayList<String> serverIps) {
    }

    public int NfcReadCard(Intent intent, String ticket) {
        return READ_FAILED;
    }

    public String Name() {
        return "";
    }

    public String CardNo() {
        return "";
    }

    public String Address() {
        return "";
    }

    public void writeFile(String log) {
        Log.d(TAG, log);
    }

    public void closeall() {
    }
}
