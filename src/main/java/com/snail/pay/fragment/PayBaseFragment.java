/*
 * Shared base for payment screens. onCreate copies the selected platform id, name and position
 * from the DataCache payment params and loads the two limit-money tip strings; subclasses then
 * call initFloatBottom and GoneTipForGame on their inflated views. requestPayCards looks up card
 * lists in a map keyed by platform id and otherwise sends a CardsSession whose listener is given
 * that key. Once an order exists, finishOrder stores it in DataCache and either opens a result
 * fragment or starts a timed order-status poll. Navigation goes through startFragment, which needs
 * the host activity to be a PayBaseFragmentActivity.
 */
package com.snail.pay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.snail.pay.BaseFragment;
import com.snail.pay.entry.Cards;
import com.snail.pay.entry.CheckOrder;
import com.snail.pay.entry.Order;
import com.snail.pay.entry.Platform;
import com.snail.pay.fragment.common.OrderFragment;
import com.snail.pay.fragment.common.PayOkFragment;
import com.snail.pay.session.CardsSession;
import com.snail.pay.session.CheckOrderSession;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SDKUtil;
import com.snail.pay.v.CaptchaDialog;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;
import com.snail.sdk.core.util.TimerCountTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付页面基类
 *
 */
public class PayBaseFragment extends BaseFragment {
	/**
	 * Cards for the current platform id. requestPayCards sets it from the cache, or to null when
	 * there is no entry, and subclasses read it in notifyCardGridViewRefresh.
	 */
	public Cards payCards;
	/**
	 * Host activity captured in onCreate and null before then; startFragment casts it to
	 * PayBaseFragmentActivity.
	 */
	public FragmentActivity _mContext;
	
	static String TAG = SDKUtil.getLogTag(PayBaseFragment.class);
	/**
	 * 设置actionbar右侧，设置点击动作为关闭关面
	 */
	public static final int WEB_ACTIONBAR_ACTION_CLOSE = 0;
	/**
	 * 设置actionbar右侧，设置点击动作为后退
	 */
	public static final int WEB_ACTIONBAR_ACTION_BACK = 1;
	/**
	 * 设置actionbar右侧，默认动作，并且设置在前端添加点击回调方法
	 */
	public static final int WEB_ACTIONBAR_ACTION_CUSTOM = 2;

	
	/**
	 * Takes DataCache's list reference when the fragment is constructed, so a later reassignment
	 * of DataCache.platforms is not seen here.
	 */
	protected List<Platform> platforms = DataCache.getInstance().platforms;
	
	/**
	 * 支付卡缓存
	 */
	protected Map<String, Cards> cards_cache = new HashMap<String, Cards>();
	
	//底部浮层收费提示
	protected View chargeMoneyImage;
	/**
	 * chargeMoneyText, chargeMoneyUnit and chargeMoneyImage are filled only by GoneTipForGame and
	 * stay null until it runs.
	 */
	protected TextView chargeMoneyText;
	protected View chargeMoneyUnit;
	/**
	 * Declared as View but assigned through a TextView cast in initFloatBottom.
	 */
	protected View otherCharge;
	/**
	 * 浮层上限价格提示语
	 */
	protected String limit_money_tip;
	/**
	 * 浮层无上限价格提示语
	 */
	protected String no_limit_money_tip;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_mContext = getActivity();
		// When paymentParams is null, the inherited platformId, platformName and platPosition keep
		// their current values and no limit is loaded.
		if (DataCache.getInstance().paymentParams != null) {
			platformId = DataCache.getInstance().paymentParams.platformId;
			platformName = DataCache.getInstance().paymentParams.platformName;
			platPosition= DataCache.getInstance().paymentParams.platPosition;
			//设置支付限额
			getPlatformLimit(platformId);
		}
		
		// Both tips load on every onCreate, whether or not paymentParams exists.
		limit_money_tip = ResUtil.getString("snailpay_charge_limit_money_tip");
		no_limit_money_tip = ResUtil.getString("snailpay_charge_no_limit_money_tip");
		
		LogUtil.i(TAG, "初始化PayBaseFragment");
	}
	
	/**
	 * Each view is optional. The other-payment button gets a listener whenever it exists. The
	 * hotline action becomes visible only when paymentParams carries a non-empty
	 * platformTelephone; otherwise it keeps the visibility set in the layout.
	 */
	protected void initFloatBottom(View v) {
		//底部悬浮键
		otherCharge = (TextView) v.findViewById(ResUtil.getViewId("snailpay_button_orter_pay"));
		if (otherCharge != null) {
			otherCharge.setOnClickListener(new OtherChargeClickListener(this));
		}
		View actionRight = v.findViewById(ResUtil.getViewId("snailpay_button_right_action"));
		if (actionRight != null
				&& DataCache.getInstance().paymentParams != null
				&& !TextUtils.isEmpty(DataCache.getInstance().paymentParams.platformTelephone)) {
			actionRight.setVisibility(View.VISIBLE);
			actionRight.setOnClickListener(new HotlineClickListener(this));
		}
	}
	
	/**
	 * Replaces the amount text with the recharge string and hides the unit and image. Any id
	 * missing from the layout is skipped.
	 */
	protected void GoneTipForGame(View v) {
		chargeMoneyText = (TextView) v.findViewById(ResUtil.getViewId("snailpay_charge_money_text"));
		chargeMoneyUnit = v.findViewById(ResUtil.getViewId("snailpay_charge_money_text_unit"));
		chargeMoneyImage = v.findViewById(ResUtil.getViewId("snailpay_charge_money_image"));

		if (chargeMoneyText != null) {
			chargeMoneyText.setText(ResUtil.getString("snailpay_recharge"));
		}
		if (chargeMoneyUnit != null) {
			chargeMoneyUnit.setVisibility(View.GONE);
		}
		if (chargeMoneyImage != null) {
			chargeMoneyImage.setVisibility(View.GONE);
		}
	}

	/**
	 * 展示验证码Dialog
	 * @param context
	 * @param buttonNameId 
	 * @param callbackListener
	 * @return
	 */
	protected CaptchaDialog showCaptchaDialog(Context context, int buttonNameId, CaptchaDialog.OnDialogCallbackListener callbackListener) {
		// Returns the dialog as constructed; this method makes no show() call itself.
		CaptchaDialog mCaptchaDialog = new CaptchaDialog(context, getPayService(), buttonNameId, callbackListener);
		return mCaptchaDialog;
	}
	

	/**
	 * * 查询支付方式,由于支付方式几乎不变，所以需要做缓存
	 */
	public void requestPayCards(int platformId) {
		// A negative id does nothing: no request and no refresh.
		if (platformId >= 0) {
			String key = String.valueOf(platformId);
			if (cards_cache.containsKey(String.valueOf(platformId))) {
				payCards = cards_cache.get(key);
			} else {
				payCards = null;
			}
			
			// An entry whose card list is null or empty counts as a miss. For example, a cached id
			// 5 with two cards skips the network, refreshes the grid and shows page 0, while an
			// entry with zero cards is requested again.
			if (payCards == null || payCards.getCards() == null || payCards.getCards().size() <= 0) {
				CardsSession payCardsSession = new CardsSession(platformId, new CardsResponseListener(this, key));
				getPayService().getRequest(_mContext, payCardsSession);
			} else {
				notifyCardGridViewRefresh();
				displayMyPage(0);
			}
		}
	}
	
	/**
	 * * 查询支付方式,由于支付方式几乎不变，所以需要做缓存
	 */
	protected void requestPayPlatforms() {
		// Only refreshes from the list captured at construction; nothing is requested when that
		// list is null or empty.
		if (platforms != null && platforms.size() > 0) {
			notifyPlatformGridViewRefresh();
		}
	}
	
	/**
	 * 开始循环查询订单状态
	 */
	protected void postCheckOrderTask(final int counts, final int times_wait) {
		// The progress dialog opens before the timer starts. finishOrder passes counts 2 and
		// times_wait 2000, which go straight to TimerCountTask.startTimer.
		AlertUtil.showProgress(_mContext, "等待完成支付....");
		checkOrderTimer = new TimerCountTask(new CheckOrderTimerCallback(this));
		checkOrderTimer.startTimer(counts, times_wait);
	}
	/**
	 * Holds the timer from the latest postCheckOrderTask call, and that call's callback gets this
	 * fragment.
	 */
	TimerCountTask checkOrderTimer;

	/**
	 * 查询订单状态
	 * @param orderId
	 */
	protected void requestCheckOrder(String orderId, boolean showProgress, OnFinishListener<CheckOrder> listener) {
		// The session carries the caller's listener, which receives the CheckOrder result.
		CheckOrderSession orderSession = new CheckOrderSession(orderId, listener);
		orderSession.setShowProgress(false);
		getPayService().getRequest(_mContext, orderSession);
	}
	
	/**
	 * 显示订单结果处理订单状态
	 * @param order
	 */
	public void finishOrder(Order order) {
		try {
			// Platform id 100 goes straight to PayOkFragment and does not store the order in
			// DataCache.
			if (platformId == 100) {
				startFragment(new PayOkFragment());
			} else {
				// Storing both the result and the whole order lets later screens read them from
				// DataCache. A null paymentParams or order throws here and is caught below.
				DataCache.getInstance().paymentParams.orderResponse = order.getResult();
				DataCache.getInstance().order = order;
				// For these four ids, OrderFragment is not opened; a poll starts via
				// postCheckOrderTask(2, 2000) instead.
				if (platformId == 304 || platformId == 223 
					|| platformId == 227 || platformId == 181) {
					//这些通道需要查单处理 
					postCheckOrderTask(2, 2000);
				} else {
					startFragment(new OrderFragment());
				}
			}
		} catch (Exception e) {
			// Any exception in the branch, including a failed activity cast in startFragment,
			// becomes an alert showing its message.
			AlertUtil.show(_mContext, e.getMessage());
		}
	}
	
	/**
	 * 通过所属Activity启动fragment
	 * @param f
	 */
	public void startFragment(PayBaseFragment f) {
		// A null fragment is ignored; a host activity of another type throws ClassCastException.
		if (f != null) {
			((PayBaseFragmentActivity) _mContext).startFragment(f);
		}
	}

}
