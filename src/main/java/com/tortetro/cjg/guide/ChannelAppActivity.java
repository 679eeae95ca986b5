package com.tortetro.cjg.guide;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.CustomLoadingView;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

/**
 * A channel's own game (later version): the game's icon and title, its gift pack, the download
 * progress and install button, and the way on to the store's home.
 */
public class ChannelAppActivity extends BaseFSActivity {

    RelativeLayout rl_detail_content;
    FSSimpleImageView appinfo_icon;
    TextView appinfo_title;
    TextView button_get_gift;
    View progressView;
    ProgressBar mDownloadProgressBar;
    TextView tvDownloadSpeed;
    TextView tvDownloadedSize;
    TextView tv_install;
    TextView tv_download_error;
    View view_channel_app_gift;
    TextView tv_spree_title;
    TextView tv_spree_desc;
    CustomLoadingView loadingGif;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_channel_app;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }

    void onClick(View view) {
        if (view.getId() == R.id.tv_channel_app_go_home) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }
}
