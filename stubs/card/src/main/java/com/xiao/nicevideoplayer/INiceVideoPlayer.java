// Stand-in for the NiceVideoPlayer library (not served by a registry here): what a controller
// may ask of its player.
package com.xiao.nicevideoplayer;

import java.util.Map;

public interface INiceVideoPlayer {
    void setUp(String url, Map<String, String> headers);

    void start();

    /** Starts and then seeks to position (ms). */
    void start(long position);

    /** Resumes after a pause, or plays again after completion or an error. */
    void restart();

    void pause();

    void seekTo(long pos);

    boolean isIdle();

    boolean isPlaying();

    boolean isPaused();

    boolean isBufferingPaused();

    boolean isCompleted();

    boolean isError();

    long getDuration();

    long getCurrentPosition();

    /** Frees the media player only. */
    void releasePlayer();

    /** Saves the position, frees the media player and resets the controller. */
    void release();
}
