/*
 * Sheet-style activity that offers feedback and service phone calls. initView slides the content
 * in from the top half. On KitKat and later it also makes the system bars translucent and moves
 * the cancel icon below the status bar. onClick, wired by the view binding, shows or hides the
 * number chooser, starts calls or feedback, and closes through finishScreen. finishScreen plays a
 * slide-out animation and then finishes with no window transition.
 */
package com.tortetro.cjg.common.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.settings.FeedBackActivity;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.ToastUtils;

public class ContactServiceActivity extends BaseFSActivity {
    /**
     * These three views are assigned by ContactServiceActivity_ViewBinding. phoneContainer is the
     * number chooser panel that onClick shows and hides.
     */
    View phoneContainer;
    View contentContainer;
    View cancelView;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ContactServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    @Override
    protected void initView() {
        Animation top50p2top = AnimationUtils.loadAnimation(this, R.anim.slide_top_50p_in);
        top50p2top.setInterpolator(new LinearInterpolator());
        contentContainer.startAnimation(top50p2top);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // The cast assumes the cancel icon sits in a LinearLayout. The params object is edited
            // in place rather than set again.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelView.getLayoutParams();
            // For example, if 10 dp is 30 px and the status bar is 72 px, the top margin is 102
            // px.
            int topMargin = ComUtil.dpToPx(10) + ComUtil.getStatesBarHeight();
            params.topMargin = topMargin;
        }
    }


    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_service;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback:
                startActivity(FeedBackActivity.newIntent(this));
                break;
            case R.id.tv_call_service_telephone:
                phoneContainer.setVisibility(View.VISIBLE);
                break;
            // Tapping the panel itself hides it again, so it works as a dismiss backdrop.
            case R.id.phone_container:
                phoneContainer.setVisibility(View.GONE);
                break;
            // Each call option hides the chooser and then closes the sheet with its animation.
            case R.id.contact_free_card_container:
                callPhone("5550100");
                phoneContainer.setVisibility(View.GONE);
                finishScreen();
                break;
            case R.id.contact_service_container:
                finishScreen();
                break;
            case R.id.contact_game_container:
                callPhone("5550199");
                phoneContainer.setVisibility(View.GONE);
                finishScreen();
                break;
            case R.id.iv_cancel:
                finishScreen();
                break;
            default:
                break;
        }
    }

    /**
     * finish is called only in onAnimationEnd, so the content slides out before the activity goes
     * away. overridePendingTransition(0, 0) stops a second window animation from playing on top of
     * it.
     */
    private void finishScreen() {
        Animation top2Top50p = AnimationUtils.loadAnimation(this, R.anim.slide_top_50p_out);
        top2Top50p.setInterpolator(new LinearInterpolator());
        top2Top50p.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentContainer.setVisibility(View.VISIBLE);
                // The cancel icon is hidden 100 ms after the slide-out starts.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelView.setVisibility(View.GONE);
                    }
                }, 100);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentContainer.setVisibility(View.GONE);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentContainer.startAnimation(top2Top50p);
    }

    @Override
    public void onBackPressed() {
        // Back finishes right away without the slide-out animation, with the window transition
        // turned off.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * ACTION_CALL dials directly and needs the CALL_PHONE permission. An empty number shows a
     * toast instead of starting a call.
     */
    private void callPhone(String phoneNumber) {
        try {
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.showMsg(this, getString(R.string.service_phone_lose));
            } else {
                Intent callIntent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phoneNumber));

                startActivity(callIntent);
            }

        } catch (Exception e) {

        }
    }
}
