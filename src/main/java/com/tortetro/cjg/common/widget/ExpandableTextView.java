package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The message list's text block: the expandable-text library's view, with the text it shows.
 */
public class ExpandableTextView extends com.ms.square.android.expandabletextview.ExpandableTextView {

    private final TextView mText;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        addView(mText, 0);
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public CharSequence getText() {
        return mText.getText();
    }
}
