/*
 * Builds the overlay drawn over a NiceVideoPlayer for one feed item. It inflates its binding, pads
 * the top bar below the translucent status bar, and wires taps for back, close, profile, mute,
 * favourite, ad link and retry. Favourite state lives in isCollected: it is read from data, the
 * icon changes at once on a tap, and the addCollection/deleteCollection callbacks confirm or roll
 * it back. The player drives the view through onPlayStateChanged, reset and the progress timer,
 * which starts on STATE_PREPARED and stops on error or completion. Back, close and completion are
 * posted as EventBus messages, and volume keys are taken over to adjust the music stream.
 */
package com.snail.card.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.base.entity.CommonInfo;
import com.snail.card.databinding.CustomControllerBinding;
import com.snail.card.home.entity.HomeInfo;
import com.snail.card.mine.activity.HomepageAct;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.xiao.nicevideoplayer.ChangeClarityDialog;
import com.xiao.nicevideoplayer.INiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * <p>
 * 视频播放控制器
 * </p>
 */
public class CustomController extends NiceVideoPlayerController implements SeekBar.OnSeekBarChangeListener,
        ChangeClarityDialog.OnClarityChangedListener {

    /**
     * Must be an Activity, because init and the back button cast it to Activity.
     */
    private final Context mContext;
    private CustomControllerBinding vb;
    /**
     * Filled lazily from AUDIO_SERVICE by setVoice or the volume tap. onKeyDown uses it directly
     * and relies on init having already run setVoice.
     */
    private AudioManager audioManager;
    /**
     * Feed item for this page. It is null only when the one-argument constructor is used, and then
     * the name and title are left unset.
     */
    private HomeInfo.Data data;
    /**
     * Local favourite flag that matches the star icon and decides which request the next tap
     * sends.
     */
    private boolean isCollected = false;

    /**
     * data stays null here, but the head, ad-link and favourite handlers read fields of data.
     */
    public CustomController(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomController(Context context, HomeInfo.Data data) {
        super(context);
        mContext = context;
        this.data = data;
        // Only the exact string "Y" counts as collected, so null or any other value means not
        // collected. It must be set before init, which paints the star from it.
        isCollected = "Y".equals(data.isCollected);

        init();
    }

    private void init() {
        // attachToRoot is true, so the layout becomes a child of this controller and every view
        // below is reached through vb.
        vb = CustomControllerBinding.inflate(LayoutInflater.from(mContext), this, true);

        NiceUtil.translucentStatuBar((Activity) mContext);

        // Top padding is the status bar height plus NiceUtil.dp2px(10), so the top bar clears the
        // translucent status bar set just above.
        int statusBarHeight = NiceUtil.getStatusBarHeight(App.getApplication()) + NiceUtil.dp2px(mContext, 10);
        vb.rlCustomControllerTop.setPadding(0, statusBarHeight, 0, NiceUtil.dp2px(mContext, 10));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_x_white);
        // setCompoundDrawables draws nothing without bounds, so the icon is pinned at 20x20 pixels
        // rather than its intrinsic size.
        drawable.setBounds(0, 0, 20, 20);
        vb.tvCustomControllerLose.setCompoundDrawables(drawable, null, null, null);

        if (isCollected) {
            vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_red));
        } else {
            vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_gray));
        }
        if (data != null) {
            vb.tvName.setText("蜗牛用户" + data.companyId);
            vb.tvTitle.setText(data.title);
        }
        // Sets the volume icon from the current mute state of the music stream.
        setVoice();

        setListener();
    }

    private void setListener() {
        // While playback is still active, back only posts message 10008 for an EventBus subscriber
        // to handle. Only after completion or error does it fall through to the Activity's own
        // back handling.
        vb.ivCustomControllerBack.setOnClickListener(v -> {
            int state = NiceVideoPlayer.getCurrentState();
            // neither completed (7) nor error (-1)
            if ((state != 7) && (state != -1)) {
                Message message = Message.obtain();
                message.what = 10008;
                EventBus.getDefault().post(message);
            } else {
                ((Activity) mContext).onBackPressed();
            }
        });
        // Close does nothing locally. It posts message 10005 and leaves the action to the
        // subscriber.
        vb.tvCustomControllerLose.setOnClickListener(v -> {
            Message message = Message.obtain();
            message.what = 10005;
            EventBus.getDefault().post(message);
        });
        // Opens the profile page keyed by the item's companyId as a string.
        vb.civCustomControllerHead.setOnClickListener((v) -> HomepageAct.start(mContext,
                String.valueOf(data.companyId)));

        // Toggles mute on STREAM_MUSIC and swaps the icon to match the new state. Below API 23,
        // isStreamMute is looked up by reflection, and any failure counts as not muted, so that
        // tap mutes.
        vb.rivCustomControllerVolume.setOnClickListener((v) -> {
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            boolean isMute;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isMute = audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
            } else {
                try {
                    Method method = AudioManager.class.getMethod("isStreamMute", int.class);
                    isMute = (boolean) method.invoke(audioManager, AudioManager.STREAM_MUSIC);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    isMute = false;
                    System.out.println(e);
                }
            }
            if (isMute) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                vb.rivCustomControllerVolume.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_volume_open));
            } else {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                vb.rivCustomControllerVolume.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_volume_close));
            }
        });
        // The icon flips before the request is sent. isCollected changes only in the add/delete
        // callbacks, which also restore the icon if the server refuses or the call fails.
        vb.llCustomControllerCollect.setOnClickListener((v) -> {
            if (isCollected) {  //已收藏
                vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_gray));
                deleteCollect();
            } else {
                vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_red));
                addCollect();
            }
        });
        // Opens the item's adUrl in the in-app web page with isCookie set to false.
        vb.tvCustomControllerGo.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, ProgressWebViewAct.class);
            intent.putExtra("webUrl", data.adUrl);
            intent.putExtra("isCookie", false);
            mContext.startActivity(intent);
        });
        // Restarts after an error. The error panel stays visible until onPlayStateChanged sees
        // STATE_PREPARING or reset runs.
        vb.tvCustomControllerRetry.setOnClickListener((v -> {
            mNiceVideoPlayer.restart();
        }));
    }

    /**
     * 取消收藏
     */
    private void deleteCollect() {
        // The delete endpoint takes a JSON array of ids, and this sends a one-element array
        // holding the item's adId.
        JSONArray ids = new JSONArray();
        ids.put(data.adId);

        NetRequest.deleteCollection("deleteCollection", ids, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo commonInfo) {
                // Code 0 means success, so not collected is confirmed. Any other code puts the red
                // star back, keeps isCollected true and toasts the server message.
                if (commonInfo.code == 0) {
                    isCollected = false;
                    vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_gray));
                } else {
                    vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_red));
                    isCollected = true;
                    ToastUtils.showShort(commonInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                // On a request error the item is treated as still collected, so the red star
                // returns.
                isCollected = true;
                vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_red));
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // Unlike deleteCollect, this sends the single adId directly rather than an array.
        NetRequest.addCollection("addCollection", data.adId, new AbsRequestCallback<CommonInfo>() {
            @Override
            public void onSuccess(CommonInfo commonInfo) {
                // Mirrors deleteCollect: code 0 keeps the red star and sets isCollected. Any other
                // code reverts to grey and toasts the message.
                if (commonInfo.code == 0) {
                    isCollected = true;
                    vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_red));
                } else {
                    isCollected = false;
                    vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_gray));
                    ToastUtils.showShort(commonInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                // A failed add leaves the item uncollected and the star grey.
                isCollected = false;
                vb.ivCustomControllerStar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_star_gray));
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public ImageView imageView() {
        // The cover view handed to the player base class; it is the same view that both setImage
        // overloads fill.
        return vb.ivCustomControllerBg;
    }

    /**
     * Length is ignored. The time view shows the remaining seconds from updateProgress instead.
     */
    @Override
    public void setLength(long length) {
    }

    @Override
    public void setImage(int resId) {
        vb.ivCustomControllerBg.setImageResource(resId);
    }

    /**
     * image：视频封面图
     */
    public void setImage(String image) {
        // Glide loads the cover from the given URL or path into the background view.
        Glide.with(mContext).load(image).into(vb.ivCustomControllerBg);
    }

    @Override
    public void setNiceVideoPlayer(INiceVideoPlayer niceVideoPlayer) {
        super.setNiceVideoPlayer(niceVideoPlayer);
    }


    /**
     * Ignored, because the title comes from data in init.
     */
    @Override
    public void setTitle(String title) {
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
            // Preparing shows the cover and loading text, hides any earlier error panel, and
            // re-reads the mute state so the icon matches the stream.
            case NiceVideoPlayer.STATE_PREPARING:
                vb.ivCustomControllerBg.setVisibility(View.VISIBLE);
                vb.llCustomControllerLoading.setVisibility(View.VISIBLE);
                vb.tvCustomControllerLoadText.setText("正在准备...");
                vb.llCustomControllerError.setVisibility(View.GONE);

                setVoice();
                break;
            case NiceVideoPlayer.STATE_PREPARED:
                // The progress timer starts only once the player is prepared, and from then on it
                // drives updateProgress.
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
            case NiceVideoPlayer.STATE_PAUSED:
                // Playing and paused both hide the cover and the loading panel.
                vb.ivCustomControllerBg.setVisibility(View.GONE);
                vb.llCustomControllerLoading.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                // Buffering shows the loading panel but leaves the cover's visibility as it was.
                vb.llCustomControllerLoading.setVisibility(View.VISIBLE);
                vb.tvCustomControllerLoadText.setText("正在缓冲...");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                // The timer is stopped first so updateProgress no longer runs, then the retry
                // panel is shown.
                cancelUpdateProgressTimer();
                vb.llCustomControllerError.setVisibility(View.VISIBLE);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                // Completion stops the timer and posts message 10007 on EventBus, with no local UI
                // change.
                cancelUpdateProgressTimer();
                Message message = Message.obtain();
                message.what = 10007;
                EventBus.getDefault().post(message);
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
        vb.ivCustomControllerBg.setVisibility(View.VISIBLE);

        vb.llCustomControllerLoading.setVisibility(View.GONE);
        vb.llCustomControllerError.setVisibility(View.GONE);
        vb.tvCustomControllerTime.setVisibility(View.GONE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A paused or buffering-paused player is resumed before the seek.
        if (mNiceVideoPlayer.isBufferingPaused() || mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();
        }
        // Progress is a percentage of the duration. For example, 60000 ms at progress 25 gives
        // 60000*25/100 = 15000 ms.
        long position = (long) (mNiceVideoPlayer.getDuration() * seekBar.getProgress() / 100f);
        mNiceVideoPlayer.seekTo(position);
    }

    @Override
    protected void updateProgress() {
        long position = mNiceVideoPlayer.getCurrentPosition();
        long duration = mNiceVideoPlayer.getDuration();
        // Shows whole seconds remaining, truncated. For example, duration 15000 and position 4200
        // give 10800/1000 = 10.
        vb.tvCustomControllerTime.setText(String.valueOf((duration - position) / 1000));
        vb.tvCustomControllerTime.setVisibility(View.VISIBLE);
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

    /**
     * Only reads the mute state and sets the icon. Below API 23 it uses reflection, and if that
     * fails isMute stays false, so the open icon shows.
     */
    private void setVoice() {
        if (audioManager == null) {
            audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        boolean isMute = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isMute = audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
        } else {
            try {
                Method method = AudioManager.class.getMethod("isStreamMute", int.class);
                isMute = (boolean) method.invoke(audioManager, AudioManager.STREAM_MUSIC);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                System.out.println(e);
            }
        }
        if (isMute) {
            vb.rivCustomControllerVolume.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_volume_close));
        } else {
            vb.rivCustomControllerVolume.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_volume_open));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Volume keys adjust the music stream, refresh the icon and return true, so they never
            // reach super.onKeyDown.
            case KeyEvent.KEYCODE_VOLUME_UP:
                LogUtils.i("音量+");
                // FLAG_SHOW_UI shows the system volume panel, and setVoice then resyncs the icon
                // with the stream.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                setVoice();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                LogUtils.i("音量-");
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                setVoice();
                return true;
        }

        // All other keys go to the base controller.
        return super.onKeyDown(keyCode, event);
    }
}
