package com.tortetro.cjg.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

/**
 * When any of the asked permissions is denied, shows a dialog that says why the app needs them;
 * its button hands on to the confirm listener (which leads the user to the app's settings).
 */
public class DialogWithGoSettingOnAnyDeniedMultiplePermissionsListener extends BaseMultiplePermissionsListener {

    private final Context context;
    private final String title;
    private final String message;
    private final int buttonText;
    private final int icon;
    private final OnConfirmClickListener confirmClickListener;

    private DialogWithGoSettingOnAnyDeniedMultiplePermissionsListener(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.buttonText = builder.buttonText;
        this.icon = builder.icon;
        this.confirmClickListener = builder.confirmClickListener;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        super.onPermissionsChecked(report);
        if (!report.areAllPermissionsGranted()) {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setIcon(icon)
                    .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (confirmClickListener != null) {
                                confirmClickListener.onConfirm();
                            }
                        }
                    })
                    .show();
        }
    }

    /** The dialog's button was pressed. */
    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private int buttonText;
        private int icon;
        private OnConfirmClickListener confirmClickListener;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder withContext(Context context) {
            return new Builder(context);
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withButtonText(int buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder withIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder withConfirmClickListener(OnConfirmClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }

        public DialogWithGoSettingOnAnyDeniedMultiplePermissionsListener build() {
            return new DialogWithGoSettingOnAnyDeniedMultiplePermissionsListener(this);
        }
    }
}
