package com.cyrorel.cashier.cny;

import android.app.Dialog;

import com.cyrorel.cashier.fragment.BaseFragment;
import com.cyrorel.cashier.net.session.CNYSendSmsSession;
import com.cyrorel.cashier.net.session.CNYSignQuerySession;
import com.cyrorel.cashier.net.session.PaymentSession;
import com.cyrorel.cashier.utils.DialogManage;
import com.cyrorel.cashier.utils.T;
import com.cyrorel.net.http.HttpApp;
import com.cyrorel.net.http.HttpResult;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.OnHttpResultListener;
import com.cyrorel.utils.ResUtil;

/**
 * 交行签约支付（2038）的流程：先查签约状态，未签约进入签约页（86）；已签约则发送支付短信，
 * 用户输入验证码后提交支付，结果进入结果页
 */
public class CNYHelper implements OnHttpResultListener {

	private BaseFragment fragment;
	private HttpApp httpApp;
	private HttpSession signQuerySession;
	private HttpSession sendSmsSession;
	private HttpSession paymentSession;
	private Dialog smsDialog;

	public CNYHelper(BaseFragment fragment) {
		this.fragment = fragment;
		httpApp = new HttpApp(fragment.getContext());
		httpApp.setOnHttpResultListener(this);
		httpApp.setShowErrorToast(true);
	}

	/**
	 * 查询签约状态
	 */
	public void signQueryRequest() {
		signQuerySession = new CNYSignQuerySession();
		httpApp.setDialogUseful(true);
		httpApp.request(signQuerySession);
	}

	private void sendSmsRequest() {
		sendSmsSession = new CNYSendSmsSession();
		httpApp.setDialogUseful(true);
		httpApp.request(sendSmsSession);
	}

	private void showSmsDialog() {
		smsDialog = DialogManage.getInstance().bindPhoneDialog2(fragment.getContext(), 2,
				new DialogManage.ButtonClickListener2() {
					@Override
					public void onOKBtnClick(String phoneNumber, String code) {
						paymentSession = new PaymentSession(code);
						httpApp.setDialogUseful(true);
						httpApp.request(paymentSession);
					}

					@Override
					public void onGetCodeBtnClick(String phoneNumber, DialogManage.TimeCount timeCount) {
						sendSmsRequest();
					}

					@Override
					public void onCloseBtnClick() {
					}
				});
		smsDialog.show();
	}

	@Override
	public void onHttpResult(HttpResult result) {
		if (!result.isSuccess()) {
			return;
		}
		HttpSession session = result.getHttpSession();
		String data = (String) session.getResponseData();
		if (session.equals(signQuerySession)) {
			CNYSignQuerySession.Response response = new CNYSignQuerySession.Response(data);
			if (!response.isCodeSuccess()) {
				T.shortShow(fragment.getContext(), response.getFuckedMessage());
			} else if ("1".equals(response.getState())) {
				sendSmsRequest();
			} else {
				fragment.goToPage(86, null);
			}
		} else if (session.equals(sendSmsSession)) {
			CNYSendSmsSession.Response response = new CNYSendSmsSession.Response(data);
			if (response.getMsgCode() == 1) {
				T.shortShow(fragment.getContext(), ResUtil.getString("snailcashier_sms_send_ok"));
				if (smsDialog == null || !smsDialog.isShowing()) {
					showSmsDialog();
				}
			} else {
				T.shortShow(fragment.getContext(), response.getFuckedMessage(response.getMsgCode(), response.getMsg()));
			}
		} else if (session.equals(paymentSession)) {
			PaymentSession.Response response = new PaymentSession.Response(data);
			if (smsDialog != null) {
				smsDialog.dismiss();
			}
			if (response.getDataCode() == 1) {
				fragment.goToResultPage(1, ResUtil.getString("snailcashier_payment_result_ok"));
			} else {
				fragment.goToResultPage(response.getDataCode(),
						response.getFuckedMessage(response.getDataCode(), response.getDataMessage()));
			}
		}
	}

	/**
	 * 页面销毁时关闭对话框，不再处理之后到达的应答
	 */
	public void destroy() {
		if (smsDialog != null) {
			smsDialog.dismiss();
		}
		httpApp.setOnHttpResultListener(null);
	}
}
