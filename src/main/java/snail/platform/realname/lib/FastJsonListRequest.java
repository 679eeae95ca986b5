/*
 * HTTP request whose reply is a BaseResultBean envelope, with a data text holding a JSON array of
 * T. parseNetworkResponse decodes the body and parses the envelope. deliverResponse then closes
 * the loading dialog, if any, and either parses data into a List<T> for onResponse or passes the
 * message to onFaildResponse. Constructors without a body map issue GET and those with one issue
 * POST; any of them may also take a dialog, which is shown and dismissed through a main-thread
 * handler.
 */
package snail.platform.realname.lib;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import snail.platform.realname.fastjson.JSON;
import snail.platform.realname.fastjson.JSONException;
import snail.platform.realname.http.AuthFailureError;
import snail.platform.realname.http.NetworkResponse;
import snail.platform.realname.http.ParseError;
import snail.platform.realname.http.Request;
import snail.platform.realname.http.Response;
import snail.platform.realname.http.TimeoutError;
import snail.platform.realname.http.VolleyError;
import snail.platform.realname.http.toolbox.HttpHeaderParser;
import snail.platform.realname.util.LogUtils;
import snail.platform.realname.util.ToastUtils;

public abstract class FastJsonListRequest<T> extends Request<BaseResultBean> implements Response.ErrorListener{
    private final Map<String, String> mRequestBody;
    protected final Class<T> clazz;
    protected Dialog mProgressDialog;

    /**
     * GET with no body and no dialog; getParams then returns null.
     */
    public FastJsonListRequest(Class<T> clazz) {
        super(Method.GET);
        this.clazz = clazz;
        this.mRequestBody = null;
    }

    public FastJsonListRequest(Class<T> clazz,Dialog dialog) {
        super(Method.GET);
        this.clazz = clazz;
        this.mRequestBody = null;
        this.mProgressDialog = dialog;
    }

    public FastJsonListRequest(Map<String, String> requestBody,
                               Class<T> clazz) {
        super(Method.POST);
        this.clazz = clazz;
        this.mRequestBody = requestBody;
    }

    public FastJsonListRequest(Map<String, String> requestBody,
                               Class<T> clazz,Dialog dialog) {
        super(Method.POST);
        this.clazz = clazz;
        this.mRequestBody = requestBody;
        this.mProgressDialog = dialog;
    }

    @Override
    protected void deliverResponse(BaseResultBean response) {
        dialogDismiss();
        // Only code 0 counts as success; for example, data "[{\"id\":1},{\"id\":2}]" with clazz
        // AuthenticateTypeVo yields a two-item list. Other codes, including the default -1, go to
        // onFaildResponse.
        if (response.code == 0) {
            List<T> usr;
            usr = JSON.parseArray(response.data, clazz);
            onResponse(usr);
        }
        else {
            onFaildResponse(response.message);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The dialog is closed before the error is handed on, so it does not stay on screen after
        // a failure.
        dialogDismiss();
        super.deliverError(error);
        LogUtils.d("error:" + error.getMessage());
        Response.error(error);
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.d(error.getMessage());
        // Logs the error, adds a timeout note for TimeoutError, and logs the raw error body when
        // one came back; nothing is shown to the user here.
        if (error instanceof TimeoutError) {
            LogUtils.d("调用服务器超时");
        }
        if (error.networkResponse != null) {
            byte[] htmlBodyBytes = error.networkResponse.data;
            LogUtils.d(new String(htmlBodyBytes));
        }
    }

    public abstract void onResponse(List<T> datas);

    /**
     * By default a failure shows the server message as a short toast; subclasses may override
     * this.
     */
    protected void onFaildResponse(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return this.mRequestBody;
    }

    @Override
    public void showLoadingDialog() {
        dialogShow();
    }

    // 在主线程显示或关闭加载框
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 shows the dialog and message 2 dismisses it, and with no dialog both do
            // nothing. Posting through this main-looper handler lets any thread request them, and
            // they run in the order they were posted.
            if (msg.what == 1) {
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                }
            } else if (msg.what == 2) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        }
    };

    /**
     * 显示加载框
     */
    private void dialogShow() {
        mHandler.obtainMessage(1, null).sendToTarget();
    }

    /**
     * 关闭加载框
     */
    private void dialogDismiss() {
        mHandler.obtainMessage(2, null).sendToTarget();
    }

    @Override
    protected Response<BaseResultBean> parseNetworkResponse(
            NetworkResponse response) {
        // This log line decodes the body with the platform default charset, while the parse below
        // uses the charset from the response headers.
        LogUtils.d("result:"+new String(response.data) + " status_code=" + response.statusCode);
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // Any decoding or parse failure is returned as a ParseError instead of being thrown.
            BaseResultBean baseResultBean = JSON.parseObject(json,
                    BaseResultBean.class);
            return Response.success(baseResultBean,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
