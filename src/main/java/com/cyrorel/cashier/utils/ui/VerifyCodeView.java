package com.cyrorel.cashier.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 短信验证码输入框
 */
public class VerifyCodeView extends EditText {

	public VerifyCodeView(Context context) {
		super(context);
	}

	public VerifyCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getVerifyCodeStr() {
		return getText().toString().trim();
	}
}
