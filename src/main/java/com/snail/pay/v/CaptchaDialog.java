/*
 * Shows a modal dialog in which the user types a captcha, then hands the typed code and the id of
 * the request that fetched the image to an OnDialogCallbackListener. The constructor shows a
 * progress indicator, builds and wires the views, then calls requestCaptcha. Each call to
 * requestCaptcha makes a fresh random request id and asks PayService to run a CaptchaSession whose
 * callback is bound to that id. Tapping the image fetches a new captcha with a new id. Submit
 * stores the trimmed input and calls dismiss(), which reports to the listener, while the back
 * button closes the Dialog directly without calling dismiss().
 */
package com.snail.pay.v;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.snail.pay.PayService;
import com.snail.pay.session.CaptchaSession;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.ResUtil;

import java.util.UUID;

public class CaptchaDialog implements View.OnClickListener {
	static String LOG_TAG = "SNAILSDK_CaptchaDialog";
	private int payType = 0;
	private Context context;
	private PayService payService;
	private Dialog dialog;
	
	private OnDialogCallbackListener callbackListener;
	private String requestId;
	private View backButton;
	ImageButton captchaImage;
	EditText captchaInput;
	private Button submitButton;
	private String captchaCode;

	public CaptchaDialog(Context context, PayService payService,
			int payType, OnDialogCallbackListener clickListener) {
		AlertUtil.showProgress(context, "正在校验参数...");
		this.payService = payService;
		this.payType =payType;
		this.callbackListener = clickListener;
		this.context = context;
		
		if (dialog == null) {
			dialog = new Dialog(context, ResUtil.getStyleId("snailpay_dialog_style"));
			
			View dialogView = LayoutInflater.from(context).inflate(ResUtil.getLayoutId("snailpay_captcha_dialog_activity"), null);

			dialog.setCanceledOnTouchOutside(false);
			// Width is half the screen width in landscape and the screen width minus 100 pixels
			// otherwise, e.g. a 1080-pixel-wide portrait screen gives 980 and a 1920-pixel-wide
			// landscape screen gives 960.
			int dialogWidth = context.getResources().getDisplayMetrics().widthPixels;
			if(context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
				dialogWidth /= 2;
			} else {
				dialogWidth -= 100;
			}
			dialog.setContentView(dialogView, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			TextView titleText = (TextView) dialogView.findViewById(ResUtil.getViewId("snailpay_title_text"));
			titleText.setText("输入验证码");
			// The title layout is hidden, yet the title text and the back button inside it are
			// still looked up and wired below.
			dialogView.findViewById(ResUtil.getViewId("snailpay_title_layout")).setVisibility(View.GONE);
			
			backButton = dialogView.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
			backButton.setOnClickListener(this);
			
			captchaInput = (EditText) dialogView.findViewById(ResUtil.getViewId("snailpay_input_captcha"));
			
			captchaImage = (ImageButton) dialogView.findViewById(ResUtil.getViewId("snailpay_image_captcha"));
			captchaImage.setOnClickListener(this);
			
			submitButton = (Button) dialogView.findViewById(ResUtil.getViewId("snailpay_pay_button"));
			submitButton.setText("验证");
			submitButton.setOnClickListener(this);
			dialog.setOnDismissListener(new DismissListener(this));
		}
		// The first captcha is requested as soon as the views exist; the owner must still call
		// show() to display the dialog.
		requestCaptcha();
	}
	
	public void show () {
		if (dialog != null) {
			dialog.show();
		}
	}
	
	/**
	 * Always reports type 1. The code and request id are passed only after a non-empty code was
	 * submitted; otherwise both are empty strings. The id sent is the one from the latest
	 * requestCaptcha, which is the image shown when the user submitted.
	 */
	public void dismiss () {
		if(callbackListener!=null){
			String captchaCode = "";
			String requestId = "";
			if(!TextUtils.isEmpty(this.captchaCode)){
				requestId = this.requestId;
				captchaCode = this.captchaCode;
			}
			callbackListener.onCaptchaCallback(1, captchaCode, requestId);
		}
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	public void setDialogCallbackListener(OnDialogCallbackListener clickListener){
		this.callbackListener = clickListener;
	}

	@Override
	public void onClick(View view) {
		if (view.equals(captchaImage)){
			requestCaptcha();
		}else if (view.equals(backButton)) {
			if (dialog != null) {
				dialog.dismiss();
			}
		}else if (view.equals(submitButton)) {
			// Surrounding whitespace is trimmed, so an entry of only spaces counts as empty: it
			// shows a toast and keeps the dialog open.
			String captchaCode = captchaInput.getText().toString().trim();
			if (TextUtils.isEmpty(captchaCode)) {
				SnailPayUtil.showToast("验证码未输入");
			}else {
				this.captchaCode = captchaCode;
				dismiss();
			}
		}
	}
	
	private void requestCaptcha() {
		// Every refresh overwrites requestId, and the session callback receives the same id as the
		// one stored here.
		this.requestId = UUID.randomUUID().toString();
		payService.getRequest(context, new CaptchaSession(payType, requestId, false, new CaptchaSessionCallback(this, requestId)));
	}

	public interface OnDialogCallbackListener {
		void onCaptchaCallback(int type, String captchaCode, String requestId);
	}
}
