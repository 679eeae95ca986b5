package com.cyrorel.cashier.cny;

import android.app.Dialog;
import android.text.TextUtils;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.fragment.BaseFragment;
import com.cyrorel.cashier.net.session.CNYSendSmsSession;
import com.cyrorel.cashier.net.session.CNYSignApplySession;
import com.cyrorel.cashier.net.session.CNYSignApproveSession;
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
 * 交行签约支付（2038）的流程：先查签约状态，未实名进入实名页（86）；已实名未签约则向实名手机申请签约验证码，
 * 用验证码签约；已签约则发送支付短信，用户输入验证码后提交支付，结果进入结果页
 */
public class CNYHelper implements OnHttpResultListener {

	private BaseFragment fragment;
	private HttpApp httpApp;
	private HttpSession signQuerySession;
	private HttpSession sendSmsSession;
	private HttpSession paymentSession;
	private HttpSession signApproveSession;
	private HttpSession signApplySession;
	/** 签约中：签约验证码申请的应答，签约完成后为 null */
	private CNYSignApproveSession.Response signApproval;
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

	private void signApproveRequest() {
		signApproveSession = new CNYSignApproveSession(DataCache.getInstance().getPaymentParams().mobileNo);
		httpApp.setDialogUseful(true);
		httpApp.request(signApproveSession);
	}

	private void showSmsDialog() {
		smsDialog = DialogManage.getInstance().bindPhoneDialog2(fragment.getContext(), 2,
				new DialogManage.ButtonClickListener2() {
					@Override
					public void onOKBtnClick(String phoneNumber, String code) {
						if (signApproval != null) {
							signApplySession = new CNYSignApplySession(signApproval.getMobileNo(),
									signApproval.getApproveNo(), signApproval.getMsgNo(), code);
							httpApp.setDialogUseful(true);
							httpApp.request(signApplySession);
							return;
						}
						paymentSession = new PaymentSession(code);
						httpApp.setDialogUseful(true);
						httpApp.request(paymentSession);
					}

					@Override
					public void onGetCodeBtnClick(String phoneNumber, DialogManage.TimeCount timeCount) {
						if (signApproval != null) {
							signApproveRequest();
						} else {
							sendSmsRequest();
						}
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
				return;
			}
			// 短信发往签约（实名）的手机
			DataCache.getInstance().getPaymentParams().mobileNo = response.getMobileNo();
			if ("1".equals(response.getState())) {
				sendSmsRequest();
			} else if (!TextUtils.isEmpty(response.getMobileNo())) {
				signApproveRequest();
			} else {
				fragment.goToPage(86, null);
			}
		} else if (session.equals(signApproveSession)) {
			CNYSignApproveSession.Response response = new CNYSignApproveSession.Response(data);
			if (response.getMsgCode() == 1) {
				signApproval = response;
				T.shortShow(fragment.getContext(), ResUtil.getString("snailcashier_sms_send_ok"));
				if (smsDialog == null || !smsDialog.isShowing()) {
					showSmsDialog();
				}
			} else {
				T.shortShow(fragment.getContext(), response.getFuckedMessage());
			}
		} else if (session.equals(signApplySession)) {
			CNYSignApplySession.Response response = new CNYSignApplySession.Response(data);
			if (response.getMsgCode() == 1 && "1".equals(response.getState())) {
				// 签约完成，发送支付短信
				signApproval = null;
				smsDialog.dismiss();
				sendSmsRequest();
			} else {
				T.shortShow(fragment.getContext(), response.getFuckedMessage());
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
