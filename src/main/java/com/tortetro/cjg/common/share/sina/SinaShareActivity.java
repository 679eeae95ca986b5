/*
 * Posts a share to Weibo, then asks for share points. onCreate reads the intent extras and the
 * saved access token. With a valid token it goes straight to showShareDialog. Otherwise it
 * authorizes, by SSO when the Weibo app is installed or by the web page when it is not, and
 * AuthListener saves the new token and resumes showShareDialog. showShareDialog starts one of four
 * AsyncTasks, each posting through HttpGetAndPost and treating a response containing "created_at"
 * as success. On success each task shows a toast and calls getSharePoints, which broadcasts to
 * GetPointsReceiver, and the activity finishes.
 */
package com.tortetro.cjg.common.share.sina;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.receiver.GetPointsReceiver;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.wxapi.WechatShare;

import java.io.File;
import java.net.URLEncoder;

public class SinaShareActivity extends Activity
{
    private ProgressDialog dialog;
    /**
     * Chosen first in showShareDialog; posts the local share image with preference-based text.
     */
    private boolean sharePic = false;
    /**
     * Checked after sharePic; posts the game image with game text.
     */
    private boolean shareGamePic = false;
    private String appId;//分享游戏红包需要
    private String gameName;//分享游戏红包需要
    private Boolean menuShareTag = false;//menu上的分享标志，无红包
    private String shareContent;//分享Activity红包任务需要
    private String shareUrl;
    private WeiboAuth mWeiboAuth;
    /** 微博微博分享接口实例 */
    private IWeiboShareAPI  mWeiboShareAPI = null;
    private SsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;
    /**
     * Written only by SharePicTask on its background thread, from the flow_is_free preference.
     */
    private boolean isFree;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        // Read before the intent is parsed because its validity decides below whether to authorize
        // or share at once.
        mAccessToken = AccessTokenKeeper
                .readAccessToken(this);

        Intent it = getIntent();
        // Without an intent neither authorization nor sharing starts.
        if(it != null) {
            appId = it.getStringExtra("key_gameid");
            gameName = it.getStringExtra("app_name");
            sharePic = it.getBooleanExtra("share_pic",false);
            shareGamePic = it.getBooleanExtra("share_game_pic",false);
            menuShareTag = it.getBooleanExtra("menu_share_tag",false);
            shareContent = it.getStringExtra("share_content");
            if (!mAccessToken.isSessionValid()) {
                mWeiboAuth = new WeiboAuth(SinaShareActivity.this, Constants.APP_KEY, Constants.REDIRECT_URL, null);
                mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(SinaShareActivity.this, Constants.APP_KEY);
                boolean isInstalledWeibo = mWeiboShareAPI.isWeiboAppInstalled();
                // 单点登录
                if (isInstalledWeibo) {
                    // SSO reports back through onActivityResult, which forwards to this handler;
                    // without that forwarding AuthListener would not be called on this path.
                    mSsoHandler = new SsoHandler(SinaShareActivity.this, mWeiboAuth);
                    mSsoHandler.authorize(new AuthListener());
                } else {
                    // 显示授权页面
                    mWeiboAuth.anthorize(new AuthListener());
                }

            } else {
                showShareDialog();
            }
        }

    }


    private void showShareDialog() {
        // Read here instead of in onCreate so the same value is used whether this runs directly or
        // from AuthListener after authorization.
        shareUrl = getIntent().getStringExtra("share_url");
        
	    // Order of precedence is sharePic, then shareGamePic, then a non-null shareContent, then
	    // plain text. For example, share_content set together with share_game_pic true runs
	    // ShareGameTask.
	    if(sharePic){
	    	File bmpFile = ComUtil.getShareImageFile("/free_stroe_share.jpeg");
	    	// A missing image gives only a toast; no task starts and nothing here finishes the
	    	// activity.
	    	if (!bmpFile.exists()) {
	            Toast.makeText(this, getResources().getString(R.string.no_image_to_share), Toast.LENGTH_LONG).show();
	    	}else{
	    		// Only this path creates the progress dialog, which is why each task's
	    		// onPostExecute checks it for null before dismissing.
	    		dialog = new ProgressDialog(SinaShareActivity.this,ProgressDialog.THEME_HOLO_LIGHT);
		        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		        dialog.setTitle(getResources().getString(R.string.share));
		        dialog.setMessage(getResources().getString(R.string.share_shareing));
		        dialog.setCancelable(true);
		        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		        {
		            @Override
		            public void onCancel(DialogInterface dialogInterface)
		            {
		                finish();
		            }
		        });
		        dialog.show();
		        SharePicTask sharePicTask = new SharePicTask();
		        sharePicTask.execute(shareUrl);
	    	}

        }else if (shareGamePic) {
        	new ShareGameTask().execute(shareUrl);
        }else if(shareContent!=null){
        	new ShareActivityTask().execute(shareUrl);
        } else {
            new ShareTask().execute(shareUrl);
        }
    }
    

    class ShareTask extends AsyncTask<String, Void, Boolean>
    {
        @Override
        protected Boolean doInBackground(String... params)
        {
            String str = null;
            if (menuShareTag) {
                // Invite text when started from the menu, otherwise game-recommendation text
                // around gameName; the URL is appended in both cases.
                str = getString(R.string.invite_friend_content) + params[0];
            } else {
                str = getString(R.string.share_good_game) + gameName + getString(R.string.share_free_tip) + params[0];
            }
            // Text-only status update, authorized with the stored token.
            String result = HttpGetAndPost.shareWeibo("https://api.weibo.com/2/statuses/update.json",str,mAccessToken.getToken());

            // Success is judged only by the substring "created_at" in the response body.
            return result.contains("created_at") ? true : false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean)
        {
            super.onPostExecute(aBoolean);
             if (aBoolean) {
                Toast.makeText(SinaShareActivity.this,R.string.share_success,Toast.LENGTH_LONG).show();
                // Points are requested only for a logged-in user, whereas the picture tasks call
                // getSharePoints on every success; finish below runs on every outcome.
                if (IdentityHelper.isLogined(GlobalVar.getInstance())) {
                    getSharePoints();
                } else {
                    finish();
                }
            } else {
                Toast.makeText(SinaShareActivity.this,R.string.share_faith,Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }
    
    class SharePicTask extends AsyncTask<String, Void, Boolean>
    {
        @Override
        protected Boolean doInBackground(String... params)
        {
	    	SharedPreferencesHelper freeFlow = new SharedPreferencesHelper();
	    	// Defaults to false when the preference is absent, which selects the default_no_free
	    	// text.
	    	isFree = freeFlow.getValue("flow_is_free", false);
            try
            {		
                // When free, the stored share_des text is used, falling back to the share_pic
                // string if empty; when not free the stored text is ignored.
                String str = new SharedPreferencesHelper().getValue("share_des", "");
    	    	if (isFree) {
	                if (TextUtils.isEmpty(str)) {
	                	str = getResources().getString(R.string.share_pic);
	                }
    	    	} else {
	                str = getResources().getString(R.string.default_no_free);
    	    	}
                // Uses the shareUrl field as the upload endpoint with the image under
                // SDCARD_ROOT/FreeStore; the text is URL-encoded as UTF-8.
                String result = HttpGetAndPost.sharePic(shareUrl,
                        WechatShare.SDCARD_ROOT + "/FreeStore" + "/free_stroe_share.jpeg",
                        URLEncoder.encode(str, "UTF-8"),mAccessToken.getToken());

                return result.contains("created_at") ? true : false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean)
        {
            super.onPostExecute(aBoolean);
            if (dialog != null)
            {
                dialog.dismiss();
            }
            if (aBoolean)
            {
                Toast.makeText(SinaShareActivity.this,R.string.share_success,Toast.LENGTH_LONG).show();
                getSharePoints();
            } else {
                Toast.makeText(SinaShareActivity.this,R.string.share_faith,Toast.LENGTH_LONG).show();
            }

            finish();
        }
    }
    
    class ShareGameTask extends AsyncTask<String, Void, Boolean>
    {
        @Override
        protected Boolean doInBackground(String... params)
        {
            try
            {
                // Same upload endpoint as the activity task, with the game image and the same text
                // ShareTask builds when menuShareTag is false.
                String result = HttpGetAndPost.sharePic("https://upload.api.weibo.com/2/statuses/upload.json",
                        WechatShare.SDCARD_ROOT + "/FreeStore" + "/free_stroe_share_game.jpeg",
                        URLEncoder.encode(getString(R.string.share_good_game) + gameName + getString(R.string.share_free_tip) + params[0], "UTF-8"),mAccessToken.getToken());

                return result.contains("created_at") ? true : false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean)
        {
            super.onPostExecute(aBoolean);
            if (dialog != null)
            {
                dialog.dismiss();
            }
            if (aBoolean)
            {
                Toast.makeText(SinaShareActivity.this,R.string.share_success,Toast.LENGTH_LONG).show();
                getSharePoints();
            } else {
                Toast.makeText(SinaShareActivity.this,R.string.share_faith,Toast.LENGTH_LONG).show();
            }

            finish();
        }
    }
    
    class ShareActivityTask extends AsyncTask<String, Void, Boolean>
    {
        @Override
        protected Boolean doInBackground(String... params)
        {
            try
            {
                // Text is the caller's shareContent followed directly by the URL, posted with the
                // activity image.
                String result = HttpGetAndPost.sharePic("https://upload.api.weibo.com/2/statuses/upload.json",
                        WechatShare.SDCARD_ROOT + "/FreeStore" + "/free_stroe_share_activity.jpeg",
                        URLEncoder.encode(shareContent + params[0], "UTF-8"),mAccessToken.getToken());
                
                return result.contains("created_at") ? true : false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return false;
        }
        
        @Override
        protected void onPostExecute(Boolean aBoolean)
        {
            super.onPostExecute(aBoolean);
            if (dialog != null)
            {
                dialog.dismiss();
            }
            if (aBoolean)
            {
                Toast.makeText(SinaShareActivity.this,R.string.share_success,Toast.LENGTH_LONG).show();
                getSharePoints();
            } else {
                Toast.makeText(SinaShareActivity.this,R.string.share_faith,Toast.LENGTH_LONG).show();
            }
            
            finish();
        }
    }
    
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
                // 保存 Token 到 SharedPreferences
                AccessTokenKeeper.writeAccessToken(SinaShareActivity.this, mAccessToken);
                showShareDialog();
            } else {
                String code = values.getString("code");
                String message = "fail:";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(SinaShareActivity.this, message, Toast.LENGTH_LONG).show();
                finish();
            }
        }

        @Override
        public void onCancel() {
            finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // Only shows the error; unlike the other outcomes it does not finish the activity.
            Toast.makeText(SinaShareActivity.this,
                    "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
            
        }
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// SSO 授权回调
		// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
		if (mSsoHandler != null) {
			// mSsoHandler is set only on the SSO path, so results arriving in other cases are
			// ignored.
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	private void getSharePoints(){
        Intent it = new Intent(SinaShareActivity.this, GetPointsReceiver.class);
    	// An empty or missing game id is replaced by the fixed id "36", which also overwrites the
    	// appId field.
    	if (TextUtils.isEmpty(appId)) {
        	appId = "36";
        }
    	it.putExtra("key_gameid", appId);
    	it.putExtra("app_name", gameName);
        // Value "2" marks the points request as coming from a share; menu_share lets the receiver
        // tell menu shares apart.
        it.putExtra("source", "2");//分享
        it.putExtra("menu_share", menuShareTag);
        // Explicit broadcast to GetPointsReceiver, after which the activity closes.
        sendBroadcast(it);
        finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes both the dialog and the activity only while a dialog exists; the default
		// back handling still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null)
		{
			dialog.dismiss();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
