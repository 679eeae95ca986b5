// Stand-in for the AndroidPicker library (not served by Maven Central): the dialog the pickers
// share: a header with cancel, title and confirm, over a body of wheels, at the bottom of the
// screen. Confirm delivers the pick.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PickerDialog extends Dialog {
    protected final Activity activity;
    private final LinearLayout mRoot;
    private final TextView mCancelView;
    private final TextView mTitleView;
    private final TextView mOkView;
    private View mBodyView;

    public PickerDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRoot = new LinearLayout(activity);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        header.setPadding(pad, pad, pad, pad);
        mCancelView = new TextView(activity);
        mCancelView.setText("取消");
        mTitleView = new TextView(activity);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(Color.BLACK);
        mOkView = new TextView(activity);
        mOkView.setText("确定");
        mOkView.setTextColor(Color.rgb(0x0, 0x7A, 0xFF));
        header.addView(mCancelView);
        header.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(mOkView);
        mRoot.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancelView.setOnClickListener(v -> dismiss());
        mOkView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        setContentView(mRoot);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /** Puts the body under the header. */
    protected void setBody(View body) {
        mBodyView = body;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        mRoot.addView(body, lp);
    }

    /** @param widthDp the body's width in dp (it is centred) */
    public void setBodyWidth(int widthDp) {
        ViewGroup.LayoutParams lp = mBodyView.getLayoutParams();
        lp.width = dp(widthDp);
        mBodyView.setLayoutParams(lp);
    }

    public final TextView getTitleView() {
        return mTitleView;
    }

    public final TextView getOkView() {
        return mOkView;
    }

    /** Confirm was tapped: deliver the pick. */
    protected abstract void onOk();
}
