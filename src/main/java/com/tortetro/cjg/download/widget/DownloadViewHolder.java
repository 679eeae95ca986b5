package com.tortetro.cjg.download.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

/**
 * The views of a game row that downloads: its download button (with its icon and a wait
 * spinner), size and version, and the progress, speed and downloaded size of a running download.
 * Each view is optional. The switch methods show one download state in the row: the button's
 * word, and the progress while a download is under way.
 */
public class DownloadViewHolder implements IDownloadStateSwitchable {

    public TextView button;
    public ImageView iv_control;
    public ProgressBar loadingForBtn;
    public TextView tvAppSize;
    public TextView tvAppInfo;
    public ProgressBar pbDownload;
    public TextView tvDownloadSpeed;
    public TextView tvDownloadedSize;

    protected final Context context;
    private int state;

    public DownloadViewHolder(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void switchToDownload() {
        show(R.string.download_state_download, false);
    }

    @Override
    public void switchToPause() {
        show(R.string.download_state_pause, true);
    }

    @Override
    public void switchToContinue() {
        show(R.string.download_state_continue, true);
    }

    @Override
    public void switchToRedownload() {
        show(R.string.download_state_redownload, false);
    }

    @Override
    public void switchToWaiting() {
        show(R.string.download_state_waiting, true);
    }

    @Override
    public void switchToPatching() {
        show(R.string.download_state_patching, true);
    }

    @Override
    public void switchToWaitingForWifi() {
        show(R.string.download_state_waiting_wifi, true);
    }

    @Override
    public void switchToInstall() {
        show(R.string.install, false);
    }

    @Override
    public void switchToInstalling() {
        show(R.string.installing, false);
    }

    @Override
    public void switchToOpen() {
        show(R.string.download_state_open, false);
    }

    @Override
    public void switchToUpgrade() {
        show(R.string.download_state_upgrade, false);
    }

    @Override
    public void switchToNotReady() {
        show(R.string.download_state_not_ready, false);
        if (button != null) {
            button.setEnabled(false);
        }
    }

    @Override
    public void setAppointmentState() {
        show(R.string.download_state_appointment, false);
    }

    /** A tap on the button is being handled: the spinner stands in for its icon. */
    @Override
    public void switching() {
        setVisible(loadingForBtn, true);
        setVisible(iv_control, false);
    }

    @Override
    public void switched() {
        setVisible(loadingForBtn, false);
        setVisible(iv_control, true);
    }

    /** The size shows as free of data charges while the free-data service is on. */
    @Override
    public void setFlowFreeView(boolean mIsSwitched) {
        if (tvAppSize != null) {
            tvAppSize.setSelected(mIsSwitched);
        }
    }

    private void show(int textId, boolean downloading) {
        if (button != null) {
            button.setEnabled(true);
            button.setText(textId);
        }
        setVisible(pbDownload, downloading);
        setVisible(tvDownloadSpeed, downloading);
        setVisible(tvDownloadedSize, downloading);
        setVisible(tvAppSize, !downloading);
        setVisible(tvAppInfo, !downloading);
        switched();
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
