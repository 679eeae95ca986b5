/*
 * Plays one ad video and reports viewing to the server. onCreate reads adId and groupId from the
 * Intent, then issues the detail and collection-status requests. When the detail arrives,
 * initVideo builds the player and controller, starts playback and sends startPlay; a non-zero
 * reply there closes the page through isRemove. EventBus messages handled on the main thread
 * trigger the uninterest request, the stopPlay report or the exit dialog. Back presses go through
 * myDialog unless isRemove is set or the player has errored or completed.
 */
package com.snail.card.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.home.entity.HomeInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.entry.VideoDetailInfo;
import com.snail.card.entity.VideoStartInfo;
import com.snail.card.entity.VideoStopInfo;
import com.snail.card.widget.dialog.CommonDialog;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 视频页面
 */
public class VideoAct extends AppCompatActivity {

    /**
     * Built from the detail response and null until getVideoDetail succeeds, so the "go" button
     * does nothing before then.
     */
    private HomeInfo.Data data;
    private LinearLayout collect;
    private ImageView star;
    private TextView go;
    /**
     * Mirrors the server's collected flag; it is set ahead of the reply on click and then
     * corrected by the add and delete callbacks.
     */
    private boolean isCollected = false;
    /**
     * Falls back to 0 when the Intent carries no "adId" extra.
     */
    private int adId;
    private String groupId;
    private NiceVideoPlayer mNiceVideoPlayer;
    /**
     * Set when startPlay is refused so that onBackPressed closes the page without the confirmation
     * dialog.
     */
    private boolean isRemove;
    /**
     * Reused across calls to myDialog and reset to null when the user confirms the exit.
     */
    private CommonDialog dialog;

    /**
     * Runs on the main thread, so the handlers may touch views directly; any code other than the
     * three below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message msg) {
        switch (msg.what) {
            case 10005:
                unInterest();
                break;
            case 10007:
                stopPlay();
                break;
            case 10008:
                myDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video);
        App.getApp().addActivity(this);
        initView();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so Message events reach onEventBus only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        collect = findViewById(R.id.ll_video_collect);
        star = findViewById(R.id.iv_video_star);
        go = findViewById(R.id.tv_video_go);
        adId = getIntent().getIntExtra("adId", 0);
        groupId = getIntent().getStringExtra("groupId");
        // Only this request leads to initVideo, so the player exists only after a successful
        // detail response with non-null data.
        getVideoDetail();
        judgeCollect();
        setListener();
    }

    /**
     * Pauses playback while the dialog is shown. Confirming takes the same exit path as
     * onBackPressed's direct branch: the player manager gets the back press first, then the
     * activity's own handler. Cancelling resumes the video with restart.
     */
    private void myDialog() {
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.pause();
        }
        if (dialog == null) {
            dialog = new CommonDialog(this);
        }
        dialog.setTitle("确认操作")
                .setContent("直接退出无法获得奖励，确定退出吗?")
                .setSureText("退出")
                .setSureColor(R.color.red)
                .setOnDialogClickListener(sure -> {
                    if (sure) {
                        dialog.cancel();
                        dialog = null;
                        // If the player manager consumes the back press, the activity stays open.
                        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
                        // Calls AppCompatActivity's handler directly, skipping this class's
                        // onBackPressed so the dialog does not open again.
                        super.onBackPressed();
                    } else {
                        dialog.dismiss();
                        if (mNiceVideoPlayer != null) {
                            mNiceVideoPlayer.restart();
                        }
                    }
                }).show();
    }

    private void setListener() {
        collect.setOnClickListener(view -> {
            // Tapping a collected item turns the star gray at once and sends the delete;
            // isCollected itself is left for deleteCollect's callback to update.
            if (isCollected) {
                star.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_star_gray));
                deleteCollect();
            } else {
                star.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_star_red));
                // isCollected is false in this branch, so it becomes true before the add request;
                // addCollect resets it to false on failure.
                isCollected = !isCollected;
                addCollect();
            }
        });
        go.setOnClickListener(view -> {
            // Ignored until the detail has loaded.
            if (data == null) return;
            Intent intent = new Intent(this, ProgressWebViewAct.class);
            intent.putExtra("webUrl", data.adUrl);
            intent.putExtra("isCookie", false);
            startActivity(intent);
        });
    }

    /**
     * Needs data to be set; it is called only from getVideoDetail's success path.
     */
    private void initVideo() {
        mNiceVideoPlayer = findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setClickable(true);
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        mNiceVideoPlayer.setUp(data.videoUrl, null);
        CustomController controller = new CustomController(this, data);
        controller.setImage(data.firstFrameUrl);
        controller.setTitle("免粉卡");
        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.start();
        // The start is reported to the server right after start() is requested on the player.
        startPlay();
    }

    /**
     * 视频详情
     */
    private void getVideoDetail() {
        NetRequest.getVideoDetail("getAdDetail", adId, new AbsRequestCallback<VideoDetailInfo>() {
            @Override
            public void onSuccess(VideoDetailInfo bean) {
                // A non-zero code shows the server message; code 0 with null data leaves the page
                // without a player.
                if (bean.code == 0) {
                    if (bean.data != null) {
                        // Copies the detail fields into a HomeInfo.Data, the same type the list
                        // adapter passes to CustomController.
                        data = new HomeInfo.Data();
                        data.adId = bean.data.adId;
                        data.adUrl = bean.data.adUrl;
                        data.companyId = bean.data.companyId;
                        data.firstFrameUrl = bean.data.firstFrameUrl;
                        data.portraitUrl = bean.data.portraitUrl;
                        data.isCollected = bean.data.isCollected;
                        data.title = bean.data.title;
                        data.videoUrl = bean.data.videoUrl;
                        data.watched = bean.data.watched;
                        initVideo();
                    }
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 结束播放
     */
    private void stopPlay() {
        NetRequest.stopPlay("stopPlay", adId, groupId, new AbsRequestCallback<VideoStopInfo>() {
            @Override
            public void onSuccess(VideoStopInfo bean) {
                // Only failures are shown to the user; a successful report is silent.
                if (bean.code != 0) {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 开始观看
     */
    private void startPlay() {
        NetRequest.startPlay("startPlay", adId, groupId, new AbsRequestCallback<VideoStartInfo>() {
            @Override
            public void onSuccess(VideoStartInfo bean) {
                // A refusal shows a centered black toast, sets isRemove and closes the page,
                // because onBackPressed then skips the dialog.
                if (bean.code != 0) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setBgColor(Color.BLACK).setTextColor(Color.WHITE).show(bean.msg);
                    isRemove = true;
                    onBackPressed();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 不感兴趣
     */
    private void unInterest() {
        NetRequest.unInterest("unInterest", adId, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo bean) {
                if (bean.code == 0) {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setBgColor(Color.BLACK).setTextColor(Color.WHITE).show(R.string.unInterest);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 删除不感兴趣
     */
    private void deleteUnInterest() {
        NetRequest.deleteUnInterest("deleteUnInterest", adId, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo bean) {
                if (bean.code == 0) {
                    ToastUtils.showShort(getString(R.string.delete_unInterest));
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 判断是否被收藏
     */
    private void judgeCollect() {
        NetRequest.judgeCollection("judgeCollection", adId, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo bean) {
                if (bean.code == 0) {
                    // bean.data is read as the boolean collected flag that picks the red or gray
                    // star.
                    isCollected = bean.data;
                    if (isCollected) {
                        star.setBackground(ContextCompat.getDrawable(VideoAct.this, R.drawable.icon_star_red));
                    } else {
                        star.setBackground(ContextCompat.getDrawable(VideoAct.this, R.drawable.icon_star_gray));
                    }
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 删除收藏
     */
    private void deleteCollect() {
        // The delete call takes a JSON array of ids; here it is a single-element array holding
        // adId.
        JSONArray arr = new JSONArray();
        arr.put(adId);
        NetRequest.deleteCollection("deleteCollection", arr, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo bean) {
                if (bean.code == 0) {
                    // Success confirms gray. A failure or error restores red and sets isCollected
                    // to true, undoing the gray shown on click.
                    isCollected = false;
                    star.setBackground(ContextCompat.getDrawable(VideoAct.this, R.drawable.icon_star_gray));
                } else {
                    star.setBackground(ContextCompat.getDrawable(VideoAct.this, R.drawable.icon_star_red));
                    isCollected = true;
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(String msg) {
                isCollected = true;
                star.setBackground(ContextCompat.getDrawable(VideoAct.this, R.drawable.icon_star_red));
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        NetRequest.addCollection("addCollection", adId, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo bean) {
                if (bean.code == 0) {
                    // A failure or error resets isCollected to false and turns the star gray
                    // again, undoing the change made on click.
                    isCollected = true;
                    star.setBackground(ContextCompat.getDrawable(VideoAct.this, R.drawable.icon_star_red));
                } else {
                    isCollected = false;
                    star.setBackground(ContextCompat.getDrawable(VideoAct.this, R.drawable.icon_star_gray));
                    ToastUtils.showShort(bean.msg);
                }
            }

            @Override
            public void onError(String msg) {
                isCollected = false;
                star.setBackground(ContextCompat.getDrawable(VideoAct.this, R.drawable.icon_star_gray));
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a paused player is restarted. The state is read through a static call on
        // NiceVideoPlayer, not on this instance.
        if (mNiceVideoPlayer != null && NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_PAUSED) {
            mNiceVideoPlayer.restart();
        }
    }

    @Override
    public void onBackPressed() {
        // The page exits directly once startPlay was refused, playback failed or the video
        // finished; otherwise the confirm dialog is shown.
        if (isRemove || NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_ERROR ||
                NiceVideoPlayer.getCurrentState() == NiceVideoPlayer.STATE_COMPLETED) {
            if (NiceVideoPlayerManager.instance().onBackPressd()) return;
            super.onBackPressed();
        } else {
            myDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNiceVideoPlayer != null) {
            // Clears this player's saved position before the manager releases the current player.
            mNiceVideoPlayer.clearPosition();
        }
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        EventBus.getDefault().unregister(this);
    }
}
