// Stand-in for the Snail push SDK's boot receiver (a push service; not in the tree): the SDK
// restarted its push connection at boot; here there is no connection to restart.
package com.snail.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
