/*
 * Shows a status dialog: a Builder collects a type and optional text, then create fills the
 * layout's contentWrap with a spinner or status icon followed by the text. The dialog starts
 * non-cancelable and stretches its window to full width when created. A tag set with setTag ties
 * it to network requests, which are cancelled through NetRequest when the dialog is dismissed.
 */
package com.snail.card.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.util.http.NetRequest;
import com.snail.card.view.LoadingView;

public class TipDialog extends Dialog {

    /**
     * Indicator types for Builder.setType; NOTHING adds text only, and a value outside these
     * constants adds no indicator.
     */
    public static final int NOTHING = 0;
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int FAIL = 3;
    public static final int INFO = 4;

    /**
     * Unset fields keep their defaults: type 0 (NOTHING) and a null tip.
     */
    public static class Builder {
        private int type;
        private CharSequence tip;
        private Activity ctx;

        public Builder(Activity ctx) {
            this.ctx = ctx;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTip(CharSequence tip) {
            this.tip = tip;
            return this;
        }

        public TipDialog create() {
            TipDialog dialog = new TipDialog(ctx);
            // The content view must be set before findViewById, or contentWrap would be null.
            dialog.setContentView(R.layout.layout_tip_dialog);
            ViewGroup contentWrap = dialog.findViewById(R.id.contentWrap);
            switch (type) {
                case LOADING:
                    // Only the loading type becomes cancelable, overriding the false set in the
                    // constructor, so back can close a spinner.
                    dialog.setCancelable(true);
                    // Views are built with the application context, not the activity.
                    LoadingView spinner = new LoadingView(App.getApplication());
                    spinner.setColor(Color.WHITE);
                    spinner.setSize(SizeUtils.dp2px(32));
                    spinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    contentWrap.addView(spinner);
                    break;
                case SUCCESS:
                case FAIL:
                case INFO:
                    ImageView img = new ImageView(App.getApplication());
                    img.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(32), SizeUtils.dp2px(32)));
                    // All three icons share the 32dp size; only the drawable differs.
                    if (type == SUCCESS) {
                        img.setImageResource(R.drawable.tip_icon_success);
                    } else if (type == FAIL) {
                        img.setImageResource(R.drawable.tip_icon_fail);
                    } else {
                        img.setImageResource(R.drawable.tip_icon_info);
                    }
                    contentWrap.addView(img);
                    break;
            }

            // Null or empty text adds no text view, leaving just the indicator.
            if (tip != null && tip.length() > 0) {
                TextView tv = new TextView(App.getApplication());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 12dp gap separates the text from an indicator above it; NOTHING gets none,
                // while a value outside the constants still gets the gap.
                if (type != NOTHING) {
                    lp.topMargin = SizeUtils.dp2px(12);
                }
                tv.setLayoutParams(lp);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER);
                // Long text is cut to two lines ending in an ellipsis.
                tv.setMaxLines(2);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setText(tip);
                contentWrap.addView(tv);
            }

            return dialog;
        }
    }

    private String volleyTag;
    private Activity activity;

    public TipDialog(Activity ctx) {
        this(ctx, R.style.TipDialog);
    }

    public TipDialog(Activity ctx, int theme) {
        super(ctx, theme);
        this.activity = ctx;
        // Outside touches and back presses do not close it by default; Builder.create relaxes only
        // the back part, for LOADING.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogWidth();
    }

    private void initDialogWidth() {
        Window win = this.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            // Full-width window, set in onCreate once the window exists.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
        }
    }

    /**
     * Tag of the requests to cancel when the dialog goes away; returns this for chaining.
     */
    public TipDialog setTag(String tag) {
        this.volleyTag = tag;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels requests with the tag after the dialog closes, including a cancel by back press
        // in the loading type, then clears the tag so a second dismiss does not cancel again.
        if (!TextUtils.isEmpty(volleyTag)) {
            NetRequest.cancelByTag(volleyTag);
            volleyTag = null;
        }
    }
}
