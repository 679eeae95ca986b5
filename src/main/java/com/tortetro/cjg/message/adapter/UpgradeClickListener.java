package com.tortetro.cjg.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.detail.DetailActivity;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.downloadmanager.GameManageActivity;

/**
 * The taps of the upgradable-apps row: an app opens its detail screen (the row's tag holds its
 * id), "see all" the game manager, and the one-key button starts the download of every
 * upgradable app.
 */
class UpgradeClickListener implements View.OnClickListener {

    private final UpgradeAdapter adapter;

    UpgradeClickListener(UpgradeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.context;
        int id = v.getId();
        if (id == R.id.upgradable_app_1 || id == R.id.upgradable_app_2) {
            context.startActivity(DetailActivity.newIntent(context, (Integer) v.getTag(), null)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (id == R.id.tv_see_all) {
            context.startActivity(GameManageActivity.newIntentForShowFirstTab(context, 0)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (id == R.id.tv_one_key_upgrade && adapter.appList != null) {
            for (AppInfo appInfo : adapter.appList) {
                DownloadHelper.startDownload(context, appInfo, false);
            }
        }
    }
}
