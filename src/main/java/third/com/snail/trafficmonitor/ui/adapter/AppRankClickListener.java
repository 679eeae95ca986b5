package third.com.snail.trafficmonitor.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import third.com.snail.trafficmonitor.engine.data.bean.AppTrafficInfo;

/**
 * A tap on a rank row opens that app's details.
 */
class AppRankClickListener implements View.OnClickListener {

    private final AppRankAdapter adapter;
    private final AppTrafficInfo info;

    AppRankClickListener(AppRankAdapter adapter, AppTrafficInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (info.packageName == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + info.packageName));
        adapter.activity.startActivity(intent);
    }
}
