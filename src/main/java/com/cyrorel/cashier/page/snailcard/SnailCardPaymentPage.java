/*
 * Shows a dialog page for paying by prepaid card: the user picks a card type from a grid, enters
 * the card password and an image captcha, and submits. The chosen type, password and captcha are
 * written into the shared DataCache payment params before SnailCardPaymentSession is sent through
 * HttpApp. Success opens PaymentResultPage, while failure reloads the captcha, toasts the message
 * and reports it to the payment callback. Closing or choosing another method finishes the activity
 * and passes the cached params to BillingService.showPaymentState, and a layout listener scrolls
 * the page while the keyboard is up.
 */
package com.cyrorel.cashier.page.snailcard;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.cashier.BillingActivity;
import com.cyrorel.cashier.BillingService;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.ImportParams;
import com.cyrorel.cashier.data.MobileCardParams;
import com.cyrorel.cashier.data.PaymentPlatform;
import com.cyrorel.cashier.net.PaymentParams;
import com.cyrorel.cashier.net.session.SnailCardPaymentSession;
import com.cyrorel.cashier.page.PaymentResultPage;
import com.cyrorel.cashier.utils.CommonUtil;
import com.cyrorel.cashier.utils.LoadCaptchaPicture;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.os.DialogPage;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class SnailCardPaymentPage extends DialogPage implements View.OnClickListener {
	
	private static final String CURRENT_PAGE_NAME = SnailCardPaymentPage.class.getSimpleName();
	/**
	 * HTML template for the amount line, where %s takes the formatted amount and the font tag
	 * colours it.
	 */
	private static final String TITLEFORMAT = "需付金额：<font color='#ff5843'>%s</font>";

	private View rootView;
	private GridView gridView;
	private View buttonClose;
	private TextView captchaTv;
	private RelativeLayout captchaRl;
	private View captchaImg;
	private View buttonPay;
	private TextView cashText;
	private EditText pwdEditText;
	private EditText captchaEditText;
	private View pwdDelView;
	private TextView otherPayText;
	private View captchaDelView;

	private String needMoney;
	private String cardPwd;
	private String captchaNum;

	/**
	 * Window Y of the other-pay link, captured on the first layout pass; 0 means it has not been
	 * captured yet.
	 */
	private int targetViewY = 0;
	private HttpApp httpApp;
	private ArrayList<MobileCardParams> cardList = new ArrayList<MobileCardParams>();
	private SnailCardGridAdapter snailCardGridAdapter;
	private LoadCaptchaPicture loadCaptchaPicture = new LoadCaptchaPicture();

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("snailcashier_activity_card_snail");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// ADJUST_RESIZE shrinks the window when the keyboard opens, which lets the layout listener
		// measure the keyboard from the visible display frame.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

		httpApp = new HttpApp(getContext());
		// HttpApp's own error toasts are turned off so that onHttpResult shows its own message for
		// a failed request.
		httpApp.setShowErrorToast(false);
		List<PaymentPlatform> snailCardList = DataCache.getInstance().snailCardList;
		// Every card type starts unchecked, so no type is selected until the user taps one.
		for(int i=0;i < snailCardList.size();i++){
			MobileCardParams mobileCardParams = new MobileCardParams();
			mobileCardParams.setCardName(snailCardList.get(i).getPlatformName());
			mobileCardParams.setCardType(snailCardList.get(i).getContent());
			mobileCardParams.setCheck(false);
			this.cardList.add(mobileCardParams);
		}
		
		snailCardGridAdapter = new SnailCardGridAdapter(getContext(), this.cardList);
		
		rootView = this.findViewById(ResUtil.getViewId("cyrorel_card_snail_rootview"));
		gridView = (GridView) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_grid"));
		gridView.setAdapter(snailCardGridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Clearing all flags before setting the tapped one keeps at most one card checked,
				// which pay relies on when it takes the checked card's type.
				if(cardList.size() > 0){
					for(int i=0;i < cardList.size();i++){
						cardList.get(i).setCheck(false);
					}
					
					cardList.get(position).setCheck(true);
					
					snailCardGridAdapter.notifyDataSetChanged();
				}
				
			}
			
		});
		
		// Double.valueOf throws NumberFormatException if the cached amount is not numeric, so
		// onCreate needs a parseable money string.
		needMoney = DataCache.getInstance().importParams.paymentParams.money;
		needMoney = CommonUtil.NumberFormat(Double.valueOf(needMoney));
		buttonClose = (View) this.findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
		buttonPay = (View) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_pay_btn"));
		buttonClose.setOnClickListener(this);
		buttonPay.setOnClickListener(this);

		cashText = (TextView) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_tv_needmoney"));
		cashText.setText(Html.fromHtml(String.format(TITLEFORMAT, needMoney)));

		pwdEditText = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_et_pwdnum"));
		captchaEditText = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_et_captchanum"));

		pwdDelView = (View) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_iv_delpwd"));
		pwdDelView.setOnClickListener(this);
		captchaDelView = (View) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_iv_delcaptcha"));
		captchaDelView.setOnClickListener(this);

		CommonUtil.editTextDeleteListener(pwdEditText,(ImageView)pwdDelView);
		CommonUtil.editTextDeleteListener(captchaEditText,(ImageView)captchaDelView);
		
		captchaRl = (RelativeLayout) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_rl_captchanum"));
		captchaTv = (TextView) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_tv_captchanum"));
		captchaTv.setText(Html.fromHtml("<u>点击获取验证码</u>"));
		captchaImg = (View) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_img_captchanum"));
		// Tapping the captcha area fetches a new captcha image into captchaImg and updates
		// captchaTv.
		captchaRl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadCaptchaPicture.getPicture((ImageView)captchaImg, captchaTv);
			}
		});
		
		otherPayText = (TextView) this.findViewById(ResUtil.getViewId("cyrorel_card_snail_pay_other"));
		otherPayText.setOnClickListener(this);
		otherPayText.setText(Html.fromHtml("<u>"+ResUtil.getString("snailcashier_payment_btn_other_pay")+"</u>"));
		
		// The first captcha is loaded as soon as the page is built, without waiting for a tap.
		loadCaptchaPicture.getPicture((ImageView)captchaImg, captchaTv);

		rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

	}
	
	@Override
	public void onClick(View v) {

		// Clearing the password also clears the captcha and loads a new one, so a new password
		// starts with a fresh captcha.
		if(v.equals(pwdDelView)) {
			pwdEditText.setText("");
			captchaEditText.setText("");
			loadCaptchaPicture.getPicture((ImageView)captchaImg, captchaTv);
			return;
		}
		
		if(v.equals(captchaDelView)) {
			captchaEditText.setText("");
			return;
		}
		
		// finish runs first, so the card page is closed by the time showPaymentState is called
		// with the cached params, platform list and callback.
		if(v.equals(otherPayText) || v.equals(buttonClose)){
			getActivity().finish();

			LogUtil.d("@CyroRel", CURRENT_PAGE_NAME
					+ ".showPaymentState("
					+ ",params=" + DataCache.getInstance().importParams.paymentParams + ",\n"
					+ ",platformList=" + DataCache.getInstance().platformList + ",\n"
					+ ",Callback=" + DataCache.getInstance().showPaymentStateCallback + ")");
			BillingService.showPaymentState(getContext(), DataCache.getInstance().importParams.paymentParams, DataCache.getInstance().platformList,
					DataCache.getInstance().showPaymentStateCallback);
			return;
		}
		
		if (v.equals(buttonPay)) {
			pay();
		}

	}
	
	/**
	 * Checks run in order: card type, password present, password length, captcha present. The
	 * first failing check shows a toast and stops, and only when all pass are cardpwd and smscode
	 * written and the request sent.
	 */
	private void pay(){
		PaymentParams paymentParams = DataCache.getInstance().importParams.paymentParams;
		// Only the checked card sets cardtype, and onItemClick keeps at most one card checked.
		for(MobileCardParams cardParams : cardList){
			if(cardParams.getCheck()){
				paymentParams.cardtype = cardParams.getCardType();
			}
		}
		
		if(paymentParams.cardtype == null){
			Toast.makeText(getContext(), "请选择充值卡类型", Toast.LENGTH_SHORT).show();
		}else{
			cardPwd = pwdEditText.getText().toString();
			captchaNum = captchaEditText.getText().toString();
			
			if(cardPwd.isEmpty()){
				Toast.makeText(getContext(), "请输入充值卡密码", Toast.LENGTH_SHORT).show();
			}else{
				// A password shorter than 18 characters is rejected locally; for example, 17
				// characters gives the correct-password toast and sends no request.
				if(cardPwd.length() < 18){
					Toast.makeText(getContext(), "请输入正确的充值卡密码", Toast.LENGTH_SHORT).show();
				}else{
					if(captchaNum.isEmpty()){
						Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
					}else{
						paymentParams.cardpwd = cardPwd;
						paymentParams.smscode = captchaNum;
						snailCardPayment();
					}
				}
				
			}
		}
		
	}

	/**
	 * Each call installs a new result listener on the shared HttpApp, replacing the previous one,
	 * and then sends a session built without arguments.
	 */
	public void snailCardPayment() {
		SnailCardPaymentSession session = new SnailCardPaymentSession();
		httpApp.setOnHttpResultListener(new OnHttpResultListener() {

			public void onHttpResult(HttpResult result) {

				if (result.isSuccess()) {
					String responseData = (String) result.getHttpSession().getResponseData();
					SnailCardPaymentSession.Response response = new SnailCardPaymentSession.Response(responseData);
					// createDate is stored from every parsed reply, whether the data code means
					// success or not.
					DataCache.getInstance().createDate = response.getCreateDate();
					// Data code 1 is the only success case; any other code counts as a failure,
					// with the shown text taken from fuckMsgByCode applied to the code and
					// message.
					if (response.getDataCode() == 1) {
						getActivity().finish();
						DataCache.getInstance().resultCode = 1;
						DataCache.getInstance().resultMessage = "支付成功";
						ImportParams importParams = DataCache.getInstance().importParams;
						if (importParams.paymentCallback != null) {
							DataCache.getInstance().importParams.paymentCallback = importParams.paymentCallback;
						}
						BillingActivity.startPage(PaymentResultPage.class);
					} else {
						// A new captcha is loaded after each failed attempt so that the next
						// submission uses a fresh one.
						loadCaptchaPicture.getPicture((ImageView)captchaImg, captchaTv);
						int resultCode = response.getDataCode();
						String fuckMsg = response.fuckMsgByCode(response.getDataCode(),response.getDataMessage());
						DataCache.getInstance().resultCode = resultCode;
						DataCache.getInstance().resultMessage = fuckMsg;
						Toast.makeText(getContext(),fuckMsg, Toast.LENGTH_SHORT).show();
						ImportParams importParams = DataCache.getInstance().importParams;
						if (importParams.paymentCallback != null) {
							importParams.paymentCallback.onPaymentCallback(resultCode,fuckMsg);
						}
					}
				} else {
					// When the request itself fails, only a generic toast is shown and the
					// DataCache result fields keep their previous values.
					Toast.makeText(
							getContext(),
							ResUtil.getString("snailcashier_toast_error_unknown"),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		httpApp.request(session);
	}

	@Override
	public void onDestroy() {
		// removeOnGlobalLayoutListener exists from API 16, and the older
		// removeGlobalOnLayoutListener is used at 16 and below. Unregistering stops the listener
		// from reading views after the page is destroyed.
		if (Build.VERSION.SDK_INT <= 16) {
			rootView.getViewTreeObserver().removeGlobalOnLayoutListener(
					mOnGlobalLayoutListener);
		} else {
			rootView.getViewTreeObserver().removeOnGlobalLayoutListener(
					mOnGlobalLayoutListener);
		}
		super.onDestroy();
	}

	// Scrolls the root view so the "other pay" link stays visible above the soft keyboard
	protected ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();
			rootView.getWindowVisibleDisplayFrame(r);
			// Height of the root view minus the bottom of the visible frame, which is near 0 when
			// nothing covers the lower part of the window.
			int keyboardHeight = rootView.getRootView().getHeight()
					- (r.bottom);
			int linkHeight = otherPayText.getHeight();
			int[] location = new int[2];
			otherPayText.getLocationInWindow(location);
			// The first layout pass only records the link's Y, so scrolling starts from the second
			// pass.
			if (targetViewY == 0) {
				targetViewY = location[1];
			} else {
				// Example: a root height of 1920 and a targetViewY of 1500 give needScrollHeight
				// 420. With keyboardHeight 800 and linkHeight 60, the view scrolls by 800 + 60 -
				// 420 = 440, which puts the link's bottom at 1120, the keyboard's top.
				int needScrollHeight = rootView.getRootView().getHeight()
						- targetViewY;
				// A gap of 210 or less resets the scroll to the top.
				if (keyboardHeight > 210) {
					rootView.scrollTo(0, keyboardHeight + linkHeight
							- needScrollHeight);
				} else {
					rootView.scrollTo(0, 0);
				}
			}
		}
	};

	@Override
	public void onBackPressed() {
		// Back behaves like the close button: the activity finishes, then the cached params go
		// back to showPaymentState.
		getActivity().finish();

		LogUtil.d("@CyroRel", CURRENT_PAGE_NAME
				+ ".showPaymentState("
				+ ",params=" + DataCache.getInstance().importParams.paymentParams + ",\n"
				+ ",platformList=" + DataCache.getInstance().platformList + ",\n"
				+ ",Callback=" + DataCache.getInstance().showPaymentStateCallback + ")");
		BillingService.showPaymentState(getContext(), DataCache.getInstance().importParams.paymentParams, DataCache.getInstance().platformList,
				DataCache.getInstance().showPaymentStateCallback);
	}
}
