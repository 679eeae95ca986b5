/*
 * IntentService that fetches scratch info each time it handles an intent, built by createIntent.
 * It first checks network availability on the global context and, only when a network is
 * available, issues one request to the configured scratch info URL. The response is parsed into
 * ScratchInfoModel and handed to ScratchInfoListener. With no network the intent is dropped
 * without retry or notice.
 */
package com.tortetro.cjg.common.server;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.http.HttpRequest;
import com.tortetro.cjg.personal.model.ScratchInfoModel;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.JsonUtils;
import com.tortetro.cjg.util.NetworkUtils;

/**
 *
 *         获取我的积分刮奖信息
 */
public class ScratchInfoGetService extends IntentService {
    static String className = ScratchInfoGetService.class.getName();

    public ScratchInfoGetService() {
        super(className);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ScratchInfoGetService.class);
        return intent;
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        fetchScratchInfo();
    }

    private void fetchScratchInfo() {
        if (NetworkUtils.isNetworkAvailable(GlobalVar.getContext())) {
            // The class name doubles as the request tag. The two boolean flags and the JsonUtils
            // instance go to HttpRequest.requestWithParser as they stand.
            HttpRequest.requestWithParser(AppConfig.getInstance().scratchInfoUrl, className, ScratchInfoModel.class,
                    new ScratchInfoListener(this), false, true, new JsonUtils());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
