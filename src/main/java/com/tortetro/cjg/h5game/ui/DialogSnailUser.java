/*
 * Shows a popup with the signed-in user's avatar, nickname and balance, plus actions to open the
 * charge center, add a desktop shortcut, close or leave. ButterKnife.bind fills the view fields
 * and routes clicks to OnClick through the generated binding, so it must run before initViews
 * reads those fields.
 */
package com.tortetro.cjg.h5game.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.charge.ChargeCenterActivity;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.h5game.H5GameWebViewActivity;
import com.tortetro.cjg.personal.model.UserInfo;

public class DialogSnailUser extends Dialog {
    FSSimpleImageView imageAvatar;
    TextView textName;
    TextView textTutu;
    TextView textCharge;
    View layoutSaveToDesk;
    View layoutLogout;
    private Activity activity;

    public DialogSnailUser(Activity activity) {
        super(activity, R.style.PopupDialog);
        this.activity = activity;
        setContentView(R.layout.dialog_h5game_user);
        ButterKnife.bind(this);
        initViews();
    }

    void initViews() {
        final UserInfo userInfo = GlobalVar.getInstance().getUsrInfo();
        // Without a user the views are left unfilled and the dialog is dismissed.
        if (userInfo == null) {
            this.dismiss();
            return;
        }

        imageAvatar.setImageUrlAutoRotateEnabled(userInfo.getcPhoto(), true);
        textName.setText(userInfo.getsNickName());
        textTutu.setText(userInfo.getcMoney());
    }

    /**
     * Dispatches by view id. The shortcut action needs the host to be an H5GameWebViewActivity and
     * leaves the dialog open, while logout finishes the host activity without dismissing first.
     */
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                this.dismiss();
                break;
            case R.id.text_charge:
                ChargeCenterActivity.actionStartChargeCenterByPage(activity, 2);
                this.dismiss();
                break;
            case R.id.layout_save_to_desk:
                if (activity instanceof H5GameWebViewActivity) {
                    ((H5GameWebViewActivity) activity).addShortcut();
                }
                break;
            case R.id.layout_logout:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
