package com.tortetro.cjg.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.download.widget.DownloadViewHolder;

/**
 * One game of the three-games module (per_content_game_layout): its icon with a label, its
 * title, the progress of its download over the button, and the view button.
 */
public class ThreeContentGameHolder extends DownloadViewHolder {

    FSSimpleImageView gameIcon;
    FSSimpleImageView gameIconLabel;
    TextView gameppTitle;
    ProgressBar mDownloadProgressBar;
    TextView mDownloadStateView;
    View viewBtn;

    public ThreeContentGameHolder(Context context, View view) {
        super(context, view);
    }
}
