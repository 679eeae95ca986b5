package com.tortetro.cjg;

import android.os.Bundle;
import android.view.WindowManager;

import com.tortetro.fastdev.FastDevActivity;

import third.me.imid.swipebacklayout.lib.SwipeBackLayout;
import third.me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * Base screen of the later version: FastDevActivity's steps (layout, handleIntent, initView,
 * loadData; requests under TAG cancelled at the end) on an androidx AppCompatActivity, whose
 * content can be swiped away from the left edge to close it, as with the vendored
 * SwipeBackActivity (that one is a support-library activity, while these screens use the
 * androidx action bar and fragment manager).
 */
public abstract class BaseFSActivity extends FastDevActivity {

    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mHelper = new SwipeBackActivityHelper(this);
        super.onCreate(savedInstanceState);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }

    /** The window covers the status bar too (the camera screens). */
    public void setWindowFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
