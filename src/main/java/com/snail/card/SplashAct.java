/*
 * Entry screen that first asks for phone-state, storage and location permissions and builds its
 * views only after they are granted. On a first launch (isFirstAccess in the app_config
 * preferences, true when the key is absent) it waits one second, swaps the splash layout for a
 * three-page guide pager with a circle indicator, and leaves when the user taps the skip or
 * last-page button. Otherwise it posts a message to the handler, which leaves after 500 ms. Every
 * exit starts the intent chosen in onCreate from the login state and then finishes this activity.
 */
package com.snail.card;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.snail.card.util.SPUtils;
import com.snail.card.util.SystemUtils;
import com.snail.card.util.permission.OnRequestPermissionCallback;
import com.snail.card.util.permission.PermissionRqtCode;
import com.snail.card.util.permission.XPermission;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class SplashAct extends Activity {
    private FrameLayout splashLayout;
    private FrameLayout guideLayout;
    private TextView seconds;
    private TextView goNow;
    private TextView jump;

    private boolean isFirstAccess;
    private SharedPreferences sp;
    private List<Integer> images;
    private ViewPager mViewPager;

    private Intent intent;
    /**
     * Seconds left in the countdown driven by what == 1 messages; each message lowers it by one
     * until it reaches zero.
     */
    private int remain;

    /**
     * Message codes for MyHandler, which tests the literals 0 and 1 rather than these fields, so
     * the values must stay in step.
     */
    private final int NO_GUIDE = 0;
    private final int HAS_GUIDE = 1;

    /**
     * Holds the activity only through a weak reference, so a delayed message cannot keep a
     * destroyed screen alive.
     */
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * A grant runs initView before initData, because the delayed work that initData schedules uses
     * the views and the pager that initView looks up.
     */
    private OnRequestPermissionCallback mCallback = new OnRequestPermissionCallback() {
        @Override
        public void onGranted(String[] permissions) {
            initView();
            initData();
        }

        @Override
        public void onDenied(String[] permissions) {
            // A denial only shows the rationale; no view is built and no exit is scheduled from
            // this path.
            XPermission.showRationale();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.translucentStatuBar(SplashAct.this);
        setContentView(R.layout.act_splash);
        sp = SPUtils.getSp(this, "app_config");
        isFirstAccess = sp.getBoolean("isFirstAccess", true);

        // 权限申请
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        XPermission.with(SplashAct.this)
                .setOnRequestPermissionCallback(mCallback)
                .request(permissions);

        // The destination is fixed once and shared by every exit: the main screen for a logged-in
        // user, otherwise the login screen.
        if (App.getClientUser().isLogin()) {
            intent = new Intent(this, MainAct.class);
        } else {
            intent = new Intent(this, LoginAct2.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to XPermission, which then calls mCallback.
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a return from the system settings page it asks again, this time only for phone
        // state and storage, with the same callback, so a grant still builds the screen.
        if (requestCode == PermissionRqtCode.SETTINGS_REQ_CODE) {
            String[] permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            XPermission.with(SplashAct.this)
                    .setOnRequestPermissionCallback(mCallback)
                    .request(permissions);
        }
    }

    private void initView() {
        splashLayout = findViewById(R.id.splash_layout);
        guideLayout = findViewById(R.id.guide_layout);
        // These three controls are looked up inside guideLayout rather than the whole window.
        seconds = guideLayout.findViewById(R.id.seconds);
        goNow = guideLayout.findViewById(R.id.tv_now);
        jump = guideLayout.findViewById(R.id.jump);
        mViewPager = findViewById(R.id.viewpager_guide);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the last page shows the go-now button and hides skip; with three images
                // that is position 2.
                if (position == images.size() - 1) {
                    goNow.setVisibility(View.VISIBLE);
                    jump.setVisibility(View.GONE);
                } else {
                    goNow.setVisibility(View.GONE);
                    jump.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        goNow.setOnClickListener(v -> {
            // Drops any pending countdown message so the countdown cannot start the next screen a
            // second time.
            mHandler.removeMessages(HAS_GUIDE);
            startActivity(intent);
            finish();
        });

        jump.setOnClickListener(v -> {
            mHandler.removeMessages(HAS_GUIDE);
            startActivity(intent);
            finish();
        });
    }

    private void initData() {
        if (isFirstAccess) {
            // Runs one second after the grant, on the main thread through mHandler.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashLayout.setVisibility(View.GONE);
                    guideLayout.setVisibility(View.VISIBLE);
                    // The list must be filled before initMagicIndicator and the adapter run,
                    // because both read its size.
                    images = new ArrayList<>();
                    images.add(R.drawable.guide_easy);
                    images.add(R.drawable.guide_distinct);
                    images.add(R.drawable.guide_freedom);
                    initMagicIndicator();
                    mViewPager.setAdapter(new GuidePagerAdapter());
                }
            }, 1 * 1000);
        } else {
            // The what value 0 makes handleMessage start the intent and finish.
            mHandler.sendEmptyMessageDelayed(NO_GUIDE, 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both the pending message and the posted guide runnable so neither fires after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(images.size());
        circleNavigator.setCircleColor(Color.RED);
        // Tapping a dot moves the pager, and bind keeps the selected dot in step with swipes.
        circleNavigator.setCircleClickListener(index -> mViewPager.setCurrentItem(index));
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private static class MyHandler extends Handler {

        private final WeakReference<SplashAct> mActivity;

        public MyHandler(SplashAct activity) {
            mActivity = new WeakReference<>(activity);
        }

        public void handleMessage(Message msg) {

            // Null means the activity was already collected, so the message is dropped.
            SplashAct activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (msg.what == 0) {
                activity.startActivity(activity.intent);
                activity.finish();
            } else if (msg.what == 1) {
                // Example: with remain 3 the next messages show 2, 1 and 0 one second apart, and
                // the fourth message starts the intent.
                if (activity.remain <= 0) {
                    activity.startActivity(activity.intent);
                    activity.finish();
                } else {
                    activity.remain--;
                    activity.seconds.setText(String.valueOf(activity.remain));
                    activity.mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity is the whole test.
            return view == (View) object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView img = new ImageView(SplashAct.this);
            // Each page is a new ImageView whose background is the drawable id at that position.
            img.setBackgroundResource(images.get(position));
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

}
