/*
 * Hosts the app's main screen: a sliding side menu plus a bottom tab bar that swaps three content
 * fragments and launches a fourth screen, with badge counters on the tabs. onCreate builds the
 * menu and tabs, registers two broadcast receivers and a content observer, and starts the update,
 * reminder, push and pre-install setup. Install and update counts arrive through the observer's
 * handler or the query callback and feed showPlayTabTips, while push-message counts arrive through
 * onChange. Both counts are summed into one unread badge. onResume and onPause report statistics
 * and run one-time first-boot tips kept in SharedPreferencesHelper. onDestroy unregisters
 * everything that onCreate registered.
 */
package com.tortetro.cjg;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.snail.pushservice.SnailPush;
import com.snail.statistic.register.UserDefHttpUtil;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.server.MyGameDBChangeObserver;
import com.tortetro.cjg.common.ui.SlideMenuFragment;
import com.tortetro.cjg.common.widget.TipPopupWindow;
import com.tortetro.cjg.debug.ViewServer;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.downloadmanager.db.MyGameProvider;
import com.tortetro.cjg.downloadmanager.GameManageActivity;
import com.tortetro.cjg.downloadmanager.GameManageUtil;
import com.tortetro.cjg.getbenefit.GetBenefitFragment;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.message.MessageSettings;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.playgame.PlayGameFragment;
import com.tortetro.cjg.preInstall.PreInstall;
import com.tortetro.cjg.search.AppSearchActivity;
import com.tortetro.cjg.seekgame.SeekGameFragment;
import com.tortetro.cjg.settings.UpdateCallBackImpl;
import com.tortetro.cjg.settings.UpdateServiceUtil;
import com.tortetro.cjg.settings.UpdateUtil;
import com.tortetro.cjg.showbill.ShowBillActivity;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.LogUtils;
import com.tortetro.cjg.util.MD5Util;
import com.tortetro.cjg.util.PackageInfoUtil;
import com.tortetro.cjg.util.QueryMyGameHandler;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.StaticsUtils;
import com.tortetro.cjg.util.json.JSONUtils;
import com.tortetro.cjg.util.service.RemindUsrService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.util.EncodingUtils;

import third.slideMenu.lib.SlidingMenu;
import third.slideMenu.lib.app.SlidingFragmentActivity;

/**
 * Implements the tab click listener, the callback for the installed-game query, and the side
 * menu's push-count listener, which is wired in onCreate.
 */
@SuppressWarnings("unused")
public class HomeActivity extends SlidingFragmentActivity implements View.OnClickListener,
		QueryMyGameHandler.MyGameCallback, SlideMenuFragment.OnPushMsgChange {
	/**
	 * The application context cast to GlobalVar, used for the show-bill throttle timestamp and for
	 * the seek tab's pager index.
	 */
	private GlobalVar globalVar;
	/**
	 * Order matters: indices 0 to 2 are the tab indices used by changeContentAndButtonState,
	 * selectTab and showTab.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();

	private TextView tvUnreadMsg;
	private RadioGroup radioGroup;
	private RadioButton seekGameBtn;
	private RadioButton playGameBtn;
	private RadioButton benifitBtn;
	private RadioButton showBillBtn;

	private PreInstall mPreInstall;
	private AlertDialog mPreInstallDialog;
	private String mPreInstallApkName = "";
	private String mPreInstallApkDes = "";
	private AssetManager mAssetManager;

	private TextView mTextView = null;
	/**
	 * Holds four buttons, but only indices 0 to 2 have a fragment; the show-bill button at index 3
	 * is only ever unchecked.
	 */
	private ArrayList<RadioButton> tabButtons;
	private TextView tv_playGame;
	private TextView tv_benifit;
	private static final String ENCODING = "UTF-8";

	// 窗口真正存在后才发送 resume事件
	private boolean mBeSendResumeEvent = false;

	/**
	 * Last update count shown on the play tab; updateUnreadMsg adds it to pushMsgNum.
	 */
	private int updateNumber;
	private Intent mRemindUserIntent;

	private MyGameDBChangeObserver changeObserver;

	/**
	 * Push-message count reported by the side menu through onChange.
	 */
	private int pushMsgNum;


	private DownloadReceiver downloadReceiver;

	private SharedPreferencesHelper mSharedPreferencesHelper;

	/**
	 * Last benefit count shown on the benefit badge; myReceiver decrements it.
	 */
	private int benefitNum;

	/**
	 * Created during field initialisation on the main thread, so its messages run on the UI
	 * thread.
	 */
	private Handler handler = new Handler() {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// What-code 4 is the same value given to the MyGameDBChangeObserver constructor in
			// onCreate, and the message object is the app list.
			case 4:
				List<AppInfo> infos = (List<AppInfo>) msg.obj;
				showPlayTabTips(infos);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticsUtils.onCreate(this);
		// Paired with removeWindow in onDestroy and with setFocusedWindow in onResume.
		ViewServer.get(this).addWindow(this);
		setTitle(R.string.home_title);

		/**
		 * content添加fragment
		 **/
		setContentView(R.layout.content_frame);

		setBehindContentView(R.layout.menu_frame); // 菜单

		/** 设置菜单启动区域 **/
		getSlidingMenu().setTouchModeAbove(1);

		/** 菜单fragment监听推送消息数变化 **/
		SlideMenuFragment menuFrag = (SlideMenuFragment) getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		// Push-count changes from the menu arrive in onChange and update the unread badge.
		menuFrag.setOnPushMsgChange(this);

		fragments.add(new SeekGameFragment());
		fragments.add(new PlayGameFragment());
		fragments.add(new GetBenefitFragment());

		globalVar = (GlobalVar) getApplicationContext();
		findRadioGroupViews();

		// Only the first fragment is added up front; the others are added the first time selectTab
		// selects them.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.tab_content, fragments.get(0));
		ft.commit();

		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.slidingmenu_shadow);
		float screenWidht = ComUtil.getScreenWidht();
		// The menu leaves a third of the screen visible; for example, a width of 1080 gives an
		// offset of 360.
		int behindOffset = (int) (screenWidht / 3f);
		sm.setBehindOffset(behindOffset);
		sm.setFadeDegree(0.5f);
		sm.setTouchModeAbove(1);
		View makeDetailActionbarStyle = ActionBarUtils
				.makeDetailActionbarStyle(HomeActivity.this, "免商店", false);
		mTextView = (TextView) makeDetailActionbarStyle.findViewById(R.id.download_count);

		UpdateUtil mUtil = new UpdateUtil();
		UpdateUtil.CallBack mCallBack = new UpdateCallBackImpl(HomeActivity.this, true);
		mUtil.checkUpdate(HomeActivity.this, mCallBack);

		// 动态注册下载完成监听广播
		downloadReceiver = new DownloadReceiver();
		// Both actions only refresh the download count in the action bar; the receiver is
		// unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
		filter.addAction("android.intent.action.DOWNLOAD_START");
		registerReceiver(downloadReceiver, filter);

		mSharedPreferencesHelper = new SharedPreferencesHelper();
		// Must come after the helper is created, because it reads and writes preference flags.
		showFirstLogInTips();

		// Passes this activity as the callback, so the result reaches showPlayTabTips through
		// Callback.
		MyGameDBChangeObserver.queryApkInfo(HomeActivity.this, this);
		changeObserver = new MyGameDBChangeObserver(handler, HomeActivity.this, 4);
		// Watches the install URI and its descendants; changes reach the handler as what-code 4.
		// It is unregistered in onDestroy.
		getContentResolver().registerContentObserver(MyGameProvider.INSTALL_URI, true, changeObserver);

		// 安装预安装应用
		installPreApp();

		// 初始化更新推送服务
		UpdateServiceUtil.initGameUpdate(this);
		UpdateServiceUtil.initMyselfUpdate(this);
		
		// Stops the reminder service while the app is open; exitAppByDoubleClickOnBackKey may
		// start it again.
		initRemindUser();

		// 消息推送
		initSnailPush();
		
		// Receives benefit-count changes; handled by myReceiver and unregistered in onDestroy.
		IntentFilter benefitFilter = new IntentFilter();
		benefitFilter.addAction("com.tortetro.cjg.homefragment.sendbroadcast");
		registerReceiver(myReceiver, benefitFilter);
	}
	
	/**
	 * 查找底部tab控件
	 */
	private void findRadioGroupViews() {
		// The badge text views live inside the radio group, so they are looked up there.
		radioGroup = (RadioGroup) findViewById(R.id.tabs_rg);
		seekGameBtn = (RadioButton) radioGroup.findViewById(R.id.tab_rb_a);
		playGameBtn = (RadioButton) radioGroup.findViewById(R.id.tab_play_game);
		benifitBtn = (RadioButton) radioGroup.findViewById(R.id.tab_rb_c);
		showBillBtn = (RadioButton) radioGroup.findViewById(R.id.tabShowBill);
		tvUnreadMsg = (TextView) radioGroup.findViewById(R.id.unread_msg);
		tv_playGame = (TextView) radioGroup.findViewById(R.id.play_game_msg);
		tv_benifit = (TextView) radioGroup.findViewById(R.id.benifit_msg);

		tabButtons = new ArrayList<RadioButton>();
		tabButtons.add(seekGameBtn);
		tabButtons.add(playGameBtn);
		tabButtons.add(benifitBtn);
		tabButtons.add(showBillBtn);

		// All four tab buttons share this activity's onClick, which dispatches on the view id.
		for (int i = 0; i < tabButtons.size(); i++) {
			tabButtons.get(i).setOnClickListener(this);
		}
	}
	
	/**
	 * Only stops the service here; the intent is kept so that exit can start the service.
	 */
	private void initRemindUser() {
		mRemindUserIntent = new Intent(this, RemindUsrService.class);
		boolean remindUserIsRunning = ComUtil.isServiceRunning(this, RemindUsrService.class.getName());
			if(remindUserIsRunning){
				stopService(mRemindUserIntent);
			}
	}
	
	private void initSnailPush() {
		// Starts or stops the push service according to the user's message setting on each
		// onCreate.
		if(MessageSettings.isEnabled(this)){
			SnailPush.startPushService("1234567890", "msg.app.example", "8080");
        } else {
            SnailPush.stopPushService();
        }
	}
	
	private void installPreApp() {
		// Reads the data and shows the dialog only when checkNeedInstallPre is false, meaning an
		// APK name is set and the fixed package is not installed.
		if (!checkNeedInstallPre()) {
			readPreInstallData();
			showPreInstallDialog();
		}
	}
	


	/**
	 * Loads the asset named by mPreInstallApkDes into one buffer sized by available(), decodes it
	 * as UTF-8, and parses it into PreInstall.
	 */
	private void readPreInstallData() {
		mAssetManager = getAssets();
		try {
			InputStream in = mAssetManager.open(mPreInstallApkDes);
			// get size of input data.
			int length = in.available();

			// create a buffer that has the same size as the inputStream data.
			byte[] buffer = new byte[length];

			// read the data from the input stream into the buffer.
			in.read(buffer);

			// transform buffered data into a UTF-8 string.
			String result = EncodingUtils.getString(buffer, ENCODING);
			// parse JSON into PreInstall

			mPreInstall = JSON.parseObject(result, PreInstall.class);
		} catch (IOException e) {
			// On failure mPreInstall stays null, so showPreInstallDialog shows nothing.
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a themed dialog showing the description from PreInstall. The install button starts
	 * installApk.
	 */
	private void showPreInstallDialog() {
		if (mPreInstall != null) {
			View mView = getLayoutInflater().inflate(R.layout.pre_install_dialog, null);
			mPreInstallDialog =
					new AlertDialog.Builder(new ContextThemeWrapper(HomeActivity.this,
							R.style.SwipeBackTheme)).setView(mView).create();
			TextView tv = (TextView) mView.findViewById(R.id.pre_app_des);
			tv.setText(mPreInstall.des);
			final ImageButton closeBtn = (ImageButton) mView.findViewById(R.id.pre_install_close);
			closeBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mPreInstallDialog.dismiss();
				}
			});
			final View pb = mView.findViewById(R.id.progress_bar);
			final Button preAppBtn = (Button) mView.findViewById(R.id.pre_app_btn);
			// Disables both buttons so a second install thread cannot start and the dialog cannot
			// close while copying.
			preAppBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pb.setVisibility(View.VISIBLE);
							preAppBtn.setText(getResources().getText(R.string.pre_install_loading));
							preAppBtn.setEnabled(false);
							closeBtn.setEnabled(false);
							// 判断预安装的应用是否存在，若存在且md5相同则直接安装，否则复制后安装
							installApk();
						}
					});
			// Not cancelable, so it closes only through the close button or through install().
			mPreInstallDialog.setCancelable(false);
			mPreInstallDialog.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 首次onResume不发送统计事件
		if (mBeSendResumeEvent) {
			StaticsUtils.onResume(this);
		}
		// Set after the check, so the first onResume after creation skips StaticsUtils.onResume.
		mBeSendResumeEvent = true;

		StaticsUtils.serverOnResume(GlobalVar.getInstance());
		ViewServer.get(this).setFocusedWindow(this);
		// Read by onPause to compute the visible time.
		resumeTime = System.currentTimeMillis();
		MobclickAgent.onResume(this);
		DownloadHelper.upgradeDownloadingCounts(this, mTextView);

		// The "frist_boot" key is spelled as written; this branch runs once and then the flag is
		// stored as false.
		if(mSharedPreferencesHelper.getValue("frist_boot", true)){
			if(!mSharedPreferencesHelper.getValue("i_l", false)){
                // When the user is logged in, this shows the sign-in tip and clears "first_login";
                // otherwise it shows the free-points tip after 4000 ms.
                if(IdentityHelper.isLogined(this)){
                    showFirstLogInTips();
                    mSharedPreferencesHelper.putValue("first_login", false);
                    mSharedPreferencesHelper.commitValue();
                }else{
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showBenifitTipWindow(getResources().getString(R.string.get_free_point));
                        }
                    }, 1000*4);
                }
			}
			UserDefHttpUtil.event(this, "2", ComUtil.getChannelID(), IdentityHelper.getAccount(GlobalVar.getInstance()),"36");
			Toast.makeText(this,getString(R.string.first_boot_note), Toast.LENGTH_SHORT).show();
			mSharedPreferencesHelper.putValue("frist_boot", false);
			mSharedPreferencesHelper.commitValue();
		}else{
			UserDefHttpUtil.resume(this,ComUtil.getChannelID(),IdentityHelper.getAccount(GlobalVar.getInstance()),"36","");
		}
        // Only logged-in users query the benefit count; the login parameters are appended to the
        // URL.
        if (IdentityHelper.isLogined(GlobalVar.getInstance())) {
            GetBenifitNumTask getBenifitNumTask = new GetBenifitNumTask(
                    "https://api.app.example/store/platform/activitycenter/user/award/tip" + ComUtil.getLoginParams());
            getBenifitNumTask.getNewData(false);
        }
	}

    /**
     * Fetches the benefit count; bindDataToControls receives the response body and updates the
     * badge.
     */
    class GetBenifitNumTask extends BaseGetData {

        public GetBenifitNumTask(String url) {
            super(url);
        }

        @Override
        protected void bindDataToControls(String data) {
            super.bindDataToControls(data);
            int paseBenifitNum = JSONUtils.paseBenifitNum(data);
            // A count of zero or less leaves the badge as it is.
            if (paseBenifitNum > 0) {
                newBenifit(paseBenifitNum);
            }
        }

    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed for the double-press exit; other keys return false without calling
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitAppByDoubleClickOnBackKey();
			return true;
		} else {
			return false;
		}
	}

	private long resumeTime;

	@Override
	protected void onPause() {
		super.onPause();
		// Reports whole seconds on screen; for example, 90500 ms since resume gives 90.
		StaticsUtils.onPause(this, (System.currentTimeMillis() - resumeTime) / 1000);
		StaticsUtils.serverOnPause(GlobalVar.getInstance());
		MobclickAgent.onPause(this);
		UserDefHttpUtil.pause(this,ComUtil.getChannelID(),IdentityHelper.getAccount(GlobalVar.getInstance()),"36","");

	}
	
	/**
	 * True for 2000 ms after the first back press; a Timer thread resets it.
	 */
	private Boolean isExit = false;

	/**
	 * The first press shows a toast and arms the flag. A second press within 2000 ms finishes the
	 * activity, and starts the reminder service first if the "app_remind_time_switch" preference
	 * is 1.
	 */
	public void exitAppByDoubleClickOnBackKey() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(HomeActivity.this,
					getResources().getString(R.string.double_click_exit),
					Toast.LENGTH_SHORT).show();
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
				}
			}, 2000);
		} else{
			int remindTimeStatus = new SharedPreferencesHelper().getValue("app_remind_time_switch", 0);
			if(remindTimeStatus == 1){
				//如果开启提醒，退出时启动提醒服务
				startService(mRemindUserIntent);
			}
			finish();
		}
	}

	/**
	 * Unregisters both receivers and the observer from onCreate before calling super.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(downloadReceiver);
		getContentResolver().unregisterContentObserver(changeObserver);
		unregisterReceiver(myReceiver);
		super.onDestroy();
		ViewServer.get(this).removeWindow(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_ab_menu:
			toggle();
			break;

		case R.id.iv_ab_download:
			Intent i = new Intent(HomeActivity.this, GameManageActivity.class);
			startActivity(i);
			ActivityTrans.rightInAnimation(this);
			break;

		case R.id.iv_ab_search:
			Intent intentSearch = new Intent(HomeActivity.this, AppSearchActivity.class);
			startActivity(intentSearch);
			ActivityTrans.rightInAnimation(this);
			break;

		case R.id.tab_rb_a:
			changeContentAndButtonState(0);

			break;
		case R.id.tab_play_game:
			changeContentAndButtonState(1);
			break;

		case R.id.tab_rb_c:
			changeContentAndButtonState(2);
			break;
		case R.id.tabShowBill:
			// Show-bill opens an activity instead of a tab, so its button is unchecked and
			// currentTab keeps its value.
			unChecked(showBillBtn);
			changePlaygameIcon();
			if(!IdentityHelper.isLogined(GlobalVar.getInstance())) {
                ComUtil.userLogin(this);
                return;
            }

			// Throttles launches to one per 3000 ms; for example, a click 2500 ms after the last
			// launch only shows the toast.
			if (System.currentTimeMillis() - globalVar.getShowBillBeginTime() > 3*1000) {
                // Stays disabled until onActivityResult receives result code 5.
                v.setEnabled(false);
                globalVar.setShowBillBeginTime(System.currentTimeMillis());
				Intent intentShellBill = new Intent(HomeActivity.this, ShowBillActivity.class);
                startActivityForResult(intentShellBill, 5);
            } else {
				Toast.makeText(this, "全世界都知道了，休息一下吧！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 把选中的button置为红色，其余的置为灰色
	 * 
	 * @param selectIndex
	 */
	private void changeContentAndButtonState(int selectIndex) {
		selectTab(tabButtons.get(selectIndex), selectIndex);

		for (int i = 0; i < tabButtons.size(); i++) {
			if (i != selectIndex){
				unChecked(tabButtons.get(i));
			}
		}
		changePlaygameIcon();
		if (selectIndex == 0 && globalVar.getViewPagerItemIndex() != 0) {
			setMenuOfPageTouchMode(2);
		} else {
			setMenuOfPageTouchMode(1);
		}
	}

	/**
	 * Starts at 0, matching the fragment added in onCreate; showTab is the only place that changes
	 * it.
	 */
	private int currentTab;

	/**
	 * Uses one transaction per fragment, so each show or hide carries its own animation;
	 * currentTab is updated only after the loop.
	 */
	private void showTab(int idx) {
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			FragmentTransaction ft = obtainFragmentTransaction(idx);
			if (idx == i) {
				ft.show(fragment);
			} else {
				ft.hide(fragment);
			}
			ft.commitAllowingStateLoss();
		}
		currentTab = idx; // 更新目标tab为当前tab
	}

	/**
	 * Picks the animation direction from the target index against currentTab; for example, going
	 * from 0 to 2 slides right-in and left-out, and going from 2 to 1 slides left-in and
	 * right-out.
	 */
	private FragmentTransaction obtainFragmentTransaction(int index) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// 设置切换动画
		if (index > currentTab) {
			ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
		} else {
			ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
		}
		return ft;
	}

	/**
	 * On the selected tab the badge becomes red text on a white background; elsewhere it is white
	 * text on red. The choice follows currentTab.
	 */
	private void changePlaygameIcon() {
		if (currentTab == 1) {
			tv_playGame.setTextColor(getResources().getColor(R.color.big_red));
			tv_playGame.setBackgroundResource(R.drawable.msg_num_while_bg);
		} else {
			tv_playGame.setTextColor(getResources().getColor(R.color.white));
			tv_playGame.setBackgroundResource(R.drawable.msg_num_red_bg);
		}
		if (currentTab == 2) {
			tv_benifit.setTextColor(getResources().getColor(R.color.big_red));
			tv_benifit.setBackgroundResource(R.drawable.msg_num_while_bg);
		} else {
			tv_benifit.setTextColor(getResources().getColor(R.color.white));
			tv_benifit.setBackgroundResource(R.drawable.msg_num_red_bg);
		}
	}

	/**
	 * 设置页面菜单的touch响应
	 * 
	 * @param touchMode
	 */
	private void setMenuOfPageTouchMode(int touchMode) {
		getSlidingMenu().setTouchModeAbove(touchMode);

	}

	/**
	 * 未选中是文字的颜色样式
	 * @param radioButton
	 */
	private void unChecked(RadioButton radioButton) {
		radioButton.setChecked(false);
		// Grey text for unselected buttons; the selected one gets big_red in selectTab.
		radioButton.setTextColor(0xFF6A6F7C);
	}

	/**
	 * Calls onPause on the old fragment and onResume on the new one directly, or adds the new one
	 * if it is not yet added. showTab then changes currentTab, and the add transaction is
	 * committed last. That transaction was obtained before showTab, so its animation uses the old
	 * currentTab.
	 */
	private void selectTab(RadioButton selectButton, int selectIndex) {
		// 顶部切换按钮为选中效果
		selectButton.setTextColor(getResources().getColor(R.color.big_red));
		Fragment fragment = fragments.get(selectIndex);
		FragmentTransaction ft = obtainFragmentTransaction(selectIndex);
		fragments.get(currentTab).onPause(); // 暂停当前tab
		if (fragment.isAdded()) {
			fragment.onResume(); // 启动目标tab的onResume()
		} else {
			ft.add(R.id.tab_content, fragment);
		}

		showTab(selectIndex); // 显示目标tab
		ft.commitAllowingStateLoss();
	}

	/**
	 * Runs on a worker thread: copies the asset unless an MD5 check passes, then launches the
	 * installer.
	 */
	private void installApk() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				if (!checkPreInstallIsCopy()) {
					copyFile();
				}
				install();
			}
		}).start();
	}

	/**
	 * True means skip: either no APK name is set or the fixed package is already installed.
	 */
	private boolean checkNeedInstallPre() {
		return TextUtils.isEmpty(mPreInstallApkName)
				|| PackageInfoUtil.getPackageInfoByName(this, "com.snailgames.mahjong.snail") != null;
	}

	/**
	 * Opens the system package installer for the copied file. The dialog is dismissed through
	 * runOnUiThread because this runs on the worker thread.
	 */
	private void install() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(getFileFullName())), "application/vnd.android.package-archive");
		startActivity(intent);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mPreInstallDialog.dismiss();
			}
		});
		
	}

	/**
	 * Compares the MD5 in PreInstall with the file at getFileFullName.
	 */
	private boolean checkPreInstallIsCopy() {
		return MD5Util.checkMD5(mPreInstall.md5, getFileFullName());
	}

	/**
	 * The path inside the app's external files directory; the same location is used by copyFile.
	 */
	private String getFileFullName() {
		return getExternalFilesDir(null) + "/" + mPreInstallApkName;
	}

	/**
	 * Copies the asset of the same name into the external files directory; an IOException is
	 * logged and gives false.
	 */
	private boolean copyFile() {
		String filename = mPreInstallApkName;
		boolean result;

		try {
			InputStream in = mAssetManager.open(filename);
			File outFile = new File(getExternalFilesDir(null), filename);
			OutputStream out = new FileOutputStream(outFile);
			copy(in, out);
			in.close();
			out.flush();
			out.close();
			result = true;
		} catch (IOException e) {
			result = false;
			LogUtils.d("copy preInstall app failed");
		}

		return result;
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1; the caller closes both streams.
	 */
	private void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * Stores the count for the unread badge. Zero hides the play-tab badge; any other value shows
	 * it.
	 */
	private void gameUpdateNumber(int updateNumber) {
		this.updateNumber = updateNumber;
		TextView game_update_msg = (TextView) findViewById(R.id.play_game_msg);
		if (updateNumber == 0) {
			game_update_msg.setVisibility(View.GONE);
		} else {
			game_update_msg.setVisibility(View.VISIBLE);
			game_update_msg.setText(String.valueOf(updateNumber));
		}
		updateUnreadMsg();
	}

	private void gameInstall(int installNumber) {
		tv_playGame.setVisibility(View.VISIBLE);
		tv_playGame.setText(String.valueOf(installNumber));
	}

	/**
	 * Shows the value, then hides the badge for zero or less; for example, 0 ends up GONE.
	 */
	private void newBenifit(int newBenifit) {
		TextView benifit_msg = (TextView) findViewById(R.id.benifit_msg);
		benifit_msg.setVisibility(View.VISIBLE);
		benifit_msg.setText(String.valueOf(newBenifit));
        this.benefitNum = newBenifit;
        if(newBenifit<=0){
			benifit_msg.setVisibility(View.GONE);
		}
	}

	/**
	 * showContent closes the menu first so the bubble appears over the play tab. With a 100 px
	 * wide button, the x offset is -125.
	 */
	private void showInstllTips() {
		if(ComUtil.isActivityNullOrFinish(this))
			return;
		showContent();
		TipPopupWindow bubleWindow = new TipPopupWindow(HomeActivity.this,
				getResources().getString(R.string.new_game_install), 0);
		bubleWindow.showAtLocation(playGameBtn, Gravity.BOTTOM, -playGameBtn.getWidth()*5/4, playGameBtn.getHeight()*5/4);
	}

	/**
	 * Same bubble as showInstllTips but anchored to the benefit tab, with a positive x offset of
	 * 5/4 of the button width.
	 */
	private void showBenifitTipWindow(String tips){
        if(ComUtil.isActivityNullOrFinish(this))
            return;
        showContent();
        TipPopupWindow bubleWindow = new TipPopupWindow(HomeActivity.this, tips, 1);
        bubleWindow.showAtLocation(benifitBtn, Gravity.BOTTOM, benifitBtn.getWidth()*5/4, benifitBtn.getHeight()*5/4);
	}

	/**
	 * Shows the sign-in tip after 1000 ms only when "i_l" and "first_login" are both true;
	 * clearing "first_login" makes it a one-time tip.
	 */
	private void showFirstLogInTips(){
		if(mSharedPreferencesHelper.getValue("i_l", false)){
			if(mSharedPreferencesHelper.getValue("first_login", true)){
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        showBenifitTipWindow(getResources().getString(R.string.sign_get_points));
                    }
                }, 1000);
				mSharedPreferencesHelper.putValue("first_login", false);
				mSharedPreferencesHelper.commitValue();
			}
		}
	}
	@Override
	public void Callback(List<AppInfo> appInfos) {
		showPlayTabTips(appInfos);
	}

	/**
	 * Called by the side menu; stores the new count and recomputes the combined badge.
	 */
	@Override
	public void onChange(int msgNum) {
		this.pushMsgNum = msgNum;
		updateUnreadMsg();
	}

	/**
	 * Shows the install bubble when the list has grown past the stored count; for example, a
	 * stored 3 and a new size of 5 shows it, and then stores 5. An empty list leaves the stored
	 * count alone.
	 */
	private void showPlayTabTips(List<AppInfo> appInfos) {
		int installNumber = mSharedPreferencesHelper.getValue("key_install_number", 0);
		List<AppInfo> updateAppInfos = GameManageUtil.getAppInfos(HomeActivity.this, appInfos);
		if (appInfos.size() > 0) {
			if (appInfos.size() > 0 && installNumber < appInfos.size()) {
				new Handler().postDelayed(new Runnable() {
					public void run() {
						showInstllTips();
					}
				}, 1000);
			}
			mSharedPreferencesHelper.putValue("key_install_number",
					appInfos.size());
			mSharedPreferencesHelper.commitValue();
		}
		// The update count comes from GameManageUtil's filtered list, not from the raw list.
		gameUpdateNumber(QueryMyGameHandler.getShowMsgNum(updateAppInfos));

	}
	
	/**
	 * Sums push and update counts; for example, 2 plus 3 shows 5, and 0 plus 0 hides the badge.
	 */
	private void updateUnreadMsg(){
		if (tvUnreadMsg == null) {
			tvUnreadMsg = (TextView) findViewById(R.id.unread_msg);
		}
		if (pushMsgNum + updateNumber > 0) {
			tvUnreadMsg.setVisibility(View.VISIBLE);
			tvUnreadMsg.setText(String.valueOf((pushMsgNum + updateNumber)));
		} else {
			tvUnreadMsg.setVisibility(View.GONE);
		}
	}
	/**
	 * Filters again on the two download actions before refreshing the count.
	 */
	private class DownloadReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())||"android.intent.action.DOWNLOAD_START".equals(intent.getAction())) {
				DownloadHelper.upgradeDownloadingCounts(HomeActivity.this, mTextView);
			}
		}
	}

	/**
	 * Does not call super, so no state is written to outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 re-enables the show-bill button that onClick disabled.
        if(resultCode == 5){
            findViewById(R.id.tabShowBill).setEnabled(true);
        }
    }

    /**
     * Decrements the benefit count on each broadcast. A "name" extra of "clear" first resets it to
     * 0, giving -1, which newBenifit hides; otherwise, for example, 3 becomes 2.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getStringExtra("name") != null && intent.getStringExtra("name").equals("clear")){
                benefitNum = 0;
            }
            benefitNum--;
            newBenifit(benefitNum);
		}
	};

}
