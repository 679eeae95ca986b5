/*
 * Shows the user's profile tab. It holds a masked phone number and three voice, note and flow
 * tiles that switch between this month's earnings and the remaining balance. It also shows SMS and
 * voice receive limits with progress bars. Data arrives through NetRequest callbacks for user
 * info, residue and note/voice settings, which write into the view binding and into the voiceNum,
 * smsNum, beginTime and endTime fields that the receive-settings screen is opened with. Reloads
 * come from init, from EventBus Message events and from login changes that are posted through a
 * weak-referencing Handler. onDestroy unregisters, cancels the note/voice request and drops
 * pending handler messages.
 */
package com.snail.card.mine.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.createcenter.CreateCenterAct;
import com.snail.card.databinding.FmMineBinding;
import com.snail.card.mine.activity.BrowsingHistoryAct;
import com.snail.card.mine.activity.CollectAct;
import com.snail.card.mine.activity.EarnDetailAct;
import com.snail.card.mine.activity.HomepageAct;
import com.snail.card.mine.activity.OrderAct;
import com.snail.card.mine.activity.ReceiveSetAct;
import com.snail.card.mine.entity.NoteVoiceSetInfo;
import com.snail.card.mine.entity.ResidueInfo;
import com.snail.card.mine.entity.UserInfo;
import com.snail.card.setting.SettingAct;
import com.snail.card.util.StringHelper;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.lang.ref.WeakReference;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFm extends BaseFragment<FmMineBinding> {

    /**
     * The handler is created in the constructor so it exists before update() can post to it; the
     * no-argument Handler constructor binds it to the looper of the thread that builds the
     * fragment.
     */
    public MineFm() {
        mHandler = new MyHandler(this);
    }

    /**
     * Message code handled by MyHandler; a login change is posted with this code and leads to
     * refreshUI.
     */
    private static final int LOGIN_STATUS = 0;

    /**
     * One Intent reused by several clicks: each click calls setClass on it before startActivity,
     * so only its target class changes between uses.
     */
    private final Intent intent = new Intent();
    /**
     * Receive-limit values cached as strings from the latest user-info or note/voice response and
     * passed unchanged to ReceiveSetAct; they stay null until a response sets them.
     */
    private String voiceNum;
    private String smsNum;
    private String beginTime;
    private String endTime;
    /**
     * Spinning animation for the refresh icon, built lazily in reFresh and reused afterwards.
     */
    private RotateAnimation mRotate;
    /**
     * refreshable permits the next reFresh call and isRefresh marks one as running; reFresh sets
     * refreshable to false on every call, so each refresh needs it set to true again.
     */
    private boolean refreshable;
    private boolean isRefresh;
    /**
     * Tag attached to the note/voice request so that onDestroy can cancel it by tag.
     */
    private final String GET_NOTE_VOICE_TAG = "getNoteVoice";
    private MyHandler mHandler;

    /**
     * Delivered on the main thread, so the handler can touch the binding directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message message) {
        switch (message.what) {
            // Reloads only for a logged-in user; when logged out, this event leaves the current UI
            // unchanged.
            case 10002:
                if (App.getClientUser().isLogin()) {
                    refreshUI();
                }
                break;
            case 10001:
                // 更新声音信息
                getNoteVoice();
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        // The guard keeps a repeated init from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(MineFm.this)) {
            EventBus.getDefault().register(MineFm.this);
        }
        refreshUI();
    }

    @Override
    public void initListener() {
        // 跳转我的主页
        vb.tvMineHomepage.setOnClickListener(v -> HomepageAct.start2(getContext(), App.getClientUser().getUserId()));
        vb.ivUserSetting.setOnClickListener(v -> startActivity(intent.setClass(mContext, SettingAct.class)));

        // 本月收益
        vb.tvMonthEarn.setOnClickListener(v -> {
            monthEarn();
            vb.tvDetail.setVisibility(View.VISIBLE);
        });
        // 本月剩余
        vb.tvMonthResidue.setOnClickListener(v -> {
            monthResidue();
            vb.tvDetail.setVisibility(View.GONE);
        });
        // 详情
        vb.tvDetail.setOnClickListener(v -> startActivity(new Intent(getActivity(), EarnDetailAct.class)));
        // The whole summary row opens the earnings detail, but only while the detail link is
        // visible, that is, on the earnings tab.
        vb.llUserCenterDetail2.setOnClickListener(v -> {
            if (vb.tvDetail.getVisibility() == View.VISIBLE) {
                startActivity(new Intent(getActivity(), EarnDetailAct.class));
            }
        });
        // 跳转我的订单
        vb.tbiMineMyOrder.setOnClickListener(v -> ActivityUtils.startActivity(OrderAct.class));
        // 跳转创作中心
        vb.tbiMineWritingCenter.setOnClickListener(v -> ActivityUtils.startActivity(CreateCenterAct.class));
        // 跳转我的收藏
        vb.tbiMineMyCollection.setOnClickListener(v -> startActivity(intent.setClass(getActivity(), CollectAct.class)));
        // 跳转浏览历史
        vb.tbiMineBrowsingHistory.setOnClickListener(v -> startActivity(new Intent(getActivity(), BrowsingHistoryAct.class)));
        // 跳转接收设置
        vb.rlUserSetNote.setOnClickListener(v -> ReceiveSetAct.start(getContext(), voiceNum, smsNum, beginTime, endTime));
        // Both rows open the same settings screen with the cached values, which may still be null
        // if no response has arrived.
        vb.rlUserSetVoice.setOnClickListener(v -> ReceiveSetAct.start(getContext(), voiceNum, smsNum, beginTime, endTime));
    }

    /**
     * 本月剩余
     */
    private void monthResidue() {
        // Styles the residue tab as selected (bold, red) and the earnings tab as normal, and moves
        // the indicator triangle under the residue tab.
        vb.tvMonthEarn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        vb.tvMonthEarn.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        vb.tvMonthResidue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        vb.tvMonthResidue.setTextColor(ContextCompat.getColor(mContext, R.color.color_d64d4c));
        vb.ivUserTriangle1.setVisibility(View.INVISIBLE);
        vb.ivUserTriangle2.setVisibility(View.VISIBLE);
        // Writes remaining amounts into the same three tiles that the earnings view uses: V goes
        // to the voice tile, S to the note tile and D to the flow tile.
        NetRequest.getResidue("getResidue", new AbsRequestCallback<ResidueInfo>() {
            @Override
            public void onSuccess(ResidueInfo residueInfo) {
                //页面已销毁
                if (vb == null) {
                    return;
                }
                if (residueInfo.code == 0) {
                    if (residueInfo.data != null) {
                        vb.tbiMineVoice.setTopText(StringHelper.setRedNumber(residueInfo.data.V));
                        vb.tbiMineNote.setTopText(StringHelper.setRedNumber(residueInfo.data.S));
                        vb.tbiMineFlow.setTopText(StringHelper.setRedNumber(residueInfo.data.D));
                    }
                } else {
                    // On a non-zero code the tiles keep their previous values and only the server
                    // message is shown.
                    ToastUtils.showLong(residueInfo.msg);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showLong(error);
            }
        });
    }

    /**
     * 本月收益
     */
    private void monthEarn() {
        // Mirrors monthResidue's styling. The data reload goes through refreshUI, so a logged-out
        // user sees zeros and no request is made.
        vb.tvMonthEarn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        vb.tvMonthEarn.setTextColor(ContextCompat.getColor(mContext, R.color.color_d64d4c));
        vb.tvMonthResidue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        vb.tvMonthResidue.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        vb.ivUserTriangle1.setVisibility(View.VISIBLE);
        vb.ivUserTriangle2.setVisibility(View.INVISIBLE);
        refreshUI();
    }

    /**
     * Reads the receive settings. Each entry's ctrlType decides whether ctrlBegin becomes the SMS
     * count or the voice count (text plus progress bar), or, for T, whether ctrlBegin and ctrlEnd
     * become the time window.
     */
    private void getNoteVoice() {
        NetRequest.getNoteVoice(GET_NOTE_VOICE_TAG, new AbsRequestCallback<NoteVoiceSetInfo>() {
            @Override
            public void onSuccess(NoteVoiceSetInfo noteVoiceSetInfo) {
                if (noteVoiceSetInfo.code == 0) {
                    // Null data counts as no settings: the tiles are zeroed and the cached limit
                    // fields keep their old values.
                    if (noteVoiceSetInfo.data == null) {
                        setDefault();
                        return;
                    }
                    // Entries are applied in order, so when two entries share a type, the later
                    // one wins.
                    for (int i = 0; i < noteVoiceSetInfo.data.size(); i++) {
                        if ("S".contains(noteVoiceSetInfo.data.get(i).ctrlType)) {//短信
                            smsNum = String.valueOf(noteVoiceSetInfo.data.get(i).ctrlBegin);
                            vb.tvUserNote.setText(smsNum);
                            vb.pbUserNote.setProgress(noteVoiceSetInfo.data.get(i).ctrlBegin);
                        } else if ("V".contains(noteVoiceSetInfo.data.get(i).ctrlType)) {//话音
                            voiceNum = String.valueOf(noteVoiceSetInfo.data.get(i).ctrlBegin);
                            vb.tvUserVoice.setText(voiceNum);
                            vb.pbUserVoice.setProgress(noteVoiceSetInfo.data.get(i).ctrlBegin);
                        } else if ("T".contains(noteVoiceSetInfo.data.get(i).ctrlType)) {//时间
                            beginTime = String.valueOf(noteVoiceSetInfo.data.get(i).ctrlBegin);
                            endTime = String.valueOf(noteVoiceSetInfo.data.get(i).ctrlEnd);
                        }
                    }
                } else {
                    // A server error zeroes the three tiles but leaves the limit texts, progress
                    // bars and cached fields untouched.
                    setDefault();
                    ToastUtils.showLong(noteVoiceSetInfo.msg);
                }
            }

            @Override
            public void onError(String error) {
                setDefault();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * Main reload path. It stores the phone and name on the client user, shows the masked phone,
     * fills the earnings tiles, then applies adCtrlInfos the same way getNoteVoice applies its
     * list.
     */
    private void getUserInfo() {
        NetRequest.getUserInfo("getUserInfo", new AbsRequestCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo.code == 0) {
                    if (userInfo.data != null) {
                        //页面已销毁
                        if (vb == null) {
                            return;
                        }
                        // The client user is updated before masking, so it keeps the full number.
                        App.getClientUser().setPhone(userInfo.data.phoneNum).setName(userInfo.data.name);
                        String phoneNum = userInfo.data.phoneNum;
                        // Only 11-character numbers are masked: the first five characters, four
                        // asterisks, then the last two, so 12345678901 becomes 12345****01;
                        // numbers of other lengths are shown as they are.
                        if (userInfo.data.phoneNum.length() == 11)
                            phoneNum = phoneNum.substring(0, 5) + "****" + phoneNum.substring(9);
                        vb.tvMinePhone.setText(phoneNum);

                        // Without earnings info the tiles are zeroed and adCtrlInfos is not read
                        // at all.
                        if (userInfo.data.earnedInfo == null) {
                            setDefault();
                            return;
                        }
                        vb.tbiMineVoice.setTopText(StringHelper.setRedNumber(userInfo.data.earnedInfo.V));
                        vb.tbiMineNote.setTopText(StringHelper.setRedNumber(userInfo.data.earnedInfo.S));
                        vb.tbiMineFlow.setTopText(StringHelper.setRedNumber(userInfo.data.earnedInfo.D));

                        for (int i = 0; i < userInfo.data.adCtrlInfos.size(); i++) {
                            if ("S".contains(userInfo.data.adCtrlInfos.get(i).ctrlType)) {//短信
                                smsNum = String.valueOf(userInfo.data.adCtrlInfos.get(i).ctrlBegin);
                                vb.tvUserNote.setText(smsNum);
                                vb.pbUserNote.setProgress(userInfo.data.adCtrlInfos.get(i).ctrlBegin);
                            } else if ("V".contains(userInfo.data.adCtrlInfos.get(i).ctrlType)) {//话音
                                voiceNum = String.valueOf(userInfo.data.adCtrlInfos.get(i).ctrlBegin);
                                vb.tvUserVoice.setText(voiceNum);
                                vb.pbUserVoice.setProgress(userInfo.data.adCtrlInfos.get(i).ctrlBegin);
                            } else if ("T".contains(userInfo.data.adCtrlInfos.get(i).ctrlType)) {//时间
                                beginTime = String.valueOf(userInfo.data.adCtrlInfos.get(i).ctrlBegin);
                                endTime = String.valueOf(userInfo.data.adCtrlInfos.get(i).ctrlEnd);
                            }
                        }
                    }
                } else {
                    setDefault();
                    ToastUtils.showLong(userInfo.msg);
                }
            }

            @Override
            public void onError(String error) {
                setDefault();
                ToastUtils.showLong(error);
            }
        });
    }

    /**
     * 加载默认数据
     */
    private void setDefault() {
        //页面已销毁
        if (vb == null) {
            return;
        }
        vb.tbiMineVoice.setTopText(StringHelper.setRedNumber("0分钟"));
        vb.tbiMineNote.setTopText(StringHelper.setRedNumber("0条"));
        vb.tbiMineFlow.setTopText(StringHelper.setRedNumber("0MB"));
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only notifications from the app's login observable are acted on, and they are posted to
        // mHandler instead of being handled here, so refreshUI runs on the handler's thread.
        if (App.getApp().getOLogin().equals(o)) {
            mHandler.sendEmptyMessage(LOGIN_STATUS);
        }
    }

    /**
     * Static and holding the fragment only through a WeakReference, so queued messages do not keep
     * the fragment strongly reachable.
     */
    static class MyHandler extends Handler {
        private final WeakReference<MineFm> mActivity;

        public MyHandler(MineFm fm) {
            mActivity = new WeakReference<>(fm);
        }

        @Override
        public void handleMessage(Message msg) {
            MineFm fm = mActivity.get();
            switch (msg.what) {
                case LOGIN_STATUS:
                    fm.refreshUI();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts a refresh with a spinning icon. It returns early unless refreshable is set and no
     * refresh is running, and it leaves refreshable false either way. The rotation turns from 0 to
     * 359 degrees about the icon's centre once per second and repeats indefinitely.
     */
    private void reFresh() {
        if (!refreshable || isRefresh) {
            refreshable = false;
            return;
        }
        vb.ivUserRefresh.setVisibility(View.VISIBLE);
        if (mRotate == null) {
            mRotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            mRotate.setDuration(1000);
            mRotate.setRepeatCount(Animation.INFINITE);
        }
        vb.ivUserRefresh.startAnimation(mRotate);
        isRefresh = true;
        refreshable = false;
        getUserInfo();
    }

    /**
     * When logged in, every value comes from getUserInfo. When logged out, the phone, tiles,
     * counts and progress bars are reset locally and no request is made.
     */
    private void refreshUI() {
        if (App.getClientUser().isLogin()) {
            getUserInfo();
        } else {
            vb.tvMinePhone.setText(getString(R.string.user_phone));
            vb.tbiMineVoice.setTopText(StringHelper.setRedNumber(getString(R.string.minute_0)));
            vb.tbiMineNote.setTopText(StringHelper.setRedNumber(getString(R.string.strip_0)));
            vb.tbiMineFlow.setTopText(StringHelper.setRedNumber(getString(R.string.megabytes_0)));
            vb.tvUserNote.setText("0");
            vb.pbUserNote.setProgress(0);
            vb.tvUserVoice.setText("0");
            vb.pbUserVoice.setProgress(0);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps events from reaching a fragment that is being torn down;
        // removeCallbacksAndMessages(null) drops every queued message, including a pending
        // LOGIN_STATUS.
        EventBus.getDefault().unregister(this);
        NetRequest.cancelByTag(GET_NOTE_VOICE_TAG);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
