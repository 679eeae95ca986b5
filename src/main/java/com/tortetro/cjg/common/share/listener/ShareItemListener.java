/*
 * Click handler for the buttons of a share popup. It dismisses the popup first, then picks a
 * target from the clicked view's id. The two WeChat targets call WechatShare when the WeChat app
 * is installed and show a toast otherwise. Weibo starts SinaShareActivity with the URL and title
 * as extras, and "more" opens the system chooser with the title and URL as one string.
 * setPopupWindow must be called before any click reaches onClick.
 */
package com.tortetro.cjg.common.share.listener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.share.sina.SinaShareActivity;
import com.tortetro.cjg.common.widget.SharePopupWindow;
import com.tortetro.cjg.util.IntentUtils;
import com.tortetro.cjg.wxapi.WechatShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareItemListener implements View.OnClickListener {
	private SharePopupWindow menuWindow;
	private Context context;
	private String shareTitle;
	private String shareUrl;
	//分享图片
	private Bitmap mSharedIcon;
	
	public ShareItemListener(Context context,String shareTitle,String shareUrl,Bitmap mSharedIcon){
		this.context = context;
		this.mSharedIcon = mSharedIcon;
		this.shareTitle = shareTitle;
		this.shareUrl = shareUrl;
	}
	
	public void setPopupWindow(SharePopupWindow menuWindow){
		this.menuWindow = menuWindow;
	}
	
	@Override
	public void onClick(View v) {
		// menuWindow is dereferenced before the id switch, so every click path needs
		// setPopupWindow to have run already.
		menuWindow.dismiss();
		switch(v.getId()){
		case R.id.wechat_friend://微信好友
			IWXAPI weixinAPI = WXAPIFactory.createWXAPI(context, 
					"YOUR_WECHAT_APP_ID", false);
			if(weixinAPI.isWXAppInstalled()){
				// Empty description; the final false sends to a single friend, while the moments
				// case below passes true.
				WechatShare.shareWeb(context,
						shareTitle,shareUrl,"",mSharedIcon, false);
			} else{
				Toast.makeText(context, R.string.no_weixin, Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btnShareWeibo://微博
			Intent itShareWeibo = new Intent(context, SinaShareActivity.class);
			// SinaShareActivity reads share_url in showShareDialog and share_content in onCreate.
			// A non-null title therefore sends it down its ShareActivityTask branch, since neither
			// picture flag is set here.
			itShareWeibo.putExtra("share_url", shareUrl);
			itShareWeibo.putExtra("share_content", shareTitle);
			context.startActivity(itShareWeibo);
			break;
		case R.id.btnShareByMicroMsg://朋友圈
			IWXAPI weixinAPI2 = WXAPIFactory.createWXAPI(context, 
					"YOUR_WECHAT_APP_ID", false);
			if(weixinAPI2.isWXAppInstalled()){						
				WechatShare.shareWeb(context,
					shareTitle,shareUrl,"",mSharedIcon, true);
			} else{
				Toast.makeText(context, R.string.no_weixin, Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.moreShare://更多
			IntentUtils.showIntentChoser(context, shareTitle+shareUrl);
			break;
		default:
			break;
		}
	}

}
