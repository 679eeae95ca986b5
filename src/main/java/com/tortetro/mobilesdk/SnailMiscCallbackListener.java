/*
 * Relays the core SDK's login and payment completion callbacks to listeners registered by the app.
 * Each setter stores the app listener in a static field and registers an adapter with
 * MiscCallbackListener that calls back into the matching finish method. Results that arrive while
 * no listener is set are dropped.
 */
package com.tortetro.mobilesdk;

import com.tortetro.sdkcore.open.LoginProcessListener;
import com.tortetro.sdkcore.open.MiscCallbackListener;
import com.tortetro.sdkcore.open.PayProcessListener;

/**
 * SDK一些回调的监听，如支付及登录
 */
public class SnailMiscCallbackListener {

  private static OnLoginProcessListener sOnLoginProcessListener;
  private static OnPayProcessListener sOnPayProcessListener;

  /**
   * Registering replaces any earlier listener. Passing null keeps the adapter registered but
   * silences delivery.
   */
  public static void setOnLoginProcessListener(OnLoginProcessListener listener) {
    sOnLoginProcessListener = listener;
    MiscCallbackListener.setOnLoginProcessListener(new LoginProcessListener() {

      @Override
      public void finishLoginProcess(int loginCode) {
        SnailMiscCallbackListener.finishLoginProcess(loginCode);
      }
    });
  }

  public static void finishLoginProcess(int loginCode) {
    if (sOnLoginProcessListener != null) {
      sOnLoginProcessListener.finishLoginProcess(loginCode);
    }
  }

  public static void setOnPayProcessListener(OnPayProcessListener listener) {
    sOnPayProcessListener = listener;
    MiscCallbackListener.setOnPayProcessListener(new PayProcessListener() {
      
      @Override
      public void finishPayProcess(int payResultCode) {
        SnailMiscCallbackListener.finishPayProcess(payResultCode);
      }
    });
  }
  
  public static void finishPayProcess(int payResultCode) {
    if (sOnPayProcessListener != null) {
      sOnPayProcessListener.finishPayProcess(payResultCode);
    }
  }
}
