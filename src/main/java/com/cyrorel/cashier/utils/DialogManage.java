/*
 * Builds the cashier's modal dialogs: a loading spinner, a message box, a QR-failure prompt, a
 * help panel with call-out numbers, a login form, a plain list and two phone-binding forms. Each
 * one is built from a layout looked up by name through ResUtil, and button presses go back through
 * the nested listener interfaces. One shared instance holds state between calls. The bind-phone
 * builders store their fields, code button and two-minute TimeCount on it, and TimeCount's
 * callbacks read them back, so only the most recently built bind dialog is driven. call()
 * confirms, asks for the call permission and dials, and the host activity must forward permission
 * results afterwards.
 */
package com.cyrorel.cashier.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.utils.ui.ClearEditText;
import com.cyrorel.utils.ResUtil;

public class DialogManage {

    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static DialogManage instance;

    /**
     * With TYPE_EDITTEXT the bind dialog checks the typed phone number and locks that field during
     * the countdown; any other value skips both.
     */
    public static final int TYPE_EDITTEXT = 1;
    public static final int TYPE_TEXTVIEW = 2;

    public static DialogManage getInstance(){
        if(instance == null){
            instance = new DialogManage();
        }
        return instance;
    }

    public Dialog loadDialog(Context context) {
        return loadDialog(context, null);
    }

    /**
     * Window features must be requested before setContentView, so the no-title request comes
     * first; the transparent background leaves only the spinner visible.
     */
    public Dialog loadDialog(Context context, String text) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ProgressBar progressBar = new ProgressBar(context);
        dialog.setContentView(progressBar);

        // The back key can cancel the spinner, but a touch outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Each button dismisses the dialog before it notifies the listener, so the listener must be
     * non-null and runs while the dialog is closing.
     */
    public Dialog customDialog(Context context, String title, String content, String okBtnText, final ButtonClickListener buttonClickListener) {
        // The style is resolved by name at runtime; if it is absent, getIdentifier yields 0 and
        // Dialog falls back to the default dialog theme.
        final Dialog dialog = new Dialog(context,context.getResources().getIdentifier("cyrorel_dialog", "style", context.getPackageName()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ResUtil.getLayoutId("snailcashier_dialog_custom"));
        Button btn = (Button) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_custom_btn"));
        btn.setText(okBtnText);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                buttonClickListener.onOkBtnClick();
            }
        });

        ImageView closeIv = (ImageView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_custom_close"));
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                buttonClickListener.onCloseBtnClick();
            }
        });

        TextView titleTv = (TextView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_custom_title_tv"));
        titleTv.setText(title);
        // Fake bold makes the paint draw bold strokes without needing a bold typeface.
        titleTv.getPaint().setFakeBoldText(true);
        TextView contentTv = (TextView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_custom_content_tv"));
        contentTv.setText(content);
        return dialog;
    }

    /**
     * btn1 reports as close and btn2 reports as OK; the title and message come from fixed string
     * resources.
     */
    public Dialog qrImgFailDialog(Context context, final ButtonClickListener buttonClickListener) {
        final Dialog dialog = new Dialog(context,context.getResources().getIdentifier("cyrorel_dialog", "style", context.getPackageName()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(ResUtil.getLayoutId("snailcashier_dialog_qr_img_fail"));

        Button btn1 = (Button) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_qr_img_fail_btn1"));
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                buttonClickListener.onCloseBtnClick();
            }
        });

        Button btn2 = (Button) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_qr_img_fail_btn2"));
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                buttonClickListener.onOkBtnClick();
            }
        });

        TextView titleTv = (TextView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_qr_img_fail_title_tv"));
        titleTv.setText(ResUtil.getString("snailcashier_dialog_tip"));
        titleTv.getPaint().setFakeBoldText(true);
        TextView contentTv = (TextView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_qr_img_fail_content_tv"));
        contentTv.setText(ResUtil.getString("snailcashier_dialog_qr_img_fail"));
        return dialog;
    }

    /**
     * Each of the four labels opens call() with its own number resource, and the prompt stays open
     * behind the confirmation. The context must be an Activity because call() casts it.
     */
    public Dialog quotaPromptDialog(final Context context) {
        final Dialog dialog = new Dialog(context,context.getResources().getIdentifier("cyrorel_dialog", "style", context.getPackageName()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ResUtil.getLayoutId("snailcashier_dialog_quota_prompt"));
        dialog.findViewById(ResUtil.getViewId("cyrorel_tip_close_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);

        final TextView zfbTv = dialog.findViewById(ResUtil.getViewId("cyrorel_tip_call_zfb_tv"));
        final TextView wxTv = dialog.findViewById(ResUtil.getViewId("cyrorel_tip_call_wx_tv"));
        final TextView ylTv = dialog.findViewById(ResUtil.getViewId("cyrorel_tip_call_yl_tv"));
        final TextView cftTv = dialog.findViewById(ResUtil.getViewId("cyrorel_tip_call_cft_tv"));

        zfbTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(context, ResUtil.getString("snailcashier_zfb_phone_num"));
            }
        });
        wxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(context, ResUtil.getString("snailcashier_wx_phone_num"));
            }
        });
        ylTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(context, ResUtil.getString("snailcashier_yl_phone_num"));
            }
        });
        cftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(context, ResUtil.getString("snailcashier_cft_phone_num"));
            }
        });

        return dialog;
    }

    /**
     * The login button does no checking of its own; it passes the raw fields and the button to the
     * listener, which reads and handles them itself. The close icon only dismisses the dialog.
     */
    public Dialog ssoLoginDialog(final Context context, final ButtonClickListener3 buttonClickListener3) {
        final Dialog dialog = new Dialog(context,context.getResources().getIdentifier("cyrorel_dialog", "style", context.getPackageName()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ResUtil.getLayoutId("snailcashier_dialog_ttb_login"));

        final Button loginBtn = dialog.findViewById(ResUtil.getViewId("cyrorel_ttb_login_btn_login"));

        dialog.findViewById(ResUtil.getViewId("cyrorel_ttb_login_close_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);

        final EditText loginAccount_et = dialog.findViewById(ResUtil.getViewId("cyrorel_ttb_login_et_account"));
        // A missing or empty hint resource leaves the hint from the layout in place.
        try{
            String accountHint = ResUtil.getString("snailcashier_text_account_hint");
            if (!TextUtils.isEmpty(accountHint)) {
                loginAccount_et.setHint(accountHint);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        final EditText loginPwd_et = dialog.findViewById(ResUtil.getViewId("cyrorel_ttb_login_et_pwd"));
        ImageView delNumIv = dialog.findViewById(ResUtil.getViewId("cyrorel_ttb_login_iv_delnum"));
        ImageView delPwdIv = dialog.findViewById(ResUtil.getViewId("cyrorel_ttb_login_iv_delpwd"));
        delNumIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAccount_et.setText("");
            }
        });
        delPwdIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPwd_et.setText("");
            }
        });
        // Each input is paired with its clear icon through CommonUtil, and the click handlers
        // above clear that field.
        CommonUtil.editTextDeleteListener(loginAccount_et, delNumIv);
        CommonUtil.editTextDeleteListener(loginPwd_et, delPwdIv);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener3.onOKBtnClick(loginAccount_et, loginPwd_et, loginBtn);
            }
        });
        return dialog;
    }


    /**
     * Display only: the items are shown with the platform one-line row and no click handler, so
     * the only way out is the close icon or a touch outside.
     */
    public Dialog listDialog(Context context, String title, String[] items) {
        Dialog dialog = new Dialog(context,context.getResources().getIdentifier("cyrorel_dialog", "style", context.getPackageName()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(ResUtil.getLayoutId("snailcashier_dialog_list"));

        TextView titleTv = (TextView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_list_tv_title"));
        titleTv.setText(title);

        ImageView closeIv = (ImageView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_list_close"));
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ListView listView = (ListView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_list_lv"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);

        return dialog;
    }

    /**
     * Replaced each time a bind dialog is built; the dismiss handlers and button clicks use
     * whichever timer is current.
     */
    private TimeCount timeCount;

    /**
     * Overwritten by every bind dialog; TimeCount writes to these when it ticks and when it
     * finishes.
     */
    public ClearEditText phoneNumEt;
    public ClearEditText captchaNumEt;
    public Button getCodeBtn;

    public Dialog bindPhoneDialog(final Context context, int type, String title, String okBtnText, final ButtonClickListener2 buttonClickListener2){
        // 1000 * 60 * 2 = 120000 ms, ticking every 1000 ms, so the code button counts down in
        // whole seconds from about 120.
        timeCount = new TimeCount(1000 * 60 * 2, 1000, type);
        final Dialog dialog = new Dialog(context,context.getResources().getIdentifier("cyrorel_dialog", "style", context.getPackageName()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ResUtil.getLayoutId("snailcashier_dialog_bind_phone"));

        // cancel() alone never fires onFinish, so it is called directly to re-enable the button
        // and field when the dialog closes mid-countdown.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(timeCount != null){
                    timeCount.cancel();
                    timeCount.onFinish();
                }
            }
        });

        getCodeBtn = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_get_btn"));
        getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phoneNumEt is assigned further down but is read only at click time, by which
                // point it is set.
                String phoneNum = phoneNumEt.getText().toString();
                if(type == TYPE_EDITTEXT) {
                    // The typed value is cached before validation, so an empty or malformed entry
                    // such as "123" is still stored in mobileNo.
                    DataCache.getInstance().getPaymentParams().mobileNo = phoneNum;
                    if (phoneNum.isEmpty()) {
                        T.shortShow(context, ResUtil.getString("snailcashier_dialog_type_phone_num"));
                        return;
                    }
                    if (!CommonUtil.isValidMobile(phoneNum)) {
                        T.shortShow(context, ResUtil.getString("snailcashier_dialog_type_phone_num_1"));
                        return;
                    }
                }
                // The timer starts before the listener runs, and the listener receives it so it
                // can cancel the countdown if sending the code fails.
                timeCount.start();
                buttonClickListener2.onGetCodeBtnClick(phoneNum, timeCount);
            }
        });
        phoneNumEt = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_num"));
        captchaNumEt = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_captcha"));

        Button btn = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_btn"));
        btn.setText(okBtnText);
        // Validation runs whatever the type: an empty number, a malformed number and an empty
        // captcha each show a toast and stop.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNum = phoneNumEt.getText().toString();
                String captcha = captchaNumEt.getText().toString();
                if (phoneNum.isEmpty()) {
                    T.shortShow(context, ResUtil.getString("snailcashier_dialog_type_phone_num"));
                    return;
                }
                if (!CommonUtil.isValidMobile(phoneNum)) {
                    T.shortShow(context, ResUtil.getString("snailcashier_dialog_type_phone_num_1"));
                    return;
                }
                if (captcha.isEmpty()) {
                    T.shortShow(context, ResUtil.getString("snailcashier_mobile_card_toast_card_captcha"));
                    return;
                }
                buttonClickListener2.onOKBtnClick(phoneNum, captcha);
            }
        });

        ImageView imageViewClose = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_title_close"));
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                buttonClickListener2.onCloseBtnClick();
            }
        });
        TextView titleTv = (TextView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_title_tv"));
        titleTv.setText(title);
        titleTv.getPaint().setFakeBoldText(true);
        return dialog;
    }

    /**
     * The number cannot be edited here: both buttons read it from DataCache, and the get-code
     * button sends it unchecked. The title keeps its layout text, and phoneNumEt is never assigned
     * here.
     */
    public Dialog bindPhoneDialog2(final Context context, int type, ButtonClickListener2 buttonClickListener2){
        timeCount = new TimeCount(1000 * 60 * 2, 1000, type);
        final Dialog dialog = new Dialog(context,context.getResources().getIdentifier("cyrorel_dialog", "style", context.getPackageName()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ResUtil.getLayoutId("snailcashier_dialog_bind_phone2"));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(timeCount != null){
                    timeCount.cancel();
                    timeCount.onFinish();
                }
            }
        });

        final TextView phoneNumTv = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_num2"));
        captchaNumEt = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_captcha2"));
        Button btn = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_btn2"));
        getCodeBtn = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_get_btn2"));

        getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNum = DataCache.getInstance().getPaymentParams().mobileNo;
                timeCount.start();
                buttonClickListener2.onGetCodeBtnClick(phoneNum, timeCount);
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNum = DataCache.getInstance().getPaymentParams().mobileNo;
                String captcha = captchaNumEt.getText().toString();
                // Only the captcha is checked; the number is the cached one, not the masked label.
                if (captcha.isEmpty()) {
                    T.shortShow(context, ResUtil.getString("snailcashier_mobile_card_toast_card_captcha"));
                    return;
                }
                buttonClickListener2.onOKBtnClick(phoneNum, captcha);
            }
        });

        // The label keeps its layout text unless the cached number has exactly 11 characters.
        setPhoneNum(phoneNumTv, DataCache.getInstance().getPaymentParams().mobileNo);

        ImageView imageViewClose = dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_title_close2"));
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                buttonClickListener2.onCloseBtnClick();
            }
        });
        TextView titleTv = (TextView) dialog.findViewById(ResUtil.getViewId("cyrorel_dlg_bind_phone_title_tv2"));
        titleTv.getPaint().setFakeBoldText(true);
        return dialog;
    }

    /**
     * Example: "13812345678" becomes "138" + "******" + substring(9) = "78", giving "138******78";
     * any other length leaves the view untouched.
     */
    public void setPhoneNum(TextView textView, String phoneNum){
        if(phoneNum.length() == 11) {
            phoneNum = phoneNum.substring(0, 3) + "******" + phoneNum.substring(9);
            textView.setText(phoneNum);
        }
    }

    public void call(final Context context, final String phoneNumber){
        // Confirms before dialling. The number goes on its own indented line inside the formatted
        // message, and Cancel just closes the box.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResUtil.getStringId("snailcashier_dialog_tip"));
        builder.setMessage(String.format(ResUtil.getString("snailcashier_dialog_call"), "\r\n\t" + phoneNumber));
        builder.setPositiveButton(ResUtil.getString("snailcashier_dialog_ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The context must be an Activity. The request is kept in a field so that
                // onRequestPermissionsResult can pass the answer, sent under request code 10000,
                // back to it.
                permissionRequest = new PermissionRequest((Activity)context);
                permissionRequest.startRequest("android.permission.CALL_PHONE", 10000, new PermissionRequest.Callback() {
                    @Override
                    public void onCallback(boolean success) {
                        if(success){
                            Intent intent = new Intent();
                            // ACTION_CALL dials without further confirmation, which is why
                            // CALL_PHONE must be granted first.
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            context.startActivity(intent);
                        }
                    }
                });
            }
        });
        builder.setNegativeButton(ResUtil.getString("snailcashier_dialog_cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    private PermissionRequest permissionRequest;

    /**
     * Call this after building a dialog: it centres the window, makes it full width and as tall as
     * its content, and removes the decor padding so the layout reaches the screen edges.
     */
    public void setDialogWindowAttr(Dialog dlg) {
        Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * An inner class, so at each callback it updates whatever phoneNumEt and getCodeBtn the shared
     * instance holds at that moment.
     */
    public class TimeCount extends CountDownTimer {

        int type = 0;

        public TimeCount(long millisInFuture, long countDownInterval, int type) {
            super(millisInFuture, countDownInterval);
            this.type = type;
        }

        @Override
        public void onFinish() {
            // Only TYPE_EDITTEXT touches phoneNumEt, which matters because bindPhoneDialog2 never
            // sets that field.
            if(type == TYPE_EDITTEXT) {
                phoneNumEt.setEnabled(true);
            }
            getCodeBtn.setText(ResUtil.getString("snailcashier_dialog_get_captcha"));
            getCodeBtn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(type == TYPE_EDITTEXT) {
                phoneNumEt.setEnabled(false);
            }
            getCodeBtn.setEnabled(false);
            // millisUntilFinished / 1000 truncates, so 119500 ms is shown as 119.
            getCodeBtn.setText(String.format(ResUtil.getString("snailcashier_text_second_format"), millisUntilFinished / 1000));
        }
    }

    /**
     * The host activity must forward its results here, and only after call() has created
     * permissionRequest.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        permissionRequest.onResponse(requestCode, permissions, grantResults);
    }

    public interface ButtonClickListener{
        void onOkBtnClick();
        void onCloseBtnClick();
    }

    /**
     * Implemented by callers of both bind dialogs, which validate per type before calling
     * onOKBtnClick.
     */
    public interface ButtonClickListener2{
        /**
         * mobile is the phone number and code the captcha, both already checked for being non-empty.
         */
        void onOKBtnClick(String mobile, String code);
        void onGetCodeBtnClick(String phoneNum, TimeCount timeCount);
        void onCloseBtnClick();
    }

    public interface ButtonClickListener3{
        void onOKBtnClick(EditText loginAccount_et, EditText loginPwd_et, Button loginBtn);
        void onCloseBtnClick();
    }
}
