/*
 * Runs the account registration screen opened from a LoginActivity. The screen offers two forms, a
 * username form and an email form, swapped in and out of one container by switchMode, with
 * matching tab text colours and marker images. Each form checks its input, then closes this screen
 * and also finishes the LoginActivity with RESULT_OK and the chosen account and password as
 * extras. A one-key button does the same with only flags, when a phone or SIM number can be read.
 * The LoginActivity is kept in a static field, so a launch method must be called before this
 * activity starts.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.util.DeviceIdentity;
import com.tortetro.sdkcore.util.DeviceInfo;
import com.tortetro.sdkcore.util.LoginHelper;

public class RegisterActivity extends Activity {
	/**
	 * Set by both launch methods and used by every register button to set the result on, and
	 * finish, the login screen that opened this one.
	 */
	static LoginActivity loginActivity;
	private TextView normalText, mailText;
	private ImageView normalImage, mailImage;
	/**
	 * currentMode starts at -1 in onCreate, a value no tab uses, so the first switchMode call is
	 * never skipped by its equality guard.
	 */
	private byte currentMode, pendingMode, lastMode;
	private FrameLayout contentLayout;
	private Button backButton, autoRegisterButton;
	/**
	 * Prefilled values from the launching intent; fillFields empties them after their first use.
	 */
	private String presetAccount;
	private String presetPassword;

	public static void launch(LoginActivity loginActivity) {
		RegisterActivity.loginActivity = loginActivity;

		Intent intent = new Intent(loginActivity, RegisterActivity.class);
		loginActivity.startActivity(intent);
	}

	/**
	 * The extra keys here are the same ones onCreate reads back and the register buttons write
	 * into the result intent.
	 */
	public static void launchWithAccount(LoginActivity loginActivity,
			String userAccount, String userPass) {
		RegisterActivity.loginActivity = loginActivity;

		Intent intent = new Intent(loginActivity, RegisterActivity.class);
		intent.putExtra("com.tortetro.cjg.ACCOUNT", userAccount);
		intent.putExtra("com.tortetro.cjg.password", userPass);
		loginActivity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// An orientation value of 1 locks the screen to landscape; any other value locks it to
		// portrait.
		if (SnailData.getInstance().getScreenOrientation() == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(DeviceInfo.getResId(this, "snail_register_layout",
				"layout"));
		currentMode = -1;

		Intent intent = getIntent();
		presetAccount = intent.getStringExtra("com.tortetro.cjg.ACCOUNT");
		presetPassword = intent.getStringExtra("com.tortetro.cjg.password");

		bindViews();

		if (!TextUtils.isEmpty(presetAccount)
				&& LoginHelper.isValidEmail(presetAccount)) {
			switchMode((byte) 1); // 如果有预置邮箱，默认选中邮箱注册
		} else {
			switchMode((byte) 0); // 否则默认选中普通注册
		}
	}

	private void bindViews() {
		contentLayout = (FrameLayout) findViewById(DeviceInfo.getResId(this,
				"reg_content", "id"));
		normalText = (TextView) findViewById(DeviceInfo.getResId(this,
				"reg_normal_text", "id"));
		View b1 = findViewById(DeviceInfo.getResId(this, "b1_message_layout",
				"id"));
		normalImage = (ImageView) findViewById(DeviceInfo.getResId(this,
				"reg_img_normal", "id"));
		mailImage = (ImageView) findViewById(DeviceInfo.getResId(this,
				"reg_img_mail", "id"));
		// Shows the username marker before any mode is chosen; switchMode sets it again for the
		// mode it opens.
		updateImageVisibility((byte) 0);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchMode((byte) 0);
			}
		});

		mailText = (TextView) findViewById(DeviceInfo.getResId(this,
				"reg_mail_text", "id"));
		View b2 = findViewById(DeviceInfo.getResId(this, "b2_message_layout",
				"id"));
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchMode((byte) 1);
			}
		});

		backButton = (Button) findViewById(DeviceInfo.getResId(this,
				"back_btn", "id"));
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		autoRegisterButton = (Button) findViewById(DeviceInfo.getResId(this,
				"autoRegister_button", "id"));
		// findViewById gives null when the layout has no view with this id, so the one-key
		// listener is attached only if the button exists.
		if (autoRegisterButton != null) {
			autoRegisterButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String mobile = DeviceIdentity
							.getSimOrPhoneNumber(RegisterActivity.this);
					// Without a number the screen stays open. Otherwise the result carries only
					// the two flags and no account or password.
					if (mobile == null) {
						Toast.makeText(RegisterActivity.this, "无法获取SIM卡信息，不能一键注册",
								Toast.LENGTH_SHORT).show();
					} else {
						RegisterActivity.this.finish();
						Intent intent = new Intent();
						intent.putExtra("is_from_register", true);
						intent.putExtra("is_one_key", true);
						loginActivity.setResult(RESULT_OK, intent);
						loginActivity.finish();
					}
				}
			});
		}
	}

	/**
	 * 
	 * @param mode
	 *            0:用户名注册 1:邮箱注册
	 */
	private void switchMode(byte mode) {
		// Tapping the tab that is already active does nothing, so text typed in the current form
		// is kept.
		if (currentMode != mode) {
			currentMode = mode;
			// Besides resetting both tab colours, this removes the previous form, found by tag 10,
			// before the new one is added.
			resetTextColors();
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			switch (currentMode) {
			case 0:
				highlightText(normalText);
				final View normalRegView = inflater.inflate(DeviceInfo
						.getResId(this, "snail_reg_normal", "layout"), null);
				// Tag 10 is how resetTextColors finds this form to remove it on the next mode
				// change.
				normalRegView.setTag(10);
				updateImageVisibility((byte) 0);
				contentLayout.addView(normalRegView);

				// Both forms use the same input ids. The lookup works because only one form is in
				// contentLayout at a time, after the old one is removed.
				final EditText accountInput = (EditText) contentLayout
						.findViewById(DeviceInfo.getResId(this, "account_input",
								"id"));
				final EditText passwordInput = (EditText) contentLayout
						.findViewById(DeviceInfo.getResId(this,
								"password_input", "id"));
				final EditText repasswordInput = (EditText) contentLayout
						.findViewById(DeviceInfo.getResId(this,
								"repassword_input", "id"));

				fillFields(accountInput, passwordInput, repasswordInput);

				final Activity activity = this;
				Button regBtn = (Button) contentLayout.findViewById(DeviceInfo
						.getResId(this, "register_button", "id"));
				regBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Checks run in order and stop at the first failure. An account of "abc"
						// passes the empty check, then fails the six-character minimum and shows
						// the snail_acc_format message.
						if (TextUtils
								.isEmpty(accountInput.getText().toString())) {
							Toast.makeText(activity, "账号不能为空！",
									Toast.LENGTH_SHORT).show();
							return;
						}
						if (accountInput.getText().toString().length() < 6) {
							Toast.makeText(
									activity,
									activity.getString(DeviceInfo.getResId(
											activity, "snail_acc_format",
											"string")), Toast.LENGTH_SHORT)
									.show();
							return;
						}
						if (!passwordInput.getText().toString()
								.equals(repasswordInput.getText().toString())) {
							Toast.makeText(activity, "两次密码不一致",
									Toast.LENGTH_SHORT).show();
							return;
						} else {

							String accountStr = accountInput.getText()
									.toString();
							String passStr = passwordInput.getText().toString();

							// Runs only after the two password fields match. It then applies the 8
							// to 16 character, letter-plus-digit rule.
							if (!(RegisterActivity.isValidPassword(passStr))) {
								Toast.makeText(
										activity,
										activity.getString(DeviceInfo
												.getResId(activity,
														"snail_pass_format",
														"string")),
										Toast.LENGTH_SHORT).show();
								return;
							}

							// This screen closes first. The result is then set on the login
							// screen, which finishes and passes it to its own caller.
							activity.finish();
							Intent intent = new Intent();
							intent.putExtra("com.tortetro.cjg.ACCOUNT",
									accountStr);
							intent.putExtra("com.tortetro.cjg.password",
									passStr);
							intent.putExtra("is_from_register", true);
							loginActivity.setResult(RESULT_OK, intent);
							loginActivity.finish();
						}
					}
				});
				break;
			case 1:
				highlightText(mailText);
				View mailRegView = inflater.inflate(DeviceInfo.getResId(this,
						"snail_reg_mail", "layout"), null);
				mailRegView.setTag(10);
				updateImageVisibility((byte) 1);
				contentLayout.addView(mailRegView);

				final EditText mailAccountInput = (EditText) contentLayout
						.findViewById(DeviceInfo.getResId(this, "account_input",
								"id"));
				// Sets the account field of the email form for email entry.
				mailAccountInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				final EditText mailPasswordInput = (EditText) contentLayout
						.findViewById(DeviceInfo.getResId(this,
								"password_input", "id"));
				final EditText mailRepasswordInput = (EditText) contentLayout
						.findViewById(DeviceInfo.getResId(this,
								"repassword_input", "id"));

				fillFields(mailAccountInput, mailPasswordInput,
						mailRepasswordInput);

				final Activity activity2 = this;
				Button mailBtn = (Button) contentLayout.findViewById(DeviceInfo
						.getResId(this, "register_button", "id"));
				mailBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The email form has no minimum length. Its order is empty check, then
						// password match, then email format, then the password rule.
						if (TextUtils.isEmpty(mailAccountInput.getText()
								.toString())) {
							Toast.makeText(activity2, "邮箱不能为空！",
									Toast.LENGTH_SHORT).show();
							return;
						} else if (!mailPasswordInput
								.getText()
								.toString()
								.equals(mailRepasswordInput.getText()
										.toString())) {
							Toast.makeText(activity2, "两次密码不一致",
									Toast.LENGTH_SHORT).show();
							return;
						} else {
							String accountStr = mailAccountInput.getText()
									.toString();
							if (!LoginHelper.isValidEmail(accountStr)) {
								Toast.makeText(activity2, "您输入的邮箱格式不正确！",
										Toast.LENGTH_SHORT).show();
								return;
							}
							
							String passStr = mailPasswordInput.getText()
									.toString();

							if (!(RegisterActivity.isValidPassword(passStr))) {
								Toast.makeText(
										activity2,
										activity2.getString(DeviceInfo
												.getResId(activity2,
														"snail_pass_format",
														"string")),
										Toast.LENGTH_SHORT).show();
								return;
							}

							activity2.finish();
							Intent intent = new Intent();
							intent.putExtra("com.tortetro.cjg.ACCOUNT",
									accountStr);
							intent.putExtra("com.tortetro.cjg.password",
									passStr);
							intent.putExtra("is_from_register", true);
							loginActivity.setResult(RESULT_OK, intent);
							loginActivity.finish();
						}

					}
				});
				break;
			}
		}
	}

	/**
	 * Any mode other than 0 or 1 hides both marker images.
	 */
	private void updateImageVisibility(byte currentModeIndex) {
		switch (currentModeIndex) {
		case 0:
			normalImage.setVisibility(View.VISIBLE);
			mailImage.setVisibility(View.GONE);

			break;
		case 1:
			normalImage.setVisibility(View.GONE);
			mailImage.setVisibility(View.VISIBLE);

			break;
		default:
			normalImage.setVisibility(View.GONE);
			mailImage.setVisibility(View.GONE);
			break;
		}
	}

	private void resetTextColors() {
		mailText.setTextColor(Color.BLACK);
		normalText.setTextColor(Color.BLACK);
		// The int 10 is boxed, and findViewWithTag matches it against the Integer tag set on each
		// form.
		View viewWithTag = contentLayout.findViewWithTag(10);
		if (viewWithTag != null) {
			contentLayout.removeView(viewWithTag);
		}

	}

	private void fillFields(EditText accountInput, EditText passwordInput,
			EditText repasswordInput) {
		// Presets are used once. Clearing them after the first fill stops a later mode switch from
		// filling in the same values again.
		if (!TextUtils.isEmpty(presetAccount)) {
			accountInput.setText(presetAccount);
			passwordInput.setText(presetPassword);
			repasswordInput.setText(presetPassword);
			presetAccount = "";
			presetPassword = "";
		}
	}

	/**
	 * The highlight colour comes from the title_background colour resource.
	 */
	private void highlightText(TextView textView) {
		final int selected = getResources().getColor(
				DeviceInfo.getResId(this, "title_background", "color"));
		textView.setTextColor(selected);
	}

	/**
	 * Valid means 8 to 16 characters with at least one digit and one ASCII letter. "abc12345"
	 * passes, while "abcdefgh" fails for lack of a digit and "abc123" fails for being 6 characters
	 * long.
	 */
	private static boolean isValidPassword(String password) {
		if (TextUtils.isEmpty(password)) {
			return false;
		}
		if (password.length() < 8 || password.length() > 16) {
			return false;
		}
		if (!password.matches("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).*$")) {
			return false;
		}
		return true;
	}
}
