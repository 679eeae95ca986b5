/*
 * Dialog page that binds the current account to a new account name and password. After local
 * checks, it sends the request as a BindAccountSession through HttpApp for the SNAIL billing
 * version, or through BillingSessionHttpApp with a callback object for the others. When the server
 * returns code 1, it rewrites the current Account in place, reports the new and previous
 * credentials to the import billing callback, then closes and opens BlackDialogPage for the bound
 * account.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.BillingActivity;
import com.cyrorel.BillingLoginCallbackType;
import com.cyrorel.BillingVersion;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.BlackDialogAccount;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingEncode;
import com.cyrorel.net.BillingSessionHttpApp;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.BindAccountSession;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.util.AccountCheck;
import com.cyrorel.util.ResUtil;
import com.cyrorel.util.TextViewSpan;

public class BindAccountPage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {
	private View closeButton;
	private EditText accountInput;
	private EditText pwdInput;
	private View bindButton;
	private TextView protocolText;

	/**
	 * Package-visible request and inputs; onHttpResult matches responses against session and reads
	 * account and pwd from the last click.
	 */
	HttpSession session;
	String account;
	String pwd;

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_bind_account_activity");
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		this.closeButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton.setOnClickListener(this);

		this.accountInput = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_bind_account_input_account"));
		this.pwdInput = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_bind_account_input_pwd"));

		// Builds the agreement line from text and a clickable agreement span, adding a second text
		// and a privacy span for the three BUTTERFLY versions; setText("") first clears the
		// layout's own text so the parts are not appended to it.
		this.protocolText = (TextView) this.findViewById(ResUtil.getViewId("cyrorel_bind_button_protocol"));
		protocolText.setText("");
		protocolText.append(ResUtil.getString("cyrorel_register_protocol_text1"));
		TextViewSpan span = new TextViewSpan(ResUtil.getString("cyrorel_register_protocol_text2"));
		span.setColor(0xff048ffb);
		span.setOnClick(new BindAccountAgreementLink(this));
		protocolText.append(span.getSpan());
		switch (DataCache.getInstance().billingVersion) {
		case BUTTERFLY_GOOGLE:
		case BUTTERFLY_GOOGLE_JAPAN:
		case BUTTERFLY_MORE_PAYMENT:
			protocolText.append(ResUtil.getString("cyrorel_register_protocol_text3"));
			span = new TextViewSpan(ResUtil.getString("cyrorel_register_protocol_text4"));
			span.setColor(0xff048ffb);
			span.setOnClick(new BindAccountPrivacyLink(this));
			protocolText.append(span.getSpan());
			break;
		default:
			break;
		}
		// Without LinkMovementMethod, the clickable spans would not react to taps.
		protocolText.setMovementMethod(LinkMovementMethod.getInstance());

		this.bindButton = this.findViewById(ResUtil.getViewId("cyrorel_bind_account_button"));
		this.bindButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.equals(closeButton)) {
			this.getActivity().finish();
		} else if (view.equals(bindButton)) {
			// Checks run in order and stop at the first failure: empty account, empty password,
			// then AccountCheck on the account, then on the password with pwd passed as its own
			// confirmation.
			account = accountInput.getText().toString();
			if (TextUtils.isEmpty(account)) {
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_account_input_account"));
				return;
			}

			pwd = pwdInput.getText().toString();
			if (TextUtils.isEmpty(pwd)) {
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_account_input_pwd"));
				return;
			}

			if (AccountCheck.validateAccount(getContext(), account) == false) {
				return;
			}

			if (AccountCheck.validatePwd(getContext(), account, pwd, pwd) == false) {
				return;
			}

			// Only this branch assigns session here, and onHttpResult handles only responses that
			// match it.
			if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
				HttpApp httpApp = new HttpApp(this.getContext());
				httpApp.setOnHttpResultListener(this);
				session = new BindAccountSession(account, pwd);
				httpApp.request(session);
			} else {
				BillingSessionHttpApp billingSessionHttpApp = new BillingSessionHttpApp(this.getContext(), new BindAccountSessionCallback(this));
				billingSessionHttpApp.setOnHttpResultListener(this);
				billingSessionHttpApp.request();
			}
		}
	}

	@Override
	public void onHttpResult(HttpResult result) {
		if (result.isSuccess() == false) {
			return;
		}

		HttpSession httpSession = result.getHttpSession();
		String responseData = (String) httpSession.getResponseData();

		if (httpSession.equals(session)) {
			BaseJsonResponse response = new BaseJsonResponse(responseData);
			if (response.getCode() == 1) {
				// The previous name and password are read before the same Account object is
				// overwritten, so the callback can report both.
				Account accountManager = AccountManager.getCurrentAccount();
				String preAccount = accountManager.getAccount();
				String preAccountPwd = accountManager.getPwd();

				accountManager.setAccount(account);
				accountManager.setPwd(pwd);

				AccountManager.setBindAccount(accountManager);

				// The array order is new account, new password, previous account, previous
				// password; PWD_MD5 hashes both passwords with BillingEncode.MD5, and any other
				// callback type sends no callback.
				if (DataCache.getInstance().billingLoginCallbackType == BillingLoginCallbackType.NORMAL) {
					DataCache.getInstance().importParams.billingCallback.onCallback(1, "action.bind.account", new String[] { account, pwd,
							preAccount, preAccountPwd });
				} else if (DataCache.getInstance().billingLoginCallbackType == BillingLoginCallbackType.PWD_MD5) {
					DataCache.getInstance().importParams.billingCallback.onCallback(1, "action.bind.account", new String[] { account,
							BillingEncode.MD5(pwd), preAccount, BillingEncode.MD5(preAccountPwd) });
				}

				this.getActivity().finish();

				// The BlackDialogAccount wraps the same Account just updated, so BlackDialogPage
				// sees the new credentials.
				DataCache.getInstance().blackDialogAccount = new BlackDialogAccount();
				DataCache.getInstance().blackDialogAccount.account = accountManager;
				BillingActivity.startPage(BlackDialogPage.class);
			} else {
				Toast.makeText(this.getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
