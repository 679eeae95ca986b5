/*
 * Sends the registration SMS carrying this device's UUID to the number cached in NumberState, then
 * arms the LoginManager's timeout. Without a UUID it posts a toast and an error code to the
 * handler instead of sending.
 */
package com.tortetro.sdkcore.auth.logic;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.Toast;

import com.tortetro.mobilesdk.SnailErrorCode;
import com.tortetro.sdkcore.aas.model.NumberState;
import com.tortetro.sdkcore.aas.model.UuidStore;
import com.tortetro.sdkcore.util.Logger2;

final class SendSmsTask implements Runnable {
    final LoginManager flow;

    SendSmsTask ( LoginManager flow )
    {
        this.flow = flow;
    }

    @Override
    public final void run() {

        if ( UuidStore.getInstance().getUuid() == null ) {
            // 取不到UUID
            LoginManager.handler.post ( new Runnable(){

                @Override
                public void run() {
                    Toast.makeText(flow.context, "无法获取设备唯一号", Toast.LENGTH_SHORT).show();
                    if ( flow.loginListener != null ){
                        flow.loginListener.end(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_UUID);
                    }
                }
            });
        }
        else {
            // Message body is the fixed prefix followed by the UUID; for example, a UUID of abc
            // gives SWA#abc.
            String regNumber = "SWA#" + UuidStore.getInstance().getUuid();

            Logger2.debug ( "TAG", "text to send is" + " " + regNumber );

            Intent sendIntent = new Intent ( "com.snail.mobile.SEND_REG_SMS" );
            // The sent-status broadcast carries the same action string that SmsSentReceiver
            // checks, so its onReceive learns whether sending worked.
            PendingIntent sentPI = PendingIntent.getBroadcast ( this.flow.context, 0, sendIntent, 0 );

            String destNumber = NumberState.getInstance().getTargetNumber();

            // The timeout below is posted after the send call returns. SmsSentReceiver calls
            // removeCallbacks on either send result.
            this.flow.smsManager.sendTextMessage( destNumber, null, regNumber, sentPI, null );

            // 超时Runnable
            LoginManager.handler.postDelayed ( this.flow.timeoutRunnable, 20000L );	// 20s超时

        }
    }
}
