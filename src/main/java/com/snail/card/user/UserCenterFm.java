/*
 * Fragment showing the user's phone and name, this month's earned or remaining voice, note and
 * megabyte amounts, and note/voice progress bars. refreshUI is the central entry point: when
 * logged in it calls getUserInfo, otherwise it fills placeholders. NetRequest callbacks write
 * their results straight into the views. EventBus Messages (10001 after settings are saved, 10002
 * to re-check login) and Observable login updates passed through MyHandler trigger reloads. init
 * registers with EventBus; onDestroy unregisters, cancels the note/voice request and clears queued
 * handler messages.
 */
package com.snail.card.user;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.databinding.FmUserCenterBinding;
import com.snail.card.setting.EditNameAct;
import com.snail.card.mine.activity.CollectAct;
import com.snail.card.mine.activity.EarnDetailAct;
import com.snail.card.mine.activity.ReceiveSetAct;
import com.snail.card.setting.SettingAct;
import com.snail.card.mine.entity.NoteVoiceSetInfo;
import com.snail.card.mine.entity.ResidueInfo;
import com.snail.card.mine.entity.UserInfo;
import com.snail.card.util.StringHelper;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.lang.ref.WeakReference;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFm extends BaseFragment<FmUserCenterBinding> {
    /**
     * Guards for reFresh: it proceeds only when refreshable is true and isRefresh is false, and
     * every call clears refreshable.
     */
    private boolean refreshable;
    private boolean isRefresh;
    /**
     * Shared by the getNoteVoice request and the cancelByTag call in onDestroy, so both must use
     * the same string.
     */
    private final String GET_NOTE_VOICE_TAG = "getNoteVoice";
    private RotateAnimation mRotate;
    /**
     * Moves login-change notifications onto the looper of the thread that created the fragment.
     */
    private MyHandler mHandler = new MyHandler(this);
    private static final int LOGIN_STATUS = 0;
    /**
     * Reused by several click listeners; setClass replaces the target each time, and no extras are
     * put on it, so nothing carries over between launches.
     */
    private final Intent intent = new Intent();

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, which the view updates below
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message message) {
        switch (message.what) {
            // Note/voice settings were saved
            case 10001:
                getNoteVoice();
                break;
            // Only refreshes when logged in; when logged out the current screen content is left as
            // it is.
            case 10002:
                if (App.getClientUser().isLogin()) {
                    refreshUI();
                }
                break;
        }
    }

    @Override
    public void init() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshUI();
        setListener();
    }

    private void setListener() {
        vb.ivUserCenterEditName.setOnClickListener(view -> startActivity(new Intent(getActivity(), EditNameAct.class)));
        // The earn tab shows the detail row and reloads user info; the residue tab hides the row
        // and fetches the remaining amounts.
        vb.tvMonthEarn.setOnClickListener(v -> {
            monthEarn();
            vb.llUserCenterDetail.setVisibility(View.VISIBLE);
        });
        vb.tvMonthResidue.setOnClickListener(v -> {
            monthResidue();
            vb.llUserCenterDetail.setVisibility(View.GONE);
        });
        vb.llUserCenterDetail.setOnClickListener(v -> startActivity(new Intent(getActivity(), EarnDetailAct.class)));
        // The second detail row opens the earnings detail only while the first row is visible,
        // that is, while the earn tab is selected.
        vb.llUserCenterDetail2.setOnClickListener(v -> {
            if (vb.llUserCenterDetail.getVisibility() == View.VISIBLE)
                startActivity(new Intent(getActivity(), EarnDetailAct.class));
        });
        vb.rbUserMyCollection.setOnClickListener(v -> startActivity(intent.setClass(getActivity(), CollectAct.class)));
        vb.rbUserBrowsingHistory.setOnClickListener(v -> startActivity(new Intent(getActivity(), BrowsingHistoryAct.class)));
        vb.rbUserContentCustomized.setOnClickListener(v -> startActivity(new Intent(getActivity(), CustomizationAct.class)));
        // The note row and the voice row open the same settings screen.
        vb.rlUserSetNote.setOnClickListener(view -> startActivity(intent.setClass(getActivity(), ReceiveSetAct.class)));
        vb.rlUserSetVoice.setOnClickListener(view -> startActivity(intent.setClass(getActivity(), ReceiveSetAct.class)));
        vb.ivUserSetting.setOnClickListener(v -> startActivity(intent.setClass(mContext, SettingAct.class)));
    }

    /**
     * Bolds and darkens the residue tab, greys the earn tab, and moves the triangle marker. It
     * then replaces the three amounts with the remaining V, S and D values; null data leaves the
     * previous text in place.
     */
    private void monthResidue() {
        vb.tvMonthEarn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        vb.tvMonthEarn.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        vb.tvMonthResidue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        vb.tvMonthResidue.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        vb.ivUserTriangle1.setVisibility(View.INVISIBLE);
        vb.ivUserTriangle2.setVisibility(View.VISIBLE);
        NetRequest.getResidue("getResidue", new AbsRequestCallback<ResidueInfo>() {
            @Override
            public void onSuccess(ResidueInfo residueInfo) {
                if (residueInfo.code == 0) {
                    if (residueInfo.data != null) {
                        vb.tvUserMonthVoice.setText(StringHelper.setRedNumber(residueInfo.data.V));
                        vb.tvUserMonthNote.setText(StringHelper.setRedNumber(residueInfo.data.S));
                        vb.tvUserMonthMegabytes.setText(StringHelper.setRedNumber(residueInfo.data.D));
                    }
                } else {
                    ToastUtils.showLong(residueInfo.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * Mirror of monthResidue's styling; the earned amounts come from refreshUI, which calls
     * getUserInfo when logged in.
     */
    private void monthEarn() {
        vb.tvMonthEarn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        vb.tvMonthEarn.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        vb.tvMonthResidue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        vb.tvMonthResidue.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        vb.ivUserTriangle1.setVisibility(View.VISIBLE);
        vb.ivUserTriangle2.setVisibility(View.INVISIBLE);
        refreshUI();
    }

    /**
     * On code 0, walks the list and routes each entry by ctrlType: "S" goes to the note text and
     * bar, "V" to the voice text and bar, and a later entry of the same type overwrites an earlier
     * one. Null data, a failure code or an error calls setDefault, which resets only the monthly
     * amounts and leaves the bars as they were.
     */
    private void getNoteVoice() {
        NetRequest.getNoteVoice(GET_NOTE_VOICE_TAG, new AbsRequestCallback<NoteVoiceSetInfo>() {
            @Override
            public void onSuccess(NoteVoiceSetInfo noteVoiceSetInfo) {
                if (noteVoiceSetInfo.code == 0) {
                    if (noteVoiceSetInfo.data == null) {
                        setDefault();
                        return;
                    }
                    for (int i = 0; i < noteVoiceSetInfo.data.size(); i++) {
                        if ("S".contains(noteVoiceSetInfo.data.get(i).ctrlType)) {
                            // ctrlBegin is shown both as text and as bar progress; for example, 30
                            // shows "30" and sets the bar to 30.
                            vb.tvUserNote.setText(String.valueOf(noteVoiceSetInfo.data.get(i).ctrlBegin));
                            vb.pbUserNote.setProgress(noteVoiceSetInfo.data.get(i).ctrlBegin);
                        } else if ("V".contains(noteVoiceSetInfo.data.get(i).ctrlType)) {
                            vb.tvUserVoice.setText(String.valueOf(noteVoiceSetInfo.data.get(i).ctrlBegin));
                            vb.pbUserVoice.setProgress(noteVoiceSetInfo.data.get(i).ctrlBegin);
                        }
                    }
                } else {
                    setDefault();
                    ToastUtils.showLong(noteVoiceSetInfo.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                setDefault();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * Caches the phone and name on the client user and shows them. It then shows the earned
     * amounts and updates the bars from adCtrlInfos, routed the same way as in getNoteVoice. If
     * earnedInfo is null, it calls setDefault and returns before the control list is read, so the
     * bars keep their earlier values.
     */
    private void getUserInfo() {
        NetRequest.getUserInfo("getUserInfo", new AbsRequestCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo.code == 0) {
                    if (userInfo.data != null) {
                        App.getClientUser().setPhone(userInfo.data.phoneNum).setName(userInfo.data.name);
                        vb.tvUserCenterPhone.setText(userInfo.data.phoneNum);
                        vb.tvUserCenterName.setText(userInfo.data.name);
                        if (userInfo.data.earnedInfo == null) {
                            setDefault();
                            return;
                        }
                        vb.tvUserMonthVoice.setText(StringHelper.setRedNumber(userInfo.data.earnedInfo.V));
                        vb.tvUserMonthNote.setText(StringHelper.setRedNumber(userInfo.data.earnedInfo.S));
                        vb.tvUserMonthMegabytes.setText(StringHelper.setRedNumber(userInfo.data.earnedInfo.D));
                        for (int i = 0; i < userInfo.data.adCtrlInfos.size(); i++) {
                            if ("S".contains(userInfo.data.adCtrlInfos.get(i).ctrlType)) {
                                vb.tvUserNote.setText(String.valueOf(userInfo.data.adCtrlInfos.get(i).ctrlBegin));
                                vb.pbUserNote.setProgress(userInfo.data.adCtrlInfos.get(i).ctrlBegin);
                            } else if ("V".contains(userInfo.data.adCtrlInfos.get(i).ctrlType)) {
                                vb.tvUserVoice.setText(String.valueOf(userInfo.data.adCtrlInfos.get(i).ctrlBegin));
                                vb.pbUserVoice.setProgress(userInfo.data.adCtrlInfos.get(i).ctrlBegin);
                            } else if ("T".contains(userInfo.data.adCtrlInfos.get(i).ctrlType)) {
                            }
                        }
                    }
                } else {
                    setDefault();
                    ToastUtils.showLong(userInfo.msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                setDefault();
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * Zero amounts with their units (minutes, items, MB), formatted through
     * StringHelper.setRedNumber; only the three monthly views are touched.
     */
    private void setDefault() {
        vb.tvUserMonthVoice.setText(StringHelper.setRedNumber("0分钟"));
        vb.tvUserMonthNote.setText(StringHelper.setRedNumber("0条"));
        vb.tvUserMonthMegabytes.setText(StringHelper.setRedNumber("0MB"));
    }

    /**
     * Reacts only to the app's login observable and goes through the handler instead of calling
     * refreshUI directly, so the UI work runs on the handler's looper rather than on the notifying
     * thread.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (App.getApp().getOLogin().equals(o)) {
            mHandler.sendEmptyMessage(LOGIN_STATUS);
        }
    }

    /**
     * Shows the refresh icon spinning around its centre (type 1 is RELATIVE_TO_SELF), one second
     * per turn and repeating indefinitely. It then marks a refresh in progress and calls
     * getUserInfo. The animation is built once and reused on later calls.
     */
    private void reFresh() {
        // A blocked call also clears refreshable, so refreshable must be set to true again before
        // the next refresh can start.
        if (!refreshable || isRefresh) {
            refreshable = false;
            return;
        }
        vb.ivUserRefresh.setVisibility(View.VISIBLE);
        if (mRotate == null) {
            mRotate = new RotateAnimation(0.0F, 359.0F, 1, 0.5F, 1, 0.5F);
            mRotate.setDuration(1000L);
            mRotate.setRepeatCount(Animation.INFINITE);
        }
        vb.ivUserRefresh.startAnimation(mRotate);
        isRefresh = true;
        refreshable = false;
        getUserInfo();
    }

    /**
     * When logged out, fills placeholder strings, zero amounts and empty bars instead of leaving
     * stale user data on screen.
     */
    private void refreshUI() {
        if (App.getClientUser().isLogin()) {
            getUserInfo();
        } else {
            vb.tvUserCenterPhone.setText(getString(R.string.user_phone));
            vb.tvUserCenterName.setText(getString(R.string.user_name));
            vb.tvUserMonthVoice.setText(StringHelper.setRedNumber(getString(R.string.minute_0)));
            vb.tvUserMonthNote.setText(StringHelper.setRedNumber(getString(R.string.strip_0)));
            vb.tvUserMonthMegabytes.setText(StringHelper.setRedNumber(getString(R.string.megabytes_0)));
            vb.tvUserNote.setText("0");
            vb.pbUserNote.setProgress(0);
            vb.tvUserVoice.setText("0");
            vb.pbUserVoice.setProgress(0);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching views being torn down, and clearing the
        // handler keeps a queued LOGIN_STATUS from calling refreshUI after destruction.
        EventBus.getDefault().unregister(this);
        NetRequest.cancelByTag(GET_NOTE_VOICE_TAG);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment in
     * memory.
     */
    static class MyHandler extends Handler {
        private final WeakReference<UserCenterFm> mActivity;

        public MyHandler(UserCenterFm userCenterFm) {
            mActivity = new WeakReference<>(userCenterFm);
        }

        @Override
        public void handleMessage(Message msg) {
            // Looks up the fragment when the message is delivered rather than when it was sent.
            UserCenterFm userCenterFm = mActivity.get();
            switch (msg.what) {
                case LOGIN_STATUS:
                    userCenterFm.refreshUI();
                    break;
                default:
            }
        }
    }
}
