package com.cyrorel.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The span of a TextViewSpan: a tap goes to its OnClick, and the text takes its colour when one
 * is set.
 */
class SpanClickableSpan extends ClickableSpan {
	private final TextViewSpan textViewSpan;

	SpanClickableSpan(TextViewSpan textViewSpan) {
		this.textViewSpan = textViewSpan;
	}

	@Override
	public void onClick(View widget) {
		if (textViewSpan.onClick != null) {
			textViewSpan.onClick.onTextViewSpanClick();
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		if (textViewSpan.color != null) {
			ds.setColor(textViewSpan.color);
		}
	}
}
