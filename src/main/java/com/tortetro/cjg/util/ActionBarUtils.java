package com.tortetro.cjg.util;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetro.cjg.R;

/**
 * Puts the app's action bars up: the home/detail bar (layout action_bar_start) and the plain
 * titled bar of the account screens.
 */
public class ActionBarUtils {

    /**
     * Shows the home bar (menu, title, search, downloads) or, for a detail screen, the same bar
     * with back in place of the menu and no search. The buttons report to the activity when it
     * is a View.OnClickListener; back closes the detail screen. Returns the bar's view.
     */
    public static View makeDetailActionbarStyle(final Activity activity, String title, boolean isDetail) {
        View bar = LayoutInflater.from(activity).inflate(R.layout.action_bar_start, null);
        ((TextView) bar.findViewById(R.id.ab_title)).setText(title);
        ImageView menu = (ImageView) bar.findViewById(R.id.iv_ab_menu);
        View search = bar.findViewById(R.id.iv_ab_search);
        View download = bar.findViewById(R.id.iv_ab_download);
        View.OnClickListener listener = activity instanceof View.OnClickListener
                ? (View.OnClickListener) activity : null;
        if (isDetail) {
            menu.setImageResource(R.drawable.detail_ab_back_gray);
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            search.setVisibility(View.GONE);
        } else {
            menu.setOnClickListener(listener);
            search.setOnClickListener(listener);
        }
        download.setOnClickListener(listener);
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(bar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
        } else if (activity.getActionBar() != null) {
            android.app.ActionBar actionBar = activity.getActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(bar);
        }
        return bar;
    }

    /** A bar with the title and an up button. */
    public static void makeLoginActionbar(Activity activity, ActionBar actionBar, int titleRes) {
        if (actionBar == null) {
            activity.setTitle(titleRes);
            return;
        }
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(titleRes);
    }

    /** The later screens' bar (androidx): back and a centred title (tv_title), in layout actionbar_common. */
    public static View makeCommonActionbar(final Activity activity, androidx.appcompat.app.ActionBar actionBar, String title) {
        View bar = LayoutInflater.from(activity).inflate(R.layout.actionbar_common, null);
        ((TextView) bar.findViewById(R.id.tv_title)).setText(title);
        bar.findViewById(R.id.iv_ab_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        setCustomBar(actionBar, bar);
        return bar;
    }

    public static View makeCityActionbar(Activity activity, androidx.appcompat.app.ActionBar actionBar, String title) {
        return makeCommonActionbar(activity, actionBar, title);
    }

    public static View makeNotificationActionbar(Activity activity, androidx.appcompat.app.ActionBar actionBar, int titleRes) {
        return makeCommonActionbar(activity, actionBar, activity.getString(titleRes));
    }

    /** The login screens' bar: back (handled by the caller), the title (tv_title) and a right-hand text (tv_ab_right_tv). */
    public static View makeLoginSDKActionbar(Activity activity, androidx.appcompat.app.ActionBar actionBar, String title,
                                             View.OnClickListener backListener) {
        View bar = LayoutInflater.from(activity).inflate(R.layout.actionbar_loginsdk, null);
        ((TextView) bar.findViewById(R.id.tv_title)).setText(title);
        bar.findViewById(R.id.iv_ab_back).setOnClickListener(backListener);
        setCustomBar(actionBar, bar);
        return bar;
    }

    private static void setCustomBar(androidx.appcompat.app.ActionBar actionBar, View bar) {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(bar, new androidx.appcompat.app.ActionBar.LayoutParams(
                androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT,
                androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT));
    }
}
