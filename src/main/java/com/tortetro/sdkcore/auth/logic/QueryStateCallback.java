/*
 * Handles the reply to a state query and decides whether the login can skip SMS. With msgcode 1
 * and a non-empty data array, only the first element is read. If that element says no SMS is
 * needed and the LoginManager has a cached account id, it logs straight in. Otherwise it stores
 * sendState, receiveState and targetNumber in the NumberState singleton, and sends the
 * registration SMS when sendState is 1. Every other outcome shows a toast and ends the listener
 * with a negative code.
 */
package com.tortetro.sdkcore.auth.logic;

import android.widget.Toast;

import com.tortetro.sdkcore.aas.model.NumberState;
import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class QueryStateCallback implements HttpUtil.HttpCallbackListener {
    private LoginManager flow;

    QueryStateCallback ( LoginManager flow )
    {
        this.flow = flow;
    }

    @Override
    public final void onSuccess( String result ) {

        Logger2.debug( "TAG", "query state result is " + result );

        JSONObject jobj;


        try {
            jobj = new JSONObject( result );
            int code = jobj.getInt( "msgcode" );
            if ( code == 1 ){
                JSONArray jarray = jobj.getJSONArray( "data" );
                int length = jarray.length();
                if ( length > 0 ){
                    jobj = jarray.getJSONObject( 0 );
                    // getBoolean throws if the key is missing, which falls through to the -7
                    // handler below.
                    boolean sendSms = jobj.getBoolean( "sendSms" );
                    if ( sendSms == false && this.flow.hasAccountId())
                    {
                        // 如果无需发短信并且缓存里有账号，则直接一键登陆
                        this.flow.oneKeyLogin ( this.flow.getAccountId() );
                    }
                    else
                    {
                        // 否则就需要发短信
                        int sendState = jobj.getInt( "sendState" );
                        int receiveState = jobj.getInt( "receiveState" );
                        String targetNumber = jobj.getString( "targetNumber" );

                        NumberState info = NumberState.getInstance();
                        info.setReceiveState( receiveState );
                        info.setSendState( sendState );
                        info.setTargetNumber( targetNumber );

                        // NumberState is filled before this check, so the target number is already
                        // cached when sendRegMsg runs. Any sendState other than 1 ends with -6.
                        if ( sendState == 1 )
                        {
                            this.flow.sendRegMsg ();
                        }
                        else
                        {
                            Toast.makeText( this.flow.context, "上行通道已关闭", Toast.LENGTH_SHORT ).show();
                            if ( this.flow.loginListener != null ){
                                this.flow.loginListener.end( -6 );
                            }
                        }
                    }
                } // length > 0
                else
                {
                    // An empty data array is treated like malformed data and ends with -7.
                    Toast.makeText( this.flow.context, "服务器返回数据异常", Toast.LENGTH_SHORT ).show();
                    if ( this.flow.loginListener != null ){
                        this.flow.loginListener.end( -7 );
                    }
                }
            } // code == 1
            else
            {
                // Any msgcode other than 1 ends with -8, distinct from the -9 used for a network
                // error below.
                Toast.makeText( this.flow.context, "操作失败", Toast.LENGTH_SHORT ).show();
                if ( this.flow.loginListener != null ){
                    this.flow.loginListener.end( -8 );
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();


            Toast.makeText ( this.flow.context, "服务器返回数据异常", Toast.LENGTH_SHORT ).show();
            if ( this.flow.loginListener != null ){
                this.flow.loginListener.end( -7 );
            }
        }
    }

    @Override
    public final void onFailure ( String errorMsg, Throwable e ) {
        e.printStackTrace();
        Toast.makeText ( this.flow.context, "网络连接异常", Toast.LENGTH_SHORT ).show();
        if ( this.flow.loginListener != null ){
            this.flow.loginListener.end( -9 );
        }
    }
}
