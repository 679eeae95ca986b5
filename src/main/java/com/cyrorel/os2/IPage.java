/*
 * Contract between a page and its hosting activity. The activity injects itself and the arguments,
 * and the page supplies its layout. Callbacks that mirror the activity lifecycle let the manager
 * drive the page through create, start, resume and teardown.
 */
package com.cyrorel.os2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

public interface IPage {
    void setActivity(Activity activity);
    Activity getActivity();
    Context getContext();
    IPageManager getPageManager();
    View findViewById(int id);
    int createLayoutId();
    void setPageArgs(Bundle pageArgs);
    Bundle getPageArgs();
    void onCreate(Bundle savedInstanceState);
    void onRestart();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onSaveInstanceState(Bundle outState);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onConfigurationChanged(Configuration newConfig);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onBackPressed();
}
