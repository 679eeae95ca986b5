/*
 * Plays a video preview with its cover image. start puts the video and cover URLs into the intent,
 * and init reads them back, sets up a native player with a preview controller that shows the cover
 * and title, then starts playback. The lifecycle hooks keep the player in step: it is released on
 * stop, started again on resume if idle, and its position cleared on destroy.
 */
package com.snail.card.publishvideo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActPreviewVideoBinding;
import com.snail.card.video.PreviewController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 预览视频
 */
public class PreviewVideoAct extends BaseActivity<ActPreviewVideoBinding> {

    /**
     * Either may be null if the launching intent lacks that extra; both are passed to the player
     * and controller as they are.
     */
    private String videoUrl, coverUrl;

    /**
     * 跳转到视频预览
     *
     * @param context  上下文
     * @param videoUrl 视频链接
     * @param coverUrl 封面
     */
    public static void start(Context context, String videoUrl, String coverUrl) {
        Intent intent = new Intent(context, PreviewVideoAct.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("coverUrl", coverUrl);
        context.startActivity(intent);
    }


    @Override
    public void init() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        coverUrl = getIntent().getStringExtra("coverUrl");
        initVideo();
    }

    private void initVideo() {
        vb.nvpPublish.setVisibility(View.VISIBLE);
        vb.nvpPublish.setClickable(true);
        vb.nvpPublish.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        vb.nvpPublish.setUp(videoUrl, null);
        PreviewController controller = new PreviewController(this);
        controller.setImage(coverUrl);
        controller.setTitle("预览视频");
        vb.nvpPublish.setController(controller);
        vb.nvpPublish.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*在activity可见时，若播放器空闲则开始播放*/
        if (vb != null && NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_IDLE) {
            vb.nvpPublish.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        /*在activity不可见时重置播放状态*/
        //视频停止播放-需要重置播放状态
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*视频停止播放-销毁*/
        if (vb != null) {
            vb.nvpPublish.clearPosition();
        }
        EventBus.getDefault().unregister(this);
    }
}
