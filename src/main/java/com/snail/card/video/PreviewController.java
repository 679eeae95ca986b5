/*
 * Builds a simpler overlay for previewing one video: cover image, title, loading and error panels,
 * a remaining-seconds counter and a centre play button. It inflates its binding, pads the top bar
 * under the translucent status bar, and lets the player drive the view through onPlayStateChanged,
 * reset and the progress timer started on STATE_PREPARED. Back releases the player before leaving
 * the Activity, while retry and the centre button both call restart. Unlike CustomController, it
 * posts no events and has no favourite or volume handling.
 */
package com.snail.card.video;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.snail.card.App;
import com.snail.card.databinding.PreviewControllerBinding;
import com.xiao.nicevideoplayer.ChangeClarityDialog;
import com.xiao.nicevideoplayer.INiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * <p>
 * 预览播放控制器
 * </p>
 */
public class PreviewController extends NiceVideoPlayerController implements SeekBar.OnSeekBarChangeListener,
        ChangeClarityDialog.OnClarityChangedListener {

    /**
     * Must be an Activity, because init and the back button cast it.
     */
    private final Context mContext;
    private PreviewControllerBinding vb;


    public PreviewController(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        vb = PreviewControllerBinding.inflate(LayoutInflater.from(mContext), this, true);

        NiceUtil.translucentStatuBar((Activity) mContext);

        int statusBarHeight = NiceUtil.getStatusBarHeight(App.getApplication()) + NiceUtil.dp2px(mContext, 10);
        // Top padding is the status bar height plus NiceUtil.dp2px(10), so the bar sits below the
        // translucent status bar set just above.
        vb.rlTop.setPadding(0, statusBarHeight, 0, NiceUtil.dp2px(mContext, 10));

        setListener();
    }

    private void setListener() {
        vb.ivBack.setOnClickListener((v) -> {
            // Releases the player before going back, so playback ends along with the screen.
            mNiceVideoPlayer.release();
            ((Activity) mContext).onBackPressed();
        });
        vb.tvRetry.setOnClickListener((v -> {
            mNiceVideoPlayer.restart();
        }));
        // The centre button is shown only after completion and replays from there.
        vb.ivCenterStart.setOnClickListener(v -> {
            mNiceVideoPlayer.restart();
        });
    }

    @Override
    public ImageView imageView() {
        return vb.ivBg;
    }

    @Override
    public void setImage(int resId) {
        vb.ivBg.setImageResource(resId);
    }

    /**
     * image：视频封面图
     */
    public void setImage(String image) {
        Glide.with(mContext).load(image).into(vb.ivBg);
    }

    @Override
    public void setNiceVideoPlayer(INiceVideoPlayer niceVideoPlayer) {
        super.setNiceVideoPlayer(niceVideoPlayer);
    }

    @Override
    public void setTitle(String title) {
        // Unlike CustomController, the given title is shown as is.
        vb.tvTitle.setText(title);
    }

    @Override
    public void setLength(long length) {
    }

    @Override
    protected void hideChangeVolume() {
    }

    @Override
    protected void hideChangePosition() {
    }

    @Override
    protected void hideChangeBrightness() {
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                // The cover shows while preparing. It gets hidden once playing, paused or
                // buffering.
                vb.ivBg.setVisibility(View.VISIBLE);
                // The replay button is hidden here so that it shows only after completion.
                vb.ivCenterStart.setVisibility(View.GONE);
                vb.llCustomControllerLoading.setVisibility(View.VISIBLE);
                vb.tvCustomControllerLoadText.setText("正在准备...");
                vb.llError.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PREPARED:
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
            case NiceVideoPlayer.STATE_PAUSED:
                vb.ivBg.setVisibility(View.GONE);
                vb.llCustomControllerLoading.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                // Unlike CustomController, buffering here also hides the cover.
                vb.ivBg.setVisibility(View.GONE);
                vb.llCustomControllerLoading.setVisibility(View.VISIBLE);
                vb.tvCustomControllerLoadText.setText("正在缓冲...");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                // Stops the timer so updateProgress no longer runs, then shows the retry panel.
                cancelUpdateProgressTimer();
                vb.llError.setVisibility(View.VISIBLE);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                cancelUpdateProgressTimer();
                // Stops the timer and shows the centre button for a replay.
                vb.ivCenterStart.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void reset() {
        // Returns to the pre-play look: timer off, cover shown, and the loading, error and
        // countdown views hidden.
        cancelUpdateProgressTimer();
        vb.ivBg.setVisibility(View.VISIBLE);

        vb.llCustomControllerLoading.setVisibility(View.GONE);
        vb.llError.setVisibility(View.GONE);
        vb.tvTime.setVisibility(View.GONE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A paused or buffering-paused player is resumed before the seek.
        if (mNiceVideoPlayer.isBufferingPaused() || mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();
        }
        // Progress is a percentage of the duration. For example, 60000 ms at progress 50 gives
        // 30000 ms.
        long position = (long) (mNiceVideoPlayer.getDuration() * seekBar.getProgress() / 100f);
        mNiceVideoPlayer.seekTo(position);
    }

    @Override
    protected void updateProgress() {
        long position = mNiceVideoPlayer.getCurrentPosition();
        long duration = mNiceVideoPlayer.getDuration();
        // Whole seconds left, truncated. For example, duration 9000 and position 2500 give
        // 6500/1000 = 6.
        vb.tvTime.setText(String.valueOf((duration - position) / 1000));
        vb.tvTime.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showChangeVolume(int newVolume) {
    }

    @Override
    protected void showChangePosition(long newPositionProgress, int newProgress) {
    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {
    }

    @Override
    public void onClarityChanged(int clarityIndex) {
    }

    @Override
    public void onClarityNotChanged() {
    }
}
