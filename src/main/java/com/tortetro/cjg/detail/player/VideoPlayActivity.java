package com.tortetro.cjg.detail.player;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;

/**
 * A game's video (later version's detail page): the picture, the wait spinner, and the bar with
 * the progress, the played and total times and the pause button.
 */
public class VideoPlayActivity extends BaseFSActivity {

    SurfaceView surfaceView;
    SeekBar skbProgress;
    ProgressBar progressBarWait;
    LinearLayout progressContainer;
    TextView timePlayed;
    TextView timeTotal;
    ImageView pauseOrStop;
    View divider;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_play;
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
}
