/*
 * Validates payment arguments and starts order-related server requests: a plain order, an order
 * with imprest data, a query of the mobile top-up gateway, and a mobile top-up order. Every method
 * returns silently if initContext fails. Otherwise its required strings are checked in a fixed
 * order and the first empty one is reported through the callback with success false. When all
 * pass, a session object carrying the arguments is passed to the inherited cyrorelHttpRequest with
 * action 0.
 */
package com.albedex;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.albedex.data.DataCache;
import com.albedex.session.pay.CreateImprestOrderSession;
import com.albedex.session.pay.CreateMobileOrderSession;
import com.albedex.session.pay.CreateOrderSession;
import com.albedex.session.pay.QueryMobileContentSession;

public class SnailPayManager extends SnailSDK {

	
	/**
	 * 创建不带imprest的ord订单
	 * @param context
	 * @param payExtra 未使用
	 * @param callback 返回回调
	 */
	public static void createOrder(Context context, Bundle payExtra, final Callback callback) {
		// payExtra is never read, so the plain order session is built from no caller data.
		if (!initContext(context)) {
			return;
		}
		cyrorelHttpRequest(context, callback,
				new CreateOrderSession(), 0);
	
	}

	/**
	 * 创建带imprest的ord订单
	 * @param context
	 * @param aid
	 * @param partnerId
	 * @param serverId
	 * @param shMoney
	 * @param payExtra 创建订单带imprest网游专用参数
	 * @param callback 返回回调
	 */
	public static void createThirdOrder(Context context, String aid, String partnerId, String serverId, String shMoney,Bundle payExtra, final Callback callback) {
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(aid)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("aid"));
			}
			return;
		}
		if (TextUtils.isEmpty(partnerId)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("partnerId"));
			}
			return;
		}
		// Money is checked before serverId, so when both are empty the callback names "money".
		if (TextUtils.isEmpty(shMoney)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("money"));
			}
			return;
		}
		if (TextUtils.isEmpty(serverId)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("serverId"));
			}
			return;
		}
		// payExtra goes to the session unchecked and may be null.
		cyrorelHttpRequest(context, callback,
				new CreateImprestOrderSession(aid, partnerId, serverId, shMoney, payExtra), 0);
	
		
	}

	/**
	 * 查询手机充值网关
	 * @param context
	 * @param cb
	 */
	public static void queryMobileContent(Context context,final Callback cb) {
		if (!initContext(context)) {
			return;
		}
		cyrorelHttpRequest(context, cb,
				new QueryMobileContentSession(), 0);	
		
	}

	/**
	 * 移动话费充值
	 * @param context
	 * @param mobileNo
	 * @param imprestType
	 * @param shmoney
	 * @param extra1
	 * @param extra2
	 * @param cb
	 */
	public static void createMobileOrder(Context context, String mobileNo,String imprestType, String shmoney, String extra1, String extra2, final Callback cb) {
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(mobileNo)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if (TextUtils.isEmpty(imprestType)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("imprestType"));
			}
			return;
		}
		if (TextUtils.isEmpty(shmoney)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("shmoney"));
			}
			return;
		}
		// aid is read from the account held in DataCache, so that account must already be cached;
		// the value is checked here but not passed to the session.
		if (TextUtils.isEmpty(""+DataCache.getInstance().account.aid)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("aid"));
			}
			return;
		}
		// extra1 and extra2 are not checked and are forwarded as given.
		cyrorelHttpRequest(context, cb,
				new CreateMobileOrderSession(mobileNo, imprestType, shmoney,  extra1, extra2), 0);	
		
	
	}

	

}
