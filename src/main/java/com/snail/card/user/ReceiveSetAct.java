/*
 * Activity where the user edits four receive settings (a count, a duration, a start hour and a
 * stop hour) and saves them with NetRequest.putNoteVoice when the title bar's right button is
 * tapped. After the server accepts the save, it posts an EventBus Message with what 10001 and
 * closes; UserCenterFm handles that message by reloading the note/voice settings. It can also
 * build a bottom dialog with hour and minute wheels whose picks are stored in the hour and minute
 * fields through setT.
 */
package com.snail.card.user;

import android.os.Message;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActReceiveSetBinding;
import com.snail.card.databinding.DialogBottomLayoutBinding;
import com.snail.card.entity.CommonInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.view.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReceiveSetAct extends BaseActivity<ActReceiveSetBinding> {

    /**
     * Inflated bottom dialog layout; assigned in initDialog and read by setT to query the wheels'
     * current selections.
     */
    private DialogBottomLayoutBinding dialogBind;
    BottomDialog bottomDialog;
    /**
     * Two-digit strings taken from the wheels, such as "08"; they stay null until a wheel reports
     * a selection or setT fills them.
     */
    private String hour;
    private String minute;

    @Override
    public void init() {
        // Title bar wiring; nothing is sent to the server until the right title button triggers
        // save.
        vb.commonTitle.tvTitleText.setText(getString(R.string.receive_set));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());
        vb.commonTitle.tvTitleRight.setText(getString(R.string.save));
        vb.commonTitle.tvTitleRight.setOnClickListener(view -> save());
    }

    private void save() {
        // Worked example for the fallbacks below: number "150" is sent as "100", start "24" as
        // "0", and stop "7" unchanged as "7".
        String number = vb.etReceiveSetNumber.getText().toString().trim();
        String duration = vb.etReceiveSetDuration.getText().toString().trim();
        String start = vb.etReceiveSetStart.getText().toString().trim();
        String stop = vb.etReceiveSetStop.getText().toString().trim();
        // Empty or out-of-range values fall back to defaults
        NetRequest.putNoteVoice("putNoteVoice", App.getClientUser().getUserId(),
                StringUtils.isEmpty(number) || Integer.parseInt(number) > 100 ? "100" : number,
                StringUtils.isEmpty(duration) || Integer.parseInt(duration) > 100 ? "100" : duration,
                StringUtils.isEmpty(start) || Integer.parseInt(start) >= 24 ? "0" : start,
                StringUtils.isEmpty(stop) || Integer.parseInt(stop) >= 24 ? "0" : stop,
                new AbsRequestCallback<CommonInfo>() {
                    @Override
                    public void onSuccess(CommonInfo commonInfo) {
                        // Code 0 means the server accepted the save; any other code shows the
                        // server's message and keeps the screen open for another try.
                        if (commonInfo.code == 0) {
                            ToastUtils.showShort("保存成功");
                            // Tells the user center to reload the note/voice settings
                            Message message = Message.obtain();
                            // This value must match the 10001 case in UserCenterFm.onEventBus, or
                            // the user center will not reload.
                            message.what = 10001;
                            EventBus.getDefault().post(message);
                            // Leaves only after the event is posted, so the reload starts while
                            // this screen closes.
                            onBackPressed();
                        } else {
                            ToastUtils.showShort(commonInfo.msg);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A network failure shows the error and keeps the entered values on
                        // screen.
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    /**
     * Tapping start or end swaps the red and grey stroke backgrounds so one of the two is
     * highlighted at a time; cancel and confirm both only dismiss the dialog.
     */
    private void initDialog() {
        dialogBind = DialogBottomLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        List<String> hourList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();
        dialogBind.tvPickerStart.setOnClickListener(view -> {
            dialogBind.tvPickerStart.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_stroke_d64d4c_7dp));
            dialogBind.tvPickerEnd.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_stroke_cccccc_7dp));
        });
        dialogBind.tvPickerEnd.setOnClickListener(view -> {
            dialogBind.tvPickerStart.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_stroke_cccccc_7dp));
            dialogBind.tvPickerEnd.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_stroke_d64d4c_7dp));
        });
        dialogBind.tvCancel.setOnClickListener(view -> bottomDialog.dismiss());
        dialogBind.tvConfirm.setOnClickListener(view -> bottomDialog.dismiss());

        // Zero padding gives labels "00" to "23" and "00" to "59"; for example i = 5 becomes "05".
        for (int i = 0; i < 24; i++) {
            hourList.add((i < 10 ? "0" : "") + i);
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add((i < 10 ? "0" : "") + i);
        }
        dialogBind.cwvHour.setData(hourList);
        // Each pick stores the string and then calls setT, which fills the other field if it is
        // still empty.
        dialogBind.cwvHour.setOnSelectListener(s -> {
            hour = s;
            setT();
        });
        dialogBind.cwvMinute.setData(minuteList);
        dialogBind.cwvMinute.setOnSelectListener(s -> {
            minute = s;
            setT();
        });
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(dialogBind.getRoot());
        bottomDialog.show();
    }

    /**
     * Fills whichever of hour and minute is still null from the other wheel's current selection,
     * so one pick leaves both fields set; values already set are not overwritten here. Example:
     * picking hour "08" first sets minute from cwvMinute.getSelect().
     */
    private void setT() {
        if (minute == null) {
            minute = dialogBind.cwvMinute.getSelect();
        }
        if (hour == null) {
            hour = dialogBind.cwvHour.getSelect();
        }
    }

}
