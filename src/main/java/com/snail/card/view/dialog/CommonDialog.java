/*
 * Confirm dialog with a title, a message and two buttons, built on AlertDialog with a view
 * binding. The binding is inflated in the constructor so the chained setters can fill the views
 * before show; onCreate, run on first show, attaches the layout, sizes the window and wires both
 * buttons to the listener.
 */
package com.snail.card.view.dialog;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.snail.card.databinding.DialogCommonBinding;

public class CommonDialog extends AlertDialog {

    Context mContext;
    private DialogCommonBinding vb;

    public CommonDialog(Context context) {
        super(context);
        mContext = context;
        // Inflating here rather than in onCreate lets the setters work on a dialog not yet shown.
        vb = DialogCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(vb.getRoot());
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        // E.g. a 1080-pixel-wide display gives a width of 864.
        p.width = (int) (size.x * 0.8);    //宽度设置为屏幕的0.8
        window.setAttributes(p);
        // Transparent window background so only the layout's own background is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Runs at first show, so it replaces any setIsCancelable value set before show.
        setCancelable(false);

        setListener();
    }

    private void setListener() {
        // Buttons report 1 for cancel and 2 for sure; neither dismisses the dialog, so the
        // listener has to. The listener field is read at click time, so it may be set after show.
        vb.tvCommonDialogCancel.setOnClickListener(v -> {
            if (onDialogClickListener != null) {
                onDialogClickListener.onButtonClick(1);
            }
        });
        vb.tvCommonDialogSure.setOnClickListener(v -> {
            if (onDialogClickListener != null) {
                onDialogClickListener.onButtonClick(2);
            }
        });
    }


    public CommonDialog setTitle(String title) {
        // Forces the title visible, since setting text alone does not change its visibility.
        vb.tvCommonDialogTitle.setVisibility(View.VISIBLE);
        vb.tvCommonDialogTitle.setText(title);
        return this;
    }

    public CommonDialog setContent(String context) {
        vb.tvCommonDialogContent.setText(context);
        return this;
    }

    public CommonDialog setCancelText(String context) {
        vb.tvCommonDialogCancel.setText(context);
        return this;
    }

    public CommonDialog setCancelColor(int color) {
        vb.tvCommonDialogCancel.setTextColor(color);
        return this;
    }

    public CommonDialog setSureText(String context) {
        vb.tvCommonDialogSure.setText(context);
        return this;
    }

    public CommonDialog setSureColor(int color) {
        vb.tvCommonDialogSure.setTextColor(color);
        return this;
    }

    public CommonDialog setIsCancelable(boolean isCancel) {
        setCancelable(isCancel);
        return this;
    }

    onDialogClickListener onDialogClickListener;

    public void setOnDialogClickListener(final onDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface onDialogClickListener {
        void onButtonClick(int i);
    }
}
