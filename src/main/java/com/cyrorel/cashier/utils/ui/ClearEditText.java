package com.cyrorel.cashier.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框：内容被删空时通知监听者
 */
public class ClearEditText extends EditText {

	public interface OnClearTextListener {
		void finished();
	}

	private OnClearTextListener clearTextListener;

	public ClearEditText(Context context) {
		super(context);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setClearTextListener(OnClearTextListener listener) {
		this.clearTextListener = listener;
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (clearTextListener != null && lengthBefore > 0 && text.length() == 0) {
			clearTextListener.finished();
		}
	}
}
