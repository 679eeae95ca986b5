/*
 * Handles clicks on the share popup's buttons. It dismisses the popup, copies the share_url
 * preference (or the invite URL resource when unset) into activity_share_url, and then shares
 * according to the clicked view's id. The popup is attached after construction with
 * setPopupWindow, because the popup itself is built with this listener.
 */
package com.tortetro.cjg.common.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.share.sina.SinaShareActivity;
import com.tortetro.cjg.common.widget.SharePopupWindow;
import com.tortetro.cjg.util.IntentUtils;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.wxapi.WechatShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class SlideMenuInviteClickListener implements View.OnClickListener {

	private SharePopupWindow popupWindow;
	private Context context;

	public SlideMenuInviteClickListener(Context context) {
		this.context = context;
	}

	public SharePopupWindow getPopupWindow() {
		return popupWindow;
	}

	public void setPopupWindow(SharePopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// Null when setPopupWindow was never called; the share still goes ahead.
		if (popupWindow != null)
			popupWindow.dismiss();
		SharedPreferencesHelper helper = new SharedPreferencesHelper();
		String urlValue = helper.getValue("share_url",
				context.getString(R.string.invite_share_url));
		helper.putValue("activity_share_url", urlValue);
		helper.commitValue();
		switch (v.getId()) {
		case R.id.wechat_friend:
			// The isTimeline flag passed to WechatShare.shareWeb is false here and true for
			// btnShareByMicroMsg.
			wechatShare(false);
			break;
		case R.id.btnShareWeibo:
			//新浪微博
		    Intent intentSina = new Intent(context,  SinaShareActivity.class);
		    intentSina.putExtra("share_url", urlValue);
		    intentSina.putExtra("menu_share_tag", true);
		    context.startActivity(intentSina);
			break;
		case R.id.btnShareByMicroMsg:
			//微信
			wechatShare(true);
			break;
		case R.id.moreShare:
			//更多
			IntentUtils.showIntentChoser(context, context
                    .getResources().getString(R.string.invite_friend_content)+ " " 
                            + urlValue);	
			break;
		}
	}

	private void wechatShare(boolean isTimeline) {
		IWXAPI api;

		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",
				false);
		// Without the WeChat app installed only a toast is shown, and menu_share is not written.
		if (api.isWXAppInstalled()) {
			SharedPreferencesHelper helper = new SharedPreferencesHelper();
			helper.putValue("menu_share", true);
			helper.commitValue();
			String shareTitle = new SharedPreferencesHelper().getValue(
					"share_title", context
							.getString(R.string.invite_friend_title));
			String shareUrl = new SharedPreferencesHelper().getValue(
					"share_url", context.getString(R.string.invite_share_url));

			WechatShare.shareWeb(context, shareTitle, shareUrl, context
					.getString(R.string.invite_friend_content), null,
					isTimeline);
		} else {
			Toast.makeText(context, R.string.no_weixin, Toast.LENGTH_LONG)
					.show();
		}
	}
}
