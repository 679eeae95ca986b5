package com.tortetro.cjg.friend.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame that closes its screen when the user drags it to the right by a third of its width.
 */
public class SlidingFinishFrameLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;

    public SlidingFinishFrameLayout(Context context) {
        this(context, null);
    }

    public SlidingFinishFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            if (dx > touchSlop && Math.abs(ev.getY() - downY) < dx) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(Math.max(0, event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getTranslationX() > getWidth() / 3f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    setTranslationX(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
