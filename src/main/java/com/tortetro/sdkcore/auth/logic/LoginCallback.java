/*
 * Receives the result of a login HTTP request for the LoginManager. On success it stores the
 * current UUID in preferences under key "e_u", then hands the response to the manager's success
 * handler. On failure it shows a toast and ends any listener with -11.
 */
package com.tortetro.sdkcore.auth.logic;

import android.widget.Toast;

import com.tortetro.sdkcore.aas.model.UuidStore;
import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.Prefs;

final class LoginCallback implements HttpUtil.HttpCallbackListener {
    private LoginManager flow;

    LoginCallback ( LoginManager flow )
    {
        this.flow = flow;
    }

    @Override
    public final void onSuccess( String result ) {
        Prefs.putString(this.flow.context, "e_u", UuidStore.getInstance().getUuid());
        // 应该把通过e_u这个字段进行保存
        this.flow.loginCallbackSuccess ( result, true );
    }

    @Override
    public final void onFailure( String errorMsg, Throwable e ) {
        Toast.makeText ( this.flow.context, "登录失败", Toast.LENGTH_SHORT ).show();

        if ( this.flow.loginListener != null ){
            this.flow.loginListener.end ( -11 );
        }

    }
}
