/*
 * Sends a request whose body, if any, is a UTF-8 JSON string, parses the reply into a
 * BaseResultBean, and hands the bean's data, parsed again into the caller's class, to the
 * subclass. parseNetworkResponse runs first and turns the raw bytes into the bean, or into a
 * ParseError on any failure. deliverResponse then branches on code: 0 goes to onResponse, anything
 * else to onFaildResponse, which shows the message as a short toast. An optional progress dialog
 * is shown through showLoadingDialog and dismissed on both delivery paths, via a handler bound to
 * the main looper so the calls may come from any thread.
 */
package snail.platform.realname.lib;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.UnsupportedEncodingException;

import snail.platform.realname.fastjson.JSON;
import snail.platform.realname.fastjson.JSONException;
import snail.platform.realname.http.NetworkResponse;
import snail.platform.realname.http.ParseError;
import snail.platform.realname.http.Request;
import snail.platform.realname.http.Response;
import snail.platform.realname.http.TimeoutError;
import snail.platform.realname.http.VolleyError;
import snail.platform.realname.http.VolleyLog;
import snail.platform.realname.http.toolbox.HttpHeaderParser;
import snail.platform.realname.util.LogUtils;
import snail.platform.realname.util.ToastUtils;

public abstract class FastJsonRequestByJson<T> extends Request<BaseResultBean> implements Response.ErrorListener {
  
  protected static final  String PROTOCOL_CHARSET = "utf-8";
  /**
   * Target type for the data field of a successful reply; deliverResponse parses into it with
   * JSON.parseObject.
   */
  protected final Class<T> clazz;
  private Dialog mProgressDialog;
  /** Content type for request. */
  private static final String PROTOCOL_CONTENT_TYPE =
      String.format("application/json; charset=%s", PROTOCOL_CHARSET);
  /**
   * Stays null for the GET constructors, and getBody then returns null, so those requests carry no
   * body.
   */
  private final String mRequestBody;

  // 在主线程中显示或关闭dialog
  private Handler mHandler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(Message msg) {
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
   * Creates a new GET request.
   * @param clazz Class the response data is parsed into
   * @param progressDialog Dialog shown while the request is running
   */
  public FastJsonRequestByJson(Class<T> clazz, Dialog progressDialog) {
    super(Method.GET);
    this.clazz = clazz;
    mRequestBody = null;
    this.mProgressDialog = progressDialog;
  }

  /**
   * The string passed as url becomes the POST body, not the address; getBody sends it as UTF-8
   * with the JSON content type.
   */
  public FastJsonRequestByJson(String url, Class<T> clazz, Dialog progressDialog) {
    super(Method.POST);
    this.clazz = clazz;
    this.mRequestBody = url;
    this.mProgressDialog = progressDialog;
  }

  public FastJsonRequestByJson(Class<T> clazz) {
    super(Method.GET);
    this.clazz = clazz;
    mRequestBody = null;
  }

  public FastJsonRequestByJson(String url, Class<T> clazz) {
    super(Method.POST);
    this.clazz = clazz;
    this.mRequestBody = url;
  }

  @Override protected void deliverResponse(BaseResultBean response) {
    dialogDismiss();
    BaseResultBean baseBean = response;

    // Only code 0 counts as success. data is parsed a second time into clazz, so it must itself
    // hold JSON text.
    if (baseBean.code == 0) {
      T t = JSON.parseObject(baseBean.data, clazz);
      onResponse(t);
    } else {
      onFaildResponse(response.message);
    }
  }

  /**
   * Dismisses the dialog before passing the error on, so a failed request does not leave the
   * loading dialog on screen.
   */
  @Override public void deliverError(VolleyError error) {

    dialogDismiss();
    super.deliverError(error);
    LogUtils.d("error:" + error.getMessage());
    Response.error(error);
  }

  @Override public void onErrorResponse(VolleyError error) {
    LogUtils.d(error.getMessage());
    if (error instanceof TimeoutError) {
      LogUtils.d("调用服务器超时");
    }
    // The body is only logged when the error carries a server response; its bytes are decoded with
    // the platform default charset.
    if (error.networkResponse != null) {
      byte[] htmlBodyBytes = error.networkResponse.data;
      LogUtils.d(new String(htmlBodyBytes));
    }
  }

  /**
   * Called with the parsed data when the server returns code 0.
   *
   * @param response The data parsed into {@code clazz}
   */
  public abstract void onResponse(T response);

  protected void onFaildResponse(String description) {
    ToastUtils.showShort(description);
  }

  @Override public String getBodyContentType() {
    return PROTOCOL_CONTENT_TYPE;
  }

  /**
   * Encoding with utf-8 matches the charset named in the content type. The catch only runs if the
   * platform lacks that charset, and then the request goes out with no body.
   */
  @Override public byte[] getBody() {
    try {
      return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
    } catch (UnsupportedEncodingException uee) {
      VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
          mRequestBody, PROTOCOL_CHARSET);
      return null;
    }
  }

  @Override public void showLoadingDialog() {
    dialogShow();
  }

  /**
   * 方法功能：网络请求，调用接口时显示dialog
   */
  private void dialogShow() {
    mHandler.obtainMessage(1, null).sendToTarget();
  }

  /**
   * 该函数功能：网络请求完毕，调用接口关闭dialog
   */
  private void dialogDismiss() {
    mHandler.obtainMessage(2, null).sendToTarget();
  }

  /**
   * Decodes the body with the charset taken from the response headers, then parses the whole reply
   * as BaseResultBean and attaches the cache headers to the success. Any exception, not only
   * encoding or JSON errors, becomes a ParseError, so no failure escapes this method.
   */
  @Override protected Response<BaseResultBean> parseNetworkResponse(NetworkResponse response) {
    LogUtils.d("result:" + new String(response.data) + " status_code=" + response.statusCode);
    try {
      String jsonString =
          new String(response.data, HttpHeaderParser.parseCharset(response.headers));
      return Response.success(JSON.parseObject(jsonString, BaseResultBean.class),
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
