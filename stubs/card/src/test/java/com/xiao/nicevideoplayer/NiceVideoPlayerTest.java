package com.xiao.nicevideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The play states that the card app's video controllers react to, on the platform MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class NiceVideoPlayerTest {
    private static final String URL = "http://127.0.0.1/video.mp4";

    /** Records the states it is told; starts the progress timer once prepared, as the app's do. */
    static class RecordingController extends NiceVideoPlayerController {
        final List<Integer> states = new ArrayList<>();
        int resets;
        int progressUpdates;

        RecordingController(Context context) {
            super(context);
        }

        @Override
        protected void onPlayStateChanged(int playState) {
            states.add(playState);
            if (playState == NiceVideoPlayer.STATE_PREPARED) {
                startUpdateProgressTimer();
            } else if (playState == NiceVideoPlayer.STATE_COMPLETED || playState == NiceVideoPlayer.STATE_ERROR) {
                cancelUpdateProgressTimer();
            }
        }

        @Override
        protected void reset() {
            resets++;
            cancelUpdateProgressTimer();
        }

        @Override
        protected void updateProgress() {
            progressUpdates++;
        }

        @Override public void setTitle(String title) { }
        @Override public void setImage(int resId) { }
        @Override public ImageView imageView() { return null; }
        @Override public void setLength(long length) { }
        @Override protected void onPlayModeChanged(int playMode) { }
        @Override protected void showChangePosition(long duration, int newPositionProgress) { }
        @Override protected void hideChangePosition() { }
        @Override protected void showChangeVolume(int newVolumeProgress) { }
        @Override protected void hideChangeVolume() { }
        @Override protected void showChangeBrightness(int newBrightnessProgress) { }
        @Override protected void hideChangeBrightness() { }
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    @After
    public void tearDown() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    private NiceVideoPlayer player(RecordingController controller, String url) {
        NiceVideoPlayer player = new NiceVideoPlayer(activity);
        player.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        player.setUp(url, null);
        player.setController(controller);
        return player;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsPausesResumesCompletesAndPlaysAgain() {
        RecordingController controller = new RecordingController(activity);
        NiceVideoPlayer player = player(controller, URL);

        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2, 3), controller.states);
        assertEquals(NiceVideoPlayer.STATE_PLAYING, NiceVideoPlayer.getCurrentState());
        assertEquals(10_000, player.getDuration());

        idle(3_000);
        assertTrue("the timer asks for progress every second", controller.progressUpdates >= 2);
        player.pause();
        assertEquals(NiceVideoPlayer.STATE_PAUSED, NiceVideoPlayer.getCurrentState());
        player.restart();
        assertEquals(NiceVideoPlayer.STATE_PLAYING, NiceVideoPlayer.getCurrentState());

        idle(15_000);
        assertEquals(NiceVideoPlayer.STATE_COMPLETED, NiceVideoPlayer.getCurrentState());
        int updates = controller.progressUpdates;
        idle(3_000);
        assertEquals("the timer stops with the video", updates, controller.progressUpdates);

        controller.states.clear();
        player.restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2, 3), controller.states);
    }

    @Test
    public void aSourceThatCannotOpenEndsInError() {
        RecordingController controller = new RecordingController(activity);
        NiceVideoPlayer player = player(controller, "http://127.0.0.1/missing.mp4");
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NiceVideoPlayer.STATE_ERROR, NiceVideoPlayer.getCurrentState());
        assertTrue(player.isError());
    }

    @Test
    public void startingAnotherPlayerReleasesTheFirst() {
        RecordingController first = new RecordingController(activity);
        NiceVideoPlayer one = player(first, URL);
        one.start();
        shadowOf(Looper.getMainLooper()).idle();
        int resets = first.resets;

        RecordingController second = new RecordingController(activity);
        NiceVideoPlayer two = player(second, URL);
        two.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(resets + 1, first.resets);
        assertEquals(two, NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        assertEquals(NiceVideoPlayer.STATE_PLAYING, NiceVideoPlayer.getCurrentState());

        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        assertEquals(NiceVideoPlayer.STATE_IDLE, NiceVideoPlayer.getCurrentState());
    }
}
