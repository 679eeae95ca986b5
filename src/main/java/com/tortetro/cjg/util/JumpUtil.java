package com.tortetro.cjg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tortetro.cjg.common.ui.CommonDetailActivity;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.home.model.ContentModel;

/**
 * Where a tap on a home module or one of its entries leads: a page link opens in the web view, a
 * game id opens the game's detail. route is the position of the tap on the page (page, module,
 * entry) for the statistics of the caller.
 */
public class JumpUtil {

    /**
     * A module's header or "more": its page link (url), else the game that refId names.
     */
    public static void templateJump(Context context, String url, String cSource, String refId, String title, int[] route) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            openUrl(context, url, title);
        } else if (!TextUtils.isEmpty(refId) && TextUtils.isDigitsOnly(refId)) {
            openDetail(context, Integer.parseInt(refId));
        }
    }

    /**
     * One entry of a module: its link (sJumpUrl), else the game its sRefId names.
     */
    public static void itemJump(Context context, ContentModel model, int[] route) {
        if (context == null || model == null) {
            return;
        }
        templateJump(context, model.getsJumpUrl(), model.getcSource(), model.getsRefId(), model.getsTitle(), route);
    }

    private static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("webviewurl", url);
        intent.putExtra("company_name", title);
        start(context, intent);
    }

    private static void openDetail(Context context, int appId) {
        Intent intent = new Intent(context, CommonDetailActivity.class);
        intent.putExtra("id", appId);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
