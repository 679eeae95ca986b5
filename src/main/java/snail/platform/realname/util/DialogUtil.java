package snail.platform.realname.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtil {

    public interface OnDialogListener {
        void sure();

        void cancle();
    }

    /**
     * Shows the photo source choice (layout photo_choose_dialog: photo_choose_camara, photo_choose_pic).
     */
    public static Dialog createUpLoadPhotoDialog(Context context) {
        Dialog dialog = new Dialog(context, ResUtil.getStyleId(context, "baseDialogDialogStyle"));
        dialog.setContentView(ResUtil.getLayoutId(context, "photo_choose_dialog"));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    public static Dialog createLoadingDialog(Context context, String title) {
        return createLoadingDialog(context, title, false, null);
    }

    /**
     * A spinner with the title beside it.
     */
    public static Dialog createLoadingDialog(Context context, String title, boolean cancelable,
                                             DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(context, ResUtil.getStyleId(context, "realname_loading_dialog"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(title);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    public static void showDialog(Context context, String message, String sure, String cancel,
                                  final OnDialogListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.sure();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancle();
                    }
                })
                .show();
    }
}
