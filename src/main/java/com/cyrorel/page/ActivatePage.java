/*
 * Dialog page for entering an activation code: the activate button sends a non-empty code as an
 * ActiveSession request, and the close button finishes the activity. Both outcomes go to the
 * import billing callback under "action.active": status 0 for close, and 1 when the server returns
 * code 1. Any other code only shows the server's message.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.page.view.MyOneDialog;
import com.cyrorel.session.ActiveSession;
import com.cyrorel.session.response.BaseJsonResponse;
import com.cyrorel.util.ResUtil;

public class ActivatePage extends AbstractDialogPage implements View.OnClickListener, OnHttpResultListener {
	private View closeButton;
	private EditText codeInput;
	private View activeButton;
	/**
	 * Kept so onHttpResult can tell this request's response apart from others delivered to the
	 * same listener.
	 */
	private ActiveSession activeSession;
	private String inputCode;
	private HttpApp httpApp;

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_active_activity");
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		this.closeButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton.setOnClickListener(this);

		this.codeInput = (EditText) this.findViewById(ResUtil.getViewId("cyrorel_active_input_code"));

		this.activeButton = this.findViewById(ResUtil.getViewId("cyrorel_active_button"));
		this.activeButton.setOnClickListener(this);

		this.httpApp = new HttpApp(this.getContext());
		httpApp.setOnHttpResultListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.equals(closeButton)) {
			this.getActivity().finish();

			DataCache.getInstance().importParams.billingCallback.onCallback(0, "action.active", null);
		} else if (view.equals(activeButton)) {
			inputCode = codeInput.getText().toString();
			// An empty code shows a prompt dialog and sends nothing.
			if (TextUtils.isEmpty(inputCode)) {
				MyOneDialog.show(getContext(), ResUtil.getString("cyrorel_active_input_captcha"));
				return;
			}

			activeSession = new ActiveSession(inputCode);
			httpApp.request(activeSession);
		}
	}

	@Override
	public void onHttpResult(HttpResult result) {
		// Failed requests are dropped silently, with no callback and no message.
		if (result.isSuccess() == false) {
			return;
		}

		HttpSession httpSession = result.getHttpSession();
		String reponseData = (String) httpSession.getResponseData();

		// Only a response matching the most recent ActiveSession is handled.
		if (httpSession.equals(activeSession)) {
			BaseJsonResponse response = new BaseJsonResponse(reponseData);
			if (response.getCode() == 1) {
				this.getActivity().finish();

				DataCache.getInstance().importParams.billingCallback.onCallback(1, "action.active", null);
			} else {
				Toast.makeText(this.getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
