/*
 * Dialog page base that holds a loading dialog from onCreate until onDestroy. It sizes itself to a
 * 9:16 box at 80 percent of the screen height in portrait, or a 16:9 box at 80 percent of the
 * width in landscape.
 */
package com.albedex.ui;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.cyrorel.os.DialogPage;
import com.cyrorel.cashier.utils.DialogManage;

public class AbstractDialogPage extends DialogPage {

    protected Dialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDialog = DialogManage.getInstance().loadDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        // The null check covers a page destroyed before onCreate set the dialog.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        int orientation = getContext().getResources().getConfiguration().orientation;
        int screenW = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenH = getContext().getResources().getDisplayMetrics().heightPixels;
        double width;
        double height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // E.g. portrait at 1080x1920 gives height 1536 and width 864; landscape at 1920x1080
            // gives width 1536 and height 864.
            height = screenH * 0.8;
            width = height * 9 / 16;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = screenW * 0.8;
            height = width * 9 / 16;
        }else {
            // WRAP_CONTENT is -2, which passes through the double and the int cast unchanged.
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new ViewGroup.LayoutParams((int)width, (int)height);
    }
}
