// Stand-in for the NiceVideoPlayer library (not served by a registry here): keeps the one player
// that plays at a time.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    /** A player that starts takes the place of the one before, which is released. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            NiceVideoPlayer old = mVideoPlayer;
            mVideoPlayer = videoPlayer;
            if (old != null) {
                old.release();
            }
        }
    }

    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer old = mVideoPlayer;
        mVideoPlayer = null;
        if (old != null) {
            old.release();
        }
    }

    /** Called by a player that released itself. */
    void forget(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer == videoPlayer) {
            mVideoPlayer = null;
        }
    }

    /**
     * Lets the player take a back press. This player has no full-screen or small-window mode to
     * leave, so it never does.
     */
    public boolean onBackPressd() {
        return false;
    }
}
