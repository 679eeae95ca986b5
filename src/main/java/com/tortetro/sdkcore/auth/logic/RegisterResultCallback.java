/*
 * Receives the outcome of the registration form. On success it logs in with the same user name and
 * password after 2.5 s. Failure paths post their toast and listener call to the LoginManager
 * handler, and both end with end(1, -18). A server rejection shows the server's message text.
 */
package com.tortetro.sdkcore.auth.logic;

import android.widget.Toast;

import com.tortetro.sdkcore.register.RegisterCallback;
import com.tortetro.sdkcore.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterResultCallback implements RegisterCallback {
    private LoginManager flow;
    final private String userName;
    final private String password;

    RegisterResultCallback (LoginManager flow, String username, String password )
    {
        this.flow = flow;
        this.userName = username;
        this.password = password;
    }

    @Override
    public final void onFinish( String result ) {
        Logger2.debug( "TAG", "register result is " + result );

        JSONObject jobj;
        try {
            jobj = new JSONObject(result);
            int mc = jobj.getInt( "msgcode" );
            // Only msgcode 1 is success. Otherwise the message key must be present, or the
            // JSONException below is taken.
            if ( mc == 1 )
            {

                // 注册成功，进行登陆操作
                LoginManager.handler.postDelayed( new Runnable() {

                    @Override
                    public void run() {
                        // Logs in through the static LoginManager.instance rather than the flow
                        // field passed to the constructor.
                        LoginManager.instance.generalLogin(userName, password);
                    }
                }, 2500 );


            }
            else
            {
                // 注册失败
                final String message = jobj.getString("message");

                LoginManager.handler.post(new Runnable(){

                    @Override
                    public void run() {
                        Toast.makeText ( RegisterResultCallback.this.flow.context, message, Toast.LENGTH_SHORT ).show();
                        if ( flow.loginListener != null ){
                            flow.loginListener.end( 1, -18 );
                        }
                    }
                });
            }

        } catch (JSONException e) {
            // A malformed reply is only printed. No toast is shown and the listener's end is not
            // called, so the flow gets no result.
            e.printStackTrace();
        }

    }

    @Override
    public final void onError ( final String errorMsg ) {
        LoginManager.handler.post( new Runnable(){
            @Override
            public void run() {
                Toast.makeText ( RegisterResultCallback.this.flow.context, errorMsg, Toast.LENGTH_SHORT ).show();
                if ( flow.loginListener != null ){
                    flow.loginListener.end( 1, -18 );
                }
            }
        });
    }
}
