/*
 * Collects a card number, password and optional captcha for paying with a prepaid card on the
 * current platform, and submits them. onActivityCreated requests a captcha, and the reply reveals
 * the captcha image and input only when the session says a captcha is required. Pressing pay
 * checks that the two required fields are filled, then copies them, the captcha value and the
 * latest captcha session's uuid into the shared DataCache payment parameters. It then requests the
 * payment; a reply with code "1" opens PaymentOkFragment, and any other code shows the server
 * message.
 */
package com.snail.pay.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonBase;
import com.snail.pay.session.CaptchaSession;
import com.snail.pay.session.PaySnailCardSession;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.AlertUtil;
import com.snail.util.util.ResUtil;

public class PaySnailCardFragment extends BaseFragment
	implements View.OnClickListener, OnHttpCallbackListener
{
	private TextView titleText;
	private View backButton;
	/**
	 * Replaced on every captcha request; its uuid is sent as the random value when paying.
	 */
	private CaptchaSession captchaSession;
	private PaySnailCardSession snailCardSession;
	
	private TextView accountText;
	private EditText cardNoInput;
	private EditText passwordInput;
	private EditText captchaInput;
	private ImageButton captchaImage;
	private View payButton;
	private TextView remarkText;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_snail_card_activity"), 
				container, false);
		view.requestFocus();// 禁止EditText获取焦点
		
		titleText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText(DataCache.getInstance().paymentParams.platformName);
		
		backButton = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);
		
		accountText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_snail_card_text_account"));
		accountText.setText("账号: " + DataCache.getInstance().importParams.account);
		
		cardNoInput = (EditText) view.findViewById(ResUtil.getViewId("snailpay_snail_card_input_card"));
		cardNoInput.setHint("请输入" + DataCache.getInstance().paymentParams.platformName + "卡号");
		passwordInput = (EditText) view.findViewById(ResUtil.getViewId("snailpay_snail_card_input_password"));
		passwordInput.setHint("请输入" + DataCache.getInstance().paymentParams.platformName + "密码");
		captchaInput = (EditText) view.findViewById(ResUtil.getViewId("snailpay_snail_card_input_captcha"));
		// Hidden until the captcha reply says a captcha is needed.
		captchaInput.setVisibility(View.GONE);
		
		captchaImage = (ImageButton) view.findViewById(ResUtil.getViewId("snailpay_snail_card_image_captcha"));
		captchaImage.setVisibility(View.GONE);
		captchaImage.setOnClickListener(this);
		
		payButton = view.findViewById(ResUtil.getViewId("snailpay_snail_card_button_pay"));
		payButton.setOnClickListener(this);
		
		// The remark is filled and shown only when the payment extra is "2"; otherwise remarkText
		// stays null and is not used.
		if ("2".equals(DataCache.getInstance().paymentParams.extra)) {
		
			remarkText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_snail_card_text_remark"));
			remarkText.setText("7*24小时客服热线：00000或0000-00000000。");
			remarkText.setVisibility(View.VISIBLE);
		}
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Requesting the captcha here sets captchaSession before the user can press pay, since
		// onClick reads its uuid.
		requestCaptcha();
	}
	
	@Override
	public void onClick(View v) {
		
		if (v.equals(backButton)) {
			
			getActivity().onBackPressed();
			
		} else if (v.equals(captchaImage)) {
			
			requestCaptcha();
			
		} else if (v.equals(payButton)) {
			
			String cardNo = cardNoInput.getText().toString();
			String cardPassword = passwordInput.getText().toString();
			// Not validated, because the captcha field may never be shown.
			String captchaValue = captchaInput.getText().toString();
			
			// Card number is checked first, then password; the first empty one shows an alert and
			// nothing is sent.
			if (TextUtils.isEmpty(cardNo)) {
				
				AlertUtil.show(getActivity(), "请输入卡号");
				
			} else if (TextUtils.isEmpty(cardPassword)) {
				
				AlertUtil.show(getActivity(), "请输入密码");
				
			} else {
				
				DataCache dataCache = DataCache.getInstance();
				dataCache.paymentParams.cardNo = cardNo;
				dataCache.paymentParams.cardPassword = cardPassword;
				dataCache.paymentParams.captchaValue = captchaValue;
				dataCache.paymentParams.random = captchaSession.getUuid();
				requestPay();
			}
		}
	}

	private void requestCaptcha() {
		HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		// A new session per request, so the uuid read at pay time belongs to the image currently
		// displayed.
		captchaSession = new CaptchaSession(1);
		httpApp.request(captchaSession);
	}
	
	private void requestPay() {
		HttpApp httpApp = ((BaseFragmentActivity) getActivity()).getHttpApp();
		httpApp.setOnHttpCallbackListener(this);
		// Built without arguments; onClick has already written the card data into DataCache before
		// this call.
		snailCardSession = new PaySnailCardSession();
		httpApp.request(snailCardSession);
	}
	
	@Override
	public void onHttpCallback(HttpSession... httpSessions) {
		
		for (HttpSession httpSession : httpSessions) {
			
			if (httpSession.equals(captchaSession)) {
				
				if (captchaSession.isUseCaptcha()) {
					
					Bitmap bitmap = (Bitmap)captchaSession.getResponseData();
					captchaImage.setImageBitmap(bitmap);
					captchaInput.setVisibility(View.VISIBLE);
					captchaImage.setVisibility(View.VISIBLE);
				}
			} else if (httpSession.equals(snailCardSession)) {
				// A code of "1" means success; anything else shows the server message and leaves
				// the form for another try.
				JsonBase jsonBase = new JsonBase((String)snailCardSession.getResponseData());
				if(!jsonBase.getCode().equals("1")){
					Toast.makeText(getActivity(), jsonBase.getMessage(), Toast.LENGTH_SHORT).show();
				}else{
					((BaseFragmentActivity)getActivity()).startFragment(new PaymentOkFragment());
				}
			}
		}
	}
}
