/*
 * Shows the registration screen: it inflates a registration form into the content frame, can
 * pre-fill account and password from extras, and offers an optional one-tap automatic
 * registration. The static actionStart overloads store the calling LoginActivity and launch the
 * screen. onCreate then reads the extras and calls initViews, which builds the form through
 * addRegisterForm and fillAccountInfo and wires the back and auto-register buttons. The form's
 * submit button is handled by RegisterClickListener, which gets this activity and the three input
 * fields.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * 商城注册页面
 */
public class ShopRegisterActivity extends Activity {
	/**
	 * Set by both actionStart overloads before the screen starts, and later passed to
	 * snailAutoRegister, so it is null if the activity is started any other way.
	 */
	static LoginActivity loginActivity;
	
	private View backButton;

	private FrameLayout contentLayout;
	private TextView registerButton;
	private String account;
	private String password;

	/**
	 * Starts the screen with no extras, so onCreate reads null for account and password and the
	 * form stays empty.
	 */
	public static void actionStart(LoginActivity loginActivity) {
		ShopRegisterActivity.loginActivity = loginActivity;
		final Intent intent = new Intent(loginActivity, ShopRegisterActivity.class);
		loginActivity.startActivity(intent);
	}
	
	/**
	 * The extra keys here must match the ones read in onCreate, or the form will not be
	 * pre-filled.
	 */
	public static void actionStart(LoginActivity loginActivity, String account, String password) {
		ShopRegisterActivity.loginActivity = loginActivity;
		final Intent intent = new Intent(loginActivity, ShopRegisterActivity.class);
		intent.putExtra("com.tortetro.cjg.ACCOUNT", account);
		intent.putExtra("com.tortetro.cjg.password", password);
		loginActivity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView, which is why
		// this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(SnailUtil.getResId(this, "snail_reg_nor_mail", "layout"));

		// Both values are null when the screen was opened without extras, and fillAccountInfo then
		// leaves the fields alone.
		this.account = getIntent().getStringExtra("com.tortetro.cjg.ACCOUNT");
		this.password = getIntent().getStringExtra("com.tortetro.cjg.password");

		initViews();
	}

	private void initViews() {
		RelativeLayout titleBackground = (RelativeLayout) findViewById(SnailUtil.getResId(this, "part_1", "id"));
		titleBackground.setBackgroundColor(getResources().getColor(SnailUtil.getResId(this, "title_background", "color")));
		
		contentLayout = (FrameLayout) findViewById(SnailUtil.getResId(this, "reg_content", "id"));
		addRegisterForm();

		backButton = findViewById(SnailUtil.getResId(this, "back_btn", "id"));
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		registerButton = (TextView) findViewById(SnailUtil.getResId(this, "autoRegister_button", "id"));
		// The auto-register button may be absent from the layout, so the listener is only attached
		// when the lookup finds it.
		if(registerButton != null) {
			registerButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closes this screen first, then hands the stored LoginActivity to the
					// automatic registration flow.
					finish();
					SnailCommplatform.getInstance().snailAutoRegister(loginActivity);
				}
			});
		}
	}
	
	private void addRegisterForm() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View formLayout = inflater.inflate(SnailUtil.getResId(this, "snail_reg_mail", "layout"), null);
		formLayout.setTag(10);
		contentLayout.addView(formLayout);

		// The fields are looked up through contentLayout, so they are only found after the form
		// has been added to it.
		EditText accountInput = (EditText) contentLayout.findViewById(SnailUtil.getResId(this, "account_input", "id"));
		// Note that this input type carries no text class, only the email-address variation bits.
		accountInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		EditText passwordInput = (EditText) contentLayout.findViewById(SnailUtil.getResId(this, "password_input", "id"));
		EditText repasswordInput = (EditText) contentLayout.findViewById(SnailUtil.getResId(this, "repassword_input", "id"));
		fillAccountInfo(accountInput, passwordInput, repasswordInput);
		Button registerButton = (Button) contentLayout.findViewById(SnailUtil.getResId(this, "register_button", "id"));
		registerButton.setOnClickListener(new RegisterClickListener(this, accountInput, passwordInput,
				repasswordInput));
	}
	
	/**
	 * Copies the account into the first field and the password into both password fields, but only
	 * when an account was passed in; a password with an empty account is ignored.
	 */
	private void fillAccountInfo(EditText accountInput, EditText passwordInput, EditText repasswordInput) {
		if (!TextUtils.isEmpty(account)) {
			accountInput.setText(account);
			passwordInput.setText(password);
			repasswordInput.setText(password);

			// Clears the values after the first fill, so a later call with the same fields does
			// not restore them.
			account = "";
			password = "";
		}
	}

	/**
	 * Accepts 8 to 16 characters with at least one digit and one ASCII letter. For example,
	 * "abc12345" passes, "abcdefgh" fails for lack of a digit, and "a1b2c3" fails for being only 6
	 * characters long.
	 */
	final boolean isPasswordValid(String password) {
		return !TextUtils.isEmpty(password) && password.length() >= 8 && password.length() <= 16 && password.matches("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).*$");
	}
}
