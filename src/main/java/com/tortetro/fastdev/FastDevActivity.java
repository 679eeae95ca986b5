/*
 * A base activity that runs a fixed startup sequence and can swallow quick repeat taps. onCreate
 * sets TAG, then inflates and binds the layout, then calls handleIntent, initView and loadData in
 * that order, so views are already bound when initView runs. onDestroy cancels the shared Volley
 * queue's requests whose tag equals TAG.
 */
package com.tortetro.fastdev;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class FastDevActivity extends AppCompatActivity {

    //Time of the last accepted touch-down; a second one within delayTime is ignored
    private long lastClickTime = 0;
    //Delay time, default 0.3s
    private int delayTime = 300;
    /**
     * Taps are filtered only while this is false; while it is true, dispatchTouchEvent passes
     * every event straight on.
     */
    private boolean IsFastClickEnable = false;

    protected String TAG;

    protected void setTAG(){
        TAG = this.getClass().getName();;
    }

    protected void enableFastClick(boolean enable,int delay){
        this.IsFastClickEnable = enable;
        this.delayTime = delay;
    }

    protected abstract int getLayoutResId();
    protected abstract void handleIntent();
    protected abstract void initView();
    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAG must exist before anything else, since onDestroy cancels requests by it.
        setTAG();
        setContentView(getLayoutResId());
        handleIntent();
        initView();
        loadData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // A zero or negative id skips both inflation and ButterKnife binding.
        if (layoutResID<=0) {
            return;
        }
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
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
        FastDevApplication.getRequestQueue().cancelAll(TAG);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(this.IsFastClickEnable){
            return super.dispatchTouchEvent(ev);
        }
        // Only touch-down is tested; returning true consumes it, so views never see the quick
        // second press.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example with delay 300: a press accepted at 1000 and one at 1200 give a gap of 200, so
        // the second is dropped without moving lastClickTime, and a press at 1350 gives 350 and
        // passes. A negative gap, from the clock going back, also passes.
        if ( 0 <= timeD && timeD <= delayTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
