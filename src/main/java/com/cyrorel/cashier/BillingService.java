/*
 * Serves as the static entry point of the billing SDK. The configuration setters write flags into
 * the DataCache singleton. Each payment or query call first runs initContext, which stores the
 * context in MyEngine and rebuilds the host table from the current sandbox flag. The call then
 * writes its request state and callback into DataCache and either starts an activity or hands the
 * request to a new BillingLogic. setSandBox must therefore be called before a pay or query call
 * for the chosen hosts to apply.
 */
package com.cyrorel.cashier;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cyrorel.cashier.callback.MobileDataCallback;
import com.cyrorel.cashier.callback.PaymentCallback;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.HostParams;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.data.ReChargeParams;
import com.cyrorel.cashier.net.session.base.BillingSecurity;
import com.cyrorel.cashier.ttb.TTBBillingActivity;
import com.cyrorel.os.MyEngine;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.util.Locale;

/**
 * 计费SDK-接口类
 * 
 */
public class BillingService {

	public final static String TAG = "@CyroRel.";
	public final static String VERSION = "version: 2.5.24";
	public final static String SDK_VERSION = "2.5.24";

	/**
	 * 初始化上下文
	 * @param context Activity
	 */
	public static boolean initContext(Context context) {

		// A null context makes every public entry point return at once, before any DataCache field
		// is written or any screen is started.
		if (context == null) {
			LogUtil.i(TAG,"initContext--context is null");
			return false;
		}
		// 从context获取Context
		MyEngine.getEngine().setContext(context);
		// The host table is rebuilt on every initContext call, so a setSandBox change takes effect
		// at the next pay or query call.
		initHostParams();
		return true;
	}

	/**
	 * 获取SDK域名信息
	 */
	private static void initHostParams() {
		// Each host comes from a string resource, and the hard-coded value is used only when the
		// resource lookup throws.
		HostParams params = new HostParams();
		// Only isSandbox chooses between the "cyrorel_sandbox_host_" and "cyrorel_official_host_"
		// resource names; isTJbox is not read here.
		if (DataCache.getInstance().isSandbox) {
			// 内测服务器地址
			try {
				params.hostCashier = ResUtil
						.getString("cyrorel_sandbox_host_cashier");
			} catch (Exception e) {
				params.hostCashier = "http://10.206.2.59:46004";
			}
			try {
				params.hostSSO = ResUtil
						.getString("cyrorel_sandbox_host_sso");
			} catch (Exception e) {
				params.hostSSO = "https://10.206.2.217";
			}
			try {
				params.hostBind = ResUtil
						.getString("cyrorel_sandbox_host_bind");
			} catch (Exception e) {
				params.hostBind = "http://partner.test-env.example";
			}
			try {
				params.hostSecurity = ResUtil
						.getString("cyrorel_sandbox_host_security");
			} catch (Exception e) {
				params.hostSecurity = "http://safety.test-env.example";
			}
			try {
				params.hostCloudApi = ResUtil
						.getString("cyrorel_sandbox_host_cloudapi");
			} catch (Exception e) {
				params.hostCloudApi = "http://10.206.2.253:8600";
			}
			try {
				params.hostImprest = ResUtil
						.getString("cyrorel_sandbox_host_imprest");
			} catch (Exception e) {
				params.hostImprest = "http://10.206.2.42:46009";
			}
		} else {
			// 正式服地址
			try {
				params.hostCashier = ResUtil
						.getString("cyrorel_official_host_cashier");
			} catch (Exception e) {
				params.hostCashier = "https://checkout.example";
			}
			try {
				params.hostSSO = ResUtil
						.getString("cyrorel_official_host_sso");
			} catch (Exception e) {
				params.hostSSO = "https://login.example";
			}
			try {
				params.hostBind = ResUtil
						.getString("cyrorel_official_host_bind");
			} catch (Exception e) {
				params.hostBind = "https://accounts.example";
			}
			try {
				params.hostSecurity = ResUtil
						.getString("cyrorel_official_host_security");
			} catch (Exception e) {
				params.hostSecurity = "https://safety.example";
			}
			try {
				params.hostCloudApi = ResUtil
						.getString("cyrorel_official_host_cloudapi");
			} catch (Exception e) {
				params.hostCloudApi = "https://remote.example";
			}
			try {
				params.hostImprest = ResUtil
						.getString("cyrorel_official_host_imprest");
			} catch (Exception e) {
				params.hostImprest = "https://topup.example";
			}
		}
		// The new HostParams is stored only after all six hosts are filled, and it replaces the
		// previous object as a whole.
		DataCache.getInstance().hostParams = params;
	}

	/**
	 * 设置沙盒环境
	 * 开发者务必将此值设为false,否则无法获取到true数据。
	 * @param isSandbox 参数true表示沙盒环境，false表示非沙盒环境，
	 * 默认false
	 */
	public static void setSandBox(boolean isSandbox) {
		LogUtil.i(TAG, "setSandBox(" + isSandbox + ");");
		DataCache.getInstance().isSandbox = isSandbox;
        // The ignore-SSL flag follows the sandbox flag, so setSandBox(false) clears an earlier
        // setIgnoreSSL(true). Only a later setIgnoreSSL call overrides it.
        setIgnoreSSL(isSandbox);
	}
	
	/**
	 * 设置体验服
	 * 开发者务必将此值设为false,否则无法获取到true数据。
	 * @param isTJbox 参数true表示体验服，false表示非体验服，
	 * 默认false
	 */
	public static void setTJBox(boolean isTJbox) {
		LogUtil.i(TAG, "setTJBox(" + isTJbox + ");");
		DataCache.getInstance().isTJbox = isTJbox;
        // The OR keeps SSL checks ignored while either mode is on. Order matters: setTJBox(true)
        // followed by setSandBox(false) leaves isIgnoreSSL false, because setSandBox writes its
        // own value alone.
        setIgnoreSSL(isTJbox || DataCache.getInstance().isSandbox);
	}
	
	/**
	 * 设置Log模式
	 * @param isLogOpen 参数true表示Log模式开启，false表示Log模式关闭
	 */
	public static void setLogOpen(boolean isLogOpen) {
		LogUtil.i(TAG, "setLogOpen(" + isLogOpen + ");");
		if (isLogOpen) {
			// LEVEL is a static field of LogUtil, so this setting holds for all later LogUtil
			// output.
			LogUtil.LEVEL = 1;
		} else {
			LogUtil.LEVEL = 5;
		}
	}
	
	/**
	 * 该方法不再使用
	 * 设置银联沙盒环境
	 * @param isYLSandbox 参数true表示银联沙盒环境，false表示非银联沙盒环境，
	 * 默认false
	 */
	@Deprecated
	public static void setYLSandBox(boolean isYLSandbox){
		LogUtil.i(TAG, "setYLSandBox(" + isYLSandbox + ");");
		// The flag is only stored in DataCache; nothing in this class reads it.
		DataCache.getInstance().isYLSandbox = isYLSandbox;
	}
    
    /**
     * 忽略证书校验。
     * 注意：请谨慎使用该方法，忽略证书校验仅用于开发调试使用。若证书校验发生异常，请联系外服工作人员解决
     * @param isIgnoreSSL 参数true表示忽略证书校验
     */
    public static void setIgnoreSSL(boolean isIgnoreSSL) {
        LogUtil.i(TAG, "setIgnoreSSL(" + isIgnoreSSL + ");");
        DataCache.getInstance().isIgnoreSSL = isIgnoreSSL;
    }
	
	/**
	 * 设置支付方式页面的样式
	 * @param pageStyle 页面样式
	 */
	public static void setPageStyle(int pageStyle) {
		LogUtil.i(TAG, "setPageStyle(" + pageStyle + ");");
		DataCache.getInstance().pageStyle = pageStyle;
	}
	
	/**
	 * 设置支付方式界面是否展示产品、用户等信息，注意不包括充值界面的信息
	 * @param isPayInfoVisible 参数false为不展示支付信息，true为展示
	 */
	public static void setPayInfoVisible(boolean isPayInfoVisible) {
		LogUtil.i(TAG, "setPayInfoVisible(" + isPayInfoVisible + ");");
		DataCache.getInstance().isPayInfoVisible = isPayInfoVisible;
	}

	/**
	 * 支付接口
	 * @param context 传入Activity
	 * @param paymentParams 支付信息
	 * @param paymentCallback 支付回调
	 */
	public static void startPay(Context context,
			PaymentParams paymentParams, PaymentCallback paymentCallback) {

		// The log text is built before the null check, so a null context, params or callback still
		// gets logged, as the text "null".
		String contextStr = "Context=" + context + ",\n";
		String paramsStr = "Params=" + paymentParams + ",\n";
		String callbackStr = "Callback=" + paymentCallback;
		LogUtil.i(TAG, "BillingCashier.startPay(" + contextStr + paramsStr
				+ callbackStr + ")");

		// Running initContext first means a null context leaves the DataCache state of an earlier
		// request untouched.
		if (!initContext(context)) {
			return;
		}
		
		// startPay sets isRecharge and hasRechargeBtn both false. reChargeMobile sets isRecharge
		// true, and startPayByTTB sets hasRechargeBtn true, so the last call decides these shared
		// flags.
		DataCache.getInstance().isRecharge = false;
		DataCache.getInstance().hasRechargeBtn =false;
		DataCache.getInstance().paymentParams = paymentParams;
		DataCache.getInstance().paymentCallback = paymentCallback;

		context.startActivity(BillingActivity.newIntent(context, 0));
	}

	/**
	 * 查询话费数据
	 * 
	 * @param context 传入Activity
	 * @param imprestType 话费类型
	 * @param queryContext 安全校验参数
	 * @param mobileDataCallback 结果回调
	 */
	public static void queryMobileData(Context context, String imprestType,
			BillingSecurity queryContext,
			MobileDataCallback mobileDataCallback) {

		// Checks run in order: context, then imprestType, then callback. Each failure shows a
		// short Toast naming the field and returns. queryContext is passed on to BillingLogic
		// without a check.
		if (!initContext(context)) {
			return;
		}
		
		if(TextUtils.isEmpty(imprestType)){
			Toast.makeText(context, "imprestType is null", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (mobileDataCallback == null) {
			Toast.makeText(context, "mobileDataCallback is null",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Both values are stored before the query starts, replacing any values from an earlier
		// query.
		DataCache.getInstance().imprestType = imprestType;
		DataCache.getInstance().mobileDataCallback = mobileDataCallback;

		BillingLogic logic = new BillingLogic(context);
		logic.queryMobileContent(queryContext);
	}

	/**
	 * 充值话费
	 * 
	 * @param context 传入Activity
	 * @param params 充值所需的参数信息
	 * @param paymentCallback 支付结果回调
	 */
	public static void reChargeMobile(Context context, ReChargeParams params,
			PaymentCallback paymentCallback) {

		// Fields are checked in order, and the first failure shows a Toast and stops. tgt and
		// loginAcc are copied without any check.
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(params.imprestType)) {
			Toast.makeText(context, "imprestType is null", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (TextUtils.isEmpty(params.ttbiz)) {
			Toast.makeText(context, "ttbiz is null", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(params.productName)) {
			Toast.makeText(context, "productName is null", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Only an exact 0 is rejected here; any other value, including a negative one, passes.
		if (params.shmoney == 0) {
			Toast.makeText(context, "shmoney is 0", Toast.LENGTH_SHORT).show();
			return;
		}
		if (params.amount == 0) {
			Toast.makeText(context, "amount is 0", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(params.mobileNum)) {
			Toast.makeText(context, "mobileNo is null", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		PaymentParams payParams = new PaymentParams();
		payParams.productname = params.productName;
		// The amount is the product of shmoney and amount turned into text. For example, shmoney 5
		// and amount 3 give "15" when both are integers.
		payParams.money = params.shmoney * params.amount + "";
		payParams.mobileNo = params.mobileNum;
		payParams.tgt = params.tgt;
		payParams.account = params.loginAcc;

		// Recharge state goes into its own DataCache fields, so paymentParams and paymentCallback
		// from a startPay call are not overwritten.
		DataCache.getInstance().isRecharge = true;
		DataCache.getInstance().rechargePayParams = payParams;
		DataCache.getInstance().rechargeCallback = paymentCallback;
		DataCache.getInstance().imprestType = params.imprestType;

		// A new BillingLogic is created for each call and is handed the full ReChargeParams, not
		// the derived PaymentParams.
		BillingLogic logic = new BillingLogic(context);
		logic.createMobileOrder(params);

	}

	/**
	 * TTB支付：包含充值话费支付和TTB支付两种形式。若用户在该界面没有充值话费形式，则退化为TTB支付
	 * @param context 传入Activity
	 * @param paymentParams 支付所需的参数信息
	 * @param paymentCallback 支付结果回调
	 */
	public static void startPayByTTB(Context context,
			PaymentParams paymentParams, PaymentCallback paymentCallback) {

		String contextStr = "Context=" + context + ",\n";
		String paramsStr = "Params=" + paymentParams + ",\n";
		String callbackStr = "Callback=" + paymentCallback;
		LogUtil.i(TAG, "BillingCashier.startPayByTTB(" + contextStr + paramsStr
				+ callbackStr + ")");

		if (!initContext(context)) {
			return;
		}

		DataCache.getInstance().isRecharge = false;
		// The TTB flow differs from startPay by this flag being true, and by the fixed platformid
		// and the activity it opens.
		DataCache.getInstance().hasRechargeBtn = true;
		// platformid is written into the caller's own PaymentParams object, replacing whatever
		// value the caller set.
		paymentParams.platformid = 4013;
		DataCache.getInstance().paymentParams = paymentParams;
		DataCache.getInstance().paymentCallback = paymentCallback;
		context.startActivity(new Intent(context, TTBBillingActivity.class));
	}
	
	/**
	 * 设置外服语言：该语言是指界面的语言，不会影响商品信息等的语言。
	 * @param language 语言的编码
	 */
	public static void setLanguage(BillingLanguage language) {
		Log.d(TAG, "BillingService.setLanguage(" + language + ");");
		// Any language other than the two listed cases takes the device default locale as it is at
		// the time of this call.
		switch (language) {
		case ENGLISH:
			DataCache.getInstance().locale = Locale.ENGLISH;
			break;
		case CHINESE_SIMPLIFIED:
			DataCache.getInstance().locale = Locale.SIMPLIFIED_CHINESE;
			break;
		default:
			DataCache.getInstance().locale = Locale.getDefault();
			break;
		}
	}
}
