/*
 * Polls the server through the LoginManager for the phone number bound to this device, then routes
 * the flow once that number is known. An empty mobile field schedules another queryPreRegister
 * with the same query string after 3 s. A transport failure does the same but adds 3 to retryCount
 * instead of 1. Once a number arrives, it resets retryCount and caches the number. It then logs
 * in, registers in one step, or opens the registration screen, depending on the manager's checks
 * on aid and mobileType.
 */
package com.tortetro.sdkcore.auth.logic;

import android.text.TextUtils;
import android.widget.Toast;

import com.tortetro.sdkcore.aas.model.NumberState;
import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

final class MobilePollCallback implements HttpUtil.HttpCallbackListener {
    private LoginManager flow;
    /**
     * Query string reused unchanged for every retry, so each poll asks about the same device.
     */
    private final String queryParam;

    MobilePollCallback(LoginManager flow, String queryParam) {
        this.flow = flow;
        this.queryParam = queryParam;
    }

    @Override
    public final void onSuccess( String result ) {
        Logger2.debug( "TAG", "loop result is " + result );

        JSONObject jobj;
        try {
            jobj = new JSONObject( result );
            String mobile = jobj.getString("mobile");

            if ( TextUtils.isEmpty( mobile ) ){
                // 手机号为空说明还没收到号码，需要进行下次轮训
                LoginManager.handler.postDelayed( new Runnable() {

                    @Override
                    public void run() {
                        // Each empty reply adds 1 before the next poll. For example, three empty
                        // replies leave retryCount at 3 unless a number arrives and resets it.
                        MobilePollCallback.this.flow.retryCount += 1;
                        MobilePollCallback.this.flow.queryPreRegister ( queryParam );
                    }
                }, 3000 );
            }
            else
            {
                // 重置轮询次数
                this.flow.retryCount = 0;
                // 将自己的手机号保存至缓存
                NumberState.getInstance().setMyNumber ( mobile );
                // 获取accountId
                String aid = jobj.getString( "aid" );

                if ( this.flow.isAccountExists( aid ) )
                {
                    // 账号存在，则进行登陆
                    this.flow.oneKeyLogin( aid );
                }
                else
                {
                    // 账号不存在，进行后续判断
                    String mobileType = jobj.getString( "mobileType" );

                    if ( this.flow.shouldAutoCreate ( mobileType ) )
                    {
                        // 进行一键注册
                        this.flow.oneKeyRegister( mobile, "", true );
                    }else
                    {
                        // 进行手机注册
                        this.flow.openRegisterActivity();
                    }
                }
            } // mobile not null

        } catch (JSONException e) {
            // A missing mobile, aid or mobileType key, or a body that is not JSON, lands here and
            // ends the flow with -7 rather than retrying.
            e.printStackTrace();

            Toast.makeText(this.flow.context, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
            if ( this.flow.loginListener != null ){
                this.flow.loginListener.end( -7 );
            }
        }
    }

    @Override
    public final void onFailure( String errorMsg, Throwable e ) {
        e.printStackTrace();

        LoginManager.handler.postDelayed( new Runnable() {

            @Override
            public void run() {
                MobilePollCallback.this.flow.retryCount += 3;
                MobilePollCallback.this.flow.queryPreRegister ( queryParam );
            }
        }, 3000 );
    }
}
