package com.tortetro.mobilesdk.aas.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.tortetro.sdkcore.util.TimerCountTask;
import com.tortetro.sdkcore.views.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * Password-change screen with two tabs, one by old password and one by phone code, sharing one
 * countdown.
 */
public class ChangePwdActivity extends FragmentActivity implements
        LoginCallbackListener, TimerCountTask.OnTimerTaskListener {

    /**
     * Static and separate from BindAccountActivity's task; it keeps the code countdown across
     * instances of this screen.
     */
    static TimerCountTask countTask;
    private DisplayMetrics displayMetrics;
    private View backButton;

    ProgressDialog progressDialog;

    LoginDispatcher loginDispatcher;
    private String account = "";// 账号

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    ChangePwdActivity$MyPagerAdapter pagerAdapter;

    // 选择修改密码方式有关的组件
    private PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;

    String[] tabTitles = {"通过旧密码修改", "通过手机号修改"};
    private ChangePwdActivity$AccountFragment accountFragment;
    private ChangePwdActivity$PhoneFragment phoneFragment;

    public static void removeTimeCountTask() {
        if (countTask != null) {
            countTask.stopCount();
        }
    }

    /**
     * Set by AccountFragment when building its view: true only for a random registration with a
     * saved password.
     */
    boolean isRandomReg; // 是否随机注册的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        String data = ShareUtil.read(this, "u_d", null);
        String sess = ShareUtil.read(this, "s_i", null);
        // Finishes without a layout if session values or the account are empty; initViews runs
        // only when all are present.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(sess)) {
            this.finish();
        } else {
            account = LoginDispatcher.getInstance().getAccount();
            if (TextUtils.isEmpty(account)) {
                this.finish();
            } else {
                this.setContentView(SnailUtil.getLayoutId(this,"snail_changepwd_layout"));
                initViews();
            }
        }
    }

    private void initViews() {

        RelativeLayout title = (RelativeLayout) this.findViewById(SnailUtil.getResId(this, "part_1", "id"));
        title.setBackgroundColor(this.getResources().getColor(SnailUtil.getResId(this, "title_background", "color")));

        loginDispatcher = LoginDispatcher.getInstance();
        if (countTask == null) {
            countTask = new TimerCountTask();
        }
        countTask.setTimeTaskListener(this);

        // 初始化顶端tab
        displayMetrics = this.getResources().getDisplayMetrics();
        viewPager = (ViewPager) this.findViewById(SnailUtil.getResId(this, "changepwd_content", "id"));
        initPager();

        tabStrip = (PagerSlidingTabStrip) this.findViewById(SnailUtil.getResId(this, "part_2", "id"));
        tabStrip.setOnPageChangeListener(new TabStripPageListener(this));
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        backButton = this.findViewById(SnailUtil.getResId(this, "back_btn", "id"));
        backButton.setOnClickListener(new ChangePwdBackListener(this));

        initTabStrip();
    }

    /**
     * viewpaper的初始化
     */
    private void initPager() {

        // Limit equals tab count (2), so neither fragment's views are destroyed while off screen
        // and timer callbacks still find PhoneFragment's countdown text.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        fragments = new ArrayList<Fragment>();
        accountFragment = new ChangePwdActivity$AccountFragment(this);
        phoneFragment = new ChangePwdActivity$PhoneFragment(this);
        fragments.add(accountFragment);
        fragments.add(phoneFragment);

        pagerAdapter = new ChangePwdActivity$MyPagerAdapter(this, this.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageListener);
    }

    private void initTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        // dip/sp are converted to pixels and truncated by the cast; e.g. 4dp at density 2.0 gives
        // 8 px, 1dp at 1.5 gives 1 px.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
        tabStrip.setUnderlinePaddingBottom((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        tabStrip.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics));
        tabStrip.setTabTextSizeNormal((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        tabStrip.setTextColor(Color.parseColor("#979797"));
        tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        tabStrip.setIndicatorColor(Color.parseColor("#FC5353"));
        tabStrip.setSelectedTextColor(Color.parseColor("#FC5353"));
        tabStrip.setTabBackground(0);
    }

    public ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);

    // 密码须为8-16位，且同时包含数字和字母
    final boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 8 && password.length() <= 16
                && password.matches("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).*$");
    }

    @Override
    public void end(int resultCode) {
        hideProgress();
    }

    @Override
    public void end(int resultCode, int errCode) {
        hideProgress();
    }

    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Must hold the new plain password before the request succeeds, because forwardTo stores its
     * MD5.
     */
    String newPassword = "";

    @Override
    public void forwardTo() {
        hideProgress();
        SharedWriter sharedWriter = new SharedWriter();

        loginDispatcher.savePassword(MD5.encrypt(newPassword));
        sharedWriter.saveBoolFromRandomReg(false);
        ChangePwdActivity.this.finish();
    }

    @Override
    public void notifyUIRefresh(int time, String msg) {
        phoneFragment.setTime(time);
    }

    @Override
    public void notifyCountFinish(String msg) {
        phoneFragment.getCodeBtnEnabled();
    }
}
