/*
 * Turns a push message's extra info into a screen to open and starts it from the given context.
 * JumpActivity branches on the message's type code to build at most one Intent. Some branches show
 * a toast, start the login flow or post a bus event instead. The final step launches the Intent
 * only if one was built, adding a new-task flag when the context is not an Activity.
 */
package com.tortetro.cjg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tortetro.cjg.MainActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.detail.DetailActivity;
import com.tortetro.cjg.event.FriendScreenChangeEvent;
import com.tortetro.cjg.friend.FriendMainActivity;
import com.tortetro.cjg.guide.SplashActivity;
import com.tortetro.cjg.message.NoticeActivity;
import com.tortetro.cjg.message.model.MessagePushExInfo;
import com.tortetro.cjg.personal.MyVoucherActivity;
import com.tortetro.cjg.seekgame.recommend.CollectionActivity;

public class MessageJumpUtil {

    /**
     * A null host, a branch whose checks fail, or a branch that only toasts, starts login or posts
     * an event all leave intent null, so nothing is started. The location array is passed
     * unchanged to the collection and detail screens.
     */
    public static void JumpActivity(Context context, MessagePushExInfo host, int[] location) {
        Intent intent = null;
        if (host != null){
            switch(host.getType()) { //1-首页2-消息4-游戏5-合集6-详情7-活动8-消息分类 12-代金券 13-游戏id 跳详情 15-礼包id跳详情
                case 1:
                    intent = SplashActivity.newIntent(context);
                    break;
                case 2:
                    intent = NoticeActivity.newIntent(context);
                    break;
                case 4:
                    intent = MainActivity.newIntent(context);
                    break;
                case 5:
                    // Both page id and page title must be non-empty, though only the id reaches
                    // the Intent. A non-numeric id makes Integer.parseInt throw
                    // NumberFormatException out of this method.
                    if (!TextUtils.isEmpty(host.getPageId()) && !TextUtils.isEmpty(host.getPageTitle())){
                        intent = CollectionActivity.newIntent(context,Integer.parseInt(host.getPageId()),location);
                    }
                    break;
                case 6:
                    if (!TextUtils.isEmpty(host.getPageId())) {
                        // An id that parses to 0 shows the parse-error toast and opens nothing.
                        // For example, "0" gives the toast, while "57" opens DetailActivity for
                        // 57.
                        if (Integer.parseInt(host.getPageId()) == 0) {
                            ToastUtils.showMsg(context, R.string.app_derail_json_parse_error);
                        } else {
                            intent = DetailActivity.newIntent(context, Integer.parseInt(host.getPageId()),location);
                        }
                    }
                    break;
                case 7:
                    if (!TextUtils.isEmpty(host.getUrl())){
                        intent = CommonWebViewActivity.newIntent(context,host.getUrl());
                    }
                    break;
                case 8:
                    intent = NoticeActivity.newIntent(context);
                    break;
                // Code 26 is not listed in the comment above, but it opens the same notice screen
                // as codes 2 and 8.
                case 26:
                    intent = NoticeActivity.newIntent(context);
                    break;
                case 12:
                    // A user who is not logged in is sent to login, and the voucher screen is not
                    // opened afterwards by this code.
                    if (IdentityHelper.isLogined(context)) {
                        intent = TextUtils.isEmpty(host.getPageId()) ? null : MyVoucherActivity.newIntent(context, Integer.valueOf(host.getPageId()));
                    } else {
                        AccountUtil.userLogin(context);
                    }
                    break;
                case 13:
                    if (!TextUtils.isEmpty(host.getPageId())) {
                        if (Integer.parseInt(host.getPageId()) == 0) {
                            ToastUtils.showMsg(context, R.string.app_derail_json_parse_error);
                        } else {
                            // Same zero-id check as case 6, but this call passes an extra trailing
                            // argument of 2, and case 15 passes 1. That is what separates these
                            // paths from the plain detail call.
                            intent = DetailActivity.newIntent(context, Integer.parseInt(host.getPageId()),location,2);
                        }
                    }
                    break;
                case 15:
                    if (!TextUtils.isEmpty(host.getPageId())) {
                        if (Integer.parseInt(host.getPageId()) == 0) {
                            ToastUtils.showMsg(context, R.string.app_derail_json_parse_error);
                        } else {
                            intent = DetailActivity.newIntent(context, Integer.parseInt(host.getPageId()),location,1);
                        }
                    }
                    break;
                case 17:
                    if (IdentityHelper.isLogined(context)) {
                        // If the friend screen is already on top, posting FriendScreenChangeEvent
                        // updates it in place instead of stacking a second copy.
                        if (ComUtil.isTopActivity(FriendMainActivity.class.getName())) {
                            MainThreadBus.getInstance().post(new FriendScreenChangeEvent());
                        } else {
                            intent = FriendMainActivity.newIntent(context);
                        }
                    } else {
                        AccountUtil.userLogin(context);
                    }
                    break;
                default:
                    // Any unlisted type, including 3, opens its URL in the web view when one is
                    // present, and otherwise falls back to the notice screen.
                    if (!TextUtils.isEmpty(host.getUrl())){
                        intent = CommonWebViewActivity.newIntent(context, host.getUrl());
                    }else{
                        intent = NoticeActivity.newIntent(context);  //默认跳转消息中心
                    }
                    break;
            }
        }
        if (intent != null) {
            // Starting an activity from a non-Activity context such as a service or receiver
            // requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

}
