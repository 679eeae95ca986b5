package com.tortetro.cjg.h5game.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.h5game.listener.FloatViewEvent;
import com.tortetro.cjg.util.ComUtil;

import java.lang.ref.WeakReference;

/**
 * The round button that floats over a web game at the left edge: a tap hands on to the game's
 * screen (FloatViewEvent). y is its distance from the top in pixels; below 0 it sits a third of
 * the way down.
 */
public class FloatView extends TextView implements View.OnClickListener {

    private final WeakReference<? extends FloatViewEvent> eventRef;

    public FloatView(Activity activity, float y, WeakReference<? extends FloatViewEvent> eventRef) {
        super(activity);
        this.eventRef = eventRef;
        setText(R.string.h5_float_view_text);
        setTextColor(0xffffffff);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.h5_float_view);
        setOnClickListener(this);
        int size = ComUtil.dpToPx(48);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT);
        params.topMargin = y < 0 ? activity.getResources().getDisplayMetrics().heightPixels / 3 : (int) y;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, params);
    }

    @Override
    public void onClick(View v) {
        FloatViewEvent event = eventRef.get();
        if (event != null) {
            event.onFloatViewClick();
        }
    }

    /** Takes the button off the screen. */
    public void destory() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
