package third.com.snail.trafficmonitor.ui.widget.RiseNumberTextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A number that counts up from 0 to its value when started.
 */
public class RiseNumberTextView extends TextView {

    private float number;
    private boolean isInt = true;
    private long duration = 1000;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        isInt = true;
        return this;
    }

    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        isInt = false;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public float getNumber() {
        return number;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                show((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
        show(0);
    }

    private void show(float value) {
        setText(isInt ? String.valueOf((int) value) : String.format(Locale.US, "%.2f", value));
    }
}
