/*
 * Builds a custom dialog from an inflated layout with an optional title, message and up to two
 * buttons. The setters only record values. show() builds a new Dialog from them whenever none is
 * showing, so changes made after showing apply on the next show. Each button dismisses the dialog
 * before calling its listener with 1 for positive or 0 for negative. The static helpers make a
 * one-button dialog labelled by the http_ok string.
 */
package com.albedex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyrorel.utils.ResUtil;

public class MyAlertDialog {
    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    /**
     * The dialog can be cancelled by default, but touching outside cancels it only after
     * setCanceledOnTouchOutside(true).
     */
    private boolean isCancelable = true;
    private boolean isCanceledOnTouchOutside;

    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    private Dialog dialog;

    public void show() {
        // Returns while the current dialog is visible. Otherwise create() replaces any earlier
        // Dialog instance.
        if (dialog != null && dialog.isShowing()) return;
        create();
        dialog.show();
    }

    public void dismiss() {
        // A no-op before the first show(), while dialog is still null.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
    }

    private void create() {
        dialog = new Dialog(context);
        // The title feature has to be removed before setContentView. The transparent window
        // background lets the inflated layout supply what is visible.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        int id = ResUtil.getLayoutId("snail_tip_alert_dialog");
        // Inflated without a parent so that getLayoutParams alone sets the size when the content
        // is attached.
        View view = LayoutInflater.from(context).inflate(id, null);
        dialog.setContentView(view, getLayoutParams());
        TextView tvTitle = (TextView) dialog.findViewById(ResUtil.getViewId("alert_dialog_text_title"));
        TextView tvMessage = (TextView) dialog.findViewById(ResUtil.getViewId("alert_dialog_text_message"));
        View buttonLayout = dialog.findViewById(ResUtil.getViewId("alert_dialog_button_layout"));
        Button btPositive = (Button) dialog.findViewById(ResUtil.getViewId("alert_dialog_button_positive"));
        Button btNegative = (Button) dialog.findViewById(ResUtil.getViewId("alert_dialog_button_negative"));
        View viewSplit = dialog.findViewById(ResUtil.getViewId("alert_dialog_split"));
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        if (message == null) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }

        // The whole button row is hidden only when neither button has text; a single missing
        // button is hidden on its own below.
        if (positiveText == null && negativeText == null) {
            buttonLayout.setVisibility(View.GONE);
        }

        if (positiveText == null) {
            btPositive.setVisibility(View.GONE);
        } else {
            btPositive.setText(positiveText);
            btPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs. The which value passed is 1 here
                    // and 0 for the negative button, so listeners must compare against these
                    // numbers.
                    dialog.dismiss();
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, 1);
                    }
                }
            });
        }

        if (negativeText == null) {
            btNegative.setVisibility(View.GONE);
            // The divider goes with the negative button, so a lone positive button shows no split
            // line.
            viewSplit.setVisibility(View.GONE);
        } else {
            btNegative.setText(negativeText);
            btNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, 0);
                    }
                }
            });
        }
    }

    /**
     * The width is 90 percent of the screen in portrait, 50 percent in landscape, and wrap-content
     * otherwise; the height always wraps. Example: a portrait screen 1080 pixels wide gives 972.
     */
    private ViewGroup.LayoutParams getLayoutParams() {
        int width = 0;
        Configuration configuration = context.getResources().getConfiguration();
        int orientation = configuration.orientation;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                width = (int) (screenWidth * 0.9);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                width = (int) (screenWidth * 0.5);
                break;
            default:
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }
        return new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The button has a null listener, so pressing it only dismisses the dialog.
     */
    public static void show(Context context, CharSequence message) {
        MyAlertDialog dialog = new MyAlertDialog(context);
        dialog.setMessage(message);
        dialog.setPositiveButton(ResUtil.getString("http_ok"), null);
        dialog.show();
    }

    /**
     * The given listener runs after dismissal with which set to 1.
     */
    public static void show(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        MyAlertDialog dialog = new MyAlertDialog(context);
        dialog.setMessage(message);
        dialog.setPositiveButton(ResUtil.getString("http_ok"), listener);
        dialog.show();
    }
}
