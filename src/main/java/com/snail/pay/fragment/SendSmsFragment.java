/*
 * Shows a recharge-by-SMS screen, sends the prepared text message from the device, and reports the
 * result to the user. onCreateView fills the labels from DataCache's payment parameters and from
 * the fragment arguments "message", "tag" and "tagText". It may also disable sending when the SIM
 * operator differs from the tag. onClick sends through SmsManager with a PendingIntent whose
 * broadcast reaches SMSReceiver, which onResume registers. On success a dialog is shown, and
 * closing or tapping it ends the payment flow with finishPayProcess(1) and closes the activity.
 */
package com.snail.pay.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.snail.pay.DataCache;
import com.snail.pay.PaymentListener;
import com.snail.pay.json.JsonCards.Card;
import com.snail.pay.util.SnailPayUtil;
import com.snail.util.util.AlertUtil;
import com.snail.util.util.ResUtil;

import java.util.List;

public class SendSmsFragment extends BaseFragment implements
		DialogInterface.OnDismissListener, View.OnClickListener {
	private TextView titleText;
	private View backButton;

	private TextView countText, smsInfoText, infoText, remarkText;
	Button sendButton;

	View dialogView;
	AlertDialog smsDialog;

	ProgressDialog progressDialog;

	/**
	 * Recipient and body, parsed from the "message" argument in onCreateView; onClick sends with
	 * them as they are.
	 */
	private String phoneNumber, smsContent;

	/**
	 * Handles the send result of each message part. The result code comes from the broadcast fired
	 * by the PendingIntent built in onClick, and only that action is acted on.
	 */
	public class SMSReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			int resultCode = getResultCode();
			if (action.equals("com.snail.pay.sendsms")) {
				progressDialog.dismiss();
				// Re-enabled first so that every failure case and any unknown code leave the user
				// able to retry; only RESULT_OK disables it again below.
				sendButton.setEnabled(true);
				switch (resultCode) {
				case Activity.RESULT_OK:
					// Success greys out the button so the message cannot be sent twice, then
					// builds a dialog telling the user to wait for the confirmation SMS.
					sendButton.setEnabled(false);
					sendButton.setBackgroundColor(0xffa9adb8);
					sendButton.setTextColor(0xffffffff);

					smsDialog = new AlertDialog.Builder(context).create();
					LayoutInflater inflater = LayoutInflater
							.from(getActivity());
					dialogView = inflater.inflate(
							ResUtil.getLayoutId("snailpay_sms_dialog"), null);
					dialogView.setOnClickListener(SendSmsFragment.this);
					dialogView.setBackgroundColor(0x00000000);
					TextView textView = (TextView) dialogView
							.findViewById(ResUtil.getViewId("snailpay_sms_dialog_info"));

					textView.setText(Html
							.fromHtml("<span color=\"#000000\">充值短信<font color=\"#ff363f\">已发送，</font>请关注您的手机短信，收到充值成功提示短信后请查看<font color=\"#ff363f\">您的账户余额</font></span>"));

					smsDialog.setCanceledOnTouchOutside(true);
					// Dismissing the dialog, including by touching outside it, calls onDismiss,
					// which ends the payment flow and closes the activity.
					smsDialog.setOnDismissListener(SendSmsFragment.this);
					smsDialog.setView(dialogView, 0, 0, 0, 0);
					smsDialog.show();
					break;
				// Each listed failure code shows the same retry alert; the progress dialog is
				// already closed and the button re-enabled above.
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					AlertUtil.show(context, "短信发送失败，请重试。");
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					AlertUtil.show(context, "短信发送失败，请重试。");
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					AlertUtil.show(context, "短信发送失败，请重试。");
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					AlertUtil.show(context, "短信发送失败，请重试。");
					break;
				default:
					break;
				}
			}
		}
	}

	private SMSReceiver smsReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_sms_activity"), container, false);
		view.requestFocus();

		titleText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText(DataCache.getInstance().paymentParams.platformName);
		backButton = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		// 充值数量
		countText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_sms_text_count"));

		// 短信信息
		smsInfoText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_sms_text_smsinfo"));
		infoText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_sms_text_info"));
		remarkText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_sms_text_remark"));

		sendButton = (Button) view
				.findViewById(ResUtil.getViewId("snailpay_sms_button_creatsms"));
		sendButton.setOnClickListener(this);

		DataCache cache = DataCache.getInstance();
		Card card = cache.paymentParams.card;
		// E.g. amount 2 with a card worth 100 units at price 10 shows "充值数量 : 200" followed by the
		// currency name and " ( 10元 )".
		countText.setText("充值数量 : "
				+ (cache.paymentParams.amount * card.getMoney())
				+ card.getCurrencyName() + " ( " + card.getPrice() + "元 )");

		int platformId = DataCache.getInstance().paymentParams.platformId;

		// Platform 225 sends the whole message to a fixed number; others pass "content,number"
		try {
			String message = getArguments().getString("message");
			if (platformId == 225) {
				smsContent = message;
				phoneNumber = "1065889920";
			} else {
				// E.g. "ABC,12345" gives content "ABC" and number "12345"; any text after a second
				// comma is ignored.
				String[] texts = message.split(",");
				smsContent = texts[0];
				phoneNumber = texts[1];
			}
		} catch (Exception e) {
			// If the argument is missing or has no comma, the exception is swallowed and both
			// fields keep their prior values, which are null on a fresh instance.
			e.printStackTrace();
		}

		smsInfoText.setText("收信号码 : " + phoneNumber + "\n\n发送内容："
				+ smsContent);
		// The recipient and body are written into this view but it is hidden.
		smsInfoText.setVisibility(View.GONE);

		String tagText = getArguments().getString("tagText");
		infoText.setText(Html.fromHtml("<span color=\"#949494\">请确定您的本机号码运营商为"
				+ tagText + "，如果是非" + tagText + "的号码会导致<font color=\"#ff363f\">充值失败！</font>"
				+ "</span>"));

		remarkText.setText("1.发送短信运营商需收取0.1元/条短信费。\n2.短信发送完成之后请耐心等待，不要重复发送短信。");

		// Must run after sendButton is bound, since it may disable and relabel it.
		disableSmsIfUnsupported();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver stays registered until onDestroy, so results broadcast while paused still
		// reach this fragment.
		if (smsReceiver == null) {
			smsReceiver = new SMSReceiver();
			IntentFilter smsFilter = new IntentFilter("com.snail.pay.sendsms");
			getActivity().registerReceiver(smsReceiver, smsFilter);
		}
	}

	@Override
	public void onDestroy() {
		if (smsReceiver != null) {
			getActivity().unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		super.onDestroy();
	}

	/**
	 * Blocks sending when the SIM operator name is known and differs from the "tag" argument; an
	 * empty or null name leaves the button enabled.
	 */
	private void disableSmsIfUnsupported() {
		String simOperator = SnailPayUtil.getProviderName(getActivity());
		if (!TextUtils.isEmpty(simOperator)
				&& !simOperator.equals(getArguments().getString("tag"))) {
			sendButton.setEnabled(false);
			sendButton.setBackgroundColor(0xffa9adb8);
			sendButton.setText("当前设备无法发送短信");
			sendButton.setTextColor(0xffffffff);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			getActivity().onBackPressed();
		} else if (v.equals(sendButton)) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("正在发送，请稍后。");
			progressDialog.show();

			SmsManager smsManager = SmsManager.getDefault();
			// Long content is split into parts that each fit one SMS. Every part is sent with the
			// same PendingIntent, so SMSReceiver may run once per part.
			List<String> contents = smsManager.divideMessage(this.smsContent);
			// 创建发送短信的Intent
			Intent deliveryIntent = new Intent("com.snail.pay.sendsms");
			// Request code 0 with no flags; the resulting broadcast carries the send result code,
			// which the receiver reads with getResultCode.
			PendingIntent sendPI = PendingIntent.getBroadcast(getActivity(), 0,
					deliveryIntent, 0);
			for (String text : contents) {
				smsManager.sendTextMessage(this.phoneNumber, null, text, sendPI,
						null);
			}
			// Stays disabled until SMSReceiver reports a result, so the user cannot send again
			// while waiting.
			sendButton.setEnabled(false);
		} else if (v.equals(dialogView)) {
			// The listener is cleared first so that this dismiss does not also run onDismiss,
			// which would call finishPayProcess a second time.
			smsDialog.setOnDismissListener(null);
			smsDialog.dismiss();
			PaymentListener.finishPayProcess(1);
			getActivity().finish();
		}
	}

	/**
	 * Reached when the success dialog closes other than by a tap on its view; ends the flow with
	 * code 1 and closes the host activity.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		PaymentListener.finishPayProcess(1);
		getActivity().finish();
	}
}
