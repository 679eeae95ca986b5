/*
 * HTTP request whose reply envelope is turned into one object of type T. parseNetworkResponse
 * decodes the body, keeps its text in realResponse and parses it as a BaseResultBean. On code 0,
 * deliverResponse dismisses the loading dialog, if any, then parses T from data, or from the whole
 * body when data is absent, and passes it to onResponse; other codes go to onFaildResponse. HTTP
 * errors that carry a body have their message field shown as a toast. Constructors without a body
 * map use GET, and those with one use POST.
 */
package snail.platform.realname.lib;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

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

public abstract class FastJsonRequest<T> extends Request<BaseResultBean> implements Response.ErrorListener{
    private final Map<String, String> mRequestBody;
    protected final Class<T> clazz;
    private Dialog mProgressDialog;
    /**
     * Full decoded body of the latest reply; parseNetworkResponse writes it and deliverResponse
     * reads it.
     */
    private String realResponse;
    public FastJsonRequest(Class<T> clazz) {
        super(Method.GET);
        this.clazz = clazz;
        this.mRequestBody = null;
    }

    public FastJsonRequest(Class<T> clazz, Dialog dialog) {
        super(Method.GET);
        this.clazz = clazz;
        this.mRequestBody = null;
        this.mProgressDialog = dialog;
    }

    public FastJsonRequest(Map<String, String> requestBody,
                           Class<T> clazz) {
        super(Method.POST);
        this.clazz = clazz;
        this.mRequestBody = requestBody;
    }

    public FastJsonRequest(Map<String, String> requestBody,
                           Class<T> clazz,Dialog dialog) {
        super(Method.POST);
        this.clazz = clazz;
        this.mRequestBody = requestBody;
        this.mProgressDialog = dialog;
    }

    @Override
    protected void deliverResponse(BaseResultBean response) {
        dialogDismiss();
        if (response.code == 0) {
            T usr;
            // Example: the body {"code":0,"token":"t","types":"1,2"} has no data, so the whole
            // body is parsed, and a ConfigTypesVo gets token "t" and types "1,2". When data is
            // present, only the data text is parsed.
            if(response.data == null)
            {
                usr = JSON.parseObject(realResponse, clazz);
            }
            else
            {
                usr = JSON.parseObject(response.data, clazz);
            }
            onResponse(usr);
        }
        else {
            // Nonzero codes, including the default -1 when code is missing, show the message
            // through onFaildResponse.
            onFaildResponse(response.message);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Closes the dialog before the error is handed on, so it does not outlive a failure.
        dialogDismiss();
        super.deliverError(error);
        LogUtils.d("error:" + error.getMessage());
        Response.error(error);
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.d(error.getMessage());
        LogUtils.d(error.toString());
        if (error instanceof TimeoutError) {
            LogUtils.d("调用服务器超时");
        }
        if (error.networkResponse != null) {
            byte[] htmlBodyBytes = error.networkResponse.data;
            try {
                // The error body is read as UTF-8 JSON and its message field is shown as a toast.
                // An empty message shows a fixed parse-failure notice, while a non-JSON body or a
                // missing message field lands in the catch, which shows a generic network-failure
                // toast. Without a response body, only logging happens.
                String json = new String(htmlBodyBytes,"utf-8");
                LogUtils.d(new String(htmlBodyBytes));
                JSONObject jsonObj = new JSONObject(json);
                String msg = jsonObj.getString("message");
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                } else {
                    ToastUtils.showShort("无法解析服务器错误信息！");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("网络请求失败！");
            }
        }
    }

    public abstract void onResponse(T usr);

    /**
     * By default a failure shows the server message as a short toast; subclasses may override
     * this.
     */
    protected void onFaildResponse(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Logs every key and value of the body before returning the map.
        for (String key : mRequestBody.keySet())
        {
            LogUtils.d("params key ===== "+ key + " value ====="+mRequestBody.get(key));
        }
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
            // Message 1 shows the dialog and message 2 dismisses it, both on the main looper, so
            // any thread can request them; with no dialog both do nothing.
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
        LogUtils.d("result:"+new String(response.data) + " status_code=" + response.statusCode);
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // Kept so that deliverResponse can fall back to the whole body when the envelope has
            // no data field.
            realResponse = json;
            BaseResultBean baseResultBean = JSON.parseObject(json,
                    BaseResultBean.class);
            return Response.success(baseResultBean,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        } catch (Exception e) {
            // Any decoding or parse failure, including a non-JSON body, is returned as a
            // ParseError rather than thrown.
            return Response.error(new ParseError(e));
        }
    }
}
