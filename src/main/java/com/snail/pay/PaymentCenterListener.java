/*
 * Static relay between the SDK and the host game. One registered OnFinishListener receives the
 * payment result and login requests. Each forwarding call does nothing, silently, while no
 * listener is registered.
 */
package com.snail.pay;

import android.content.Context;

/**
 * 充值的监听类
 * 
 */
public class PaymentCenterListener {

	public static final int PAY_SUCCESS = 1;

	public static final int PAY_FAILURE = 2;

	/**
	 * Replaces any earlier listener; passing null stops all forwarding.
	 */
	public static void setOnFinishListener(OnFinishListener l) {
		finishListener = l;
	}

	public static void finishPayProcess(int result) {
		if (finishListener != null) {
			finishListener.finishPayProcess(result);
		}
	}
	
	  /**
     * 登录游戏账号
     * 
     * @param context
     *            context
     * @param l
     *            LoginListener
     */
    public static void loginProcess(Context context, LoginListener l) {
          if (finishListener != null) {
        	  finishListener.loginProcess(context, l);
          }
    }

	public interface OnFinishListener {

		/**
		 * 完成交易，SDK生命周期结束
		 * 
		 * @param result
		 *            如果result == PAY_SUCCESS交易成功，反之失败
		 */
		public void finishPayProcess(int result);
		
		  /**
	     * 触发游戏账号登录流程
	     * @param context context
	     * @param l LoginListener
	     */
	    public void loginProcess(Context context, LoginListener l);
	}

	/**
	 * Shared by the whole process and held until it is replaced, so a registered listener outlives
	 * the activities that call it.
	 */
	private static OnFinishListener finishListener;

}
