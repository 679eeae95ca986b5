package com.tortetro.cjg.util;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * The plain action bar of the score-wall screens (support library): a title, with the up button
 * where asked. The three flags are: up button, home icon, title shown.
 */
public class ActionBarHelper {

    public static void setup(Activity activity, ActionBar actionBar, int titleRes) {
        setTitle(activity, actionBar, activity.getString(titleRes));
    }

    public static void setupActionBar(Activity activity, ActionBar actionBar, int titleRes) {
        setup(activity, actionBar, titleRes);
    }

    public static void initActionBar(Activity activity, ActionBar actionBar, int titleRes) {
        setup(activity, actionBar, titleRes);
    }

    /** Titles the bar, with the up button. */
    public static void setTitle(Activity activity, ActionBar actionBar, String title) {
        if (actionBar == null) {
            activity.setTitle(title);
            return;
        }
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(title);
    }

    public static void setup(Activity activity, String title, boolean homeAsUp, boolean showHome, boolean showTitle) {
        ActionBar actionBar = activity instanceof AppCompatActivity
                ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar == null) {
            activity.setTitle(title);
            return;
        }
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setDisplayShowHomeEnabled(showHome);
        actionBar.setDisplayShowTitleEnabled(showTitle);
        actionBar.setTitle(title);
    }

    public static void setupActionBar(Activity activity, String title, boolean homeAsUp, boolean showHome, boolean showTitle) {
        setup(activity, title, homeAsUp, showHome, showTitle);
    }

    public static void initActionBar(Activity activity, String title, boolean homeAsUp, boolean showHome, boolean showTitle) {
        setup(activity, title, homeAsUp, showHome, showTitle);
    }
}
