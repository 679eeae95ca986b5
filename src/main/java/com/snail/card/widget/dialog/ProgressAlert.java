/*
 * Shows a small loading dialog. Each show call starts the spinner animation, creates a fresh
 * dialog from the shared builder, then sizes its window and moves the single inflated content view
 * into it with an optional message. dismiss stops the animation and drops the dialog, so isShowing
 * reports false until the next show.
 */
package com.snail.card.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.snail.card.R;
import com.snail.card.util.SystemUtils;

public class ProgressAlert {

    private Context ctx;
    private AlertDialog.Builder mBuilder;
    private Dialog mAlert;

    private View contentView;
    private ImageView progress;
    private TextView message;

    public ProgressAlert(Context context) {
        ctx = context;
        mBuilder = new AlertDialog.Builder(context, R.style.ProgressAlert);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);
        progress = contentView.findViewById(R.id.progress);
        message = contentView.findViewById(R.id.msg);
    }

    public void show(String str, boolean cancelable) {
        SystemUtils.startLoadAnim(progress);
        // Back-key cancelling is always on; the cancelable argument only controls whether a touch
        // outside cancels.
        mBuilder.setCancelable(true);
        mAlert = mBuilder.create();
        mAlert.setCanceledOnTouchOutside(cancelable);
        mAlert.show();

        Window window = mAlert.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window attributes are changed after show, once the window exists: 140 x 100 dp, with no
        // dimming behind.
        lp.width = SizeUtils.dp2px(140); // 设置宽度
        lp.height = SizeUtils.dp2px(100);
        lp.dimAmount = 0; // 去背景遮盖
        window.setAttributes(lp);

        // The same content view is reused across show calls, so it is detached from any earlier
        // parent first; attaching a view that still has a parent throws IllegalStateException.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        mAlert.setContentView(contentView);
        // Null or empty text hides the message row.
        if (TextUtils.isEmpty(str)) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(str);
            message.setVisibility(View.VISIBLE);
        }
    }

    public void dismiss() {
        if (mAlert != null && mAlert.isShowing()) {
            SystemUtils.stopLoadAnim(progress);
            mAlert.dismiss();
            mAlert = null;
            System.gc();
        }
    }

    public boolean isShowing() {
        return mAlert != null && mAlert.isShowing();
    }
}
