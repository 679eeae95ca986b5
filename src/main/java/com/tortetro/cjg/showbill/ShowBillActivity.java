/*
 * Shows a shareable summary of the user's flow usage and earnings. When the network is up it first
 * fetches fresh statistics; fillData then reads the cached figures from a per-user preferences
 * file. In free mode fillData also fetches a share template, whose image is loaded before the
 * panel is revealed. A click on a share button renders the shareTemplate panel to a bitmap and
 * saves it on a worker thread. finishSaveHandler then closes the progress dialog and calls
 * triggerClickEvent for that button. While savePicDialog is non-null, further clicks are ignored.
 */
package com.tortetro.cjg.showbill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.share.sina.SinaShareActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.fastdev.image.BitmapUtil;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.NetworkUtils;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.image.BitmapManager;
import org.json.JSONException;
import org.json.JSONObject;
import com.tortetro.cjg.wxapi.WechatShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import third.volley.VolleyError;
import third.volley.toolbox.ImageLoader;

public class ShowBillActivity extends SwipeBackActivity implements View.OnClickListener{

	private LinearLayout shareBottom,layoutShareWechat,layoutShareWeibo,shareTemplate;
	private ImageView sharePic;
	private ImageView shareText;
	private ProgressDialog savePicDialog;
	private ProgressBar progressBar;
	private TextView totalUse,monthUse,dayUse,tvGainMoney,tvTipText;
	/**
	 * Click time and save-finish time in milliseconds, used to keep the save dialog visible for a
	 * minimum span.
	 */
	private long beginTime,endTime;
	private Context context;
	
	
	/**
	 * Runs on the main thread when the save thread finishes; msg.what 1 marks a finished save and
	 * arg1 carries the clicked view id.
	 */
	private Handler finishSaveHandler= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final int msgWhat=msg.what;
			
			final int viewId=msg.arg1;
			endTime=System.currentTimeMillis();
			
			// If the save took under a second, the dialog stays until one second has passed;
			// otherwise the delay is 200 ms, and it is never below 200 ms. For example, 300 ms
			// elapsed gives 700, 900 ms gives 100 raised to 200, and 1500 ms gives 200.
			long finalTime=endTime-beginTime;
			if(finalTime<1000){
				finalTime=1000-finalTime;
			}else{
				finalTime=200;
			}
			if(finalTime<200){
				finalTime=200;
			}
			Handler myHandler=new Handler();
			myHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(savePicDialog!=null){
						savePicDialog.dismiss();
						// Clearing the field lets onClick accept the next click.
						savePicDialog=null;
					}
					if(msgWhat==1){
						triggerClickEvent(viewId);
					}
				}
			}, finalTime);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, which setupView calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		context=this;
		setupView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches background drawables and empties the view tree so the views no longer reference
		// the decoded bitmaps.
		unbindDrawables(findViewById(R.id.rootView));
		System.gc();
	}
	
	/**
	 * Recurses depth first: children are unbound before their parent group has its children
	 * removed.
	 */
	private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
        	view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
	
	@SuppressWarnings("deprecation")
	private void setupView() {
		setContentView(R.layout.activity_share_preview);
		sharePic = (ImageView) findViewById(R.id.sharePic);
		sharePic.setImageBitmap(BitmapUtil.readBitmap(this, R.drawable.share_default));
		shareTemplate=(LinearLayout)findViewById(R.id.shareTemplate);
		shareTemplate.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapUtil.readBitmap(this, R.drawable.share_bg)));
		shareText = (ImageView) findViewById(R.id.shareText);
		shareText.setImageBitmap( BitmapUtil.readBitmap(this, R.drawable.share_text));
		shareBottom=(LinearLayout)findViewById(R.id.shareBottom);
		shareBottom.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapUtil.readBitmap(this, R.drawable.share_bottom)));
		
		totalUse = (TextView) findViewById(R.id.total_use);
		monthUse = (TextView) findViewById(R.id.month_use);
		dayUse = (TextView) findViewById(R.id.day_use);
		tvGainMoney=(TextView)findViewById(R.id.tvGainMoney);
		tvTipText=(TextView)findViewById(R.id.tvTipText);
		
		progressBar=(ProgressBar)findViewById(R.id.progressBar);
		layoutShareWechat=(LinearLayout)findViewById(R.id.layoutShareWechat);
		layoutShareWeibo=(LinearLayout)findViewById(R.id.layoutShareWeibo);
		layoutShareWechat.setOnClickListener(this);
		layoutShareWeibo.setOnClickListener(this);
		
		progressBar.setVisibility(View.VISIBLE);
		// The template stays hidden behind the progress bar. In free mode it appears when the
		// template image arrives or fails to load, and otherwise fillData shows it at once.
		shareTemplate.setVisibility(View.INVISIBLE);
		
		// With network, fillData runs once the statistics response has been handled; offline,
		// fillData runs straight from the cached values.
		getMoney();
	}
	
	private void getMoney(){
		if(NetworkUtils.isNetworkAvailable(context)){
			 GetVolumeData marketGet = new GetVolumeData("https://api.appstore.example/store/platform/freeflow/user/statistic"+ComUtil.getLoginParams());
			 marketGet.getNewData(false);
		}else{
			fillData();
		}
	}
	private void fillData(){
		
		// Statistics are stored per user in a preferences file named from the uid plus
		// account_xml; each missing value shows as 0.00元.
		String fileName=IdentityHelper.getUid(GlobalVar.getInstance())+"account_xml";
		SharedPreferencesHelper tempShared=new SharedPreferencesHelper(fileName);
		SharedPreferencesHelper sharedFree = new SharedPreferencesHelper();
		boolean isFree = sharedFree.getValue("flow_is_free", Boolean.valueOf(false));
		// In free mode the template is fetched, and the progress bar stays up until its image
		// loads or fails to load.
		if(isFree){
			totalUse.setText(getResources().getString(R.string.flow_total_free)+tempShared.getValue("cTotalFlow", "0.00元"));
			monthUse.setText(getResources().getString(R.string.flow_month_free)+tempShared.getValue("cMonthFlow", "0.00元"));
			dayUse.setText(getResources().getString(R.string.flow_day_free)+tempShared.getValue("cDayFlow", "0.00元"));
			tvTipText.setText(getString(R.string.show_bill_tvTipText));
			// This local name hides the shareTemplate layout field inside this branch only; the
			// else branch below refers to the field.
			GetShareTemplate shareTemplate= new GetShareTemplate("https://api.appstore.example/store/platform/freeflow/user/template"+ComUtil.getLoginParams());
			shareTemplate.getNewData(false);
		}else{
			tvTipText.setText(getString(R.string.show_bill_month));
			totalUse.setText(getResources().getString(R.string.flow_total_use)+tempShared.getValue("cTotalFlow", "0.00元"));
			monthUse.setText(getResources().getString(R.string.flow_month_use)+tempShared.getValue("cMonthFlow", "0.00元"));
			dayUse.setText(getResources().getString(R.string.flow_day_use)+tempShared.getValue("cDayFlow", "0.00元"));
			progressBar.setVisibility(View.GONE);
			shareTemplate.setVisibility(View.VISIBLE);
		}
		String sMoney=tempShared.getValue("sMoney", "0.00元");
		// The currency suffix is stripped, so the default 0.00元 shows as 0.00.
		tvGainMoney.setText(sMoney.replace("元", ""));
	}

	
	
	private Bitmap convertViewToBitmap(View view){
	     // Measuring with UNSPECIFIED specs lets the view take its natural size before its drawing
	     // cache is built and returned as the bitmap.
	     view.measure(View.MeasureSpec.makeMeasureSpec(0,
	                   View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
	                   View.MeasureSpec.UNSPECIFIED));
	     view.buildDrawingCache();
	     Bitmap bitmap = view.getDrawingCache();
	     view.setDrawingCacheEnabled(false);
	     return bitmap;

	}
	
	private void saveAfterLoading(String url) {
		BitmapManager.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				sharePic.setImageResource(R.drawable.pic_loading);
				progressBar.setVisibility(View.GONE);
				shareTemplate.setVisibility(View.VISIBLE);
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				// Volley may first report with a null bitmap while the load is still running; the
				// placeholder is shown and the panel stays hidden until a later call brings the
				// bitmap.
				if (response.getBitmap()!=null) {
					progressBar.setVisibility(View.GONE);
					shareTemplate.setVisibility(View.VISIBLE);
					sharePic.setImageBitmap(response.getBitmap());
				} else {
					sharePic.setImageResource(R.drawable.pic_loading);
				}
			}
		});
	}

	class GetShareTemplate extends BaseGetData {

		public GetShareTemplate(String url) {
			super(url);
		}

		@Override
		protected void bindDataToControls(String data) {
			super.bindDataToControls(data);
			if (data != null && !TextUtils.isEmpty(data)) {
				Log.d("templatess", data);
			}
			try {

				// Expects an item object holding sDesc, stored as share_des in the default
				// preferences, and cUrl, the template image to load.
				JSONObject json = new JSONObject(data);
				if (json.has("item")) {
					json = json.getJSONObject("item");
					SharedPreferencesHelper shared=new SharedPreferencesHelper();
					shared.putValue("share_des", json.getString("sDesc"));
					shared.commitValue();
					String url = json.getString("cUrl");
					if (url != null && !TextUtils.isEmpty(url)) {
						saveAfterLoading(url);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	  @Override
	  public void onClick(View v) {
		  // Ignores clicks while a save is in progress, that is, while the dialog exists.
		  if(savePicDialog==null){
				beginTime=System.currentTimeMillis();
				savePicDialog = ProgressDialog.show(this, "", getString(R.string.show_bill_dialog_text), true);
				final int viewId=v.getId();
				// The snapshot is taken on the main thread before the worker starts, because views
				// may only be touched from that thread; only the disk write runs off it.
				final Bitmap bitmap=convertViewToBitmap(shareTemplate);
				new Thread(){
					@Override
					public void run() {
						File file=ComUtil.getShareImageFile("/free_stroe_share.jpeg");
						ComUtil.savePicToDisk(bitmap, file.getAbsolutePath());
						Message msg=finishSaveHandler.obtainMessage();
						msg.what=1;
						msg.arg1=viewId;
						// Delivers to finishSaveHandler on the main thread, where the share action
						// runs once the dialog closes.
						msg.sendToTarget();
					}
				}.start();
			}
	  }
	  
	  /**
	   * Dispatches on the clicked view's id. The WeChat button shares the saved image if the app
	   * is installed and otherwise shows a toast. The Weibo button opens SinaShareActivity for a
	   * picture post.
	   */
	  private void triggerClickEvent(int viewId){
		  switch (viewId) {
			case R.id.layoutShareWechat:
				IWXAPI api=WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",false);
				boolean isInstalled=api.isWXAppInstalled();
				if(isInstalled){
					WechatShare.shareImage(context);
				}else{
					Toast.makeText(context, R.string.no_weixin, Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.layoutShareWeibo:
				Intent intent=new Intent(context, SinaShareActivity.class);
				intent.putExtra("share_pic", true);
				intent.putExtra("share_url", "https://upload.api.weibo.com/2/statuses/upload.json");
				startActivity(intent);
				break;
			default:
				break;
			}
	  }
	  
	  @Override
	  public void finish() {
		  // Any call to finish returns result code 5 to the starting activity.
		  setResult(5);
	    	super.finish();
	    }
	  
	  
	  private class GetVolumeData extends BaseGetData {

			public GetVolumeData(String url) {
				super(url);
			}

			@Override
			protected void bindDataToControls(String data) {

				// Code 0 saves the parsed statistics, 1008 prompts a fresh login, and any other
				// code shows a dialog that closes the screen.
				String resultCode = "";
				try {
					JSONObject json = new JSONObject(data);
					resultCode = json.getInt("code") + "";

					if (resultCode.equals("0")) {
						ComUtil.parseVolumeAndSave(data);
					} else if (resultCode.equals("1008")) {
						ComUtil.createDialogAndLogin(ShowBillActivity.this,
								getString(R.string.personal_expire_tip));
					} else {
						ComUtil.createDialogAndClose(ShowBillActivity.this,
								getString(R.string.personal_non_error));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after every outcome, including a parse exception, so the screen falls back
				// to the cached figures. For example, code 1008 shows the login dialog and still
				// fills in the old values.
				fillData();
			}

			@Override
			protected void bindNetworkErrorMsg(String msg) {
				ComUtil.createDialogAndClose(ShowBillActivity.this,
						getString(R.string.personal_network_error));
			}

			@Override
			protected void bindServerErrorMsg(String msg) {
				ComUtil.createDialogAndClose(ShowBillActivity.this,
						getString(R.string.personal_network_error));
			}
		}
}
