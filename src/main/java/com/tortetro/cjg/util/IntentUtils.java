package com.tortetro.cjg.util;

import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.R;

/**
 * Intents to other apps.
 */
public class IntentUtils {

    /** Offers the text to the apps that can send it. */
    public static void showIntentChoser(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, context.getString(R.string.share_to_start));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
