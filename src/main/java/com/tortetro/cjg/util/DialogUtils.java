package com.tortetro.cjg.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.Announce;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;

/**
 * The dialogs of the later screens: booking done, a text in a pop-up, the login SDK's progress,
 * and the store's announcement for a platform.
 */
public class DialogUtils {

    /** The store's current announcement for a platform (iPlatformId). */
    public static final String URL_ANNOUNCEMENT = JsonUrl.ROOT_URL + "/store/platform/announcement?iPlatformId=";

    public static Dialog showOrderSuccessDialog(Activity activity) {
        return showMessage(activity, null, activity.getString(R.string.core_order_success), null);
    }

    public static Dialog showPopupStyleDialog(Activity activity, String text) {
        return showMessage(activity, null, text, null);
    }

    /** A progress dialog for the login SDK's requests; the caller shows and dismisses it. */
    public static Dialog snailSdkProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.core_loading));
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Asks the store for the announcement of the platform and shows it when there is one (an
     * item with a title or a text); the request is tagged with tag. onDismiss, when given, is
     * told when the announcement is closed.
     */
    public static void showAnnouncementDialog(final Activity activity, int platformId, String tag,
                                              final DialogInterface.OnDismissListener onDismiss) {
        FSRequestHelper.newGetRequest(URL_ANNOUNCEMENT + platformId, tag, Announce.class, new IFSResponse<Announce>() {
            @Override
            public void onSuccess(Announce response) {
                if (response == null || response.getItem() == null || ComUtil.isActivityNullOrFinish(activity)) {
                    return;
                }
                Announce.Item item = response.getItem();
                if (TextUtils.isEmpty(item.getsTitle()) && TextUtils.isEmpty(item.getsContent())) {
                    return;
                }
                showMessage(activity, item.getsTitle(), item.getsContent(), item.getsButtonText())
                        .setOnDismissListener(onDismiss);
            }

            @Override
            public void onException(Announce response) {
            }

            @Override
            public void onNetWorkError() {
            }

            @Override
            public void onServerError() {
            }
        }, false);
    }

    private static Dialog showMessage(Activity activity, String title, String message, String button) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(TextUtils.isEmpty(button) ? activity.getString(R.string.ok) : button, null)
                .create();
        dialog.show();
        return dialog;
    }
}
