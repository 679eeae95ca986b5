/*
 * Builds a confirm/cancel dialog. Chained setters write straight into the view binding made in the
 * constructor, so texts, colours and title can be set before the dialog is shown. onCreate
 * attaches that view, sizes the window and wires both buttons to one listener, which gets true for
 * the sure button and false for cancel. The buttons never dismiss the dialog themselves, so the
 * listener has to. The cancelable flag is only stored by its setter and takes effect when show
 * runs.
 */
package com.snail.card.widget.dialog;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.snail.card.databinding.DialogCommonBinding;

public class CommonDialog extends AlertDialog {
    private Context mContext;
    /**
     * Inflated once in the constructor, so the setters can fill views before onCreate makes this
     * root the content view.
     */
    private DialogCommonBinding vb;
    onDialogClickListener onDialogClickListener;
    /**
     * Starts as false, so back-press cancelling stays off unless setIsCancelable(true) is called
     * before show.
     */
    private boolean isCancelable;

    public CommonDialog(Context context) {
        super(context);
        mContext = context;
        vb = DialogCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(vb.getRoot());
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        // Width is 70% of the display width, truncated to int; a 1080 px wide screen gives 756 px.
        // Height keeps the window's current value.
        p.width = (int) (size.x * 0.7); // 宽度设置为屏幕的0.7
        window.setAttributes(p);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setListener();
    }

    private void setListener() {
        vb.tvCommonDialogCancel.setOnClickListener(v -> {
            // With no listener set, taps on either button do nothing and the dialog stays open.
            if (onDialogClickListener != null) onDialogClickListener.onButtonClick(false);
        });
        vb.tvCommonDialogSure.setOnClickListener(v -> {
            if (onDialogClickListener != null) onDialogClickListener.onButtonClick(true);
        });
    }

    public CommonDialog setTitle(String title) {
        vb.tvCommonDialogTitle.setVisibility(View.VISIBLE);
        vb.tvCommonDialogTitle.setText(title);
        return this;
    }

    public CommonDialog setContent(String content) {
        vb.tvCommonDialogContent.setText(content);
        return this;
    }

    public CommonDialog setCancelText(String content) {
        vb.tvCommonDialogCancel.setText(content);
        return this;
    }

    public CommonDialog setCancelColor(@ColorRes int color) {
        vb.tvCommonDialogCancel.setTextColor(ContextCompat.getColor(mContext, color));
        return this;
    }

    public CommonDialog setSureText(String content) {
        vb.tvCommonDialogSure.setText(content);
        return this;
    }

    public CommonDialog setSureColor(@ColorRes int color) {
        vb.tvCommonDialogSure.setTextColor(ContextCompat.getColor(mContext, color));
        return this;
    }

    public CommonDialog setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        return this;
    }

    @Override
    public void show() {
        // Applied on every show, so the stored flag overrides any earlier direct setCancelable
        // call.
        setCancelable(isCancelable);
        super.show();
    }

    public CommonDialog setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    public interface onDialogClickListener {
        void onButtonClick(boolean sure);
    }
}
