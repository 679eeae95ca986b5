/*
 * Handles the reply to a one-step registration request, then logs in with the new account. The
 * immediate flag chooses the follow-up: true logs in by the returned aid, and false logs in with
 * the stored user name and password. Either login runs 2.5 s later on the LoginManager handler.
 * Failures show a toast. They end the listener with a single code when immediate, or with the code
 * prefixed by 1 otherwise.
 */
package com.tortetro.sdkcore.auth.logic;

import android.widget.Toast;

import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

final class OneKeyRegisterCallback implements HttpUtil.HttpCallbackListener {
    private LoginManager flow;
    /**
     * Chosen by the caller. MobilePollCallback passes true, so that path reports errors with the
     * one-argument end call.
     */
    final private boolean immediate;
    /**
     * Used only on the non-immediate path, where they are replayed to generalLogin after
     * registration succeeds.
     */
    final private String userName;
    final private String password;

    OneKeyRegisterCallback ( LoginManager flow, boolean immediate, String username, String password )
    {
        this.flow = flow;
        this.immediate = immediate;
        this.userName = username;
        this.password = password;
    }

    @Override
    public final void onSuccess( String result ) {
        Logger2.debug( "TAG", "register result is " + result );

        JSONObject jobj;
        try {
            jobj = new JSONObject( result );
            int mc = jobj.getInt( "msgcode" );
            // Only msgcode 1 counts as success. Any other value, including 0, is treated as a
            // failed registration.
            if ( mc == 1 )
            {
                // 注册成功
                final String aid = jobj.getString( "aid" );
                if ( this.immediate )
                {
                    // 直接请求一键登陆接口
                    LoginManager.handler.postDelayed( new Runnable() {

                        @Override
                        public void run() {
                            OneKeyRegisterCallback.this.flow.oneKeyLogin ( aid );
                        }
                    }, 2500 );
                }
                else
                {
                    LoginManager.handler.postDelayed( new Runnable() {

                        @Override
                        public void run() {
                            OneKeyRegisterCallback.this.flow.generalLogin ( userName, password );
                        }
                    }, 2500 );
                }

            }
            else
            {
                // 注册失败
                Toast.makeText ( this.flow.context, "一键注册失败", Toast.LENGTH_SHORT ).show();

                if ( this.immediate )
                {
                    if ( this.flow.loginListener != null ){
                        this.flow.loginListener.end( -10 );
                    }
                }
                else
                {
                    if ( this.flow.loginListener != null ){
                        this.flow.loginListener.end ( 1, -10 );
                    }
                }
            }
        } catch (JSONException e) {
            // A missing msgcode or aid key, or an unparsable body, ends with -7 instead of the -10
            // used for a rejected registration.
            e.printStackTrace();

            Toast.makeText ( this.flow.context, "服务器返回数据异常", Toast.LENGTH_SHORT ).show();
            if ( this.immediate )
            {
                if ( this.flow.loginListener != null ){
                    this.flow.loginListener.end( -7 );
                }
            }
            else
            {
                if ( this.flow.loginListener != null ){
                    this.flow.loginListener.end ( 1, -7 );
                }
            }
        }

    }

    @Override
    public final void onFailure ( String errorMsg, Throwable e ) {
        // A transport failure is reported like a rejected registration, with -10, so callers
        // cannot tell the two apart by code.
        Logger2.errorWithThrowable ( "TAG", errorMsg, e );

        Toast.makeText ( this.flow.context, "一键注册失败", Toast.LENGTH_SHORT ).show();

        if ( this.immediate )
        {
            if ( this.flow.loginListener != null ){
                this.flow.loginListener.end( -10 );
            }
        }
        else
        {
            if ( this.flow.loginListener != null ){
                this.flow.loginListener.end ( 1, -10 );
            }
        }
    }
}
