/*
 * Drives the side menu: a header showing the account's nickname, avatar, currency, points and a
 * flow-free icon, and a list whose rows open screens or a share popup. Login, logout and score
 * broadcasts refresh the header. Two content observers keep the message badge and the game-manager
 * badge counts on the adapter. A system-config request decides whether the benefit row is shown,
 * and the isShowBefenit flag it sets shifts both click positions and the game badge index. Views
 * exist only after onActivityCreated runs setupViews, and onDestroy undoes every receiver and
 * observer registration.
 */
package com.tortetro.cjg.common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.snail.pushservice.SnailProvider;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.adapter.SlideMenuAdapter;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.SystemConf;
import com.tortetro.cjg.common.server.MyGameDBChangeObserver;
import com.tortetro.cjg.common.widget.SharePopupWindow;
import com.tortetro.cjg.downloadmanager.db.MyGameProvider;
import com.tortetro.cjg.downloadmanager.GameManageActivity;
import com.tortetro.cjg.downloadmanager.GameManageUtil;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.message.MessageListActivity;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.personal.PersonalActivity;
import com.tortetro.cjg.scan.CaptureActivity;
import com.tortetro.cjg.settings.SettingActivity;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.QueryMyGameHandler;
import com.tortetro.cjg.util.SaveAccountInfo;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.image.BitmapManager;
import com.tortetro.cjg.util.json.JSONUtils;
import com.tortetro.mobilesdk.SnailCommplatform;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import third.volley.toolbox.ImageLoader;

public class SlideMenuFragment extends Fragment implements QueryMyGameHandler.MyGameCallback {

	private ImageView imageMenuAvatar;
	private ImageView mFlowFreeView;
	private TextView tvUserAccount;
	private TextView tvUserUnLogin;
	private TextView tvUserCurrency;
	private TextView tvUserPoints;
	private View userInfoView;
	private ListView listSildeMenu;
	private SlideMenuAdapter slideMenuAdapter;

	/**
	 * Set from the account response's bFreeFlow; it controls the flow-free icon and is saved as
	 * flow_is_free.
	 */
	private boolean isFreeFlow = false;
	/**
	 * True once the system config enables activity_welfare and the benefit row has been added;
	 * logout removes the row and clears it. When false, list positions from 2 upward are shifted
	 * by one and the game badge sits at index 2 instead of 3.
	 */
	private boolean isShowBefenit = false;

	private OnPushMsgChange onPushMsgChange;

	/**
	 * Receives the message count each time the message observer recounts. It must be set through
	 * setOnPushMsgChange before onResume, because the observer calls it without a null check.
	 */
	public interface OnPushMsgChange {
		void onChange(int num);
	}

	public void setOnPushMsgChange(OnPushMsgChange change) {
		this.onPushMsgChange = change;
	}

	/**
	 * Watches MyGameProvider.INSTALL_URI and its descendants; it is registered in onCreateView and
	 * unregistered in onDestroy.
	 */
	private MyGameDBChangeObserver changeObserver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An instance must exist before onResume and onPause call CookieSyncManager.getInstance to
		// start and stop syncing.
		CookieSyncManager.createInstance(GlobalVar.getInstance());

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tortetro.cjg.benefitbase.sendbroadcast");
		// These three receivers stay registered until onDestroy, so header refreshes also happen
		// while the fragment is paused.
		getActivity().registerReceiver(myscoreChangeReceiver, filter);

		IntentFilter filterLogin = new IntentFilter();
		filterLogin.addAction("com.tortetro.cjg.userlogin.sendbroadcast");
		getActivity().registerReceiver(userLoginReceiver, filterLogin);

		IntentFilter filterLogout = new IntentFilter();
		filterLogout.addAction("com.tortetro.cjg.userlogout.sendbroadcast");
		getActivity().registerReceiver(userLogoutReceiver, filterLogout);

	}

	/**
	 * Switches the header between the account rows and the not-logged-in text. On logout it also
	 * resets the avatar to the default image and hides the flow-free icon; on login the avatar
	 * stays as it is until UserInfo loads a photo.
	 */
	private void showAccountInfo(boolean b) {
		tvUserAccount.setVisibility(b ? View.VISIBLE : View.GONE);
		userInfoView.setVisibility(b ? View.VISIBLE : View.GONE);
		tvUserUnLogin.setVisibility(b ? View.GONE : View.VISIBLE);
		if (!b) {
			imageMenuAvatar.setImageResource(R.drawable.avatar_bg);
			mFlowFreeView.setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// This fragment is passed in as the MyGameCallback, so the game badge can be filled
		// through Callback as well as through the handler.
		MyGameDBChangeObserver.queryApkInfo(this, getActivity());
		// The 5 matches the only msg.what value the handler acts on.
		changeObserver = new MyGameDBChangeObserver(handler, getActivity(),
				5);
		getActivity()
				.getContentResolver()
				.registerContentObserver(MyGameProvider.INSTALL_URI, true,
						changeObserver);
		return inflater.inflate(R.layout.slide_menu_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setupViews must run first, because addViewEvents, showAccountInfo and the UserInfo
		// result all use the views it looks up.
		setupViews();
		addViewEvents();
		getSystemConfig();
		getVolumeFormServer();
		// For a logged-out user the header stays empty and all WebView cookies are removed.
		if (SnailCommplatform.getInstance().isLogined(getActivity())) {
			showAccountInfo(true);
			getUserInfo();
		} else {
			showAccountInfo(false);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
		}

	}

	private void getSystemConfig() {
		// Fetched only for a logged-in identity; the response may add the benefit row.
		if (IdentityHelper.isLogined(GlobalVar.getInstance())) {
			SystemConfig mSysConfig = new SystemConfig(
					"http://api.appstore.example/cms/appstore/systemConf/systemConfig.json");
			mSysConfig.getNewData(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		CookieSyncManager.getInstance().startSync();
		// Calling the receiver directly with a null intent forces a recount of the message badge
		// each time the fragment resumes.
		mMessageChangeReceiver.onReceive(getActivity(), null);
	}

	@Override
	public void onPause() {
		CookieSyncManager.getInstance().stopSync();
		super.onPause();

	}

	@Override
	public void onDestroy() {
		// mMessageChangeReceiver was registered in setupViews and the other three in onCreate.
		getActivity().unregisterReceiver(mMessageChangeReceiver);
		getActivity().unregisterReceiver(myscoreChangeReceiver);
		getActivity().unregisterReceiver(userLoginReceiver);
		getActivity().unregisterReceiver(userLogoutReceiver);
		getActivity().getContentResolver().unregisterContentObserver(
				changeObserver);
		if (mMessageObserver != null) {
			getActivity().getContentResolver().unregisterContentObserver(
					mMessageObserver);
		}
		super.onDestroy();
	}

	private void setupViews() {
		imageMenuAvatar = (ImageView) getView().findViewById(
				R.id.imageMenuAvatar);
		tvUserAccount = (TextView) getView().findViewById(R.id.tvUserAccount);
		listSildeMenu = (ListView) getView().findViewById(R.id.listSildeMenu);
		mFlowFreeView = (ImageView) getView().findViewById(
				R.id.slide_account_flow_free);
		tvUserCurrency = (TextView) getView().findViewById(R.id.tv_account_money);
		tvUserPoints = (TextView) getView().findViewById(R.id.tv_account_integral);
		tvUserUnLogin = (TextView) getView().findViewById(
				R.id.tv_account_unlogin);
		userInfoView = getView().findViewById(R.id.lv_account_info);

		slideMenuAdapter = new SlideMenuAdapter(getActivity());
		listSildeMenu.setAdapter(slideMenuAdapter);

		if (isShowBefenit) {
		}
		// Clears the badge counts on rows 2 to 4 before any game count arrives; the adapter's
		// integers list must hold at least five entries.
		slideMenuAdapter.integers.set(2, 0);
		slideMenuAdapter.integers.set(3, 0);
		slideMenuAdapter.integers.set(4, 0);

		// Recounts messages from SnailProvider.URI. A row counts when its message_<id>_read
		// preference is true, which is also the default for an id never stored. For example, ids
		// 4, 7 and 9 with only message_7_read stored as false give 2, which goes to badge row 0
		// and to onPushMsgChange.
		mMessageObserver = new ContentObserver(new Handler()) {
			@Override
			public void onChange(boolean selfChange) {
				SharedPreferencesHelper sp = new SharedPreferencesHelper();
				int countMsg = 0;
				Cursor cursor = getActivity().getContentResolver().query(
						SnailProvider.URI, null, null, null, null);
				while (cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					if (sp.getValue("message_" + id
							+ "_read", true)) {
						countMsg++;
					}
				}
				slideMenuAdapter.updateMsg(
						0, countMsg);
				onPushMsgChange.onChange(countMsg);
				cursor.close();
			};
		};

		// Changes on descendants of the URI also trigger the recount.
		getActivity().getContentResolver().registerContentObserver(
				SnailProvider.URI, true, mMessageObserver);

		// The action is the package name with a fixed suffix appended directly. Each such
		// broadcast reruns the message recount.
		getActivity().registerReceiver(
				mMessageChangeReceiver,
				new IntentFilter(
						getActivity().getPackageName()
								+ "org.snail.client.SHOW_NOTIFICATION"));
	}

	ContentObserver mMessageObserver;
	/**
	 * Forwards any broadcast to the message observer. onResume also calls it with a null intent,
	 * which works because the intent is ignored.
	 */
	private BroadcastReceiver mMessageChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			mMessageObserver.onChange(false);
		}
	};

	@Override
	public void Callback(List<AppInfo> infoList) {
		handMsgNum(infoList);
	}

	/**
	 * On login, notifies other screens and saves the account info. It then reloads the account,
	 * the volume and, unless the benefit row is already shown, the system config, and shows the
	 * header rows. Skipping the config fetch when the row exists means addBenifitMenu is not
	 * called again for that row.
	 */
	private BroadcastReceiver userLoginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			getActivity().sendBroadcast(new Intent("spree"));
			SaveAccountInfo.saveAccountInfo(getActivity(), null);
			getActivity().sendBroadcast(
					new Intent("com.tortetro.cjg.lottery.sendbroadcast"));
			getUserInfo();
			getVolumeFormServer();
			if (!isShowBefenit) {
				getSystemConfig();
			}
			showAccountInfo(true);
		}
	};

	/**
	 * Logout clears cookies and the flow_is_free and shop_is_show flags, broadcasts to the shop,
	 * lottery, home and spree listeners, resets the header and removes the benefit row if it was
	 * added.
	 */
	private BroadcastReceiver userLogoutReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			SharedPreferencesHelper sharedPre = new SharedPreferencesHelper();
			sharedPre.putValue("flow_is_free", false);
			sharedPre.putValue("shop_is_show", false);
			sharedPre.commitValue();
			getActivity().sendBroadcast(
					new Intent("com.tortetro.cjg.onlineshop.sendbroadcast"));
			getActivity().sendBroadcast(
					new Intent("com.tortetro.cjg.lottery.sendbroadcast"));
			getActivity().sendBroadcast(
					new Intent("com.tortetro.cjg.homefragment.sendbroadcast"));
			getActivity().sendBroadcast(new Intent("spree"));
			showAccountInfo(false);
			
			// The flag is cleared only together with removing the row, so later position shifts
			// and badge indexes match the list again.
			if(isShowBefenit){
				slideMenuAdapter.removeBenifitMenu();
				isShowBefenit = false;
			}

		}
	};

	private BroadcastReceiver myscoreChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			getUserInfo();
		}
	};

	/**
	 * Bound to the looper of the thread that constructs the fragment; only what == 5 carries a
	 * List<AppInfo> in obj.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 5:
				@SuppressWarnings("unchecked")
				List<AppInfo> infos = (List<AppInfo>) msg.obj;
				handMsgNum(infos);
				break;
			}
		}
	};

	/**
	 * Requests account details with the login parameters appended; UserInfo.bindDataToControls
	 * binds the result.
	 */
	private void getUserInfo() {
		UserInfo mUserInfo = new UserInfo(
				"https://api.appstore.example/store/platform/center/user/account" + ComUtil.getLoginParams());
		mUserInfo.getNewData(false);
	}

	private void getVolumeFormServer() {
		// Requested only for a logged-in identity; ComUtil.parseVolumeAndSave parses and stores
		// the response.
		if (IdentityHelper.isLogined(GlobalVar.getInstance())) {
			GetVolumeData mGetVolumeData = new GetVolumeData(
					"https://api.appstore.example/store/platform/freeflow/user/statistic" + ComUtil.getLoginParams());
			mGetVolumeData.getNewData(false);
		}
	}

	private class GetVolumeData extends BaseGetData {

		public GetVolumeData(String arg) {
			super(arg);
		}

		@Override
		protected void bindDataToControls(String result) {
			ComUtil.parseVolumeAndSave(result);
		}

	}

	private class UserInfo extends BaseGetData {

		public UserInfo(String urlArgs) {
			super(urlArgs);
		}

		@Override
		protected void bindDataToControls(String resultStr) {
			super.bindDataToControls(resultStr);
			try {
				JSONObject jsonObject = new JSONObject(resultStr);
				int code = jsonObject.getInt("code");
				// Only code 0 updates anything; any other code leaves the header as it was.
				if (code == 0) {
					JSONObject itemObject = jsonObject.getJSONObject("item");
					String name = itemObject.getString("sNickName");
					String cPhoto = itemObject.getString("cPhoto");
					// A JSONException from any missing key ends the update silently. Keys read
					// before it, such as bFreeFlow here, have already taken effect on the field.
					isFreeFlow = itemObject.getBoolean("bFreeFlow");
					String currency = getActivity().getString(R.string.slide_menu_currency) + 
							itemObject.getString("iCurrency");
					String point = getActivity().getString(R.string.slide_menu_point) +
							itemObject.getString("iPoints");
					SpannableStringBuilder sb1 = new SpannableStringBuilder();
					sb1.append(currency);
				    ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#ff363f"));
				    // The span starts at offset 3, so the first three characters keep the default
				    // colour and the rest is coloured. With a three-character label and iCurrency
				    // 120, only "120" is coloured.
				    sb1.setSpan(color, 3, currency.length(),
				            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					SpannableStringBuilder sb2 = new SpannableStringBuilder();
					sb2.append(point);
				    ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#55c45f"));
				    sb2.setSpan(color2, 3, point.length(),
				            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				    
				    tvUserCurrency.setText(sb1);
					tvUserPoints.setText(sb2);
					tvUserAccount.setText(name);
					mFlowFreeView.setVisibility(isFreeFlow ? View.VISIBLE : View.GONE);
					displayUserPhoto(cPhoto);
					
					SharedPreferencesHelper sharedPre = new SharedPreferencesHelper();
					sharedPre.putValue("flow_is_free", isFreeFlow);
					// optBoolean yields false when bBssAccount is absent, unlike the getBoolean
					// used for bFreeFlow.
					sharedPre.putValue("shop_is_show", itemObject.optBoolean("bBssAccount"));
					sharedPre.commitValue();
					
					// The broadcast is sent after commitValue, so the stored flags are written
					// before the shop listener is notified.
					GlobalVar.getInstance()
							.sendBroadcast(
									new Intent(
											"com.tortetro.cjg.onlineshop.sendbroadcast"));
				}
			} catch (JSONException e) {
			}
		}
	}

	private void addViewEvents() {
		imageMenuAvatar.setOnClickListener(new avatarClickEvent());

		listSildeMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = null;
				// Without the benefit row, positions from 2 up are shifted by one so the case
				// numbers stay fixed. Tapping position 2 then maps to 3 and opens
				// GameManageActivity; with the row shown, it opens LotteryActivity.
				int p = position;
				if(!isShowBefenit){
					if(p>=2){
						p = p+1;
					}
				}
				switch (p) {
				case 0:
					intent = new Intent(getActivity(), MessageListActivity.class);
					break;
				case 1:
					// When logged out, rows 1 and 4 start the login flow instead and intent stays
					// null, so nothing is started below.
					if (SnailCommplatform.getInstance().isLogined(getActivity())) {
						intent = new Intent(getActivity(), PersonalActivity.class);
					} else {
						ComUtil.userLogin(getActivity());
					}
					break;
				case 2:
					intent = new Intent(getActivity(), LotteryActivity.class);
					break;
				case 3:
					intent = new Intent(getActivity(), GameManageActivity.class);
					break;
				case 4:
					if (IdentityHelper.isLogined(GlobalVar.getInstance())) {
						SnailCommplatform.getInstance().snailGoToCharge(
								getActivity());
					} else {
						ComUtil.userLogin(getActivity());
					}
					break;
				case 5:
					intent = new Intent(getActivity(), SettingActivity.class);
					break;
				case 6:
					intent = new Intent(getActivity(), CaptureActivity.class);
					break;
				case 7:
					// The listener is created before the popup that needs it, then given the popup
					// so a button click can dismiss it.
					SlideMenuInviteClickListener itemsOnClick = new SlideMenuInviteClickListener(
							getActivity());
					SharePopupWindow menuWindow = new SharePopupWindow(
							getActivity(), itemsOnClick);
					itemsOnClick.setPopupWindow(menuWindow);
					menuWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
					break;
				}
				// Only rows that set an intent start an activity, with the right-in transition.
				if (intent != null) {
					getActivity().startActivity(intent);
					ActivityTrans.rightInAnimation(getActivity());
				}
			}
		});
	}

	private class SystemConfig extends BaseGetData {

		public SystemConfig(String urlArgs) {
			super(urlArgs);
		}

		@Override
		protected void bindDataToControls(String resultStr) {
			super.bindDataToControls(resultStr);
			List<SystemConf> list = JSONUtils.parseJson2ObjectList(resultStr,
					SystemConf.class);
			// Only the entry named activity_welfare matters. Status 1 sets isShowBefenit and adds
			// the row; any other status sets the flag false.
			for (SystemConf systemConf : list) {
				if (systemConf.getcFuncName().equals("activity_welfare")) {
					isShowBefenit = systemConf.getcStatus() == 1 ? true : false;
					if (isShowBefenit) {
						slideMenuAdapter
								.addBenifitMenu(getActivity());
					}
				}
			}
		}

	}

	/**
	 * Uses the same login check as list row 1: logged-in users open PersonalActivity, others are
	 * sent to login.
	 */
	private class avatarClickEvent implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (SnailCommplatform.getInstance().isLogined(getActivity())) {
				getActivity().startActivity(
						new Intent(getActivity(), PersonalActivity.class));
				ActivityTrans.rightInAnimation(getActivity());
			} else {
				ComUtil.userLogin(getActivity());
			}
		}

	}

	/**
	 * The game badge index follows the benefit row: 2 without it and 3 with it, matching the
	 * displayed row that opens GameManageActivity. Rows 2 to 4 are zeroed first, so a badge left
	 * at the other index is cleared when the row appears or disappears.
	 */
	private void handMsgNum(List<AppInfo> infos) {
		int index = 2;
		if(isShowBefenit){
			index = 3;
		}
		int p = index;
		slideMenuAdapter.integers.set(2, 0);
		slideMenuAdapter.integers.set(3, 0);
		slideMenuAdapter.integers.set(4, 0);
		Log.d("index", "p="+p);
		// The raw list passes through GameManageUtil.getAppInfos before
		// QueryMyGameHandler.getShowMsgNum turns it into the badge number.
		List<AppInfo> updateInfos = GameManageUtil.getAppInfos(getActivity(),
				infos);
		slideMenuAdapter.updateMsg(p,
				QueryMyGameHandler.getShowMsgNum(updateInfos));
	}

	private void displayUserPhoto(String cPhoto) {

		String url = cPhoto.startsWith("http://") ? cPhoto : IdentityHelper
				.getPortrait(GlobalVar.getInstance());

		// avatar_bg serves as both the placeholder and the error image.
		BitmapManager.getInstance()
				.getImageLoader()
				.get(url,
						ImageLoader.getImageListener(imageMenuAvatar,
								R.drawable.avatar_bg, R.drawable.avatar_bg));
	}

}
