/*
 * Dialog page that pays for a product from the TTB balance, with checked vouchers lowering the
 * amount due. onCreate clears the cached balance and voucher list and requests them. onHttpResult
 * tells each response apart by comparing its session with the field holding the last request of
 * that kind, and hands balance and amount changes to the handler, which updates the views.
 * Pressing pay first asks whether a phone is bound: bound users go to ttbPayPre either directly or
 * through an SMS code dialog, and unbound users are sent to a bind-phone dialog. ttbPayPre builds
 * the voucher string, checks the sum against the price and sends the payment. Success records the
 * result in DataCache and opens the result page, while network failures and close actions finish
 * the activity and reopen payment method selection through BillingService.
 */
package com.cyrorel.cashier.page.ttb;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.BillingService;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.ImportParams;
import com.cyrorel.cashier.data.TTBAccount;
import com.cyrorel.cashier.data.TTBParams;
import com.cyrorel.cashier.net.BaseResponse;
import com.cyrorel.cashier.net.session.QueryMobileSession;
import com.cyrorel.cashier.net.session.TTBBindPhoneSession;
import com.cyrorel.cashier.net.session.TTBPayTypeSession;
import com.cyrorel.cashier.net.session.TTBPaymentSession;
import com.cyrorel.cashier.net.session.TTBSendPaySMSSession;
import com.cyrorel.cashier.page.PaymentResultPage;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.cashier.utils.ObservableScrollView;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.os.DialogPage;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 兔兔币支付页面
 */
public class TTBPaymentPage extends DialogPage implements View.OnClickListener,
		TTBPayInterface, OnHttpResultListener {

	/**
	 * Handler message codes: 1 means the balance and vouchers have arrived, and 2 means the amount
	 * due was recomputed, with the new amount as a Double in obj.
	 */
	private static final int MSG_TTB_PAYTYPE_GET = 1;
	private static final int MSG_TTB_NEEDMONEY_CHANGE = 2;

	/**
	 * One entry of the payment string, "typeId,amount#". Entries are concatenated, so the type id
	 * 7 with amount 3 gives "7,3#".
	 */
	private static final String TTBFORMAT = "%s,%s#";
	private static final String TITLEFORMAT = "需付金额：<font color='#ff5843'>%s</font>";
	private static final String TTBLEFTFORMAT = "兔兔币余额：<font color='#ff5843'>%s</font>";
	/**
	 * Sent as valBind to the bind session and also stored in bindType: "1" comes from the get-code
	 * button and "2" from the confirm button.
	 */
	private static final String BIND_PHONE_TYPE_SEND = "1";
	private static final String BIND_PHONE_TYPE_VALIDATE = "2";
	private static final String CURRENT_PAGE_NAME = TTBPaymentPage.class
			.getSimpleName();

	private ListView listView;
	private View buttonPay;
	private View otherPayBtn;
	private View otherPayBtn2;
	private View buttonClose;
	private Dialog loadDialog;
	private ObservableScrollView scrollView;
	private VoucherAdapter voucherAdapter;
	private TextView leftAmountTv;// 兔兔币余额
	private TextView usageAmountTv;// 需付金额
	/**
	 * Stays 0.0 until the pay-type response is handled, so every check before then compares
	 * against zero.
	 */
	private Double leftMoney = 0.0;// 兔兔币余额
	/**
	 * Parsed once in onCreate from the import params, and stays 0.0 when that money string is
	 * null.
	 */
	private Double productMoney = 0.0;// 商品金额
	private Double totalMoney = 0.0;
	/**
	 * Rebuilt from zero by both reFreshNeedMoneyCount and ttbPayPre, never added to across calls.
	 */
	private Double selectVoucherMoney = 0.0;// 选中代金券总金额
	/**
	 * Assigned only in ttbPayPre, where it is compared with productMoney before the payment is
	 * sent.
	 */
	private Double selectMoney = 0.0;// 最终选择的金额
	/**
	 * Tells the bind response branch which request succeeded. The initial "0" matches neither
	 * constant, so no toast is shown until a dialog button sets it.
	 */
	private String bindType = "0";
	/**
	 * Countdown handed over by the dialogs' get-code callbacks, kept so onDestroy can stop it.
	 */
	private DialogManage.TimeCount thisTimeCount;
	/**
	 * Holds whichever of the bind-phone dialog or the SMS pay dialog was opened last; the response
	 * branches dismiss it through this field.
	 */
	private Dialog dialogBindPhone;
	private HttpApp httpApp;
	/**
	 * onHttpResult identifies a response by comparing its session with these fields, so each is
	 * assigned before httpApp.request is called.
	 */
	private HttpSession ttbPayTypeSession;
	private HttpSession ttbBindPhoneSession;
	private HttpSession ttbSendSMSSession;
	private HttpSession ttbPaymentSession;
	private HttpSession queryMobileSession;

	/**
	 * Created with no looper argument, so it runs on the looper of the thread that builds the
	 * page; all view updates driven by HTTP results go through it.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_TTB_PAYTYPE_GET:
				String amount = DataCache.getInstance().ttbLeftParams.amount;
				// 当余额返回的amount是空字符串的时候，直接清零
				if (amount.isEmpty()) {
					leftMoney = 0.0;
				} else {
					leftMoney = Double.valueOf(amount);
				}
				leftAmountTv.setText(Html.fromHtml(String.format(
						TTBLEFTFORMAT, CommonUtil.NumberFormat(leftMoney))));
				// This first check uses the full price, not the voucher-reduced amount. With a
				// balance of 8 and a price of 10 the button starts disabled, and the
				// insufficient-balance text shows until vouchers bring the due amount down to 8 or
				// less.
				if (leftMoney >= productMoney) {
					setPayButtonEnabled(true);
				} else {
					setPayButtonEnabled(false);
				}
				// The adapter reads the voucher list that the pay-type response filled, and the
				// load dialog from onCreate closes only here or when the page is left.
				voucherAdapter.reFreshData();
				loadDialog.dismiss();
				break;

			case MSG_TTB_NEEDMONEY_CHANGE:
				// obj can be negative when the checked vouchers exceed the price: a price of 10
				// with vouchers of 12 gives -2, and the button is then enabled for any
				// non-negative balance.
				usageAmountTv.setText(Html.fromHtml(String.format(TITLEFORMAT,
						CommonUtil.NumberFormat((Double) msg.obj))));
				if (leftMoney >= (Double) msg.obj) {
					setPayButtonEnabled(true);
				} else {
					setPayButtonEnabled(false);
				}
				break;
			}
		}

	};

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("snailcashier_activity_ttb");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置输入法弹出的方式 SOFT_INPUT_ADJUST_PAN
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		httpApp = new HttpApp(getContext());
		// Every request on this page reports to onHttpResult, which builds its own error toast, so
		// the HttpApp toast is turned off.
		httpApp.setOnHttpResultListener(this);
		httpApp.setShowErrorToast(false);

		scrollView = (ObservableScrollView) findViewById(ResUtil
				.getViewId("cyrorel_ttb_scrollview"));
		scrollView.smoothScrollTo(0, 0);
		leftAmountTv = (TextView) findViewById(ResUtil
				.getViewId("cyrorel_ttb_tv_leftmoney"));
		usageAmountTv = (TextView) findViewById(ResUtil
				.getViewId("cyrorel_ttb_tv_needmoney"));

		if (DataCache.getInstance().importParams.paymentParams.money != null){
			productMoney = Double.valueOf(DataCache.getInstance().importParams.paymentParams.money);
		}	
		usageAmountTv.setText(Html
				.fromHtml(String.format(TITLEFORMAT,
						CommonUtil.NumberFormat(productMoney))));

		listView = (ListView) findViewById(ResUtil
				.getViewId("cyrorel_ttb_cash_lv"));
		buttonClose = findViewById(ResUtil
				.getViewId("cyrorel_title_button_back"));
		buttonClose.setOnClickListener(this);

		// New empty cache objects are created before the request, so the handler,
		// reFreshNeedMoneyCount and ttbPayPre never see data left by an earlier page.
		DataCache.getInstance().ttbLeftParams = new TTBParams();
		DataCache.getInstance().ttbVoucherParamsList = new ArrayList<TTBParams>();
		loadDialog = DialogManage.getInstance().loadDialog(getActivity());
		loadDialog.show();
		ttbPayTypeRequest();

		// The footer is added before setAdapter. Building it also assigns buttonPay and both
		// other-pay views, which setPayButtonEnabled needs once the handler's first message runs.
		listView.addFooterView(getFooterView());
		// The adapter receives this page as its TTBPayInterface.
		voucherAdapter = new VoucherAdapter(this.getContext(), TTBPaymentPage.this, listView);
		listView.setAdapter(voucherAdapter);
	}

	public View getFooterView() {
		View footer = View.inflate(getActivity(),
				ResUtil.getLayoutId("snailcashier_footer_ttb"), null);
		buttonPay = footer
				.findViewById(ResUtil.getViewId("cyrorel_ttb_pay_btn"));
		otherPayBtn = footer.findViewById(ResUtil
				.getViewId("cyrorel_ttb_pay_other"));
		// Starts hidden. setPayButtonEnabled swaps it with otherPayBtn2, so exactly one of the two
		// links is visible.
		otherPayBtn.setVisibility(View.INVISIBLE);
		((TextView) otherPayBtn)
				.setText(Html
						.fromHtml("<font color='#ff4444'>您的账户余额不足，请先充值兔兔币，或试试</font><u><font color='#4dbd21'>其他付款方式</font></u><font color='#ff4444'>。</font>"));
		otherPayBtn.setOnClickListener(this);
		otherPayBtn2 = footer.findViewById(ResUtil
				.getViewId("cyrorel_ttb_pay_other2"));
		((TextView) otherPayBtn2).setText(Html.fromHtml("<u>"
				+ ResUtil.getString("snailcashier_payment_btn_other_pay")
				+ "</u>"));
		otherPayBtn2.setOnClickListener(this);
		buttonPay.setOnClickListener(this);

		return footer;
	}

	@Override
	public void onClick(View view) {
		// Both other-pay links and the back button leave for method selection, while pay starts
		// with the phone binding query.
		if (view.equals(otherPayBtn) || view.equals(otherPayBtn2)
				|| view.equals(buttonClose)) {
			back2SelectPage();
		} else if (view.equals(buttonPay)) {
			queryMobileRequest();
		}
	}

	/**
	 * 获取“需付金额”
	 */
	@Override
	public Double getNeedMoneyCount() {
		// Uses the last voucher sum computed, so it is stale until reFreshNeedMoneyCount or
		// ttbPayPre runs again. With a price of 10 and checked vouchers of 3 it returns 7.
		return productMoney - selectVoucherMoney;
	}

	/**
	 * 重新计算“需付金额”
	 */
	@Override
	public void reFreshNeedMoneyCount() {
		// This cast holds because onCreate stores an ArrayList in this cache field.
		ArrayList<TTBParams> list = (ArrayList<TTBParams>) DataCache
				.getInstance().ttbVoucherParamsList;
		selectVoucherMoney = 0.0;
		selectMoney = 0.0;
		for (TTBParams param : list) {
			String m = param.getUsageAmount();
			// An empty amount counts as zero, and only entries that are checked and whose amount
			// string is not exactly "0" are summed.
			if (m.isEmpty()) {
				m = "0";
			}
			if (param.getCheck() && !m.equals("0")) {
				selectVoucherMoney += Double.valueOf(m);
			}
		}
		// 通知计算加和刷新结果
		Message msg = new Message();
		// Posted to the handler instead of setting the text directly, so the label and button
		// update on the handler's thread.
		msg.obj = productMoney - selectVoucherMoney;
		msg.what = MSG_TTB_NEEDMONEY_CHANGE;
		handler.sendMessage(msg);
	}

	@Override
	public void setPayButtonEnabled(Boolean isEnabled) {
		// When enabled, the insufficient-balance text is hidden and the plain other-pay link is
		// shown; when disabled, the reverse happens.
		if (isEnabled) {
			otherPayBtn.setVisibility(View.INVISIBLE);
			otherPayBtn2.setVisibility(View.VISIBLE);
			buttonPay.setEnabled(true);
		} else {
			otherPayBtn.setVisibility(View.VISIBLE);
			otherPayBtn2.setVisibility(View.INVISIBLE);
			buttonPay.setEnabled(false);
		}
	}

	/**
	 * 请求兔兔卡信息
	 */
	private void ttbPayTypeRequest() {
		ttbPayTypeSession = new TTBPayTypeSession();
		httpApp.request(ttbPayTypeSession);
	}

	private void ttbBindPhoneRequest(String valBind, String guid,
			String mobileNo, String vcode) {
		// Called with BIND_PHONE_TYPE_SEND and a null vcode from the get-code button, or with
		// BIND_PHONE_TYPE_VALIDATE and the entered code; guid is the cached account aid.
		ttbBindPhoneSession = new TTBBindPhoneSession(valBind, guid, mobileNo,
				vcode);
		httpApp.request(ttbBindPhoneSession);
	}

	private void ttbSendPaySMSRequest() {
		ttbSendSMSSession = new TTBSendPaySMSSession();
		httpApp.request(ttbSendSMSSession);
	}

	/**
	 * 请求手机号状态
	 */
	private void queryMobileRequest() {
		queryMobileSession = new QueryMobileSession();
		httpApp.request(queryMobileSession);

		// Replaces the field with a new load dialog, which the query response branch dismisses
		// before it branches.
		loadDialog = DialogManage.getInstance().loadDialog(getActivity());
		loadDialog.show();
	}

	private void ttbPayRequest(String dpan, String vcode) {
		ttbPaymentSession = new TTBPaymentSession(dpan, vcode);
		httpApp.request(ttbPaymentSession);
	}

	/**
	 * 兔兔卡支付预处理
	 */
	private void ttbPayPre(String vcode) {
		// The voucher sum is recomputed here instead of trusting selectVoucherMoney, because the
		// payment string must list exactly the entries being summed.
		ArrayList<TTBParams> list = (ArrayList<TTBParams>) DataCache
				.getInstance().ttbVoucherParamsList;
		String dpan = "";
		selectVoucherMoney = 0.0;
		selectMoney = 0.0;
		for (TTBParams param : list) {
			String m = param.getUsageAmount();
			if (m.isEmpty()) {
				m = "0";
			}
			if (param.getCheck() && !m.equals("0")) {
				selectVoucherMoney += Double.valueOf(m);
				dpan = dpan
						+ String.format(TTBFORMAT, param.getTypeID(),
								param.getUsageAmount());
			}
		}
		// The remainder is rounded half-up to two places and appended under the type "o". With a
		// price of 10 and vouchers A of 3.5 and B of 2, dpan becomes "A,3.5#B,2#o,4.50#".
		BigDecimal f = new BigDecimal(productMoney - selectVoucherMoney).setScale(
				2, BigDecimal.ROUND_HALF_UP);
		String dpan_0 = String.format(TTBFORMAT, "o", f);
		dpan += dpan_0;
		// Adds the voucher total back to the remainder, taken as zero when negative. This result
		// is checked against productMoney before anything is sent.
		selectMoney = Math.max(productMoney - selectVoucherMoney, 0.0) + selectVoucherMoney;
		LogUtil.d("@CyroRel", "需付金额-" + (productMoney - selectVoucherMoney) + "兔兔币余额-"
				+ leftMoney + "选中代金券总金额-" + selectVoucherMoney + "最终选择的金额-" + selectMoney
				+ "\nformatMoney-[" + dpan + "]");

		// 比较所选金额与商品金额
		if (CommonUtil.compareMoney(selectMoney, productMoney) != 0) {
			loadDialog.dismiss();
			Toast.makeText(this.getContext(), "所选金额与支付金额不匹配", Toast.LENGTH_SHORT)
					.show();
		} else {
			ttbPayRequest(dpan, vcode);
		}
	}

	/**
	 * 返回选择界面
	 */
	public void back2SelectPage() {
		// Same steps as onBackPressed: finish this activity, then reopen method selection with the
		// cached payment params, platform list and callback.
		getActivity().finish();
		LogUtil.d("@CyroRel", CURRENT_PAGE_NAME + ".showPaymentState("
				+ ",params=" + DataCache.getInstance().importParams.paymentParams + ",\n"
				+ ",platformList=" + DataCache.getInstance().platformList + ",\n" + ",Callback="
				+ DataCache.getInstance().showPaymentStateCallback + ")");
		BillingService.showPaymentState(this.getContext(),
				DataCache.getInstance().importParams.paymentParams,
				DataCache.getInstance().platformList,
				DataCache.getInstance().showPaymentStateCallback);
	}

	@Override
	public void onHttpResult(HttpResult result) {
		Message msg = new Message();
		if (result.isSuccess()) {
			HttpSession session = result.getHttpSession();
			String responseDataResult = (String) session.getResponseData();
			if (session.equals(ttbPayTypeSession)) {
				TTBPayTypeSession.Response response = new TTBPayTypeSession.Response(
						responseDataResult);
				// A data code of 1 means the balance and vouchers were accepted; any other code
				// shows the server message and leaves the page.
				if (response.getDataCode() == 1) {
					msg.what = MSG_TTB_PAYTYPE_GET;
					handler.sendMessage(msg);
				}else{
					LogUtil.d("@CyroRel", response.getDataCode()+ "--" +response.getMessage());
					Toast.makeText(getContext(),response.fuckMsgByCode(response.getDataCode(),response.getDataMessage()), Toast.LENGTH_SHORT).show();
					back2SelectPage();
				}
			} else if (session.equals(ttbBindPhoneSession)) {
				BaseResponse response = new BaseResponse(responseDataResult);
				if (response.getCode() == 1) {
					// After a validated bind, the bind dialog closes and the success dialog lets
					// the user continue straight to payment.
					if (bindType.equals(BIND_PHONE_TYPE_VALIDATE)) {
						Toast.makeText(getContext(), response.getMessage(),
								Toast.LENGTH_SHORT).show();
						dialogBindPhone.dismiss();
						bindSuccessDialogShow();
					} else if (bindType.equals(BIND_PHONE_TYPE_SEND)) {
						Toast.makeText(getContext(), "短信已下发",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getContext(), response.fuckMsgByCode(response.getCode(),response.getMessage()),
							Toast.LENGTH_SHORT).show();
				}
			} else if (session.equals(ttbSendSMSSession)) {
				TTBSendPaySMSSession.Response response = new TTBSendPaySMSSession.Response(
						responseDataResult);
				if (response.getDataCode() == 1) {
					Toast.makeText(getContext(), "短信已下发",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getContext(), response.fuckMsgByCode(response.getDataCode(),response.getDataMessage()),
							Toast.LENGTH_SHORT).show();
					// Only this exact server message turns the SMS dialog into the bind prompt;
					// other failures leave the SMS dialog open.
					if (response.getMessage().equals("未绑定手机")) {
						dialogBindPhone.dismiss();
						tipDialogShow();
					}
				}
			} else if (session.equals(ttbPaymentSession)) {
				TTBPaymentSession.Response response = new TTBPaymentSession.Response(
						responseDataResult);
				// The create date is stored before the code is checked, so it is kept for both
				// outcomes.
				DataCache.getInstance().createDate = response.getCreateDate();
				if (response.getDataCode() == 1) {
					// On success the activity finishes, DataCache records code 1, and the result
					// page opens; the payment callback is not called from here.
					getActivity().finish();
					DataCache.getInstance().resultCode = 1;
					DataCache.getInstance().resultMessage = "支付成功";
					ImportParams params = DataCache.getInstance().importParams;
					if (params.paymentCallback != null) {
						DataCache.getInstance().importParams.paymentCallback = params.paymentCallback;
					}
					BillingActivity.startPage(PaymentResultPage.class);// 支付结果页面
				} else {
					// On failure the code and message are recorded and sent to the payment
					// callback directly, and the page stays open for another try.
					int code = response.getDataCode();
					String message = response.fuckMsgByCode(response.getDataCode(),response.getDataMessage());
					DataCache.getInstance().resultCode = code;
					DataCache.getInstance().resultMessage = message;
					loadDialog.dismiss();
					Toast.makeText(this.getContext(), message,
							Toast.LENGTH_SHORT).show();
					ImportParams params = DataCache.getInstance().importParams;
					if (params.paymentCallback != null) {
						params.paymentCallback.onPaymentCallback(code, message);
					}
				}
			} else if (session.equals(queryMobileSession)) {
				QueryMobileSession.Response response = new QueryMobileSession.Response(
						responseDataResult);
				loadDialog.dismiss();
				if (response.getCode() == 1) {
					// Payment goes on only when bindState is "1" and a mobile number is present;
					// any other state shows the bind prompt.
					if (response.getBindState().equals("1")) {
						if (!response.getMobile().isEmpty()) {
							DataCache.getInstance().ttbAccount.mobileNo = response
									.getMobile();
							// ttbIsSMS picks between the SMS code dialog and paying at once with a
							// null code behind a new load dialog.
							if (DataCache.getInstance().ttbIsSMS) {
								getPaySMSDialogShow();
							} else {
								loadDialog = DialogManage.getInstance()
										.loadDialog(getActivity());
								loadDialog.show();
								ttbPayPre(null);
							}
						} else {
							tipDialogShow();
						}
					} else {
						tipDialogShow();
					}
				} else {
					Toast.makeText(getContext(),response.fuckMsgByCode(response.getCode(),response.getMessage()), Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// Each error type maps to a string resource, and RESPONSE_ERROR uses the same text as
			// the default. A transport failure on any request, the payment one included, leaves
			// the page.
			String message = ResUtil.getString("snailcashier_toast_error_unknown");
			if (result.getHttpError() == HttpResult.HttpError.CONNECT_FAILED) {
				message = ResUtil.getString("error_http_connect_fail");
			} else if (result.getHttpError() == HttpResult.HttpError.CONNECT_TIME_OUT) {
				message = ResUtil.getString("error_http_connect_timeout");
			} else if (result.getHttpError() == HttpResult.HttpError.RESPONSE_ERROR) {
				message = ResUtil.getString("snailcashier_toast_error_unknown");
			} else if (result.getHttpError() == HttpResult.HttpError.ERROR) {
				message = ResUtil.getString("error_http_connect_unknown");
			} else if (result.getHttpError() == HttpResult.HttpError.OUT_OF_MEMORY) {
				message = ResUtil.getString("error_http_connect_oom");
			}
			Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
			back2SelectPage();
		}
	}

	/**
	 * Prompt for a missing phone binding: OK opens the bind dialog and closing leaves for method
	 * selection.
	 */
	public void tipDialogShow() {
		DialogManage.getInstance().customDialog(this.getContext(), ResUtil
				.getString("snailcashier_dialog_tip"), ResUtil
				.getString("snailcashier_dialog_unbind_ttb"), ResUtil
				.getString("snailcashier_dialog_bind"),
				new DialogManage.ButtonClickListener() {

					@Override
					public void onOkBtnClick() {
						bindPhoneDialogShow();
					}

					@Override
					public void onCloseBtnClick() {
						back2SelectPage();
					}
				}).show();
	}

	public void bindSuccessDialogShow() {
		DialogManage.getInstance().customDialog(this.getContext(), ResUtil
				.getString("snailcashier_dialog_tip"), ResUtil
				.getString("snailcashier_dialog_bind_phone_success"), ResUtil
				.getString("snailcashier_dialog_ok"),
				new DialogManage.ButtonClickListener() {

					@Override
					public void onOkBtnClick() {
						// After a successful bind, OK continues the payment the same way the phone
						// query branch does, but without a new load dialog.
						if (DataCache.getInstance().ttbIsSMS) {
							getPaySMSDialogShow();
						} else {
							ttbPayPre(null);
						}
					}

					@Override
					public void onCloseBtnClick() {
					}
				}).show();
	}

	public void bindPhoneDialogShow() {
		// The account is read once when the dialog opens, and its aid is sent with both the code
		// and validate requests.
		final TTBAccount ttbAccount = DataCache.getInstance().ttbAccount;
		dialogBindPhone = DialogManage
				.getInstance()
				.bindPhoneDialog(
						this.getContext(),
						1,
						ResUtil.getString("snailcashier_dialog_bind_phone"),
						ResUtil.getString("snailcashier_dialog_ok"),
						new DialogManage.ButtonClickListener2() {

							@Override
							public void onCloseBtnClick() {
								back2SelectPage();
							}

							@Override
							public void onOKBtnClick(String mobile, String vcode) {
								bindType = BIND_PHONE_TYPE_VALIDATE;
								ttbBindPhoneRequest(BIND_PHONE_TYPE_VALIDATE,
										ttbAccount.aid, mobile, vcode);
							}

							@Override
							public void onGetCodeBtnClick(String mobile,
									DialogManage.TimeCount time) {
								// Kept so onDestroy can stop this countdown if the page goes away.
								thisTimeCount = time;
								bindType = BIND_PHONE_TYPE_SEND;
								ttbBindPhoneRequest(BIND_PHONE_TYPE_SEND,
										ttbAccount.aid, mobile, null);
							}
						});
		dialogBindPhone.show();
	}

	public void getPaySMSDialogShow() {
		// Reuses dialogBindPhone, so after this call the field refers to the SMS pay dialog.
		dialogBindPhone = DialogManage.getInstance().bindPhoneDialog2(
				this.getContext(), 2, new DialogManage.ButtonClickListener2() {

					@Override
					public void onOKBtnClick(String mobile, String vcode) {
						ttbPayPre(vcode);
					}

					@Override
					public void onGetCodeBtnClick(String mobile, DialogManage.TimeCount time) {
						thisTimeCount = time;
						ttbSendPaySMSRequest();
					}

					@Override
					public void onCloseBtnClick() {
					}
				});
		// The get-code button is looked up on the dialog and clicked once it is showing, which
		// runs that button's own click handling as the dialog opens.
		Button button = (Button) dialogBindPhone.findViewById(ResUtil
				.getViewId("cyrorel_dlg_bind_phone_get_btn2"));
		dialogBindPhone.show();
		button.performClick();
	}

	@Override
	public void onBackPressed() {
		// Back leaves this page the same way the close button does, reopening method selection.
		getActivity().finish();
		LogUtil.d("@CyroRel", CURRENT_PAGE_NAME + ".showPaymentState("
				+ ",params=" + DataCache.getInstance().importParams.paymentParams + ",\n"
				+ ",platformList=" + DataCache.getInstance().platformList + ",\n" + ",Callback="
				+ DataCache.getInstance().showPaymentStateCallback + ")");
		BillingService.showPaymentState(this.getContext(),
				DataCache.getInstance().importParams.paymentParams,
				DataCache.getInstance().platformList,
				DataCache.getInstance().showPaymentStateCallback);

	}

	@Override
	public void onDestroy() {
		// Both dialogs are dismissed before the activity goes away.
		if (loadDialog != null) {
			loadDialog.dismiss();
		}
		if (dialogBindPhone != null) {
			dialogBindPhone.dismiss();
		}
		if (thisTimeCount != null) {
			thisTimeCount.cancel();
			// onFinish is called directly after cancel, so its end-of-countdown handling runs at
			// once instead of when the timer would have ended.
			thisTimeCount.onFinish();
		}
		super.onDestroy();
	}
}
