/*
 * Shows the detail page for one game and keeps its download controls in step with the download
 * provider. The game id from the launching intent drives AppDetailTask, whose parsed result fills
 * the shared appInfo and then the header, web and phone buttons, bottom bar and forum list.
 * Download progress arrives through a content observer that posts task lists to handler, which
 * updates appInfo and the progress bar; a broadcast receiver only refreshes the action-bar
 * download count. Collection state is queried and toggled over HTTP only for logged-in users.
 * Sharing goes through a popup that routes to WeChat, Weibo or a system chooser.
 */
package com.tortetro.cjg.common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.tortetro.cjg.global.GlobalVar;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.adapter.AppForumAdapter;
import com.tortetro.cjg.common.model.AppDetailInfo;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.ForumInfoModel;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.common.server.DownloadChangeObserver;
import com.tortetro.cjg.common.share.sina.SinaShareActivity;
import com.tortetro.cjg.common.widget.FlowFreeView;
import com.tortetro.cjg.common.widget.SharePopupWindow;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.core.Downloads;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.settings.FeedbackUtil;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ActivityTrans;
import com.tortetro.cjg.util.AppInfoUtils;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.FeedBackSendMsgListener;
import com.tortetro.cjg.util.FeedbackHelper;
import com.tortetro.cjg.util.IntentUtils;
import com.tortetro.cjg.util.LogUtils;
import com.tortetro.cjg.util.NetworkUtilHelper;
import com.tortetro.cjg.util.PackageInfoUtil;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.StaticsUtils;
import com.tortetro.cjg.util.StringUtilities;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.cjg.util.ViewHolder4ListItem;
import com.tortetro.cjg.util.image.BitmapManager;
import com.tortetro.cjg.util.json.JSONUtils;
import com.tortetro.cjg.wxapi.WechatShare;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshListView;
import third.volley.VolleyError;
import third.volley.toolbox.ImageLoader;

public class CommonDetailActivity extends SwipeBackAbsPtrlBaseActivity implements OnClickListener{
	
	/**
	 * List whose header row is the game-info view from initHeaderUi and whose rows are forum
	 * posts; configPullToRefreshModel turns pulling off.
	 */
	private PullToRefreshListView mPtrl;
    private View mHeader;

	private View mParentView;
	private ImageView mCollectionBtn;
	private ImageView mSharedBtn;
	private TextView mOpenGameView;
	private ProgressBar mDownloadProgressBar;
	private TextView mDownloadStateView;
	/**
	 * Stays null when ll_detail_id is absent; its button carries appInfo as its tag, and the
	 * progress bar and upgrade button forward clicks to it.
	 */
	private ViewHolder4ListItem viewHolder4ListItem;
	private RelativeLayout mBottomBarView;
	/**
	 * Sends MSG_UPDATE_BUTTON_STATE messages to handler; it is registered in onResume and
	 * unregistered in onPause.
	 */
	private DownloadChangeObserver downloadObserver;

	private TextView mDownloadCountView;
	private View mGameAdditonContainer;
	private TextView mGameSoldOut;
	
    /**
     * Task id of this app's download, taken from the intent and copied into appInfo;
     * setDownloadProgress ignores every task whose id differs from it.
     */
    private long downloadId;
	private DownloadReceiver downloadReceiver;

	// 头部
	private TextView mGameTitle;
	private ImageView iconView;
	private FlowFreeView mFlowFreeView;
	private TextView mCompanyView;
	private TextView mGameVersionView;
	private TextView mGameDescriView;
	private TextView mFlowFreeHintView;
	private LinearLayout mGameScreenShotView;
	private ImageView mdecriptionExtendView;
	//官网。客服，反馈
	private View mPhoneBtn;
	private View mWebSiteBtn;
	private View mFeedBackBtn;
	private Button mUpgradeBtn;
	private View mSpaceView1;
	private View mSpaceView2;
	private TextView mPhoneNumView;
	private View mAppDescriContainer;
	//游戏截图地址链接
	private String[] mPicUrls;
	/**
	 * Holds only the client created by queryIsCollect, so onDestroy can cancel that request.
	 */
	private AsyncHttpClient client;

    private SharePopupWindow menuWindow;
    /**
     * Filled by the icon loader in setGameInfoUi or by LoadIconTask; the share items reuse it
     * instead of downloading the icon again.
     */
    private Bitmap mSharedIcon;
    /**
     * Stays null until a detail response parses; the share button checks it, but several click
     * handlers read it directly.
     */
    private AppDetailInfo mDetailInfo;
    private AppForumAdapter mForumAdapter;
	private static final int MSG_UPDATE_BUTTON_STATE = 0;
	/**
	 * Prefixed to the app id to form one preference key per app, so the first-collect toast is
	 * shown once for each game.
	 */
	private static final String KEY_APP_FIRST_COLLECT="key_app_first_collect_";

	/**
	 * setGameInfoUi estimates the description's line count as length / 26 + 1 and compares it with
	 * MAX_TEXT_LINE.
	 */
	private static final int NUM_OF_ONELINE_TEXT = 26;
	private static final int MAX_TEXT_LINE = 5;
	public static final String TAG=CommonDetailActivity.class.getSimpleName();
	private Intent resultIntent;
	/**
	 * Zero means the intent carried no id, and loadData then fetches nothing.
	 */
	private int gameId;
	/**
	 * Created up front so the adapter has a list when it is built in initUiID; ForumTask later
	 * replaces this object.
	 */
	private ForumInfoModel mForumInfoModel=new ForumInfoModel();
	/**
	 * Single record shared by the download helpers, the download button's tag and every state
	 * check on this page.
	 */
	private AppInfo appInfo=new AppInfo();
	/**
	 * Starts true and only the Weibo share item sets it, to false; LoadIconTask reads it to pick
	 * WeChat or Weibo after fetching the icon.
	 */
	private boolean wechatShare = true;
	/**
	 * True while the description shows all lines; the descri_container click flips it and swaps
	 * the arrow icon.
	 */
	private boolean isDescriptionClose = false;
	
	/**
	 * The receiver is registered here and unregistered in onDestroy, so it lives for the whole
	 * activity. The observer is only built here and registered later, in onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        filter.addAction("android.intent.action.DOWNLOAD_START");
        registerReceiver(downloadReceiver, filter);
        // handler is a field initializer, so it is already set when the observer captures it here.
        downloadObserver = new DownloadChangeObserver(this, handler,MSG_UPDATE_BUTTON_STATE);
	}
	
    private class DownloadReceiver extends BroadcastReceiver {
        /**
         * Both the start and the completion broadcasts make it recount active downloads into the
         * action-bar badge.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())
                    || "android.intent.action.DOWNLOAD_START".equals(intent.getAction())) {
            	DownloadHelper.upgradeDownloadingCounts(CommonDetailActivity.this,mDownloadCountView);
            }
        }
    }
    
	@Override
	protected int getLayoutId() {
		return R.layout.detail_activity;
	}
	/**
	 * makeDetailActionbarStyle sets up the action bar and returns a view holding the
	 * download-count badge. The header is added before setAdapter, which older ListView versions
	 * require. initBottomBarUi runs after mParentView is looked up because the bottom-bar holder
	 * is built from it.
	 */
	@Override
	protected void initUiID(View container) {
		mDownloadCountView = (TextView) ActionBarUtils.makeDetailActionbarStyle(this,getResources().getString(R.string.game_deatil),true)
				.findViewById(R.id.download_count);
		mParentView = findViewById(R.id.ll_detail_id);
		mPtrl = (PullToRefreshListView) container.findViewById(R.id.content);
        mHeader=initHeaderUi();
        mPtrl.getRefreshableView().addHeaderView(mHeader);
        mForumAdapter=new AppForumAdapter(this,mForumInfoModel.infos);
        mPtrl.setAdapter(mForumAdapter);
		initBottomBarUi();

	}

	/**
	 * Inflates the header without a parent, so the list view supplies its layout params when it is
	 * added as a header.
	 */
	private View initHeaderUi(){
		View view = getLayoutInflater().inflate(R.layout.detail_activity_header, null);
		
		//游戏相关信息显示
		mGameScreenShotView =(LinearLayout) view.findViewById(R.id.layoutDetailImage);
		mGameTitle = (TextView) view.findViewById(R.id.appinfo_title);
		mCompanyView = (TextView) view.findViewById(R.id.appinfo_company);
		iconView = (ImageView) view.findViewById(R.id.appinfo_icon);
		mFlowFreeView = (FlowFreeView) view.findViewById(R.id.flow_free_container);
		mGameVersionView = (TextView) view.findViewById(R.id.appinfo_version);
		mGameDescriView = (TextView) view.findViewById(R.id.appinfo_description);
		mdecriptionExtendView = (ImageView) view.findViewById(R.id.decription_extend);

		//官网，客服,反馈
		mWebSiteBtn= view.findViewById(R.id.web_site_btn);
		mFeedBackBtn= view.findViewById(R.id.feedback_btn);
		mSpaceView1 = view.findViewById(R.id.space_view1);
		mSpaceView2 = view.findViewById(R.id.space_view2);
		mPhoneBtn= view.findViewById(R.id.phone_btn);
		mPhoneNumView=(TextView) view.findViewById(R.id.tv_phone_number);
		mUpgradeBtn=(Button) view.findViewById(R.id.btn_detail_upgrade);
		mFlowFreeHintView=(TextView) view.findViewById(R.id.appinfo_flow_free);
		mAppDescriContainer = view.findViewById(R.id.descri_container);

		
		//设置监听事件 
		mWebSiteBtn.setOnClickListener(this);
		mPhoneBtn.setOnClickListener(this);
		mFeedBackBtn.setOnClickListener(this);
		mUpgradeBtn.setOnClickListener(this);
		mAppDescriContainer.setOnClickListener(this);
		
		return view;
	}

	/**
	 * The collection button's tag starts as false (not collected), because onClick casts the tag
	 * to Boolean on every tap.
	 */
	private void initBottomBarUi() {
		mCollectionBtn = (ImageView) findViewById(R.id.btn_collection);
		mCollectionBtn.setTag(false);
		mCollectionBtn.setOnClickListener(this);
		mSharedBtn=(ImageView) findViewById(R.id.btn_shared);
		mSharedBtn.setOnClickListener(this);
		mDownloadProgressBar = (ProgressBar) findViewById(R.id.pb_detail_download);
		mDownloadProgressBar.setOnClickListener(this);
		mDownloadStateView = (TextView) findViewById(R.id.tv_state_download);
		mDownloadStateView.setClickable(false);
		mOpenGameView = (TextView) findViewById(R.id.btn_open_app);
		mOpenGameView.setOnClickListener(this);
		if (mParentView != null) {
			viewHolder4ListItem = new ViewHolder4ListItem(this, mParentView);
		}
		mBottomBarView=(RelativeLayout) findViewById(R.id.detail_bottom_bar);
		mGameAdditonContainer = findViewById(R.id.game_addition_Container);
		mGameSoldOut = (TextView) findViewById(R.id.game_remove);
	}

    /**
     * Each start posts a new one-second delayed task that marks the flow-free hint view as
     * selected.
     */
    @Override
    protected void onStart() {
        super.onStart();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mFlowFreeHintView.setSelected(true);
            }
        }, 1000);
    }
    
	/**
	 * Only a nonzero id starts the fetch and shows the loading view; otherwise the page stays as
	 * inflated.
	 */
	@Override
	protected void loadData() {
		if(handleIntent()){
    		showLoading();
    		new AppDetailTask(buildGameDetailUrl(gameId)).getChacheData();
		}
	}

	/**
	 * Both extras default to 0. downloadId is stored in appInfo before any progress message can
	 * arrive, so the task-id match in setDownloadProgress works from the first update.
	 */
	private boolean handleIntent() {
		Intent intent = getIntent();
		gameId=intent.getIntExtra("id", 0);
		downloadId=intent.getLongExtra("downloadId", 0);
		appInfo.setApkDownloadId(downloadId);
		return gameId!=0;
	}
	
	@Override
	protected void configPullToRefreshModel() {
		mPtrl.setMode(PullToRefreshBase.Mode.DISABLED);

	}

	@Override
	protected PullToRefreshBase getPtrl() {
		return mPtrl;
	}
	class AppDetailTask extends BaseGetData {
		public AppDetailTask(String urlArgs) {
			super(urlArgs);
		}

        /**
         * A network failure switches the page to its error view; the base class handles the
         * message first.
         */
        @Override
        protected void bindNetworkErrorMsg(String networkErrorMsg) {
            super.bindNetworkErrorMsg(networkErrorMsg);
            showError();
        }

		/**
		 * Copies the parsed detail into appInfo so the download helpers, which work on AppInfo,
		 * can use it. Then it redraws the page, loads the forum and collect state, and reports an
		 * exposure. If parsing gives null, it shows a toast and closes the page.
		 */
		@Override
		protected void bindDataToControls(String resultStr) {
			mDetailInfo=JSONUtils.getAppDetailModel(resultStr);
			if(mDetailInfo!=null){
				appInfo.setAppId(mDetailInfo.getnAppId());
				appInfo.setAppLabel(mDetailInfo.getsGameName());
				appInfo.setApkUrl(mDetailInfo.getcDownloadUrl());
				appInfo.setPkgName(mDetailInfo.getcPackage());
				appInfo.setIconUrl(mDetailInfo.getcIcon());
				appInfo.setApkSize(mDetailInfo.getiSize());
				appInfo.setAppVersion(mDetailInfo.getcVersionName());
				appInfo.setAppVersionCode(mDetailInfo.getiVersionCode());
				appInfo.setMD5(mDetailInfo.getcMd5());
				appInfo.setiFlowFree(mDetailInfo.getiFlowFree());
				appInfo.setcGameStatus(mDetailInfo.getcGameStatus());
				if (viewHolder4ListItem != null && viewHolder4ListItem.button != null) {
					// The button's own click logic reads the app from this tag, so it must be set
					// before the button is shown or clicked.
					viewHolder4ListItem.button.setTag(appInfo);
				}
				refreshUI();
				loadSupportData();
				StaticsUtils.AppDetailExposure(CommonDetailActivity.this, mDetailInfo.getnAppId());
			}
			else {
				ToastUtils.showMsg(CommonDetailActivity.this,getResources().getString(R.string.app_derail_json_parse_error));
				CommonDetailActivity.this.finish();
			}
		}

	};
    
    /**
     * The forum is always loaded. The collect state is only queried for a logged-in user;
     * otherwise the star keeps its initial false tag.
     */
    private void loadSupportData() {
    	loadForumData();
		if(SnailCommplatform.getInstance().isLogined(CommonDetailActivity.this)){
			queryIsCollect(mDetailInfo.getnAppId());
		}
		
	}

	

	/**
	 * Dispatches taps from the header, bottom bar and action buttons by view id. Every branch
	 * except the collection, share, progress-bar, upgrade and description ones dereferences
	 * mDetailInfo directly.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_collection:
				if(SnailCommplatform.getInstance().isLogined(CommonDetailActivity.this)){
					resultIntent=new Intent();
					// A true tag means the game is collected, so the tap removes it. The result
					// code 2 with favorite 0 is set at once, before the server replies. Adding
					// does not set a result.
					if((Boolean)mCollectionBtn.getTag()){
						sendDelCollectionToNetwork(mDetailInfo.getnAppId());
						resultIntent.putExtra("favorite", 0);
						setResult(2, resultIntent);
					}else{
						sendCollectionAppToNetwork();
					}
				} else {
					// Users who are not logged in get a hint and the login screen; the collect
					// request is not retried after login.
					Toast.makeText(this, getString(R.string.show_login_account_hint),
								Toast.LENGTH_SHORT).show();
					ComUtil.userLogin(CommonDetailActivity.this);
					overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
				}
				break;
			// refreshUpgradeStateBtn shows this button only in download state 32; it launches the
			// package's launcher activity.
			case R.id.btn_open_app:
				StaticsUtils.openGameInFreeStore(this, appInfo.getAppId());
				Intent openApkIntent = getPackageManager()
						.getLaunchIntentForPackage(appInfo.getPkgName());
				startActivity(openApkIntent);
				break;
				
			case R.id.pb_detail_download:
				// Visible only while downloading or paused, so the tap is handed to the hidden
				// download button and its existing pause and resume logic.
				viewHolder4ListItem.button.performClick();
				break;
			case R.id.btn_shared:
				//分享
				if(mDetailInfo!=null){
					menuWindow = new SharePopupWindow(this,mShareItemsOnClick);
					menuWindow.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
				}
				break;
			case R.id.btn_detail_upgrade:
				// The button is switched to state 6 first, so its click handler acts on that state
				// rather than on the current one.
				viewHolder4ListItem.switchButtonByState(viewHolder4ListItem.button, 6);
				viewHolder4ListItem.button.performClick();
				break;
			case R.id.descri_container:
				
				// Expanding removes the line cap; collapsing sets exactly four lines, the same
				// count setGameInfoUi uses when the expander is visible.
				if(isDescriptionClose){
					mGameDescriView.setLines(4);
					isDescriptionClose = false;
					mdecriptionExtendView.setImageDrawable(getResources().getDrawable(R.drawable.description_extend));
				}else{
					mGameDescriView.setMaxLines(Integer.MAX_VALUE);
					isDescriptionClose = true;
					mdecriptionExtendView.setImageDrawable(getResources().getDrawable(R.drawable.description_up_extend));
				}

				break;
			case R.id.web_site_btn:
				Intent intent = new Intent(this,CommonWebViewActivity.class);
				intent.putExtra("recommend_html",mDetailInfo.getcOfficialUrl());
				intent.putExtra("company_name", mDetailInfo.getsGameName());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
				break;
			case R.id.phone_btn:
				// The number is trimmed before the empty check, so a value of only spaces shows
				// the missing-phone toast and no call is placed.
				String phoneNumber= mDetailInfo.getcServicePhone().trim();
				if(TextUtils.isEmpty(phoneNumber)){
					Toast.makeText(CommonDetailActivity.this, getString(R.string.service_phone_lose), Toast.LENGTH_SHORT).show();
					break;
				}
				Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
				startActivity(intentPhone);
				overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
				break;
			case R.id.feedback_btn:
				FeedbackHelper feedback=new FeedbackHelper(this);
				feedback.setOnSendFeedbackListener(new FeedBackSendMsgListener() {
					@Override
					public void sendFeedback(String phone, String content) {
						// The int app id is widened to long for the feedback call.
						FeedbackUtil.sendAppFeedback(CommonDetailActivity.this,content, phone,Integer.valueOf(mDetailInfo.getnAppId()).longValue());
					}
				});
				feedback.showFeedbackDialog();
				
				break;
			default:
				break;
		}
	}
	
	/**
	 * Passes the share page URL, the game id as a string, the game name and a flag asking for the
	 * game picture.
	 */
	private void sinaShare(){
		
		Intent shareIntent=new Intent(CommonDetailActivity.this, SinaShareActivity.class);
		shareIntent.putExtra("share_url", getShareUrl(gameId));
		shareIntent.putExtra("key_gameid", String.valueOf(gameId));
		shareIntent.putExtra("app_name", mDetailInfo.getsGameName());
		shareIntent.putExtra("share_game_pic", true);
		startActivity(shareIntent);
		
	}
	
	
	/**
	 * Shares only when the WeChat app is installed; otherwise it shows a toast. The game id and
	 * name are committed to preferences one after the other before the web share. timeline picks a
	 * timeline post over a chat with a friend.
	 */
	private void wechatShare(boolean timeline,Bitmap bitmap){
		IWXAPI msgApi = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID", false);
		boolean isWXAppInstalled = msgApi.isWXAppInstalled();
		if(isWXAppInstalled){
			SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper();
			sharedPreferencesHelper.putValue("key_gameid",String.valueOf(gameId));
			sharedPreferencesHelper.commitValue();
			sharedPreferencesHelper.putValue("app_name",mDetailInfo.getsGameName());
			sharedPreferencesHelper.commitValue();
			WechatShare.shareWeb(this, (getString(R.string.share_good_game)+mDetailInfo.getsGameName()+getString(R.string.share_free_tip))
					, getShareUrl(gameId), mDetailInfo.getsGameDesc(),bitmap,timeline);
		}else{
			Toast.makeText(this, R.string.no_weixin, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * The popup is dismissed first, then the tapped item is routed. When no cached icon is
	 * available, the WeChat items fetch it through LoadIconTask, which shares once the download
	 * finishes.
	 */
	private OnClickListener mShareItemsOnClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
		menuWindow.dismiss();
		switch (v.getId()) {
    	case R.id.wechat_friend:{						 
    		if (mSharedIcon != null) {
    			wechatShare(false, mSharedIcon);
			} else {
				new LoadIconTask(false).execute(mDetailInfo.getcIcon());
			}
			break;
		}
		case R.id.btnShareWeibo:
			// Besides opening the Weibo share directly, this makes any later LoadIconTask take the
			// Weibo path.
			wechatShare = false;
			sinaShare();
			break;
		case R.id.btnShareByMicroMsg:
			if (mSharedIcon != null&&!mSharedIcon.isRecycled()) {
				wechatShare(true, mSharedIcon);
			} else {
				new LoadIconTask(true).execute(mDetailInfo.getcIcon());
			}
			break;
		case R.id.moreShare:
			// The chooser gets plain text: the slogan strings around the game name, a space, then
			// the share URL.
			IntentUtils.showIntentChoser(CommonDetailActivity.this,getString(R.string.share_good_game)+mDetailInfo.getsGameName()+getString(R.string.share_free_tip)+" "+getShareUrl(gameId));
			break;
		default:
			break;
		}
		}	
	};

    /**
     * Downloads the icon from the URL in params[0], keeps it in mSharedIcon, saves it to the share
     * image file and then runs the share chosen by wechatShare. It returns null and overrides no
     * onPostExecute, so its result is unused.
     */
    class LoadIconTask extends AsyncTask<String, Void, Bitmap> {

        private boolean timeline;

        public LoadIconTask(boolean timeline) {
            this.timeline = timeline;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
			Toast.makeText(CommonDetailActivity.this, getResources().getString(R.string.loading_game_icon), Toast.LENGTH_LONG).show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                // BitmapFactory.decodeStream returns null for data it cannot decode, and that null
                // is passed on to the save and share calls.
                mSharedIcon = BitmapFactory.decodeStream(new URL(params[0]).openStream());
                ComUtil.savePicNoCompress(mSharedIcon, ComUtil.getShareImageFile("/free_stroe_share_game.jpeg").getAbsolutePath());
                if (wechatShare) {
                    wechatShare(timeline, mSharedIcon);
                } else {
                    sinaShare();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
	
	/**
	 * Treats game type "0" or "1" as one of the store's own games. It recomputes appInfo's
	 * download state through AppInfoUtils using a one-item list, then redraws the header, web and
	 * phone buttons, bottom bar and upgrade buttons. Before a detail has loaded it does nothing.
	 */
	private void refreshUI(){
		if(mDetailInfo!=null){
			boolean isOurApp = (mDetailInfo.getcGameType().equals("0")||mDetailInfo.getcGameType().equals("1"));
			//应用状态以及下载是成功相关
			List<AppInfo> list=new ArrayList<AppInfo>();
			list.add(appInfo);
			AppInfoUtils.setDownloadButtonState(this, list);
			setGameInfoUi(isOurApp);
			setWebPhoneBtn(isOurApp, mDetailInfo);
			setBottomBarUi();
			refreshUpgradeStateBtn(); 
		}
	}

	/**
	 * The picture string is split on a literal '|' (escaped because split takes a regex);
	 * "a.jpg|b.jpg" becomes two screenshot views.
	 */
	private void setGameInfoUi(boolean isOurApp){
		//设置游戏截图
		if(mDetailInfo.getcPicUrl()!=null){
			mPicUrls =mDetailInfo.getcPicUrl().split("\\|");
			setScreenShotView(mPicUrls);
		}
		mGameTitle.setText(mDetailInfo.getsGameName());
		mCompanyView.setText(mDetailInfo.getsCompanyName());
		
		// The colour span covers characters 4 up to the end of the version text, only in state 32,
		// so the size part that follows stays uncoloured.
		String version = getString(R.string.detail_version_header)+mDetailInfo.getcVersionName();	
		String size = getString(R.string.detail_size_header)+Formatter.formatFileSize(this,mDetailInfo.getiSize());
		SpannableStringBuilder currencyBuilder = new SpannableStringBuilder();
		currencyBuilder.append(version + "   " + size);
		if(appInfo.getDownloadState() == 32){
			currencyBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#43a95b")),4, version.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
		}
		mGameVersionView.setText(currencyBuilder);
		
		String descStr = mDetailInfo.getsGameDesc();
		descStr = StringUtilities.stringReplace(descStr);
		mGameDescriView.setText(descStr);	
		// The estimate uses the raw description length, not the replaced text: 140 chars gives
		// 140/26+1 = 6 > 5, so the expander shows with 4 lines; 100 chars gives 4, so no expander
		// and 5 lines.
		int line =mDetailInfo.getsGameDesc().length()/NUM_OF_ONELINE_TEXT+1;
		LogUtils.d("TAJ"+line);
		boolean isShowExtend = line>MAX_TEXT_LINE;
		mdecriptionExtendView.setVisibility(isShowExtend?View.VISIBLE:View.GONE);
		mGameDescriView.setLines(isShowExtend?4:5);
		//设置logo
        ImageLoader l=BitmapManager.getInstance().getImageLoader();
        // Volley's ImageLoader may call onResponse at once with a null bitmap and again later with
        // the image, so the placeholder can be replaced. A real bitmap is also cached as the share
        // icon and written to the share file.
        l.get(mDetailInfo.getcIcon(), new ImageLoader.ImageListener() {

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    Bitmap bitmap = response.getBitmap();
                    iconView.setImageBitmap(response.getBitmap());
                    mSharedIcon = bitmap;
                    ComUtil.savePicNoCompress(bitmap,ComUtil.getShareImageFile("/free_stroe_share_game.jpeg").getAbsolutePath());
                } else {
                    iconView.setImageResource(R.drawable.pic_loading);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                iconView.setImageResource(R.drawable.pic_loading);
            }
        });
		//设置免流标志
		mFlowFreeView.setFlowFreeUI(AppInfo.FlowFreeState.valueOf(mDetailInfo.getiFlowFree()));
		// The flow-free hint appears only for games not counted as the store's own.
		mFlowFreeHintView.setVisibility(isOurApp?View.GONE:View.VISIBLE);
		
	}
	
	/**
	 * States 2 and 4 show the progress bar and the state text instead of the download button. The
	 * default colours are restored on every call, and state 4 then swaps in the pause colours. For
	 * example, percent 37 in state 2 shows "37%".
	 */
	private void setCenterBottomBtn(int percent){
		// state 2: downloading, state 4: paused
		boolean isShowProgressBar = (appInfo.getDownloadState()==2
					||appInfo.getDownloadState()==4);
		viewHolder4ListItem.button.setVisibility(isShowProgressBar?View.GONE:View.VISIBLE);
		mDownloadProgressBar.setVisibility(isShowProgressBar?View.VISIBLE:View.GONE);
		mDownloadStateView.setVisibility(isShowProgressBar?View.VISIBLE:View.GONE );
		mDownloadProgressBar.setProgress(percent);
		mDownloadProgressBar.setBackgroundColor(getResources().getColor(R.color.detail_progress_bar_bg));
		mDownloadProgressBar.setProgressDrawable(getResources().getDrawable(
				R.drawable.detail_progress_background));
		if (appInfo.getDownloadState()==2) {
			mDownloadStateView.setText(percent+"%");
		}else if(appInfo.getDownloadState()==4) {
			mDownloadStateView.setText(getResources().getString(R.string.list_item_continue));
			mDownloadProgressBar.setBackgroundColor(getResources().getColor(R.color.detail_progress_pause_bg));
			mDownloadProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.detail_progress_pause_background));
		}
	}
	/**
	 * Phone and feedback buttons are always shown. The website button and its spacer appear only
	 * for the store's own games with a non-empty official URL. The phone-number label is set only
	 * when a number exists; otherwise its visibility is left as it was.
	 */
	private void setWebPhoneBtn(boolean isOurApp,AppDetailInfo appDetailInfo){

		mPhoneBtn.setVisibility(View.VISIBLE);
		mFeedBackBtn.setVisibility(View.VISIBLE);
		mSpaceView2.setVisibility(View.VISIBLE);
		if(isOurApp){
			mWebSiteBtn.setVisibility(TextUtils.isEmpty(appDetailInfo.getcOfficialUrl())?View.GONE:View.VISIBLE);
			mSpaceView1.setVisibility(TextUtils.isEmpty(appDetailInfo.getcOfficialUrl())?View.GONE:View.VISIBLE);
		}else{
			mWebSiteBtn.setVisibility(View.GONE);
			mSpaceView1.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(mDetailInfo.getcServicePhone())){
			mPhoneNumView.setVisibility(View.VISIBLE);
			mPhoneNumView.setText(mDetailInfo.getcServicePhone());
		}		
	}
	
	/**
	 * The status string is parsed with Integer.valueOf, so a non-numeric value throws
	 * NumberFormatException. Status 1 sets the download button from the current state. Any other
	 * value shows the sold-out label and hides the download area, collect and share.
	 */
	private void setBottomBarUi(){
		mBottomBarView.setVisibility(View.VISIBLE);
		if(Integer.valueOf(appInfo.getcGameStatus()) == 1){
			if (viewHolder4ListItem!=null) {
				viewHolder4ListItem.switchButtonByState(viewHolder4ListItem.button,
						appInfo.getDownloadState());
			}
		}else {
			mGameAdditonContainer.setVisibility(View.GONE);
			mGameSoldOut.setVisibility(View.VISIBLE);
			mCollectionBtn.setVisibility(View.GONE);
			mSharedBtn.setVisibility(View.GONE);
		}
		
		// Runs for both branches, so the progress bar's visibility still follows the download
		// state.
		setCenterBottomBtn(appInfo.getDownloadedPercent());
	}

	/**
	 * Rebuilds the strip from scratch. Each screenshot is a 140 by 200 dp image with 4 dp side and
	 * 8 dp top and bottom margins, and a click handler that remembers its index. The loop bound
	 * comes from mPicUrls, which is the same array the caller passes in.
	 */
	private void setScreenShotView(String[] picUrls){
		mGameScreenShotView.removeAllViews();
		for (int i = 0; i < mPicUrls.length; i++) {
			ImageView imageView = new ImageView(this);			
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			BitmapManager.showImgRagle(picUrls[i], imageView);
			imageView.setOnClickListener(new StartFullScreesImages(i));
			LinearLayout.LayoutParams paramas = new LinearLayout.LayoutParams(ComUtil.dpToPx(140),ComUtil.dpToPx(200));
			paramas.setMargins(ComUtil.dpToPx(4), ComUtil.dpToPx(8), ComUtil.dpToPx(4), ComUtil.dpToPx(8));
			mGameScreenShotView.addView(imageView,paramas);
		}
	}
	
	/**
	 * Opens the full-screen viewer at the remembered index with the whole URL array, so it can
	 * page through every screenshot.
	 */
	private class StartFullScreesImages implements OnClickListener{
		private int position;
		public StartFullScreesImages(int position){
			super();
			this.position =position;
		}
		@Override
		public void onClick(View v) {
			Intent intent =new Intent(CommonDetailActivity.this, ImageFullScreenActivity.class);
			intent.putExtra("imageIndex", position);
			intent.putExtra("imageUrls", mPicUrls);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
		}
		
	}

	/**
	 * State 32 shows the upgrade and open buttons and hides the download button; any other state
	 * does the reverse.
	 */
	private void refreshUpgradeStateBtn(){
		mUpgradeBtn.setVisibility(appInfo.getDownloadState()==32?View.VISIBLE:View.GONE);
		mOpenGameView.setVisibility(appInfo.getDownloadState()==32?View.VISIBLE:View.GONE);
		viewHolder4ListItem.button.setVisibility(appInfo.getDownloadState()!=32?View.VISIBLE:View.GONE);
	}

	/**
	 * Requests page 1 with 10 posts.
	 */
	private void loadForumData() {
		ForumTask task=new ForumTask(buildForumInfoUrl(gameId, 10, 1));
		task.getChacheData();
	}

	/**
	 * Success replaces the model and hands its list to the adapter. All three outcomes clear the
	 * adapter's isEmpty flag and redraw the list.
	 */
	class ForumTask extends BaseGetData{
		public ForumTask(String urlArgs) {
			super(urlArgs);
		}
		
		@Override
		protected void bindDataToControls(String resultStr) {
			mForumInfoModel = JSONUtils.getForumInfo(resultStr);
			mForumAdapter.refreshData(mForumInfoModel.infos);
			mForumAdapter.isEmpty=false;
			mForumAdapter.notifyDataSetChanged();
		}
		
		@Override
		protected void bindNetworkErrorMsg(String networkErrorMsg) {
			super.bindNetworkErrorMsg(networkErrorMsg);
			mForumAdapter.isEmpty=false;
			mForumAdapter.notifyDataSetChanged();
		}
		
		@Override
		protected void bindServerErrorMsg(String serverErrorCode) {
			super.bindServerErrorMsg(serverErrorCode);
			mForumAdapter.isEmpty=false;
			mForumAdapter.notifyDataSetChanged();
		}

	}
	
    /**
     * obj is the List<TaskInfo> built by the observer; each task goes to setDownloadProgress,
     * which ignores tasks for other downloads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_BUTTON_STATE:
                    if (msg.obj != null) {
                        List<TaskInfo> taskInfos = (List<TaskInfo>) msg.obj;
                        for (TaskInfo taskInfo : taskInfos) {
                            setDownloadProgress(taskInfo);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
	
	/**
	 * Acts only on this app's task. When the state changes, a state of 8 becomes 64 if the
	 * installed package's version code equals the detail's version code, and the button is
	 * switched before appInfo stores the new state. Percent, local URI, the pause or error message
	 * and the bottom buttons are then updated on every matching update.
	 */
	private void setDownloadProgress(TaskInfo taskInfo){
		if (taskInfo.getTaskId() == appInfo.getApkDownloadId()) {
			int newState=taskInfo.getDownloadState();
			if (appInfo.getDownloadState()!=newState) {
				if (viewHolder4ListItem!=null) {
					if(newState == 8){
						PackageInfo packageInfo=PackageInfoUtil.getPackageInfoByName(CommonDetailActivity.this, appInfo.getPkgName());
						if (packageInfo!=null&&packageInfo.versionCode==appInfo.getAppVersionCode()) {
							newState = 64;
						}
					}
					viewHolder4ListItem.switchButtonByState(viewHolder4ListItem.button,newState);
				}
				appInfo.setDownloadState(newState);
			}
			appInfo.setDownloadedPercent(taskInfo.getTaskPercent());
			appInfo.setLocalUri(taskInfo.getApkLocalUri());
			int reason = taskInfo.getReason();
			DownloadHelper.handleMsgForPauseOrError(getApplicationContext(),
					appInfo.getAppLabel(), newState, reason);
			setCenterBottomBtn(taskInfo.getTaskPercent());
			refreshUpgradeStateBtn();
		}
	}
	
	/**
	 * Recounts downloads, recomputes appInfo's state off the main thread, then registers the
	 * observer for the whole downloads URI tree; onPause unregisters it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("detail");
		DownloadHelper.upgradeDownloadingCounts(this, mDownloadCountView);
		queryTask();
		getContentResolver().registerContentObserver(Downloads.CONTENT_URI,true, downloadObserver);
	}
	
	public void queryTask() {
		QueryTaskListTask task = new QueryTaskListTask();
		task.execute();
	}
	
    /**
     * appInfo is created with the activity and never set to null, so the null branch does not
     * occur; refreshUI on the main thread then redraws from the recomputed state.
     */
    class QueryTaskListTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			if (CommonDetailActivity.this.appInfo == null) {
				return false;
			}
			List<AppInfo> list=new ArrayList<AppInfo>();
			list.add(appInfo);
			AppInfoUtils.setDownloadButtonState(CommonDetailActivity.this, list);
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(result){
				refreshUI();
			}
		}
	}

	/**
	 * Unregistering here pairs with onResume, so no progress messages arrive while the page is
	 * hidden.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("detail");
		getContentResolver().unregisterContentObserver(downloadObserver);
	}

	/**
	 * Pending messages are removed before handler is nulled, so none are delivered afterward. Only
	 * the collect-state request held in client is cancelled. The receiver unregistered here pairs
	 * with the one registered in onCreate.
	 */
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
		if(mGameScreenShotView!=null){
			mGameScreenShotView.removeAllViews();
		}
		downloadObserver = null;
		handler = null;
		if(mCollectionBtn!=null){
			mCollectionBtn.setOnClickListener(null);
		}
		if(client!=null){
			client.cancelRequests(CommonDetailActivity.this, true);
		}
		client=null;
		unregisterReceiver(downloadReceiver);
	}
	
	
	/**
	 * Base directory comes from getAppDetailJsonPath with the game id, and the id plus ".json" is
	 * appended.
	 */
	private String buildGameDetailUrl(long gameId){
		String gameDetailUrl=NetworkUtilHelper.getAppDetailJsonPath(gameId, "http://api.store.example/appSpace",4,1000)+"/"+gameId+".json";
		LogUtils.d(String.format("gameDetailUrl %s", gameDetailUrl));
		return gameDetailUrl;
	}
	
	/**
	 * Same path as buildGameDetailUrl but ending in ".html", giving the page that shares link to.
	 */
	private String getShareUrl(long gameId){
		String gameDetailUrl=NetworkUtilHelper.getAppDetailJsonPath(gameId, "http://api.store.example/appSpace",4,1000)+"/"+gameId+".html";
		LogUtils.d(String.format("gameDetailUrl %s", gameDetailUrl));
		return gameDetailUrl;
	}
	
	/**
	 * For gameId 123, number 10 and page 1 this builds ".../game/forum/123?p=1&n=10".
	 */
	private String buildForumInfoUrl(long gameId, int number,
			  int currPage) {

		StringBuilder sb = new StringBuilder();
		// 组织请求参数
		sb.append("http://api.store.example/store/platform/game/forum/").append(gameId);
		sb.append("?p=").append(currPage).append("&n=").append(number);

		return sb.toString();
	}

	/**
	 * Back closes the page with the right-out animation and reports the key as handled; other keys
	 * go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDownHandled = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			ActivityTrans.rightOutAnimation(this);
			isKeyDownHandled  = true;
		}else{
			isKeyDownHandled  = super.onKeyDown(keyCode, event);
		}
		return isKeyDownHandled;
	}
	
	/**
	 * Expects JSON with an int "code" and a boolean "val". "val" is read before "code" is checked,
	 * so a reply without it throws and is only logged. On code 0 the star image and the Boolean
	 * tag are set from "val"; 1008 shows the re-login message.
	 */
	private void queryIsCollect(long gameId){
		client=new AsyncHttpClient();
		RequestParams params=ComUtil.getLoginRequestParams();
		params.put("nGameId", gameId+"");
		client.get(GlobalVar.resolveUrl("http://api.store.example/store/platform/game/user/iscollect"), params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				try {
					String response = new String(responseBody,"UTF-8");
					JSONObject jsonObject=new JSONObject(response);
					int code=jsonObject.getInt("code");
					boolean isCollect=jsonObject.getBoolean("val");
					if(code == 0){
						mCollectionBtn.setBackgroundResource(isCollect?R.drawable.ic_star_collect:R.drawable.ic_star_nor);
						mCollectionBtn.setTag(isCollect);
					} else if(code == 1008){
						ToastUtils.showMsg(CommonDetailActivity.this, getString(R.string.relogin_account_lose));
					} else{
						ToastUtils.showMsg(CommonDetailActivity.this, getString(R.string.unknown_error));
					}
				} catch (Exception e) {
					Log.d(TAG, e.toString());
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
				if (responseBody != null) {
					try {
						String response = new String(responseBody, "UTF-8");
						Log.d(TAG, response);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		});
			
		}
		/*取消收藏*/
		private void sendDelCollectionToNetwork(long gameId){
			// On code 0 it clears the star and sets the tag to false, so the next tap adds the
			// game again. Codes 1008 and others only show a toast.
			AsyncHttpClient client = new AsyncHttpClient();
			RequestParams params=ComUtil.getLoginRequestParams();
			params.put("nGameId", gameId+"");
			client.post(GlobalVar.resolveUrl("http://api.store.example/store/platform/game/user/removeCollect"), params, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					super.onSuccess(statusCode, headers, responseBody);
					try {
						String response = new String(responseBody,"UTF-8");
						JSONObject jsonObject=new JSONObject(response);
						int code=jsonObject.getInt("code");
						if(code == 0){
							mCollectionBtn.setBackgroundResource(R.drawable.ic_star_nor);
							mCollectionBtn.setTag(false);
							ToastUtils.showMsg(CommonDetailActivity.this, getString(R.string.collection_cancel));
						} else if(code == 1008){
							ToastUtils.showMsg(CommonDetailActivity.this, getString(R.string.relogin_account_lose));
						} else{
							ToastUtils.showMsg(CommonDetailActivity.this, getString(R.string.unknown_error));
						}
					} catch (Exception e) {
						Log.d(TAG, e.toString());
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					super.onFailure(statusCode, headers, responseBody, error);
					if (responseBody != null) {
						try {
							String response = new String(responseBody, "UTF-8");
							Log.d(TAG, response);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				}
			});
				
			}
	/*添加收藏*/
		private void sendCollectionAppToNetwork(){
			// Does nothing before a detail has loaded. Codes 0 and 3019 both count as success. The
			// first success for each app id shows the first-collect toast and stores false under
			// its key; later successes show the plain success toast.
			if(mDetailInfo!=null){
				AsyncHttpClient client = new AsyncHttpClient();
				RequestParams params=ComUtil.getLoginRequestParams();
				params.put("nGameId", mDetailInfo.getnAppId()+"");
				params.put("sGameName", mDetailInfo.getsGameName());
				params.put("iSize", mDetailInfo.getiSize()+"");
				params.put("cGameCategory", mDetailInfo.getcGameCategory());
				params.put("cIcon",mDetailInfo.getcIcon() );
				params.put("cVersionName", mDetailInfo.getcVersionName());
				params.put("iVersionCode", mDetailInfo.getiVersionCode()+"");
				params.put("cPackage", mDetailInfo.getcPackage());
				params.put("iFlowFree", mDetailInfo.getiFlowFree()+"");
				client.post(GlobalVar.resolveUrl("http://api.store.example/store/platform/game/user/collect"), params, new AsyncHttpResponseHandler(){
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						super.onSuccess(statusCode, headers, responseBody);
						try {
							String response = new String(responseBody,"UTF-8");
							JSONObject jsonObject=new JSONObject(response);
							int code=jsonObject.getInt("code");
							if(code == 0||code==3019){
								SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper();
								boolean isFirstCollect = sharedPreferencesHelper.getValue(KEY_APP_FIRST_COLLECT+mDetailInfo.getnAppId(), true);
								if (isFirstCollect) {
									ToastUtils.showMsg(CommonDetailActivity.this, getString(R.string.detail_app_first_collect));
									sharedPreferencesHelper.putValue(KEY_APP_FIRST_COLLECT+mDetailInfo.getnAppId(), false);
									sharedPreferencesHelper.commitValue();
								}else {
									ToastUtils.showMsg(CommonDetailActivity.this, getString(R.string.collection_success));
								}
								mCollectionBtn.setBackgroundResource(R.drawable.ic_star_collect);
								mCollectionBtn.setTag(true);
							} else if(code == 1008){
								ToastUtils.showMsg(CommonDetailActivity.this, getString(R.string.relogin_account_lose));
							} else{
								ToastUtils.showMsg(CommonDetailActivity.this, getString(R.string.unknown_error));
							}
						} catch (Exception e) {
							Log.d(TAG, e.toString());
						}
					}
					
					

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						super.onFailure(statusCode, headers, responseBody, error);
						if (responseBody != null) {
							try {
								String response = new String(responseBody, "UTF-8");
								Log.d(TAG, response);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
					}
				});
		}
	}


			
		
		
}
