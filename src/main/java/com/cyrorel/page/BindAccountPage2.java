/*
 * Variant of the bind page with its own layout and a back button, reporting results to the
 * user-center billing callback instead of the import one. It runs the parent's setup first, then
 * looks up the same view IDs again and takes over their click handling. The layout must therefore
 * contain every view the parent expects. On success it updates the current Account and finishes,
 * without opening BlackDialogPage.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.BillingLoginCallbackType;
import com.cyrorel.BillingVersion;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingEncode;
import com.cyrorel.net.BillingSessionHttpApp;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.BindAccountSession;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.util.AccountCheck;
import com.cyrorel.util.ResUtil;
import com.cyrorel.util.TextViewSpan;

public class BindAccountPage2 extends BindAccountPage implements View.OnClickListener {
	private View backButton;
	private View closeButton2;
	private EditText accountInput2;
	private EditText pwdInput2;
	private View bindButton2;
	private TextView protocolText2;

	/**
	 * Separate from the parent's session, account and pwd, which this class never sets;
	 * onHttpResult here matches only session2.
	 */
	HttpSession session2;
	String account2;
	String pwd2;

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_bind_account2_activity");
	}

	@Override
	public void onCreate(Bundle savedState) {
		// The parent also calls setOnClickListener on these views; both register this same object,
		// so clicks reach the onClick below.
		super.onCreate(savedState);

		this.backButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
		backButton.setOnClickListener(this);

		this.closeButton2 = this.findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton2.setOnClickListener(this);

		this.accountInput2 = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_bind_account_input_account"));
		this.pwdInput2 = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_bind_account_input_pwd"));

		this.protocolText2 = (TextView) this.findViewById(ResUtil.getViewId("cyrorel_bind_button_protocol"));
		// Clearing the text drops the agreement line the parent just built, so the spans are not
		// doubled and use this page's link handlers.
		protocolText2.setText("");
		protocolText2.append(ResUtil.getString("cyrorel_register_protocol_text1"));
		TextViewSpan span = new TextViewSpan(ResUtil.getString("cyrorel_register_protocol_text2"));
		span.setColor(0xff048ffb);
		span.setOnClick(new BindAccount2AgreementLink(this));
		protocolText2.append(span.getSpan());
		switch (DataCache.getInstance().billingVersion) {
		case BUTTERFLY_GOOGLE:
		case BUTTERFLY_GOOGLE_JAPAN:
		case BUTTERFLY_MORE_PAYMENT:
			protocolText2.append(ResUtil.getString("cyrorel_register_protocol_text3"));
			span = new TextViewSpan(ResUtil.getString("cyrorel_register_protocol_text4"));
			span.setColor(0xff048ffb);
			span.setOnClick(new BindAccount2PrivacyLink(this));
			protocolText2.append(span.getSpan());
			break;
		default:
			break;
		}
		protocolText2.setMovementMethod(LinkMovementMethod.getInstance());

		this.bindButton2 = this.findViewById(ResUtil.getViewId("cyrorel_bind_account_button"));
		this.bindButton2.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.equals(backButton)) {
			// Returns to the page below on the host's stack, or runs the activity's default back
			// handling if there is none.
			this.getPageManager().backward();
		} else if (view.equals(closeButton2)) {
			this.getActivity().finish();
		} else if (view.equals(bindButton2)) {
			// Same validation order as the parent: empty account, empty password, then
			// AccountCheck on the account, then on the password with pwd2 as its confirmation.
			account2 = accountInput2.getText().toString();
			if (TextUtils.isEmpty(account2)) {
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_account_input_account"));
				return;
			}

			pwd2 = pwdInput2.getText().toString();
			if (TextUtils.isEmpty(pwd2)) {
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_bind_account_input_pwd"));
				return;
			}

			if (AccountCheck.validateAccount(getContext(), account2) == false) {
				return;
			}

			if (AccountCheck.validatePwd(getContext(), account2, pwd2, pwd2) == false) {
				return;
			}

			// Only the SNAIL branch assigns session2 here; onHttpResult ignores responses that do
			// not match it.
			if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
				HttpApp httpApp = new HttpApp(this.getContext());
				httpApp.setOnHttpResultListener(this);
				session2 = new BindAccountSession(account2, pwd2);
				httpApp.request(session2);
			} else {
				BillingSessionHttpApp billingSessionHttpApp = new BillingSessionHttpApp(this.getContext(), new BindAccount2SessionCallback(this));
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

		if (httpSession.equals(session2)) {
			BaseJsonResponse response = new BaseJsonResponse(responseData);
			if (response.getCode() == 1) {
				// Previous credentials are read before the shared Account is overwritten, so both
				// can be reported.
				Account accountManager = AccountManager.getCurrentAccount();
				String preAccount = accountManager.getAccount();
				String preAccountPwd = accountManager.getPwd();

				accountManager.setAccount(account2);
				accountManager.setPwd(pwd2);

				AccountManager.setBindAccount(accountManager);

				// The array order is new account, new password, previous account, previous
				// password, with both passwords MD5-hashed for PWD_MD5; other callback types
				// report nothing.
				if (DataCache.getInstance().billingLoginCallbackType == BillingLoginCallbackType.NORMAL) {
					DataCache.getInstance().userCenterParams.billingCallback.onCallback(1, "action.bind.account", new String[] {
							account2, pwd2, preAccount, preAccountPwd });
				} else if (DataCache.getInstance().billingLoginCallbackType == BillingLoginCallbackType.PWD_MD5) {
					DataCache.getInstance().userCenterParams.billingCallback.onCallback(1, "action.bind.account", new String[] {
							account2, BillingEncode.MD5(pwd2), preAccount, BillingEncode.MD5(preAccountPwd) });
				}

				this.getActivity().finish();
			} else {
				// Failure codes show the server message and keep the page open.
				Toast.makeText(this.getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
