/*
 * Base page for PageActivity, which shows it with setContentView and the id from createLayoutId.
 * The activity sets itself and the arguments before onCreate. Lifecycle hooks are empty for
 * subclasses to override.
 */
package com.cyrorel.os2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

public class Page implements IPage {
    private Activity activity;
    private Bundle pageArgs;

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
    /**
     * Casts the host, so the page must live in an activity that implements IPageManager, such as
     * PageActivity.
     */
    public IPageManager getPageManager() {
        return (IPageManager) activity;
    }
    /**
     * Searches the activity's content, which holds this page's layout once the activity has set it
     * with setContentView.
     */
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
    @Override
    public void onBackPressed() {
        getPageManager().backward();
    }
}
