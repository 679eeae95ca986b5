/*
 * Passes boot-completed handling to the push service's BootCompleteReceiver only while
 * MessageSettings reports push messages enabled; otherwise the broadcast is ignored.
 */
package com.tortetro.cjg.message;

import android.content.Context;
import android.content.Intent;

import com.snail.pushservice.BootCompleteReceiver;

public class MessageBootCompleteReceiver extends BootCompleteReceiver {

	public MessageBootCompleteReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (MessageSettings.isEnabled(context)) {
			super.onReceive(context, intent);
		}
	}
}
