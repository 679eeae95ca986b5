/*
 * Base fragment for the payment screens. On create it reads the chosen platform from the shared
 * RechargeDataCache. It wires the optional other-payment and dial buttons, and loads card
 * denominations per platform through CardsSession with a per-instance cache. After an order is
 * created, finishOrder opens the success page, polls the order state with a timer until success or
 * time-out, or calls the directTo hook. Navigation casts the host activity to
 * PayBaseFragmentActivity, so the fragment must be attached to one.
 */
package com.snail.pay.sdk.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.snail.pay.sdk.core.BaseFragment;
import com.snail.pay.sdk.core.entry.Cards;
import com.snail.pay.sdk.core.entry.CheckOrder;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.entry.Platform;
import com.snail.pay.sdk.core.session.CardsSession;
import com.snail.pay.sdk.core.session.CheckOrderSession;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SDKUtil;
import com.snail.pay.sdk.fragment.common.PayFaildFragment;
import com.snail.pay.sdk.fragment.common.PayOkFragment;
import com.snail.pay.sdk.v.CaptchaDialog;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;
import com.snail.sdk.core.util.TimerCountTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayBaseFragment extends BaseFragment {
	public final static int WEB_ACTIONBAR_ACTION_CLOSE = 0;
	public final static int WEB_ACTIONBAR_ACTION_BACK = 1;
	public final static int WEB_ACTIONBAR_ACTION_CUSTOM = 2;
	private static String TAG = SDKUtil.getLogTag(PayBaseFragment.class);

	/**
	 * Kept in a field so the poll callback can stop the same task once success is seen.
	 */
	private TimerCountTask timerTask;
	protected String no_limit_money_tip,limit_money_tip;
	/**
	 * Taken from the cache when the fragment is constructed; a list assigned to the cache later is
	 * not seen here.
	 */
	protected List<Platform> platforms = RechargeDataCache.getInstance().platforms;
	protected Cards payCards;
	/**
	 * Denomination responses keyed by the platform id as a string; kept only for this fragment
	 * instance.
	 */
	protected Map<String, Cards> cards_cache = new HashMap<String, Cards>();
	protected FragmentActivity _mContext;
	protected View otherCharge;
	protected TextView chargeMoneyText;
	protected View chargeMoneyUnit;
	protected View chargeMoneyImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		_mContext = getActivity();

		// Without payment params, the platform fields keep their inherited values and no limit
		// lookup happens.
		if (RechargeDataCache.getInstance().paymentParams != null) {
			platformId = RechargeDataCache.getInstance().paymentParams.platformId;
			platformName = RechargeDataCache.getInstance().paymentParams.platformName;
			platPosition = RechargeDataCache.getInstance().paymentParams.platPosition;
			getPlatformLimit(platformId);
		}

		limit_money_tip = ResUtil.getString("snailpay_charge_limit_money_tip");
		no_limit_money_tip = ResUtil.getString("snailpay_charge_no_limit_money_tip");

		LogUtil.i(TAG, "初始化PayBaseFragment");
	}

	/**
	 * Both buttons are optional in the layout and are wired only if found. The other-payment
	 * button simply goes back to the previous screen.
	 */
	protected void initFloatBottom(View mContentView) {
		otherCharge = mContentView.findViewById(ResUtil.getViewId("snailpay_button_orter_pay"));
		if(otherCharge != null) {
			otherCharge.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBack();
				}
			});
		}

		View mActionRight = mContentView.findViewById(ResUtil.getViewId("snailpay_button_right_action"));
		if(mActionRight != null) {
			// The dial button is shown only when a platform telephone is set; otherwise its layout
			// visibility is left as is.
			if (RechargeDataCache.getInstance().paymentParams != null
					&& !TextUtils.isEmpty(RechargeDataCache.getInstance().paymentParams.platformTelephone)) {
				mActionRight.setVisibility(View.VISIBLE);
				mActionRight.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Read again at click time, so the number reflects the cache at that
						// moment; ACTION_DIAL only opens the dialer with it filled in.
						String tel = RechargeDataCache.getInstance().paymentParams.platformTelephone;
						Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
						_mContext.startActivity(dial);
					}
				});
			}
		}
	}

	/**
	 * Replaces the amount label with the generic recharge text and hides the unit and image; each
	 * view is optional and skipped if absent.
	 */
	protected void GoneTipForGame(View mContentView) {
		chargeMoneyText = (TextView) mContentView.findViewById(ResUtil.getViewId("snailpay_charge_money_text"));
		chargeMoneyUnit = mContentView.findViewById(ResUtil.getViewId("snailpay_charge_money_text_unit"));
		chargeMoneyImage = mContentView.findViewById(ResUtil.getViewId("snailpay_charge_money_image"));
		if(chargeMoneyText != null) {
			chargeMoneyText.setText(ResUtil.getString("snailpay_recharge"));
		}
		
		if(chargeMoneyUnit != null) {
			chargeMoneyUnit.setVisibility(View.GONE);
		}
		
		if(chargeMoneyImage != null) {
			chargeMoneyImage.setVisibility(View.GONE);
		}
	}
	
	protected CaptchaDialog showCaptchaDialog(Context mContext, int textType, CaptchaDialog.OnDialogCallbackListener mListener) {
		return new CaptchaDialog(mContext, getPayService(), textType, mListener);
	}

	/**
	 * Negative ids are ignored. A cached entry is reused only when its card list is non-empty;
	 * otherwise a CardsSession is sent and the response refreshes the grid.
	 */
	protected void requestPayCards(final int platId) {
		if(platId < 0){
			return;
		}
		
		final String key = String.valueOf(platId);
		if(cards_cache.containsKey(String.valueOf(platId))){
			payCards = cards_cache.get(key);
		} else {
			payCards = null;
		}
		// A cached entry holding only a single card, with an empty list, fails this check and is
		// fetched again.
		if (payCards == null || payCards.getCards() == null || payCards.getCards().size() <= 0) {
	
			CardsSession session = new CardsSession(platId,
				new OnFinishListener<Cards>() {
	
					@Override
					public void notifyUIRefresh(Cards data) {
						LogUtil.i(TAG, data.getMessage());
						// The response is cached even without denominations, so the next call for
						// that id repeats the request.
						cards_cache.put(key,data);
						payCards = data;
						// 有单个面额或面额列表时刷新
						if (payCards.getOneCard() != null
								|| payCards.getCards().size() > 0) {
	
							notifyCardGridViewRefresh();
							// Shows the first page of the newly loaded cards.
							displayMyPage(0);
	
						} else {
							notifyShowError("没有请求到面额!");
						}
					}
	
					@Override
					public void notifyShowError(String msg) {
						AlertUtil.show(_mContext, msg);
					}
				});
			getPayService().getRequest(_mContext, session);
		} else {
			notifyCardGridViewRefresh();
			displayMyPage(0);
		}
	}

	/**
	 * A null or empty platform list leaves the screen unchanged; otherwise the grid is refreshed.
	 */
	protected void requestPayPlatforms() {
		if (platforms == null || platforms.size() <= 0) {
		} else {
			notifyPlatformGridViewRefresh();
		}
	}

	/**
	 * 轮询等待服务器处理支付 完成
	 */
	protected void postCheckOrderTask(int milliseconds, int delay) {
		// The progress dialog stays until success or time-out. Both arguments are passed straight
		// to startTimer; finishOrder calls this with (2, 2000).
		AlertUtil.showProgress(_mContext, "等待完成支付....");
		timerTask = new TimerCountTask(new TimerCountTask.OnTimerTaskListener() {
			// Hold the latest polled states for notifyCountFinish; both stay null until a response
			// arrives, which leads to the failure page.
			private String payImprestState;
			private String payState;

			@Override
			public void notifyUIRefresh(int milliseconds) {
				// 轮询订单状态更新
				Order order = RechargeDataCache.getInstance().order;
				// Uses the order that finishOrder stored in the cache, so the cache must hold it
				// before polling starts. A failed check is dropped without a message.
				requestCheckOrder(order.getImprestOrder().getOrderNo(), false,
						new OnFinishListener<CheckOrder>() {
							@Override
							public void notifyUIRefresh(CheckOrder data) {
								payState = data.getPayState();
								payImprestState = data.getImprestState();
								// 充值成功
								if ("1".equals(payImprestState)
										&& "1".equals(payState)) {
									timerTask.stopCount();
									AlertUtil.hideProgress();
									startFragment(new PayOkFragment());
								}
							}

							@Override
							public void notifyShowError(String msg) {
							}
						});
			}

			@Override
			public void notifyCountFinish() {
				AlertUtil.hideProgress();
				// At time-out, the last polled states decide between the success and failure
				// pages.
				if ("1".equals(payImprestState) && "1".equals(payState)) {
					startFragment(new PayOkFragment());
				} else {
					startFragment(new PayFaildFragment());
				}
			}
		});
		timerTask.startTimer(milliseconds, delay);
	}

	/**
	 * Turns off the session's own progress display, because the polling loop already shows one.
	 */
	protected void requestCheckOrder(String orderNo, boolean needLogin,
			OnFinishListener<CheckOrder> listener) {
		CheckOrderSession session = new CheckOrderSession(orderNo,
				listener);
		session.setShowProgress(false);
		getPayService().getRequest(_mContext, session);
	}

	/**
	 * 完成支付， 如果支付成功，则直接跳转到结果页
	 * 
	 * @param order
	 */
	protected void finishOrder(Order order) {
		try {
			// Platform 100 goes straight to the success page without storing the order.
			if(platformId == 100){
				startFragment(new PayOkFragment());
			}else{
				// Stored before polling, since the poll reads the order number back from the
				// cache.
				RechargeDataCache.getInstance().paymentParams.orderResponse = order.getResult();
				RechargeDataCache.getInstance().order = order;
				// These ids are polled, e.g. 181 calls postCheckOrderTask(2, 2000); every other id
				// goes to directTo.
				if (platformId == 304 || platformId == 223 || platformId == 227
						|| platformId == 181 || platformId == 507 || platformId == 212) {
					postCheckOrderTask(2, 2000);
				} else {
					directTo();
				}				
			}
		} catch (Exception e) {
			// Any exception raised while storing or navigating is shown as an alert with its
			// message.
			AlertUtil.show(_mContext, e.getMessage());
		}
	}

	/**
	 * Does nothing here; it is the end step for the ids that are not polled.
	 */
	protected void directTo() {
	}
	
	/**
	 * Casts the host to PayBaseFragmentActivity; a null fragment is ignored.
	 */
	protected void startFragment(PayBaseFragment fragment){
		if(fragment != null)
			((PayBaseFragmentActivity)_mContext).startFragment(fragment);
	}
}
