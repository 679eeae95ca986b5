/*
 * Builds a SpannableString whose whole text carries one SpanClickableSpan. The span is created
 * with this object, so it can use the optional colour and click callback set beforehand.
 */
package com.cyrorel.util;

import android.text.Spannable;
import android.text.SpannableString;

public class TextViewSpan {
	public interface OnClick {
		public void onTextViewSpanClick();
	}

	/**
	 * Boxed so it stays null until setColor is called.
	 */
	Integer color;
	OnClick onClick;
	private String text;

	public TextViewSpan(String text) {
		this.text = text;
	}

	public void setOnClick(OnClick onClick) {
		this.onClick = onClick;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public SpannableString getSpan() {
		SpanClickableSpan span = new SpanClickableSpan(this);
		SpannableString ss = new SpannableString(text);
		// INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not at its end.
		ss.setSpan(span, 0, text.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return ss;
	}
}
