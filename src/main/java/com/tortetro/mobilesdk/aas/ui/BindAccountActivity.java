/*
 * Shows a screen for binding a phone number to the current account. onCreate wires the views,
 * shows the loading state and asks LoginDispatcher for the bound number, passing a
 * BindMobileCallback built with this activity. showLoading, showBound and showUnbound switch
 * between the three view groups. The static TimerCountTask outlives any single instance, so a
 * verification-code countdown keeps going when the screen is closed and reopened, and each new
 * instance registers itself as the task's listener. Back, get-code and submit clicks go to
 * separate listener classes that receive this activity, and finish reports RESULT_OK only when
 * resultPending is true.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.util.SnailUtil;
import com.tortetro.sdkcore.util.TimerCountTask;

public class BindAccountActivity extends Activity implements
		TimerCountTask.OnTimerTaskListener {

	private Context context;

	private LinearLayout backLayout;// 返回键
	private LinearLayout boundLayout;// 已经绑定手机界面视图
	private LinearLayout unboundLayout;// 绑定手机页面视图
	private ScrollView scrollView;
	private ProgressBar progressBar;
	private TextView boundTipsText;// 已经绑定手机时显示提示信息的
	private TextView bindPhoneLabel; // 绑定手机视图的提示信息
	EditText accountInput;// 绑定手机页面输入区域
	EditText codeInput;// 输入验证码
	private Button getCodeButton; // 获取验证码

	private Button submitButton;// 提交验证
	TextView countdownText;// 显示倒计时

	LoginDispatcher loginDispatcher;
	/**
	 * Static, so a running countdown and its remaining seconds carry over to the next instance;
	 * onCreate creates it only once and then points its listener at the newest activity.
	 */
	static TimerCountTask countTask;

	static int stateIdle = 1;
	private static int stateBusy = 2;
	int currentState = stateIdle;
	/**
	 * Static, so text typed by an earlier instance survives; showUnbound copies it back into
	 * accountInput only when it is non-empty.
	 */
	static String savedAccount;// 缓存帐号

	/**
	 * Filled with the remaining seconds, e.g. 45 gives "45秒后再获取".
	 */
	String countdownFormat = "%s秒后再获取";

	/**
	 * Stops the shared countdown; does nothing if no instance has created the task yet.
	 */
	public static void removeTimeCountTask() {
		if (countTask != null) {
			countTask.stopCount();
		}
	}

	// 为true时，在退出activity时返回成功的resultcode
	boolean resultPending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		loginDispatcher = LoginDispatcher.getInstance();
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Reusing the existing task keeps a countdown started earlier; replacing the listener
		// makes its ticks update this instance's views and not an old one.
		if (countTask == null) {
			countTask = new TimerCountTask();
		}
		countTask.setTimeTaskListener(this);

		// initViews must come first, because showLoading uses views that initViews looks up.
		initViews();
		showLoading();
		// The callback gets this activity so it can update the screen when the request answers;
		// until then the progress bar stays visible.
		loginDispatcher
				.getBindMobileNum(new BindMobileCallback(BindAccountActivity.this));
	}

	private void initViews() {
		// Layout and view IDs are resolved by name at runtime, so a resource name with no match
		// gives a null view, and the later calls on it throw.
		setContentView(SnailUtil.getLayoutId(this,"snail_user_center_bind_account"));

		RelativeLayout title = (RelativeLayout) findViewById(SnailUtil.getResId(this,
				"part_1", "id"));
		title.setBackgroundColor(getResources().getColor(SnailUtil.getResId(this,
				"title_background", "color")));

		// 初始化View
		backLayout = (LinearLayout) findViewById(SnailUtil.getResId(context,
				"back_btn", "id"));
		boundLayout = (LinearLayout) findViewById(SnailUtil.getResId(context,
				"snail_user_center_bindedshow_lloyout", "id"));
		unboundLayout = (LinearLayout) findViewById(SnailUtil.getResId(context,
				"snail_user_center_tobind_lloyout", "id"));
		scrollView = (ScrollView) findViewById(SnailUtil.getResId(context,
				"bindaccount_scrollview", "id"));
		progressBar = (ProgressBar) findViewById(SnailUtil.getResId(context,
				"bindaccount_progress", "id"));
		getCodeButton = (Button) findViewById(SnailUtil.getResId(context,
				"snail_user_center_tobind_account_getcode", "id"));
		submitButton = (Button) findViewById(SnailUtil.getResId(context,
				"snail_user_center_unbind_tobind_submit", "id"));
		countdownText = (TextView) findViewById(SnailUtil.getResId(context,
				"snail_user_center_tobind_account_getcode_timer", "id"));
		boundTipsText = (TextView) findViewById(SnailUtil.getResId(context,
				"snail_user_center_binded_show_tips", "id"));
		codeInput = (EditText) findViewById(SnailUtil.getResId(context,
				"snail_user_center_tobind_account_code", "id"));
		accountInput = (EditText) findViewById(SnailUtil.getResId(context,
				"snail_user_center_tobind_account", "id"));
		bindPhoneLabel = (TextView) findViewById(SnailUtil.getResId(context,
				"snail_bind_phone_txt", "id"));

		backLayout.setOnClickListener(new BindAccountBackListener(this));
		getCodeButton.setOnClickListener(new BindGetCodeListener(this));
		submitButton.setOnClickListener(new BindSubmitListener(this));
	}

	// 显示网络访问时的缓冲界面
	final void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		// Both content groups are hidden, so only the progress bar shows while the request is
		// pending.
		unboundLayout.setVisibility(View.GONE);
		boundLayout.setVisibility(View.GONE);
	}

	// 显示已经绑定了手机的界面
	final void showBound(String account) {
		progressBar.setVisibility(View.GONE);
		boundLayout.setVisibility(View.VISIBLE);
		unboundLayout.setVisibility(View.GONE);

		bindPhoneLabel.setText("绑定的手机号");
		boundTipsText.setText("绑定的手机号 : "+account);
	}

	final void showUnbound() {
		progressBar.setVisibility(View.GONE);
		boundLayout.setVisibility(View.GONE);
		unboundLayout.setVisibility(View.VISIBLE);

		// 如果有缓存的输入，则设置为显示值
		if (!TextUtils.isEmpty(savedAccount)) {
			accountInput.setText(savedAccount);
		}

		// 在计时中，显示计时，不显示按钮
		if ((countTask.sTimeLeft > 0) && countTask.isRun) {
			countdownText
					.setText(String.format(countdownFormat, countTask.sTimeLeft));
			setCodeButtonVisible(false);
		}
	}

	// 显示获取验证码按钮
	final void setCodeButtonVisible(Boolean visible) {
		if (visible) {
			countdownText.setVisibility(View.GONE);
			getCodeButton.setVisibility(View.VISIBLE);
		} else {
			countdownText.setVisibility(View.VISIBLE);
			getCodeButton.setVisibility(View.GONE);
		}
	}

	// 更新计时显示
	@Override
	public void notifyUIRefresh(int time, String msg) {
		// Called on each tick with the seconds left, which replace the text set by showUnbound.
		countdownText.setText(String.format(countdownFormat, time));
	}

	// 停止计时
	@Override
	public void notifyCountFinish(String msg) {
		setCodeButtonVisible(true);
		// Clearing isRun stops a later showUnbound from showing the countdown, even if sTimeLeft
		// was left above zero.
		countTask.isRun = false;
	}

	@Override
	public void finish() {
		if (resultPending) {
			// The result is set before super.finish so the caller receives it; when resultPending
			// is false, no result is set here.
			setResult(RESULT_OK);
		}
		super.finish();
	}
}
