/*
 * Binds an email address on one screen: the user enters an address, requests a code, then enters
 * the code and submits. onCreate hides the code input and the submit button. They appear only
 * after the send request returns code 1, which also locks the address field and starts a countdown
 * of 60 on the send button. Each request builds a new BillingSessionHttpApp with a callback object
 * that is given this page. onHttpResult tells the two replies apart by comparing the session with
 * sendCodeSession and confirmSession. A successful bind leaves the page and reports the address
 * through the billing callback held in DataCache.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingSessionHttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.util.BillingStringUtil;
import com.cyrorel.util.ButtonCountDown;
import com.cyrorel.util.ResUtil;

/**
 * 绑定邮箱页面
 */
public class BindEmailPage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {

    private View backButton;
    private View closeButton;
    
	private EditText emailInput;
	private Button sendCodeButton;
	private EditText captchaInput;
	private View submitButton;

	/**
	 * These fields are package-private, as are email and captcha. Other classes in this package,
	 * such as the callback objects handed this page, can read or set them.
	 */
	HttpSession sendCodeSession;
	HttpSession confirmSession;
	
	String email;
	String captcha;
	
	private ButtonCountDown countDown;
	
	
	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_bind_email_activity");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);
        closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);
        
		emailInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_bind_email_input"));
		sendCodeButton = (Button) findViewById(ResUtil.getViewId("cyrorel_bind_email_button_captcha"));
		sendCodeButton.setOnClickListener(this);
		captchaInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_bind_email_input_captcha"));
		submitButton = findViewById(ResUtil.getViewId("cyrorel_bind_email_button"));
		submitButton.setOnClickListener(this);
		
		// Hidden until a code has been sent successfully, so the first stage shows only the
		// address field and the send button.
		captchaInput.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		
		countDown = new ButtonCountDown(sendCodeButton);
	}

	@Override
	public void onClick(View v) {
		if(v.equals(backButton)){
			getPageManager().backward();
		}else if(v.equals(closeButton)){
			getActivity().finish();
		}else if(v.equals(sendCodeButton)){
			// The address must be non-empty and pass isValidateEmail before any request is made.
			// It is kept in the email field and is later passed to the billing callback.
			email = emailInput.getText().toString();
			if(TextUtils.isEmpty(email)){
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_email_input"));
			}else if(!BillingStringUtil.isValidateEmail(email)){
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_error_input_email"));
			}else{
				sendCode();
			}
		}else if(v.equals(submitButton)){
			// Only emptiness is checked here; whether the code is correct is decided by the
			// server's reply to the confirm request.
			captcha = captchaInput.getText().toString();
			if(TextUtils.isEmpty(captcha)){
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_input_captcha"));
			}else{
				confirmBind();
			}
		}
	}
	
	/**
	 * 发送验证码
	 */
	private void sendCode(){
		// A new BillingSessionHttpApp is built on every call and is given a callback object built
		// with this page. Its result comes back to onHttpResult.
		BillingSessionHttpApp httpApp = new BillingSessionHttpApp(getContext(), new BindEmailSendCodeCallback(this));
    	httpApp.setOnHttpResultListener(this);
    	httpApp.request();
    }
    
	/**
	 * 提交绑定
	 */
    private void confirmBind(){
    	BillingSessionHttpApp httpApp = new BillingSessionHttpApp(getContext(), new BindEmailConfirmCallback(this));
    	httpApp.setOnHttpResultListener(this);
    	httpApp.request();
    }

	@Override
	public void onHttpResult(HttpResult result) {
		if(result.isSuccess()){
			HttpSession session = result.getHttpSession();
			String data = (String) session.getResponseData();
			if(session.equals(sendCodeSession)){
				BaseJsonResponse response = new BaseJsonResponse(data);
				if(response.getCode() == 1){
					Toast.makeText(getContext(), ResUtil.getString("cyrorel_bind_send_ok"), Toast.LENGTH_SHORT).show();
					// Disabling the input keeps the address fixed once a code has been sent for
					// it.
					emailInput.setEnabled(false);
					countDown.start(60);
					captchaInput.setVisibility(View.VISIBLE);
					submitButton.setVisibility(View.VISIBLE);
				}else{
					Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}else if(session.equals(confirmSession)){
				BaseJsonResponse response = new BaseJsonResponse(data);
				// On code 1 the page goes back first. Then the billing callback gets 1, the action
				// "action.bind.email" and an array holding the bound address.
				if(response.getCode() == 1){// 绑定成功
					getPageManager().backward();
					DataCache.getInstance().userCenterParams.billingCallback.onCallback(1, "action.bind.email", new String[]{email});
				}else{// 绑定失败
					Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
