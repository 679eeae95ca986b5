package third.com.snail.trafficmonitor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The network control list: hint lines above the rows, and a loading line until the rows come.
 */
public class ControlRecyclerView extends RecyclerView {

    private static final String LOADING = "…";

    private final List<String> hints = new ArrayList<>();
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loading;
    private final int lineHeight;

    public ControlRecyclerView(Context context) {
        this(context, null);
    }

    public ControlRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintPaint.setColor(Color.DKGRAY);
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        lineHeight = (int) (hintPaint.getFontSpacing() * 1.5f);
        setWillNotDraw(false);
        setClipToPadding(false);
    }

    public void showLoading() {
        loading = true;
        updatePadding();
    }

    public void hideLoading() {
        loading = false;
        updatePadding();
    }

    public boolean isLoading() {
        return loading;
    }

    public void addHint(String hint) {
        hints.add(hint);
        updatePadding();
    }

    public List<String> getHints() {
        return hints;
    }

    private void updatePadding() {
        int lines = hints.size() + (loading ? 1 : 0);
        setPadding(getPaddingLeft(), lines * lineHeight, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        float y = lineHeight - hintPaint.descent();
        for (String hint : hints) {
            c.drawText(hint, lineHeight / 2f, y, hintPaint);
            y += lineHeight;
        }
        if (loading) {
            c.drawText(LOADING, lineHeight / 2f, y, hintPaint);
        }
    }
}
