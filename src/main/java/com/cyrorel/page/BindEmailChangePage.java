/*
 * Walks the user through changing the bound email in three steps that share one layout. The first
 * step shows the current address, the second verifies a code sent to that address, and the third
 * takes a new address and a code sent to it. showStep shows one of the three layouts and records
 * the current step, and the back button uses that step to go back one step before it leaves the
 * page. Each click that sends a request stores a new session in a field and hands it to the single
 * HttpApp. onHttpResult compares the returned session with those fields to find which request
 * answered. A successful change closes the page through the page manager.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.BindEmailChangeCheckCodeSession;
import com.cyrorel.session.BindEmailChangeSendNewSession;
import com.cyrorel.session.BindEmailChangeSendOldSession;
import com.cyrorel.session.BindEmailChangeSession;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.util.BillingStringUtil;
import com.cyrorel.util.ButtonCountDown;
import com.cyrorel.util.ResUtil;

/**
 * 邮箱变更页面
 */
public class BindEmailChangePage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {

	/**
	 * Current step, 1 to 3, as last set by showStep. onClick reads it to decide whether back
	 * returns to the previous step or leaves the page.
	 */
	private int step;

    private View backButton;
    private View closeButton;
    
    private View stepOneLayout;
    private TextView stepOneText;
    private View stepOneButton;
    
    private View stepTwoLayout;
    private TextView stepTwoText;
    private Button captchaButtonTwo;
    private EditText captchaInputTwo;
    private View stepTwoButton; 
    
    private View stepThreeLayout;
    private EditText newEmailInput;
    private Button captchaButtonThree;
    private EditText captchaInputThree;
    private View stepThreeButton;
    
    /**
     * Countdowns on the two captcha buttons: oldCountDown on the step-two button and newCountDown
     * on the step-three button. Each starts only after the server answers code 1 to its send
     * request.
     */
    private ButtonCountDown oldCountDown;
    private ButtonCountDown newCountDown;
    
    /**
     * Carries all four requests of this page. It is created at the end of onCreate with this page
     * as its result listener.
     */
    private HttpApp httpApp;
	
	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_bind_email_change_activity");
	}

	/**
	 * Latest session of each kind. onHttpResult identifies a response by comparing its session
	 * with these fields, and each click that sends a request replaces the matching field.
	 */
	private BindEmailChangeSendOldSession sendOldSession;
	private BindEmailChangeSendNewSession sendNewSession;
	private BindEmailChangeCheckCodeSession checkCodeSession;
	private BindEmailChangeSession changeSession;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);
        closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);
        
        stepOneLayout = findViewById(ResUtil.getViewId("cyrorel_bind_email_change_layout1"));
        stepOneText = (TextView) findViewById(ResUtil.getViewId("cyrorel_bind_email_change_text1"));
        stepOneButton = findViewById(ResUtil.getViewId("cyrorel_bind_email_change_button1"));
        
        stepTwoLayout = findViewById(ResUtil.getViewId("cyrorel_bind_email_change_layout2"));
        stepTwoText = (TextView) findViewById(ResUtil.getViewId("cyrorel_bind_email_change_text2"));
        captchaButtonTwo = (Button) findViewById(ResUtil.getViewId("cyrorel_bind_email_change_button_captcha2"));
        captchaInputTwo = (EditText) findViewById(ResUtil.getViewId("cyrorel_bind_email_change_input_captcha2"));
        stepTwoButton = findViewById(ResUtil.getViewId("cyrorel_bind_email_change_button2"));
        
        stepThreeLayout = findViewById(ResUtil.getViewId("cyrorel_bind_email_change_layout3"));
        newEmailInput = (EditText) findViewById(ResUtil.getViewId("cyrorel_bind_email_change_input"));
        captchaButtonThree = (Button) findViewById(ResUtil.getViewId("cyrorel_bind_email_change_button_captcha3"));
        captchaInputThree = (EditText) findViewById(ResUtil.getViewId("cyrorel_bind_email_change_input_captcha3"));
        stepThreeButton = findViewById(ResUtil.getViewId("cyrorel_bind_email_change_button3"));
        
        
        stepOneButton.setOnClickListener(this);
        captchaButtonTwo.setOnClickListener(this);
        stepTwoButton.setOnClickListener(this);
        captchaButtonThree.setOnClickListener(this);
        stepThreeButton.setOnClickListener(this);
        
        oldCountDown = new ButtonCountDown(captchaButtonTwo);
        newCountDown = new ButtonCountDown(captchaButtonThree);
	
        // The current address comes from the page arguments under the key "email". It is shown on
        // both step one and step two through BillingStringUtil.showEmail.
        email = getPageArgs().getString("email");
        stepOneText.setText(BillingStringUtil.showEmail(email));
        stepTwoText.setText(BillingStringUtil.showEmail(email));
        
        // Start on step one; this also sets the step field that the back button reads.
        showStep(1);
        
        httpApp = new HttpApp(getContext());
        httpApp.setOnHttpResultListener(this);
	}

	/**
	 * Sets the step field and shows only the layout whose number matches. Any value other than 1,
	 * 2 or 3 hides all three layouts.
	 */
	private void showStep(int step) {
		this.step = step;
		stepOneLayout.setVisibility(step==1?View.VISIBLE:View.GONE);
		stepTwoLayout.setVisibility(step==2?View.VISIBLE:View.GONE);
		stepThreeLayout.setVisibility(step==3?View.VISIBLE:View.GONE);
	}
	
	/**
	 * Values read from the inputs at click time. newEmail is read again on the final submit, so
	 * whatever the field holds then is what gets submitted, even if it was edited after the code
	 * was sent.
	 */
	private String email;
	private String checkCode;
	private String newEmail;
	private String newCaptcha;
	@Override
	public void onClick(View v) {
		// Back from step 2 or 3 goes back one step and keeps what was typed; from step 1 it calls
		// onBackPressed. Close instead finishes the whole activity.
		if(v.equals(backButton)){
			if(step > 1){
				showStep(step - 1);
			}else{
				onBackPressed();
			}
		}else if(v.equals(closeButton)){
			getActivity().finish();
		}else if(v.equals(stepOneButton)){
			showStep(2);
		}else if(v.equals(captchaButtonTwo)){
			// Asks the server to send a code to the current address. The session is built with no
			// arguments, so no input is read here.
			sendOldSession = new BindEmailChangeSendOldSession();
			httpApp.request(sendOldSession);
		}else if(v.equals(stepTwoButton)){
			// An empty code stops here with a dialog. Otherwise the server check decides whether
			// step three opens.
			checkCode = captchaInputTwo.getText().toString();
			if(TextUtils.isEmpty(checkCode)){
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_input_captcha"));
			}else{
				checkCodeSession = new BindEmailChangeCheckCodeSession(checkCode);
				httpApp.request(checkCodeSession);
			}
		}else if(v.equals(captchaButtonThree)){
			// The new address must be non-empty and pass isValidateEmail before a code is
			// requested for it.
			newEmail = newEmailInput.getText().toString();
			if(TextUtils.isEmpty(newEmail)){
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_email_input"));
			}else if(!BillingStringUtil.isValidateEmail(newEmail)){
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_error_input_email"));
			}else{
				sendNewSession = new BindEmailChangeSendNewSession(newEmail);
				httpApp.request(sendNewSession);
			}
		}else if(v.equals(stepThreeButton)){
			// The final submit checks only that the address and the code are non-empty, then sends
			// both in one change request.
			newEmail = newEmailInput.getText().toString();
			if(TextUtils.isEmpty(newEmail)){
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_email_input"));
			}else{
				newCaptcha = captchaInputThree.getText().toString();
				if(TextUtils.isEmpty(newCaptcha)){
					MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_input_captcha"));
				}else{
					changeSession = new BindEmailChangeSession(newEmail, newCaptcha);
					httpApp.request(changeSession);
				}
			}
		}
	}
	
	@Override
	public void onHttpResult(HttpResult result) {
		// Results whose isSuccess is false get no handling here. For the two send requests and the
		// change request, the server message is toasted whatever the code. Code 1 then starts a
		// countdown of 60 on the matching button, or leaves the page after a successful change.
		if(result.isSuccess()){
			HttpSession session = result.getHttpSession();
			String data = (String) session.getResponseData();
			if(session.equals(sendOldSession)){
				BaseJsonResponse response = new BaseJsonResponse(data);
				Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				if(response.getCode() == 1){
					oldCountDown.start(60);
				}
			}else if(session.equals(sendNewSession)){
				BaseJsonResponse response = new BaseJsonResponse(data);
				Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				if(response.getCode() == 1){
					newCountDown.start(60);
				}
			}else if(session.equals(changeSession)){
				BaseJsonResponse response = new BaseJsonResponse(data);
				Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				if(response.getCode() == 1){
					getPageManager().backward();
				}
			}else if(session.equals(checkCodeSession)){
				// The code check toasts only on failure; on code 1 it moves to step three without
				// a message.
				BaseJsonResponse response = new BaseJsonResponse(data);
				if(response.getCode() == 1){
					showStep(3);
				}else{
					Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
