/*
 * An Android payment screen that pays a product price from a stored-value balance, optionally
 * offset by checked vouchers, and falls back to a mobile recharge when the balance is short.
 * Startup requests the pay type, whose success posts to the handler to show the balance; the
 * handler then requests the handling charge, and that result shows the fee. The pay button either
 * queries the bound mobile and submits the payment, or starts a recharge that is polled until
 * confirmed and then restarts the pay-type step in auto-pay mode. Every request from httpApp
 * answers through onHttpResult, which picks its branch by comparing the session against the
 * session fields. Balance, vouchers, payment parameters and results are shared through the
 * DataCache singleton.
 */
package com.cyrorel.cashier.ttb;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.cyrorel.cashier.BaseBillingActivity;
import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.BillingService;
import com.cyrorel.cashier.callback.PaymentCallback;
import com.cyrorel.cashier.callback.TTBPayInterface;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.data.ReChargeParams;
import com.cyrorel.cashier.data.TTBParams;
import com.cyrorel.cashier.net.session.base.BillingSecurity;
import com.cyrorel.cashier.net.session.OrderQuerySession;
import com.cyrorel.cashier.net.session.QueryHandlingChargeSession;
import com.cyrorel.cashier.net.session.QueryMobileSession;
import com.cyrorel.cashier.net.session.TTBBindPhoneSession;
import com.cyrorel.cashier.net.session.TTBPayTypeSession;
import com.cyrorel.cashier.net.session.TTBPaymentSession;
import com.cyrorel.cashier.net.session.TTBSendPaySMSSession;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.cashier.utils.Loader;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.AlertUtil;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The activity is its own click and HTTP listener, so a single onHttpResult handles every session
 * sent through httpApp.
 */
public class TTBBillingActivity extends BaseBillingActivity implements TTBPayInterface, OnClickListener, OnHttpResultListener {

	/**
	 * Kept so showLoading can skip showing a dialog once the activity is finishing.
	 */
	private Activity mActivity;

	private static final String CURRENT_PAGE_NAME = "TTBBillingActivity";
	private HttpApp httpApp;

	private View backBtn;
	private View barTv;
	/**
	 * Counts title-bar taps: three taps raise it to 3, and the fourth tap resets it to 0 and shows
	 * an alert.
	 */
	private int buttonVersionClickCount;
	private CheckBox       ttbPayCb;
	private TextView handlingTv;
	private Dialog dialogBindPhone;
	private TextView leftAmountTv;
	private TextView usageAmountTv;
	private TextView rechargePromptTv;
	private View rechargeBtn;
	private View payBtn;
	/**
	 * Balance parsed in the MSG_TTB_PAYTYPE_GET branch; 0 until that response arrives.
	 */
	private Double leftMoney = 0D;
	/**
	 * Product price from the cached payment params; it stays 0 when their money is null.
	 */
	private Double productMoney = 0D;
	/**
	 * Sum of the checked vouchers' usage amounts, recomputed by reFreshNeedMoneyCount and
	 * ttbPayPre.
	 */
	private Double selectVoucherMoney = 0D;
	private Double selectMoney = 0D;
	/**
	 * Formatted fee text from the handling-charge branch, copied into DataCache when the payment
	 * result arrives.
	 */
	private String handlingMoney = "";
	/**
	 * Tells the shared bind-phone response branch whether the last request sent a code or
	 * validated one.
	 */
	private String bindType = "0";
	private Boolean isQuery = false;
	/**
	 * Set by ttbPayTypeRequest; when true, a loaded fee leads straight to queryMobileRequest
	 * without a button press.
	 */
	private boolean isAutoPay = false;
	/**
	 * Chooses the pay button's route: true queries the mobile and pays, false starts a recharge.
	 */
	private boolean isTTBPay = true;

	private String account;
	private DialogManage.TimeCount thisTimeCount;

	/**
	 * Message codes handled by the handler below; MSG_TTB_RECHARGE_ORDER_QUERY carries the
	 * remaining poll count in obj.
	 */
	private final static int MSG_TTB_PAYTYPE_GET = 1;
	private final static int MSG_TTB_NEEDMONEY_CHANGE = 2;
	private final static int MSG_TTB_HANDLING_CHARGE = 3;
	private final static int MSG_TTB_RECHARGE_ORDER_QUERY = 4;

	/**
	 * Each request method stores its new session here before sending it, so onHttpResult can tell
	 * which request answered.
	 */
	private HttpSession ttbPayTypeSession;
	private HttpSession handlingChargeSession;
	private HttpSession ttbBindPhoneSession;
	private HttpSession ttbSendSMSSession;
	private HttpSession ttbPaymentSession;
	private HttpSession queryMobileSession;
	protected Dialog loadingDlg;
	/**
	 * Recharge polling: the first query runs 5000 ms after a successful recharge, and each retry
	 * runs 5000 ms later, for at most three queries.
	 */
	private static final int MAX_QUERY = 3;
	private final static int FIRST_SEC = 5 * 1000;
	private final static int SECOND_SEC = 5 * 1000;
	private static final String BIND_PHONE_TYPE_SEND = "1";
	private static final String BIND_PHONE_TYPE_VALIDATE = "2";
	/**
	 * One payment entry as "id,amount#"; a voucher of type A worth 5 gives "A,5#".
	 */
	private static final String TTB_FORMAT = "%s,%s#";
	/**
	 * These formats are read through ResUtil once, when the class is initialised; the HTML font
	 * tag colours the inserted value.
	 */
	private static final String TITLE_FORMAT = ResUtil.getString( "snailcashier_title_mobile_card_payment" );
	private static final String HANDLING_FORMAT1 = ResUtil.getString( "snailcashier_text_need_handling_money" ) + "<font color='#ff5843'>%s</font>";
	private static final String HANDLING_FORMAT2 = ResUtil.getString( "snailcashier_text_discount" ) + "<font color='#ff5843'>%s</font>";
	private static final String TTB_LEFT_FORMAT = ResUtil.getString( "snailcashier_text_ttb_left" ) + "<font color='#ff5843'>%s</font>";

	/**
	 * A no-argument Handler binds to the looper of the thread that creates the activity, so these
	 * UI updates run there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage( Message msg ) {
			super.handleMessage( msg );

			switch( msg.what ) {
				case MSG_TTB_PAYTYPE_GET:
					// An empty amount counts as a zero balance; Double.valueOf would throw on an
					// empty string.
					if( DataCache.getInstance().ttbLeftParams.amount.isEmpty() ) {
						leftMoney = 0D;
					}
					else {
						leftMoney = Double.valueOf( DataCache.getInstance().ttbLeftParams.amount );
					}
					leftAmountTv.setText( Html.fromHtml( String.format( TTB_LEFT_FORMAT, CommonUtil.cashFormat( leftMoney ) ) ) );
					// The route is chosen from the full product price, before any voucher is
					// deducted.
					if( leftMoney >= productMoney ) {
						setPayButtonEnabled( true );
					}
					else {
						setPayButtonEnabled( false );
					}

					//获取手续费信息
					ttbPayHandlingRequest();
					break;
				case MSG_TTB_NEEDMONEY_CHANGE:
					// obj is the net amount posted by reFreshNeedMoneyCount, and the route is
					// compared against it.
					usageAmountTv.setText( Html.fromHtml( String.format( TITLE_FORMAT, CommonUtil.cashFormat( (Double)msg.obj ) ) ) );

					if( leftMoney >= (Double)msg.obj ) {
						setPayButtonEnabled( true );
					}
					else {
						setPayButtonEnabled( false );
					}
					break;
				case MSG_TTB_HANDLING_CHARGE:
					// arg2 is the calculation standard: 1 means a percentage of the price and 2 a
					// fixed amount. For example, a price of 20 and a value of 3 with arg2 = 1 give
					// 20 * 3 / 100 = 0.6. Any other arg2 leaves the money empty.
					double value = (Double)msg.obj;
					String money = "";
					if( msg.arg2 == 1 ) {
						money += CommonUtil.cashFormat2( productMoney * value / 100.00 );
					}
					else if( msg.arg2 == 2 ) {
						money += CommonUtil.cashFormat2( value );
					}
					handlingMoney = money;
					// arg1 picks the label: 1 shows it as a discount and 2 as a fee; any other
					// value leaves the text unchanged.
					if( msg.arg1 == 1 ) {
						handlingTv.setText( Html.fromHtml( String.format( HANDLING_FORMAT2, "" + money ) ) );
					}
					else if( msg.arg1 == 2 ) {
						handlingTv.setText( Html.fromHtml( String.format( HANDLING_FORMAT1, "" + money ) ) );
					}
					dismissLoading();

					// Only true after rechargeSuccess restarted the chain, so a completed recharge
					// resumes the payment on its own.
					if( isAutoPay ) {
						queryMobileRequest();
					}

					break;
				case MSG_TTB_RECHARGE_ORDER_QUERY:
					payResultQuery( (int)msg.obj );
					break;
			}

		}
	};

	@Override
	protected int getLayoutResId() {
		// pageStyle 1 selects the dialog-styled layout; every other value uses the full-page
		// layout.
		if( DataCache.getInstance().pageStyle != 1 ) {
			return ResUtil.getLayoutId( "snailcashier_activity_ttb_recharge" );
		}
		else {
			return ResUtil.getLayoutId( "snailcashier_activity_ttb_recharge_dlg" );
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		mActivity = this;

		// The account extra may be absent; ttbRechargeBtn then falls back to the payment params
		// account.
		if( getIntent() != null ) {
			account = getIntent().getStringExtra( "account" );
		}
		initView();
	}

	@Override
	protected void initToolbar() {
		super.initToolbar();

		barTv = findViewById( ResUtil.getViewId( "cyrorel_bar_click" ) );
		backBtn = findViewById( ResUtil.getViewId( "cyrorel_title_button_back" ) );
		backBtn.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick( View v ) {
				onBackPressed();
			}
		} );

		barTv.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick( View v ) {
				if( buttonVersionClickCount < 3 ) {
					buttonVersionClickCount++;
				}
				else {
					buttonVersionClickCount = 0;
					AlertUtil.show( getContext(), "version: 2.5.24" );
				}
			}
		} );
	}

	protected void initView() {
		// Error toasts and the built-in dialog are turned off, so the toasts in onHttpResult and
		// loadingDlg give the only feedback.
		httpApp = new HttpApp( getContext() );
		httpApp.setOnHttpResultListener( this );
		httpApp.setShowErrorToast( false );
		httpApp.setDialogUseful( false );

		rechargePromptTv = (TextView)findViewById( ResUtil.getViewId( "cyrorel_ttb_pay_prompt" ) );
		rechargePromptTv.setVisibility( View.GONE );

		leftAmountTv = (TextView)findViewById( ResUtil.getViewId( "cyrorel_ttb_tv_leftmoney" ) );
		usageAmountTv = (TextView)findViewById( ResUtil.getViewId( "cyrorel_ttb_tv_needmoney" ) );
		payBtn = findViewById( ResUtil.getViewId( "cyrorel_ttb_pay_btn" ) );
		rechargeBtn = findViewById( ResUtil.getViewId( "cyrorel_ttb_recharge_btn" ) );
		rechargeBtn.setVisibility( View.GONE );
		payBtn.setOnClickListener( this );
		rechargeBtn.setOnClickListener( this );

		ttbPayCb = (CheckBox)findViewById( ResUtil.getViewId( "cyrorel_ttb_cb" ) );
		// Checking or unchecking the box flips the pay button's route through setPayButtonEnabled.
		ttbPayCb.setOnCheckedChangeListener( new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
				if( isChecked ) {
					setPayButtonEnabled( true );
				}
				else {
					setPayButtonEnabled( false );
				}
			}
		} );

		if( DataCache.getInstance().getPaymentParams().money != null ) {
			productMoney = Double.valueOf( DataCache.getInstance().getPaymentParams().money );
		}
		usageAmountTv.setText( Html.fromHtml( String.format( TITLE_FORMAT, CommonUtil.cashFormat( productMoney ) ) ) );

		handlingTv = (TextView)findViewById( ResUtil.getViewId( "cyrorel_ttb_tv_handling" ) );

		// Fresh cache objects are created before the pay-type request, so a balance or voucher
		// list from an earlier page is not reused.
		DataCache.getInstance().ttbLeftParams = new TTBParams();
		DataCache.getInstance().ttbVoucherParamsList = new ArrayList<>();

		showLoading();

		//请求手机卡支付类型
		ttbPayTypeRequest( false );
	}

	@Override
	public void onClick( View view ) {
		if( view.equals( rechargeBtn ) ) { //充值
			ttbRechargeBtn();
		}
		else if( view.equals( payBtn ) ) {
			// isTTBPay was last set by the balance comparison, the net-amount update or the
			// checkbox, whichever ran most recently.
			if( isTTBPay ) {
				queryMobileRequest();
			}
			else {
				ttbRechargeBtn();
			}
		}
	}

	/**
	  * 计算需支付的金额
	  */
	@Override
	public Double getNeedMoneyCount() {
		// Uses the last computed voucher sum; a price of 30 with 10 in vouchers needs 20.
		return ( productMoney - selectVoucherMoney );
	}

	/**
	  * 计算需支付的金额回调
	  */
	@Override
	public void reFreshNeedMoneyCount() {
		// Sums the vouchers that are checked and have a non-zero usage amount, then posts the net
		// amount to the handler for display. For example, a price of 20 with a checked 5 voucher
		// and an unchecked 3 voucher posts 15.
		ArrayList<TTBParams> ttbVoucherParamsList = (ArrayList<TTBParams>)DataCache.getInstance().ttbVoucherParamsList;
		selectVoucherMoney = 0D;
		selectMoney = 0D;
		for( TTBParams typeParams : ttbVoucherParamsList ) {
			String usageAmount = typeParams.getUsageAmount();
			// An empty usage amount becomes "0" and is skipped; a string such as "0.00" still
			// passes the check and adds 0.
			if( usageAmount.isEmpty() ) {
				usageAmount = "0";
			}
			if( typeParams.getCheck() && !usageAmount.equals( "0" ) ) {
				selectVoucherMoney += Double.valueOf( usageAmount );
			}
		}
		final Message msg_needMoney = new Message();
		msg_needMoney.obj = productMoney - selectVoucherMoney;
		msg_needMoney.what = MSG_TTB_NEEDMONEY_CHANGE;
		handler.sendMessage( msg_needMoney );
	}

	@Override
	public void setPayButtonEnabled( Boolean enabled ) {
		// Only the route flag differs between the branches; the prompt text is hidden in both.
		if( enabled ) {
			isTTBPay = true;
			rechargePromptTv.setVisibility( View.GONE );
		}
		else {
			isTTBPay = false;
			rechargePromptTv.setVisibility( View.GONE );
		}
	}

	/**
	  * 充值按钮
	  */
	private void ttbRechargeBtn() {
		T.sandboxShow( TTBBillingActivity.this, "充值流程" );
		PaymentParams paymentParams = DataCache.getInstance().getPaymentParams();
		if( paymentParams == null ) {
			return;
		}
		final int amount;

		BillingSecurity billingSecurity;
		String ttbBiz;
		// The sandbox flag takes priority over isTJbox; each environment supplies its own security
		// object and biz code.
		if( DataCache.getInstance().isSandbox ) {
			billingSecurity = BillingSecurity.securitySandbox2;
			ttbBiz = "10101096";
		}
		else {
			if( DataCache.getInstance().isTJbox ) {
				billingSecurity = BillingSecurity.securityTJ();
				ttbBiz = Loader.ttbRechargeForDomestic( 0 );
			}
			else {
				billingSecurity = BillingSecurity.security();
				ttbBiz = Loader.ttbRechargeForDomestic( 0 );
			}
		}

		// Math.ceil rounds the price up before the int cast, so 12.30 becomes 13; the else branch
		// sends 1 whenever compareMoney does not rank the rounded value above 1.
		if( CommonUtil.compareMoney( Math.ceil( paymentParams.getMoney() ), 1D ) > 0 ) {
			amount = (int)Math.ceil( paymentParams.getMoney() );
		}
		else {
			amount = 1;
		}

		ReChargeParams reChargeParams = new ReChargeParams();

		if( TextUtils.isEmpty( account ) ) {
			account = paymentParams.account;
		}
		reChargeParams.setMobileNum( account );
		reChargeParams.setShmoney( 1 );
		reChargeParams.setAmount( amount );
		reChargeParams.setBillingSecurity( billingSecurity );
		reChargeParams.setImprestType( "w" );
		reChargeParams.setProductName( paymentParams.productname );
		reChargeParams.setTtbiz( ttbBiz );
		reChargeParams.setLoginAcc( paymentParams.account );
		reChargeParams.setLoginAid( paymentParams.aid );

		// Any callback clears isRecharge and sets hasRechargeBtn; only resultCode 1 shows loading
		// and schedules the first order poll after FIRST_SEC.
		BillingService.reChargeMobile( getActivity(), reChargeParams, new PaymentCallback() {
			@Override
			public void onPaymentCallback( int resultCode, String resultMessage ) {
				T.sandboxShow( getActivity(), "resultCode:" + resultCode + "\nresultMessage:" + resultMessage );
				DataCache.getInstance().isRecharge = false;
				DataCache.getInstance().hasRechargeBtn = true;
				LogUtil.d( "@CyroRel.", "支付-->充值回调: " + resultCode + "=" + resultMessage );
				if( resultCode == 1 ) {
					showLoading();
					T.longShow( TTBBillingActivity.this, ResUtil.getString( "snailcashier_text_charging" ) );
					sendRetry( MAX_QUERY, FIRST_SEC );
				}
			}
		} );
	}

	/**
	  * 请求手机卡支付类型
	  */
	private void ttbPayTypeRequest( boolean autoPay ) {
		// The flag is recorded before sending, so the fee branch of the handler knows whether to
		// continue on its own.
		this.isAutoPay = autoPay;
		ttbPayTypeSession = new TTBPayTypeSession();
		httpApp.request( ttbPayTypeSession );
	}

	/**
	  * 请求手机卡支付手续费
	  */
	private void ttbPayHandlingRequest() {
		handlingChargeSession = new QueryHandlingChargeSession();
		httpApp.request( handlingChargeSession );
	}

	/**
	  * 绑定手机
	  */
	private void ttbBindPhoneRequest( String type, String aid, String mobile, String code ) {
		ttbBindPhoneSession = new TTBBindPhoneSession( type, aid, mobile, code );
		httpApp.request( ttbBindPhoneSession );
	}

	/**
	  * 发送短信
	  */
	private void ttbSendPaySMSRequest() {
		ttbSendSMSSession = new TTBSendPaySMSSession();
		httpApp.request( ttbSendSMSSession );
	}

	/**
	  * 支付前查询
	  */
	private void queryMobileRequest() {
		queryMobileSession = new QueryMobileSession();
		httpApp.request( queryMobileSession );
		// The loading dialog stays up until the queryMobileSession branch of onHttpResult
		// dismisses it.
		showLoading();
	}

	/**
	  * 手机卡支付
	  */
	private void ttbPayRequest( String format, String smsCode ) {
		ttbPaymentSession = new TTBPaymentSession( format, smsCode );
		httpApp.request( ttbPaymentSession );
	}

	/**
	  * 支付流程
	  * @param smsCode
	  */
	private void ttbPayPre( String smsCode ) {
		// Builds the payment string from the checked vouchers plus an "o" entry for the remainder.
		// For example, a price of 20 with a checked voucher A of 5 gives "A,5#o,15.00#". A null
		// smsCode is passed when no SMS check is needed.
		String formatMoney = "";
		ArrayList<TTBParams> ttbVoucherParamsList = (ArrayList<TTBParams>)DataCache.getInstance().ttbVoucherParamsList;
		selectVoucherMoney = 0D;
		selectMoney = 0D;

		for( TTBParams typeParams : ttbVoucherParamsList ) {
			String usageAmount = typeParams.getUsageAmount();
			if( usageAmount.isEmpty() ) {
				usageAmount = "0";
			}
			if( typeParams.getCheck() && !usageAmount.equals( "0" ) ) {
				selectVoucherMoney += Double.valueOf( usageAmount );
				// The raw usage string from the voucher goes into the entry, not the "0"
				// substitute used for the sum.
				formatMoney += String.format( TTB_FORMAT, typeParams.getTypeID(), typeParams.getUsageAmount() );
			}
		}

		Double needMoney = productMoney - selectVoucherMoney;
		// new BigDecimal of a double, rounded half-up to 2 places: 15.0 becomes "15.00". This
		// entry is appended even when vouchers cover everything, giving "o,0.00#".
		formatMoney += String.format( TTB_FORMAT, "o", new BigDecimal( needMoney ).setScale( 2, BigDecimal.ROUND_HALF_UP ) );
		selectMoney = needMoney + selectVoucherMoney;
		LogUtil.d( "@CyroRel.", "需付金额" + "-" + needMoney + "兔兔券余额" + "-" + leftMoney + "选中代金券总金额" + "-" + selectVoucherMoney + "最终选择的金额" + "-" + selectMoney + "\nformatMoney" + "-[" + formatMoney + "]" );

		// selectMoney adds the two parts back together; compareMoney checks it against the price,
		// and only an equal result sends the payment, otherwise a tip is shown.
		if( CommonUtil.compareMoney( selectMoney, productMoney ) == 0 ) {
			//支付验证
			ttbPayRequest( formatMoney, smsCode );
		}
		else {
			T.shortShow( getContext(), ResUtil.getString( "snailcashier_text_pay_compare_tip" ) );
		}
	}

	@Override
	public void onHttpResult( HttpResult result ) {
		// One Message per result; only the pay-type and handling-charge branches post it.
		Message msg = new Message();
		if( result.isSuccess() ) {
			HttpSession session = result.getHttpSession();
			String data = (String)session.getResponseData();

			if( session.equals( ttbPayTypeSession ) ) {
				TTBPayTypeSession.Response response = new TTBPayTypeSession.Response( data );
				// Any data code other than 1 shows the server message and leaves through
				// backPress.
				if( response.getDataCode() == 1 ) {
					msg.what = MSG_TTB_PAYTYPE_GET;
					handler.sendMessage( msg );
				}
				else {
					T.shortShow( getContext(), response.getFuckedMessage( response.getDataCode(), response.getDataMessage() ) );
					backPress();
				}
			}
			else if( session.equals( handlingChargeSession ) ) {
				QueryHandlingChargeSession.Response response = new QueryHandlingChargeSession.Response( data );
				if( response.isCodeSuccess() ) {
					// The fee applies only when the cached platform id matches the response's
					// payment id; otherwise the fee view is hidden and loading ends here.
					if( DataCache.getInstance().getPaymentParams().platformid == response.getPaymentId() ) {
						msg.what = MSG_TTB_HANDLING_CHARGE;
						msg.arg1 = response.getDiscountType();
						msg.arg2 = response.getCalcStandard();
						msg.obj = response.getValue();
						handler.sendMessage( msg );
						// The view becomes visible right away, while its text is set later when
						// the handler runs.
						handlingTv.setVisibility( View.VISIBLE );
					}
					else {
						handlingTv.setVisibility( View.GONE );
						dismissLoading();
					}
				}
				else {
					handlingTv.setVisibility( View.GONE );
					T.shortShow( getContext(), response.getFuckedMessage() );
					backPress();
				}
			}
			else if( session.equals( ttbBindPhoneSession ) ) {
				TTBBindPhoneSession.Response response = new TTBBindPhoneSession.Response( data );
				if( response.getCode() == 1 ) {
					// bindType was set by the bind dialog callback that sent this request.
					if( bindType.equals( BIND_PHONE_TYPE_VALIDATE ) ) {
						T.shortShow( getContext(), response.getMessage() );
						dialogBindPhone.dismiss();
						displayBindSuccessDlg();
					}
					else if( bindType.equals( BIND_PHONE_TYPE_SEND ) ) {
						if( response.getCode() == 1 ) {
							String tips = ResUtil.getString( "snailcashier_sms_send_ok" );
							// A positive remaining count is appended to the sent text; zero shows
							// the no-more-sends text instead.
							if( response.getRemainderCounts() > 0 ) {
								String counts = String.format( ResUtil.getString( "snailcashier_counts_phone_send" ), response.getRemainderCounts() + "" );
								tips = tips + counts;
								T.shortShow( getContext(), tips );
							}
							else if( response.getRemainderCounts() == 0 ) {
								T.shortShow( getContext(), ResUtil.getString( "snailcashier_sms_no_again" ) );
							}
						}
						else {
							if( response.getRemainderCounts() == 0 ) {
								T.shortShow( getContext(), ResUtil.getString( "snailcashier_sms_send_upper_limit" ) );
							}
							else if( response.getRemainderCounts() == -1 ) {
								T.shortShow( getContext(), ResUtil.getString( "snailcashier_sms_send_fail" ) );
							}
							else {
								T.shortShow( getContext(), response.getFuckedMessage() );
							}
						}
					}
				}
				else {
					T.shortShow( getContext(), response.getFuckedMessage() );
				}
			}
			else if( session.equals( ttbSendSMSSession ) ) {
				TTBSendPaySMSSession.Response response = new TTBSendPaySMSSession.Response( data );
				// dialogBindPhone holds the SMS dialog here, because displayGetPaySMSDlg creates
				// it before any SMS request is sent.
				TextView dlgBindPhoneTip = (TextView)dialogBindPhone.findViewById( ResUtil.getViewId( "cyrorel_dlg_bind_phone_tip" ) );
				if( response.getDataCode() == 1 ) {
					String tips = ResUtil.getString( "snailcashier_sms_send_ok" );
					T.shortShow( getContext(), tips );
					if( response.getRemainderCounts() > 0 ) {
						String counts = String.format( ResUtil.getString( "snailcashier_counts_phone_send" ), response.getRemainderCounts() + "" );
						dlgBindPhoneTip.setVisibility( View.VISIBLE );
						dlgBindPhoneTip.setText( counts );
					}
					else if( response.getRemainderCounts() == 0 ) {
						dlgBindPhoneTip.setVisibility( View.VISIBLE );
						dlgBindPhoneTip.setText( ResUtil.getString( "snailcashier_sms_no_again" ) );
					}
				}
				else {
					if( response.getRemainderCounts() == 0 ) {
						dlgBindPhoneTip.setVisibility( View.VISIBLE );
						dlgBindPhoneTip.setText( ResUtil.getString( "snailcashier_sms_send_upper_limit" ) );
					}
					else if( response.getRemainderCounts() == -1 ) {
						dlgBindPhoneTip.setVisibility( View.GONE );
						T.shortShow( getContext(), ResUtil.getString( "snailcashier_sms_send_fail" ) );
					}
					else {
						T.shortShow( getContext(), response.getFuckedMessage( response.getDataCode(), response.getDataMessage() ) );
					}
					// When the server reports the phone as not bound, the SMS dialog is replaced
					// by the bind prompt.
					if( response.getMessage().equals( "未绑定手机" ) ) {
						dialogBindPhone.dismiss();
						displayPromptDlg();
					}
				}
			}
			else if( session.equals( ttbPaymentSession ) ) {
				TTBPaymentSession.Response response = new TTBPaymentSession.Response( data );
				// The creation date is cached before the code is checked, so the result page has
				// it on success and on failure.
				DataCache.getInstance().createDate = response.getCreateDate();
				// Both outcomes store the fee and open the result page; a failure also toasts the
				// server message and passes its code through.
				if( response.getDataCode() == 1 ) {
					String resultMessage = ResUtil.getString( "snailcashier_payment_result_ok" );
					DataCache.getInstance().handlingCharge = handlingMoney;
					goToResultPage( 1, resultMessage );
				}
				else {
					int resultCode = response.getDataCode();
					String resultMessage = response.getFuckedMessage( response.getDataCode(), response.getDataMessage() );
					DataCache.getInstance().handlingCharge = handlingMoney;
					T.shortShow( getContext(), resultMessage );
					goToResultPage( resultCode, resultMessage );
				}
			}
			else if( session.equals( queryMobileSession ) ) {
				QueryMobileSession.Response response = new QueryMobileSession.Response( data );
				// Loading ends before branching; a bound state "1" with a non-empty mobile is
				// required to continue the payment.
				dismissLoading();
				if( response.getCode() == 1 ) {
					if( response.getBindState().equals( "1" ) ) {
						if( !response.getMobile().isEmpty() ) {
							DataCache.getInstance().getPaymentParams().mobileNo = response.getMobile();
							// ttbIsSMS adds an SMS code step before ttbPayPre; without it, the
							// payment is built at once.
							if( DataCache.getInstance().ttbIsSMS ) {
								//还需要发短信验证
								displayGetPaySMSDlg();
							}
							else {
								showLoading();
								ttbPayPre( null );
							}
						}
						else {
							displayPromptDlg();
						}
					}
					else {
						displayPromptDlg();
					}
				}
				else {
					T.shortShow( getContext(), response.getFuckedMessage() );
				}
			}
		}
		else {
			// A transport failure from any httpApp session maps its error to a toast and ends the
			// page through backPress.
			handlingTv.setVisibility( View.GONE );
			String toastText = ResUtil.getString( "snailcashier_toast_error_unknown" );
			if( result.getHttpError() == HttpResult.HttpError.CONNECT_FAILED ) {
				toastText = ResUtil.getString( "snailcashier_error_http_connect_fail" );
			}
			else if( result.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT ) {
				toastText = ResUtil.getString( "snailcashier_error_http_connect_timeout" );
			}
			else if( result.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR ) {
				toastText = ResUtil.getString( "snailcashier_toast_error_unknown" );
			}
			else if( result.getHttpError() == HttpResult.HttpError.ERROR ) {
				toastText = ResUtil.getString( "snailcashier_error_http_connect_unknown" );
			}
			else if( result.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY ) {
				toastText = ResUtil.getString( "snailcashier_error_http_connect_oom" );
			}
			T.shortShow( getContext(), toastText );
			backPress();
		}
	}

	/***
	  * 提示
	  */
	private void displayPromptDlg() {
		// OK opens the bind-phone dialog; closing the prompt leaves the page.
		DialogManage.getInstance().customDialog( getContext(), ResUtil.getString( "snailcashier_dialog_tip" ), ResUtil.getString( "snailcashier_dialog_unbind_ttb" ), ResUtil.getString( "snailcashier_dialog_bind" ), new DialogManage.ButtonClickListener() {
			@Override
			public void onOkBtnClick() {
				displayBindPhoneDlg();
			}

			@Override
			public void onCloseBtnClick() {
				backPress();
			}
		} ).show();
	}

	/***
	  * 提示
	  */
	private void displayBindSuccessDlg() {
		DialogManage.getInstance().customDialog( getContext(), ResUtil.getString( "snailcashier_dialog_tip" ), ResUtil.getString( "snailcashier_dialog_bind_phone_success" ), ResUtil.getString( "snailcashier_dialog_ok" ), new DialogManage.ButtonClickListener() {
			@Override
			public void onOkBtnClick() {
				// Once binding succeeds, payment continues the same way as in the
				// queryMobileSession branch: SMS step or direct payment.
				if( DataCache.getInstance().ttbIsSMS ) {
					//需要短信验证
					displayGetPaySMSDlg();
				}
				else {
					ttbPayPre( null );
				}
			}

			@Override
			public void onCloseBtnClick() {
			}
		} ).show();
	}

	/***
	  * 绑定手机
	  */
	private void displayBindPhoneDlg() {
		final PaymentParams params = DataCache.getInstance().getPaymentParams();
		// Get-code sends type 1 with a null code, and OK sends type 2 with the entered code; both
		// use the cached aid.
		dialogBindPhone = DialogManage.getInstance().bindPhoneDialog( getContext(), 1, ResUtil.getString( "snailcashier_dialog_bind_phone" ), ResUtil.getString( "snailcashier_dialog_ok" ), new DialogManage.ButtonClickListener2() {
			@Override
			public void onOKBtnClick( String mobile, String code ) {
				bindType = BIND_PHONE_TYPE_VALIDATE;
				ttbBindPhoneRequest( BIND_PHONE_TYPE_VALIDATE, params.aid, mobile, code );
			}

			@Override
			public void onGetCodeBtnClick( String mobile, DialogManage.TimeCount timeCount ) {
				// The countdown is kept so onDestroy can stop it.
				thisTimeCount = timeCount;
				bindType = BIND_PHONE_TYPE_SEND;
				ttbBindPhoneRequest( BIND_PHONE_TYPE_SEND, params.aid, mobile, null );
			}

			@Override
			public void onCloseBtnClick() {
				backPress();
			}
		} );
		dialogBindPhone.show();
	}

	/***
	  * 发送验证码
	  */
	private void displayGetPaySMSDlg() {
		dialogBindPhone = DialogManage.getInstance().bindPhoneDialog2( getContext(), 2, new DialogManage.ButtonClickListener2() {
			@Override
			public void onOKBtnClick( String mobile, String code ) {
				ttbPayPre( code );
			}

			@Override
			public void onGetCodeBtnClick( String mobile, DialogManage.TimeCount timeCount ) {
				thisTimeCount = timeCount;
				ttbSendPaySMSRequest();
			}

			@Override
			public void onCloseBtnClick() {
			}
		} );
		Button sendSMSBtn = (Button)dialogBindPhone.findViewById( ResUtil.getViewId( "cyrorel_dlg_bind_phone_get_btn2" ) );

		dialogBindPhone.show();
		// Clicking the send button after show requests the payment SMS as soon as the dialog
		// opens.
		sendSMSBtn.performClick();
	}

	@Override
	public void onDestroy() {
		if( dialogBindPhone != null )
			dialogBindPhone.dismiss();
		// cancel stops the countdown, and onFinish is then called directly to run its
		// end-of-countdown code.
		if( thisTimeCount != null ) {
			thisTimeCount.cancel();
			thisTimeCount.onFinish();
		}
		if( handler != null ) {
			// Removes pending messages, including delayed poll messages, so none reach this
			// activity after it is destroyed.
			handler.removeCallbacksAndMessages( null );
		}
		super.onDestroy();
	}

	/**
	  * 返回按钮
	  */
	private void backPress() {
		// Reports code 0 with an empty message under this page's name before closing.
		DataCache.getInstance().setPaymentCallback( CURRENT_PAGE_NAME, 0, "" );
		finish();
	}

	/**
	  * 跳转结果页面
	  */
	public void goToResultPage( int resultCode, String resultMessage ) {
		// The result page started by BillingActivity.newIntent(this, 1) reads these cached values.
		DataCache.getInstance().resultCode = resultCode;
		DataCache.getInstance().resultMessage = resultMessage;

		startActivity( BillingActivity.newIntent( this, 1 ) );
		finish();
	}

	protected void showLoading() {
		// Created lazily; onStop clears it, so a new one is built after the activity returns.
		if( loadingDlg == null ) {
			loadingDlg = DialogManage.getInstance().loadDialog( getContext() );
		}
		if( mActivity != null && !mActivity.isFinishing() && !loadingDlg.isShowing() ) {
			loadingDlg.show();
		}
	}

	protected void dismissLoading() {
		if( loadingDlg != null && loadingDlg.isShowing() ) {
			loadingDlg.dismiss();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancelled and cleared so a later showLoading does not reuse a dialog from before the
		// stop.
		if( loadingDlg != null ) {
			loadingDlg.cancel();
			loadingDlg = null;
		}
	}

	private Activity getActivity() {
		return this;
	}

	/**
	 * Marks a poll in progress and hands the remaining count to the handler after delaysec
	 * milliseconds.
	 */
	private void sendRetry( int retry, int delaysec ) {
		isQuery = true;
		Message msg = new Message();
		msg.what = MSG_TTB_RECHARGE_ORDER_QUERY;
		msg.obj = retry;
		handler.sendMessageDelayed( msg, delaysec );
	}

	/**
	 * Uses its own HttpApp and listener, so poll results never reach onHttpResult. With times = 3,
	 * a failed query reschedules with 2, then 1, and the third failure shows the timeout text; a
	 * CANCEL error stops polling without a toast.
	 */
	private void payResultQuery( final int times ) {
		HttpApp queryApp = new HttpApp( this );
		queryApp.setShowErrorToast( false );
		queryApp.setDialogUseful( false );

		// The order number is read from DataCache.rechargePayParams.
		OrderQuerySession session = new OrderQuerySession( DataCache.getInstance().rechargePayParams.orderno );

		queryApp.setOnHttpResultListener( new OnHttpResultListener() {
			@Override
			public void onHttpResult( HttpResult result ) {
				if( result.isSuccess() ) {
					HttpSession session = result.getHttpSession();
					String data = (String)session.getResponseData();
					OrderQuerySession.Response response = new OrderQuerySession.Response( data );
					if( response.isQuerySuccess() ) {
						isQuery = false;
						rechargeSuccess();
					}
					else {
						if( times > 1 ) {
							sendRetry( times - 1, SECOND_SEC );
						}
						else {
							isQuery = false;
							T.shortShow( getContext(), ResUtil.getString( "snailcashier_text_ttb_charge_order_timeout" ) );
							dismissLoading();
						}
					}
				}
				else {
					if( result.getHttpError() != HttpResult.HttpError.CANCEL ) {
						if( times > 1 ) {
							sendRetry( times - 1, SECOND_SEC );
						}
						else {
							isQuery = false;
							T.shortShow( getContext(), ResUtil.getString( "snailcashier_text_ttb_charge_order_timeout" ) );
							dismissLoading();
						}
					}
					else {
						isQuery = false;
					}
				}
			}
		} );
		queryApp.request( session );
	}

	private void rechargeSuccess() {
		// Both buttons restart the pay-type request with auto-pay, so the new balance and fee lead
		// straight into the mobile query and payment.
		DialogManage.getInstance().customDialog( this, ResUtil.getString( "snailcashier_dialog_tip" ), String.format( ResUtil.getString( "snailcashier_text_ttb_charge_tip" ), DataCache.getInstance().rechargePayParams.money, DataCache.getInstance().rechargePayParams.orderno ), ResUtil.getString( "snailcashier_dialog_ok" ), new DialogManage.ButtonClickListener() {
			@Override
			public void onOkBtnClick() {
				showLoading();
				ttbPayTypeRequest( true );
			}

			@Override
			public void onCloseBtnClick() {
				showLoading();
				ttbPayTypeRequest( true );
			}

		} ).show();
	}
}
