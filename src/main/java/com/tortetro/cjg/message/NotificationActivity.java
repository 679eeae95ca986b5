/*
 * Opens without a title bar, reads the NOTIFICATION_ID long extra (0 when absent) and passes it to
 * ComUtil.parseNotificationId with the flag false.
 */
package com.tortetro.cjg.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.tortetro.cjg.util.ComUtil;

public class NotificationActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		long msgid = getIntent().getLongExtra("NOTIFICATION_ID", 0L);
		ComUtil.parseNotificationId(this, msgid, false);
	}
}
