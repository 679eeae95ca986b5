/*
 * Collects a card number, a password and, when the server requires one, a captcha answer, then
 * sends them as a card payment. A captcha is requested on every resume, and its views are shown
 * only if the server asks for one. The values entered go into the shared DataCache before
 * PaySnailCardSession is sent. A success code opens PaymentOkActivity, and its OK result is passed
 * back and closes this screen.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.net.HttpSession;
import com.android.net.OnHttpCallbackListener;
import com.android.net.app.HttpApp;
import com.android.util.AlertUtil;
import com.android.util.ResUtil;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonBase;
import com.snail.pay.session.http.CaptchaSession;
import com.snail.pay.session.PaySnailCardSession;

/**
 * 一卡通充值
 * 
 */
public class PaySnailCardActivity extends Activity implements View.OnClickListener, OnHttpCallbackListener {

	private TextView textTitle;
	private View buttonBack;
	private TextView textAccount;
	private EditText inputCard;
	private EditText inputPassword;
	private EditText inputCaptcha;
	private ImageButton imageCaptcha;
	private View buttonPay;

	private HttpApp app;
	private CaptchaSession captchaSession;
	private PaySnailCardSession paySession;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResUtil.getLayoutId(this, "snailpay_snail_card_activity"));

		initViewIds();

		textTitle.setText("示例一卡通充值");
		buttonBack.setOnClickListener(this);
		textAccount.setText("账号: " + DataCache.getInstance().account);
		imageCaptcha.setOnClickListener(this);
		buttonPay.setOnClickListener(this);

		app = new HttpApp(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		inputCaptcha.setVisibility(View.GONE);
		imageCaptcha.setVisibility(View.GONE);
		// Runs on every resume, so a new captcha is fetched each time the screen comes back to the
		// front.
		requestCaptcha();
	}

	private void initViewIds() {
		textTitle = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
		buttonBack = findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));
		textAccount = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_snail_card_text_account"));
		inputCard = (EditText) findViewById(ResUtil.getViewId(this, "snailpay_snail_card_input_card"));
		inputPassword = (EditText) findViewById(ResUtil.getViewId(this, "snailpay_snail_card_input_password"));
		inputCaptcha = (EditText) findViewById(ResUtil.getViewId(this, "snailpay_snail_card_input_captcha"));
		imageCaptcha = (ImageButton) findViewById(ResUtil.getViewId(this, "snailpay_snail_card_image_captcha"));
		buttonPay = findViewById(ResUtil.getViewId(this, "snailpay_snail_card_button_pay"));
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buttonBack)) {
			setResult(Activity.RESULT_CANCELED);
			finish();
		} else if (v.equals(imageCaptcha)) {
			requestCaptcha();
		} else if (v.equals(buttonPay)) {
			String cardNo = inputCard.getText().toString();
			String password = inputPassword.getText().toString();
			String strCaptcha = inputCaptcha.getText().toString();

			// Only the card number and password are required, and nothing is sent until both are
			// filled; the captcha text may be empty.
			if (TextUtils.isEmpty(cardNo)) {
				AlertUtil.show(this, "请输入卡号");
			} else if (TextUtils.isEmpty(password)) {
				AlertUtil.show(this, "请输入密码");
			} else {
				DataCache cache = DataCache.getInstance();
				cache.cardNo = cardNo;
				cache.cardPassword = password;
				cache.captchaValue = strCaptcha;
				// Pairs the answer with the uuid of the latest captcha session, which changes each
				// time the image is tapped.
				cache.random = captchaSession.getUuid();
				requestPay();
			}
		}
	}

	private void requestCaptcha() {
		// Replacing the field means onHttpCallback reacts only to the newest captcha response.
		captchaSession = new CaptchaSession(1);
		app.setOnHttpCallbackListener(this);
		app.request(captchaSession);
	}

	private void requestPay() {
		paySession = new PaySnailCardSession();
		app.setOnHttpCallbackListener(this);
		app.request(paySession);
	}

	@Override
	public void onHttpCallback(HttpSession... sessions) {
		// Responses are matched against the current session fields; for the pay session, a code
		// other than "1" shows the server's message and keeps the form open for another try.
		for (HttpSession session : sessions) {
			if (session.equals(captchaSession)) {
				if (captchaSession.isUseCaptcha()) {
					Bitmap bitmap = (Bitmap) captchaSession.getResponseData();
					imageCaptcha.setImageBitmap(bitmap);
					inputCaptcha.setVisibility(View.VISIBLE);
					imageCaptcha.setVisibility(View.VISIBLE);
				}
			} else if (session.equals(paySession)) {
				JsonBase json = JsonBase.parseObject((String) paySession.getResponseData());
				if (!json.getCode().equals("1")) {
					Toast.makeText(this, json.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					// PaymentOkActivity builds its message from DataCache, which now holds the
					// card number set in onClick.
					startActivityForResult(new Intent(this, PaymentOkActivity.class), 88);
				}
			}

		}
	}
	
	/**
	 * Only an OK result from the success screen closes this one, and that OK is passed further up.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 88 && resultCode == Activity.RESULT_OK) { // 注意, 这里请求码是 88, 以后 requestCode 应该尽量避免此数, 否则无法传递回调结果.
			setResult(Activity.RESULT_OK); 
			finish();
		}
	}
}
