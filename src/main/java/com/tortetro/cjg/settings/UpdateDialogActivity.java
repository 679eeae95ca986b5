package com.tortetro.cjg.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.download.DownloadHelper;

import butterknife.ButterKnife;

/**
 * The store's own new version (update_myshelf, from the update notification): what changed,
 * its version and size; OK downloads it, the cross closes the dialog.
 */
public class UpdateDialogActivity extends Activity {

    Button btnOK;
    TextView describe;
    ImageView closeBtn;
    View view;
    TextView versionText;
    TextView downloadTips;
    TextView tv_download_size;
    TextView tv_total_size;
    TextView tv_speed;
    ProgressBar progressBar;
    View speedLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_myself_update);
        ButterKnife.bind(this);
        final AppInfo appInfo = (AppInfo) getIntent().getSerializableExtra("update_myshelf");
        if (appInfo == null) {
            finish();
            return;
        }
        describe.setText(appInfo.getDescribe());
        versionText.setText(getString(R.string.update_version_start, appInfo.getAppVersion(),
                Formatter.formatFileSize(this, appInfo.getApkSize())));
        btnOK.setText(R.string.update_now_start);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadHelper.startDownload(UpdateDialogActivity.this, appInfo, false);
                finish();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
