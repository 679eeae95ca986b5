/*
 * Listens for the sent-status broadcast of the registration SMS. On RESULT_OK it starts polling
 * the pre-registration query with the device UUID, or ends with -5 when no UUID is available. Any
 * other result code ends with -4. Both branches then call removeCallbacks on the LoginManager.
 */
package com.tortetro.sdkcore.auth.logic;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.tortetro.sdkcore.aas.model.UuidStore;
import com.tortetro.sdkcore.util.Logger2;

final class SmsSentReceiver extends BroadcastReceiver {
    private LoginManager flow;

    SmsSentReceiver(LoginManager flow) {
        this.flow = flow;
    }

    @Override
    public final void onReceive ( Context context, Intent intent ) {
        // The action must match the one SendSmsTask puts on its PendingIntent. Any other action is
        // ignored.
        if ( "com.snail.mobile.SEND_REG_SMS".equals ( intent.getAction() ) ) {

            Logger2.debug( "TAG", "send sms callback" );

            // 发送成功
            if ( getResultCode() == Activity.RESULT_OK ) {
                // 短信发送成功，需要进行一次查询
                if ( ! TextUtils.isEmpty( UuidStore.getInstance().getUuid() ) )
                {
                    StringBuilder paramBuilder = new StringBuilder();
                    // Builds uuid=<id>&gameId=36, which MobilePollCallback reuses unchanged for
                    // each retry.
                    paramBuilder.append( "uuid=" ).append( UuidStore.getInstance().getUuid() ).append ( "&" );
                    paramBuilder.append( "gameId=36" );

                    LoginManager.instance.queryPreRegister( paramBuilder.toString() );
                }
                else
                {
                    // SendSmsTask checks only for null, but here an empty UUID also lands in this
                    // branch, with -5.
                    Toast.makeText ( this.flow.context, "无法获取设备唯一号", Toast.LENGTH_SHORT ).show();
                    if ( this.flow.loginListener != null ){
                        this.flow.loginListener.end ( -5 );
                    }
                }

                LoginManager.instance.removeCallbacks ();

            }
            else
            {
                Toast.makeText ( this.flow.context, "注册短信发送失败", Toast.LENGTH_SHORT ).show();
                if ( this.flow.loginListener != null ){
                    this.flow.loginListener.end ( -4 );
                }

                LoginManager.instance.removeCallbacks ();

            }
        }
    }
}
