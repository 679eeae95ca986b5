/*
 * Base page whose view is inflated from a layout id and stretched to the screen size, for hosting
 * by DialogPageActivity. The activity sets itself and the page arguments, reads onCreateView and
 * getLayoutParams, then calls onCreate. The lifecycle hooks are empty so subclasses override only
 * what they need.
 */
package com.cyrorel.os2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogPage implements IPage {
    private Activity activity;
    private Bundle pageArgs;

    /**
     * Inflates with no parent, so the root's own layout size attributes are dropped and sizing
     * comes from getLayoutParams instead. setActivity must have run first, since getContext
     * returns the activity.
     */
    public View onCreateView() {
        return LayoutInflater.from(getContext()).inflate(createLayoutId(), null);
    }

    /**
     * Both handled orientations take the full display size: a 1080 by 1920 portrait screen gives
     * params of 1080 by 1920. Any other orientation value leaves both at WRAP_CONTENT.
     */
    public ViewGroup.LayoutParams getLayoutParams() {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int orientation = getContext().getResources().getConfiguration().orientation;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = screenWidth;
            height = screenHeight;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = screenWidth;
            height = screenHeight;
        }
        return new ViewGroup.LayoutParams(width, height);
    }
    public int createLayoutId() {
        return 0;
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    public Activity getActivity() {
        return activity;
    }
    public Context getContext() {
        return activity;
    }
    public IPageManager getPageManager() {
        return (IPageManager) activity;
    }
    public View findViewById(int id) {
        return activity.findViewById(id);
    }
    public void setPageArgs(Bundle pageArgs) {
        this.pageArgs = pageArgs;
    }
    public Bundle getPageArgs() {
        return pageArgs;
    }
    public void onCreate(Bundle savedInstanceState) {
    }
    public void onRestart() {
    }
    public void onStart() {
    }
    public void onResume() {
    }
    public void onPause() {
    }
    public void onStop() {
    }
    public void onDestroy() {
    }
    public void onSaveInstanceState(Bundle outState) {
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
    /**
     * Calls backward() with step 0, which restores the last pushed page or, if none is left, falls
     * back to the activity's default back handling.
     */
    @Override
    public void onBackPressed() {
        getPageManager().backward();
    }
}
