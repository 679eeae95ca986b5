// Stand-in for the NiceVideoPlayer library (not served by a registry here): the layer drawn over
// a NiceVideoPlayer. The player tells it each state change; while the progress timer runs it is
// asked to show the progress once a second.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class NiceVideoPlayerController extends FrameLayout {
    private static final long PROGRESS_INTERVAL = 1000;

    protected Context mContext;
    protected INiceVideoPlayer mNiceVideoPlayer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public NiceVideoPlayerController(Context context) {
        super(context);
        mContext = context;
    }

    public void setNiceVideoPlayer(INiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);

    public abstract void setImage(int resId);

    public abstract ImageView imageView();

    public abstract void setLength(long length);

    /** @param playState one of NiceVideoPlayer.STATE_* */
    protected abstract void onPlayStateChanged(int playState);

    /** Never called here: the player has no full-screen or small-window mode to change to. */
    protected abstract void onPlayModeChanged(int playMode);

    /** Back to the state before playing, when the player is released. */
    protected abstract void reset();

    protected void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    protected void cancelUpdateProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    /** Shows the player's current position and duration. */
    protected abstract void updateProgress();

    // The six calls below show and hide the feedback of the swipe gestures (seek, volume,
    // brightness), which work in full screen only; this player has no full screen, so they are
    // never made.
    protected abstract void showChangePosition(long duration, int newPositionProgress);

    protected abstract void hideChangePosition();

    protected abstract void showChangeVolume(int newVolumeProgress);

    protected abstract void hideChangeVolume();

    protected abstract void showChangeBrightness(int newBrightnessProgress);

    protected abstract void hideChangeBrightness();
}
