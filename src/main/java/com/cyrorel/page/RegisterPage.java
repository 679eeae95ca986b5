/*
 * Registration dialog with two modes, mobile (type 0: phone number, SMS captcha and password) and
 * username (type 1: account name and password). Every request goes through one HttpApp whose
 * results come back to onHttpResult, which tells them apart by comparing the returned session with
 * the session fields set when each request was sent. A server-generated account name is cached in
 * the static squenceAccount, shared by all instances, prefilled into the username field and
 * cleared once that name is registered. A successful registration stores the account through
 * AccountManager, finishes the activity and opens BlackDialogPage with the new account.
 */
package com.cyrorel.page;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.BillingActivity;
import com.cyrorel.BillingVersion;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.BlackDialogAccount;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.RegisterCommonSession;
import com.cyrorel.session.RegisterMoblieSendSession;
import com.cyrorel.session.RegisterMoblieSession;
import com.cyrorel.session.RegisterSquenceSession;
import com.cyrorel.session.abroad.RegisterSquenceSessionAbroad;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.session.response.RegisterSquenceResponse;
import com.cyrorel.util.AccountCheck;
import com.cyrorel.util.BillingStringUtil;
import com.cyrorel.util.ButtonCountDown;
import com.cyrorel.util.GoogleAdId;
import com.cyrorel.util.ResUtil;
import com.cyrorel.util.TextViewSpan;

public class RegisterPage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {

	private View backButton;
	private View closeButton;
	private View registerButton;
	private View mobileSelectButton;
	private View usernameSelectButton;
	private View mobileLayout;
	private View usernameLayout;
	private Button captchaButton;

	private EditText mobileAccountInput;
	private EditText mobileCaptchaInput;
	private EditText mobilePwdInput;
	private EditText usernameAccountInput;
	private EditText usernamePwdInput;
	private View usernameDeleteButton;
	private TextView protocolText;

	private ButtonCountDown captchaCountDown;

	/**
	 * 0 selects the mobile form and 1 the username form; left at its default of 0, SNAIL builds
	 * open on the mobile form.
	 */
	private int registerType;

	HttpApp httpApp;
	/**
	 * Each session field holds the latest request of its kind; onHttpResult compares the returned
	 * session with these fields to pick a branch.
	 */
	private HttpSession squenceSession;
	HttpSession commonSession;
	private RegisterMoblieSendSession sendCaptchaSession;
	private RegisterMoblieSession mobileSession;

	// 序列号
	static String squenceAccount;

	// 正在注册的账号
	String account, password;

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_register_activity");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
		closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		mobileSelectButton = findViewById(ResUtil.getViewId("cyrorel_register_button_select_mobile"));
		usernameSelectButton = findViewById(ResUtil.getViewId("cyrorel_register_button_select_username"));
		mobileLayout = findViewById(ResUtil.getViewId("cyrorel_register_layout_mobile"));
		usernameLayout = findViewById(ResUtil.getViewId("cyrorel_register_layout_username"));

		mobileSelectButton.setOnClickListener(this);
		usernameSelectButton.setOnClickListener(this);

		mobileAccountInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_register_input_mobile_account"));
		mobileCaptchaInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_register_input_mobile_captcha"));
		captchaButton = (Button) findViewById(ResUtil.getViewId("cyrorel_register_button_captcha"));
		mobilePwdInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_register_input_mobile_pwd"));

		captchaCountDown = new ButtonCountDown(captchaButton);
		captchaButton.setOnClickListener(this);

		usernameAccountInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_register_input_username_account"));
		usernamePwdInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_register_input_username_pwd"));
		usernamePwdInput.setTypeface(Typeface.SANS_SERIF);
		usernameDeleteButton = findViewById(ResUtil.getViewId("cyrorel_register_input_username_button_delete"));
		usernameDeleteButton.setOnClickListener(this);

		protocolText = (TextView) findViewById(ResUtil.getViewId("cyrorel_register_button_protocol"));
		// The protocol line is rebuilt from scratch: plain text followed by a coloured clickable
		// span whose click goes to ProtocolLinkListener.
		protocolText.setText("");
		protocolText.append(ResUtil.getString("cyrorel_register_protocol_text1"));
		TextViewSpan span = new TextViewSpan(ResUtil.getString("cyrorel_register_protocol_text2"));
		span.setColor(0xFF048FFB);
		span.setOnClick(new ProtocolLinkListener(this));
		protocolText.append(span.getSpan());
		// 海外协议
		switch (DataCache.getInstance().billingVersion) {
		case BUTTERFLY_GOOGLE:
		case BUTTERFLY_GOOGLE_JAPAN:
		case BUTTERFLY_MORE_PAYMENT:
			// Only these three billing versions append a second clickable link; every other
			// version shows only the first.
			protocolText.append(ResUtil.getString("cyrorel_register_protocol_text3"));
			TextViewSpan span2 = new TextViewSpan(ResUtil.getString("cyrorel_register_protocol_text4"));
			span2.setColor(0xFF048FFB);
			span2.setOnClick(new AbroadProtocolLinkListener(this));
			protocolText.append(span2.getSpan());
			break;
		}
		// Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
		protocolText.setMovementMethod(LinkMovementMethod.getInstance());

		registerButton = findViewById(ResUtil.getViewId("cyrorel_register_button_register"));
		registerButton.setOnClickListener(this);

		// One HttpApp serves every request of this page, with this page as the result listener.
		httpApp = new HttpApp(getContext());
		httpApp.setOnHttpResultListener(this);

		// SNAIL shows both mode buttons and opens in the current registerType; other versions hide
		// the buttons while keeping their space, and force the username form.
		if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
			switchType(registerType);
		} else {
			mobileSelectButton.setVisibility(View.INVISIBLE);
			usernameSelectButton.setVisibility(View.INVISIBLE);
			switchType(1);
		}
	}

	/**
	 * Shows the form for the given type and records it; for type 1 on SNAIL or the three overseas
	 * versions it prefills the cached generated name, or asks the server for one while none is
	 * cached. Any other type value only records the type.
	 */
	private void switchType(int type) {
		this.registerType = type;

		if (type == 0) {
			mobileSelectButton.setSelected(true);
			mobileLayout.setVisibility(View.VISIBLE);
			usernameSelectButton.setSelected(false);
			usernameLayout.setVisibility(View.GONE);
		} else if (type == 1) {
			mobileSelectButton.setSelected(false);
			mobileLayout.setVisibility(View.GONE);
			usernameSelectButton.setSelected(true);
			usernameLayout.setVisibility(View.VISIBLE);

			switch (DataCache.getInstance().billingVersion) {
			case SNAIL:
				// The cache is filled only by a successful reply, so each switch to this form
				// while it is still empty sends a new request.
				if (squenceAccount == null) {
					squenceSession = new RegisterSquenceSession();
					httpApp.request(squenceSession);
				} else {
					usernameAccountInput.setText(squenceAccount);
				}
				break;

			case BUTTERFLY_GOOGLE:
			case BUTTERFLY_GOOGLE_JAPAN:
			case BUTTERFLY_MORE_PAYMENT:
				if (squenceAccount == null) {
					squenceSession = new RegisterSquenceSessionAbroad();
					httpApp.request(squenceSession);
				} else {
					usernameAccountInput.setText(squenceAccount);
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(closeButton)) {
			getActivity().finish();
			// Closing reports code 0 with "action.login" to the caller's billing callback after
			// finishing the activity.
			DataCache.getInstance().importParams.billingCallback.onCallback(0, "action.login",
					null);
		} else if (v.equals(backButton)) {
			getPageManager().backward();
		} else if (v.equals(mobileSelectButton)) {
			switchType(0);
		} else if (v.equals(usernameSelectButton)) {
			switchType(1);
		} else if (v.equals(captchaButton)) {
			// The number is kept in account and checked as a mobile number before a captcha is
			// requested; the countdown starts only when the reply is "1".
			account = mobileAccountInput.getText().toString();
			if (!BillingStringUtil.isValidateMobile(account)) {
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_register_mobile_input_account"));
				return;
			}
			sendCaptchaSession = new RegisterMoblieSendSession(account);
			httpApp.request(sendCaptchaSession);
		} else if (v.equals(usernameDeleteButton)) {
			usernameAccountInput.setText("");
		} else if (v.equals(registerButton)) {
			if (registerType == 0) {
				account = mobileAccountInput.getText().toString();
				password = mobilePwdInput.getText().toString();
				// Mobile registration: the password must be non-empty and pass validatePwd, given
				// the same password for both password arguments, before the typed captcha is sent
				// along with number and password.
				if (TextUtils.isEmpty(password)) {
					MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_register_mobile_input_pwd"));
					return;
				}
				if (!AccountCheck.validatePwd(getContext(), account, password, password)) {
					return;
				}
				String captcha = mobileCaptchaInput.getText().toString();
				mobileSession = new RegisterMoblieSession(captcha, account, password);
				httpApp.request(mobileSession);
			} else if (registerType == 1) {
				account = usernameAccountInput.getText().toString();
				if (TextUtils.isEmpty(account)) {
					MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_register_username_input_account"));
					return;
				}
				password = usernamePwdInput.getText().toString();
				if (TextUtils.isEmpty(password)) {
					MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_register_username_input_pwd"));
					return;
				}
				// The four listed versions check the name with AccountCheck, except when it is the
				// cached generated name; any other version requires an email address.
				switch (DataCache.getInstance().billingVersion) {
				case SNAIL:
				case BUTTERFLY_GOOGLE:
				case BUTTERFLY_GOOGLE_JAPAN:
				case BUTTERFLY_MORE_PAYMENT:
					// E.g. on SNAIL, registering the prefilled generated name skips
					// validateAccount and goes straight to the password check, while a typed name
					// must pass it.
					if (!account.equals(squenceAccount)) {
						if (!AccountCheck.validateAccount(getContext(), account)) {
							return;
						}
					}
					break;
				default:
					if (!BillingStringUtil.isValidateEmail(account)) {
						MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_account_validate_email"));
						return;
					}					
				}

				if (!AccountCheck.validatePwd(getContext(), account, password, password)) {
					return;
				}

				// SNAIL registers right away; other versions first obtain the Google advertising
				// ID and continue in GoogleAdIdCallback, which is given this page.
				if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
					commonSession = new RegisterCommonSession(account, password);
					httpApp.request(commonSession);
				} else {
					// 海外版需要用到google
					new GoogleAdId(getContext(), new GoogleAdIdCallback(this));
				}

			}

		}
	}

	@Override
	public void onHttpResult(HttpResult httpResult) {
		// Only successful results are handled; a failed one leaves the page as it was.
		if (httpResult.isSuccess()) {
			HttpSession session = httpResult.getHttpSession();
			String json = (String) session.getResponseData();
			if (session.equals(squenceSession)) {
				RegisterSquenceResponse response = new RegisterSquenceResponse(json);
				// Code 1 means a name was issued; it is cached statically so later instances of
				// this page reuse it without another request.
				if (response.getCode() == 1) {
					squenceAccount = response.getAccount();
					usernameAccountInput.setText(squenceAccount);
				}
			} else if (session.equals(commonSession)) {
				BaseJsonResponse response = new BaseJsonResponse(json);
				if (response.getCode() == 1) {
					// Compared before the cache is touched, so registering a typed name never
					// clears a cached generated one.
					if (account.equals(squenceAccount)) {
						// 注册序列号账号，完成后重置
						squenceAccount = null;
					}

					// The account is saved as type.common before the activity finishes, and the
					// result dialog data is placed in DataCache, with isRegister set to "1",
					// before BlackDialogPage is started.
					Account newAccount = new Account();
					newAccount.setAccount(account);
					newAccount.setPwd(password);
					newAccount.setType("type.common");
					AccountManager.setAccount(newAccount);
					getActivity().finish();

					// 登录结果弹窗
					DataCache.getInstance().blackDialogAccount = new BlackDialogAccount();
					DataCache.getInstance().blackDialogAccount.account = newAccount;
					DataCache.getInstance().blackDialogAccount.isRegister = "1";
					BillingActivity.startPage(BlackDialogPage.class);

				} else {
					// On failure the server message is shown and the entered fields are kept for
					// another try.
					Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else if (session.equals(sendCaptchaSession)) {
				// The captcha reply is a bare code string rather than JSON: "1" is success, "0",
				// "2" and "3" are known failures, and anything else is shown as it arrived.
				if (json.equals("0")) {
					Toast.makeText(getContext(), "参数不正确", Toast.LENGTH_SHORT).show();
				} else if (json.equals("1")) {
					// The phone field is locked while the captcha button counts down from 120, so
					// the number later sent with the registration matches the one the code went
					// to.
					mobileAccountInput.setEnabled(false);
					captchaCountDown.start(120);
					Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
				} else if (json.equals("2")) {
					Toast.makeText(getContext(), "服务器忙，请稍后再试", Toast.LENGTH_SHORT).show();
				} else if (json.equals("3")) {
					Toast.makeText(getContext(), "该手机已注册", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getContext(), "未知错误：" + json, Toast.LENGTH_SHORT).show();
				}
			} else if (session.equals(mobileSession)) {
				BaseJsonResponse response = new BaseJsonResponse(json);
				if (response.getCode() == 1) {

					// Same success path as the username form but saved as type.mobile; the
					// generated-name cache plays no part here.
					Account newAccount = new Account();
					newAccount.setAccount(account);
					newAccount.setPwd(password);
					newAccount.setType("type.mobile");
					AccountManager.setAccount(newAccount);
					getActivity().finish();

					// 登录结果弹窗
					DataCache.getInstance().blackDialogAccount = new BlackDialogAccount();
					DataCache.getInstance().blackDialogAccount.account = newAccount;
					DataCache.getInstance().blackDialogAccount.isRegister = "1";
					BillingActivity.startPage(BlackDialogPage.class);
				} else {
					Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
