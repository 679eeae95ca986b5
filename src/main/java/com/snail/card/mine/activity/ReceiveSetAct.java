/*
 * Edits the answering settings: an SMS count, a voice duration, and a start and end hour. start
 * passes the current values as strings under the four keys, and init loads them into the input
 * fields. save reads the fields back, clamps them and sends them for the current user. After a
 * successful save it posts an EventBus Message so other screens can react, then leaves.
 */
package com.snail.card.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.databinding.ActReceiveSetBinding;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 接听设置
 */
public class ReceiveSetAct extends BaseActivity<ActReceiveSetBinding> {

    /**
     * Extra keys shared by start and init. Both must use the same constants for the values to
     * arrive.
     */
    private static String VOICE_NUM = "voiceNum";
    private static String SMS_NUM = "smsNum";
    private static String BEGIN_TIME = "beginTime";
    private static String END_TIME = "endTime";

    public static void start(Context context, String voiceNum, String smsNum, String beginTime, String endTime) {
        Intent intent = new Intent(context, ReceiveSetAct.class);
        intent.putExtra(VOICE_NUM, voiceNum);
        intent.putExtra(SMS_NUM, smsNum);
        intent.putExtra(BEGIN_TIME, beginTime);
        intent.putExtra(END_TIME, endTime);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        String smsNum = getIntent().getStringExtra(SMS_NUM);
        String voiceNum = getIntent().getStringExtra(VOICE_NUM);
        String beginTime = getIntent().getStringExtra(BEGIN_TIME);
        String endTime = getIntent().getStringExtra(END_TIME);
        vb.etReceiveSetNumber.setText(smsNum);
        // Puts the cursor after the pre-filled count. A missing extra gives position 0.
        vb.etReceiveSetNumber.setSelection(smsNum != null ? smsNum.length() : 0);
        vb.etReceiveSetDuration.setText(voiceNum);
        vb.etReceiveSetStart.setText(beginTime);
        vb.etReceiveSetStop.setText(endTime);

        vb.commonTitle.tvTitleText.setText(getString(R.string.receive_set));
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());
        vb.commonTitle.tvTitleRight.setText(getString(R.string.save));
        vb.commonTitle.tvTitleRight.setOnClickListener(v -> save());
    }

    /**
     * 保存
     */
    private void save() {
        String smsNum = vb.etReceiveSetNumber.getText().toString().trim();
        String voiceNum = vb.etReceiveSetDuration.getText().toString().trim();
        String beginTime = vb.etReceiveSetStart.getText().toString().trim();
        String endTime = vb.etReceiveSetStop.getText().toString().trim();
        // Each value is normalised before sending. A count that is blank or above 100 becomes
        // "100" ("150" gives "100", "30" stays). An hour that is blank or 24 or more becomes "0"
        // ("24" gives "0", "8" stays). The blank test comes first, so parseInt never sees an empty
        // field.
        NetRequest.putNoteVoice("putNoteVoice", App.getClientUser().getUserId(),
                StringUtils.isEmpty(smsNum) || Integer.parseInt(smsNum) > 100 ? "100" : smsNum,
                StringUtils.isEmpty(voiceNum) || Integer.parseInt(voiceNum) > 100 ? "100" : voiceNum,
                StringUtils.isEmpty(beginTime) || Integer.parseInt(beginTime) >= 24 ? "0" : beginTime,
                StringUtils.isEmpty(endTime) || Integer.parseInt(endTime) >= 24 ? "0" : endTime, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo info) {
                if (info.code == 0) {
                    ToastUtils.showShort("保存成功");
                    // The what value 10001 is the signal. Subscribers match on it, so changing it
                    // stops them from reacting.
                    Message message = Message.obtain();
                    message.what = 10001;
                    EventBus.getDefault().post(message);
                    // Leaves only after a success. On failure the user stays on the screen with
                    // the entered values.
                    onBackPressed();
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
