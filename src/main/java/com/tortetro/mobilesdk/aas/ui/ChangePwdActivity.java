/*
 * Lets a logged-in user change the password in one of two tabs: by old password (AccountFragment)
 * or by a phone verification code (PhoneFragment). onCreate gives up unless the stored "u_d" and
 * "s_i" values and the dispatcher's account are all non-empty. It then builds a ViewPager holding
 * both fragments through MyPagerAdapter and styles a PagerSlidingTabStrip bound to it. The
 * fragments keep a reference to this activity and attach submit and get-code listeners that live
 * in separate classes. LoginDispatcher reports back through forwardTo and end. A static
 * TimerCountTask runs the code countdown and routes its ticks and finish to PhoneFragment.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.tortetro.sdkcore.util.TimerCountTask;
import com.tortetro.sdkcore.views.PagerSlidingTabStrip;

import java.util.ArrayList;

public class ChangePwdActivity extends FragmentActivity implements
        LoginCallbackListener, TimerCountTask.OnTimerTaskListener {

    /**
     * Static, so a countdown started on an earlier instance keeps running; initViews creates it
     * once and re-registers the listener on each new activity.
     */
    static TimerCountTask countTask;
    private DisplayMetrics displayMetrics;
    private View backButton;

    ProgressDialog progressDialog;

    LoginDispatcher loginDispatcher;
    /**
     * onCreate replaces this with the dispatcher's account and finishes the screen if that is
     * empty.
     */
    private String account = "";// 账号

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    MyPagerAdapter pagerAdapter;

    // 选择修改密码方式有关的组件
    private PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;

    /**
     * The order matches the fragment list: position 0 is the old-password tab and position 1 is
     * the phone tab. getPageTitle indexes this array by pager position.
     */
    String[] tabTitles = {"通过旧密码修改", "通过手机号修改"};
    private AccountFragment accountFragment;
    private PhoneFragment phoneFragment;

    /**
     * Stops the shared countdown; does nothing if no instance has created it yet.
     */
    public static void removeTimeCountTask() {
        if (countTask != null) {
            countTask.stopCount();
        }
    }

    /**
     * Written by AccountFragment.initViews and read by code that holds the owner; it is true only
     * when the random-registration flag is set and a saved password exists.
     */
    boolean isRandomReg; // 是否随机注册的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        String data = ShareUtil.read(this, "u_d", null);
        String sess = ShareUtil.read(this, "s_i", null);
        // Both stored values must be non-empty, or the screen closes before any layout or
        // dispatcher setup.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(sess)) {
            this.finish();
        } else {
            account = LoginDispatcher.getInstance().getAccount();
            // A session with no account also closes the screen, so initViews runs only when there
            // is an account to show.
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

        // Set before initPager, because the fragments read owner.loginDispatcher when they build
        // their views.
        loginDispatcher = LoginDispatcher.getInstance();
        // countTask must exist before the pager is built, because PhoneFragment.initViews reads
        // its sTimeLeft and isRun.
        if (countTask == null) {
            countTask = new TimerCountTask();
        }
        countTask.setTimeTaskListener(this);

        // 初始化顶端tab
        displayMetrics = this.getResources().getDisplayMetrics();
        viewPager = (ViewPager) this.findViewById(SnailUtil.getResId(this, "changepwd_content", "id"));
        // initPager sets the adapter first, so the pager already has its pages and titles when the
        // tab strip is attached.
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

        // With two tabs, a limit of 2 keeps both fragments alive, so PhoneFragment's views still
        // exist for countdown ticks while the other tab shows.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        fragments = new ArrayList<Fragment>();
        // Each fragment receives this activity as its owner, which is how it reaches the
        // dispatcher and the shared isRandomReg flag.
        accountFragment = new AccountFragment(this);
        phoneFragment = new PhoneFragment(this);
        fragments.add(accountFragment);
        fragments.add(phoneFragment);

        pagerAdapter = new MyPagerAdapter(this, this.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageListener);
    }

    private void initTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        // Sizes are converted to pixels and truncated by the int cast; e.g. 4dp at density 2.0
        // gives 8 pixels, and 1dp at density 1.5 gives 1.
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

    /**
     * A field initializer runs during construction, before onCreate, so pageListener is already
     * non-null when initPager registers it.
     */
    public ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);

    // 密码须为8-16位，且同时包含数字和字母
    final boolean isValidPassword(String password) {
        // The lookaheads require at least one digit and one ASCII letter anywhere; other
        // characters are allowed. For example, "abc12345" (8 chars) passes, "abcdefgh" fails for
        // lacking a digit, and any 17-character string fails on length.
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
        // The dialog is hidden, not dismissed; the null check covers callbacks that arrive before
        // any dialog was shown.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Must hold the new plain-text password before the request is sent, because forwardTo hashes
     * whatever value it has when the callback arrives.
     */
    String newPassword = "";

    @Override
    public void forwardTo() {
        hideProgress();
        SharedWriter sharedWriter = new SharedWriter();

        // The MD5 of the new password replaces the saved one. The random-registration flag is then
        // cleared, so AccountFragment shows the old-password field from now on.
        loginDispatcher.savePassword(MD5.encrypt(newPassword));
        sharedWriter.saveBoolFromRandomReg(false);
        ChangePwdActivity.this.finish();
    }

    @Override
    public void notifyUIRefresh(int time, String msg) {
        // phoneFragment is created in initPager, before this instance registers as the timer
        // listener, so ticks always have a fragment to go to.
        phoneFragment.setTime(time);
    }

    @Override
    public void notifyCountFinish(String msg) {
        // At the end of the countdown, the fragment shows the get-code button again and hides the
        // timer text.
        phoneFragment.getCodeBtnEnabled();
    }

    @SuppressLint("ValidFragment")
    public static class AccountFragment extends Fragment {
        View rootView;
        EditText oldPwdInput;
        EditText newPwdInput;
        EditText newPwdAgainInput;
        Activity activity;

        public AccountFragment(ChangePwdActivity activity) {
            owner = activity;
        }

        final ChangePwdActivity owner;

        @Override
        public void onAttach(Activity activity) {
            // The attached activity is kept for resource lookups in onCreateView and initViews,
            // which run after attach.
            this.activity = activity;
            super.onAttach(activity);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view to its container
            // itself.
            rootView = inflater.inflate(SnailUtil.getLayoutId(activity, "changepwd_account_frame"), container, false);
            initViews();
            return rootView;
        }

        private void initViews() {
            TextView accountText = (TextView) rootView.findViewById(SnailUtil.getResId(activity, "account_textview", "id"));

            accountText.setText(LoginDispatcher.getInstance().getShowAlias());
            oldPwdInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_user_center_pwd_input_old", "id"));
            newPwdInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_user_center_pwd_input_new", "id"));
            newPwdAgainInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_user_center_pwd_input_new_again", "id"));

            // 随机注册且已保存密码时，不需要输入旧密码
            String pwd = owner.loginDispatcher.getPassword();
            SharedReader sharedReader = new SharedReader();
            // Both must hold: a random-registration flag of true with an empty saved password
            // still shows the old-password field.
            owner.isRandomReg = sharedReader.getBoolAboutRandomReg()
                    && !TextUtils.isEmpty(pwd);
            if(owner.isRandomReg){
            	oldPwdInput.setVisibility(View.GONE);
            }else{
            	oldPwdInput.setVisibility(View.VISIBLE);
            }

            Button okButton = (Button) rootView.findViewById(SnailUtil.getResId(activity, "snail_submit", "id"));
            // The listener receives this fragment so it can read the three inputs and the owner.
            okButton.setOnClickListener(new AccountSubmitListener(this));
        }

    }

    @SuppressLint("ValidFragment")
    public static class PhoneFragment extends Fragment {

        View rootView;
        Activity activity;

        public PhoneFragment(ChangePwdActivity activity) {
            owner = activity;
        }

        final ChangePwdActivity owner;
        TextView accountText;
        EditText checkCodeInput;
        EditText pwdInput;
        EditText pwdAgainInput;
        Button getCodeButton;
        Button okButton;
        TextView countdownText;

        String countdownFormat = "%s秒后再获取";

        @Override
        public void onAttach(Activity activity) {
            this.activity = activity;
            super.onAttach(activity);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            rootView = inflater.inflate(SnailUtil.getLayoutId(activity, "changepwd_phone_frame"), container, false);
            initViews();
            return rootView;
        }

        private void initViews() {
            accountText = (TextView) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_account", "id"));
            accountText.setText(LoginDispatcher.getInstance()
                    .getShowAlias());
            checkCodeInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_checkcode", "id"));
            pwdInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_pwd", "id"));
            pwdAgainInput = (EditText) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_pwdagain", "id"));
            getCodeButton = (Button) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_getcode", "id"));
            countdownText = (TextView) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_getcode_timer", "id"));
            getCodeButton.setOnClickListener(new ResetPwdGetCodeListener(this));

            // Restores a countdown still running from before; e.g. with 20 seconds left, the
            // button is hidden and the text reads "20秒后再获取". countTask is non-null here because
            // the activity creates it before building the pager.
            if (((ChangePwdActivity.countTask.sTimeLeft > 0) && ChangePwdActivity.countTask.isRun)) {
                getCodeButton.setVisibility(View.GONE);
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText(String.format(countdownFormat,
                        ChangePwdActivity.countTask.sTimeLeft));
            }

            okButton = (Button) rootView.findViewById(SnailUtil.getResId(activity, "snail_resetpwd_ok", "id"));
            okButton.setOnClickListener(new ResetPwdSubmitListener(this));
        }

        //获取验证码按钮设置为可点击
        public void getCodeBtnEnabled() {
            // Guards against timer callbacks that arrive before onCreateView has run;
            // getCodeButton is assigned in the same initViews, so it is set whenever countdownText
            // is.
            if (countdownText != null) {
                getCodeButton.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.GONE);
            }
        }

        public void setTime(int time) {
            // Same guard as above, since ticks can arrive before the views exist.
            if (countdownText != null) {
                countdownText.setText(String.format(countdownFormat, time));
            }
        }
    }

    /**
     * Serves the fragments from the list it is given and takes the tab titles from the owner's
     * tabTitles.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        final ChangePwdActivity owner;
        private FragmentManager fragmentManager;

        private ArrayList<Fragment> fragments;

        public MyPagerAdapter(ChangePwdActivity activity, FragmentManager fm) {
            super(fm);
            owner = activity;
            fragmentManager = fm;
        }

        public MyPagerAdapter(ChangePwdActivity activity, FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            owner = activity;
            fragmentManager = fm;
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position comes from the pager and ranges over 0 to getCount minus 1, so tabTitles
            // must be at least as long as the fragment list.
            return owner.tabTitles[position];
        }

        @Override
        public int getCount() {
            // The page count is the list size, 2 here, which also fixes the number of tabs shown.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
