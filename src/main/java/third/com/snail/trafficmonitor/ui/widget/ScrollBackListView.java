/*
 * A ListView with a stretchy end footer: once the last row is on screen, dragging up pulls the
 * footer image out by growing its bottom margin, and letting go animates that margin back through
 * a Scroller, whose values computeScroll writes back each frame.
 */
package third.com.snail.trafficmonitor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;

import com.tortetro.cjg.R;

public class ScrollBackListView extends ListView {

    private final String tag = ScrollBackListView.class.getSimpleName();

    public ScrollBackListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ScrollBackListView(Context context) {
        this(context, null);
    }

    public ScrollBackListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Scroller scroller;

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator(1.4f));
        spacerView = new View(context);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        spacerView.setLayoutParams(lp);
        // The spacer is added before the footer layout, so setEmptyHeight opens room above the
        // footer image; it starts at height 0.
        addFooterView(spacerView);

        View view = LayoutInflater.from(context).inflate(
                R.layout.engine_item_load_end_layout, null);
        // The image's parent in that layout must be a LinearLayout, since the margin helpers cast
        // its layout params to that type.
        footerImage = (ImageView) view.findViewById(R.id.footer_img);
        addFooterView(view);
        footerImage.getViewTreeObserver().addOnPreDrawListener(new FooterPreDrawListener(this));
    }

    private View spacerView;

    public void setEmptyHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) spacerView.getLayoutParams();
        lp.height = height;
        spacerView.setLayoutParams(lp);
    }

    public void resetEmptyHeight() {
        setEmptyHeight(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getRawY();
                float deltaY = lastTouchY - currentY;
                // With footers added, the adapter ListView returns counts them too, so this holds
                // once the last footer row is visible; a downward drag only moves the footer while
                // its margin is still above 0.
                if (getLastVisiblePosition() == getAdapter().getCount() - 1) //listview已经拖过最底部
                    if (getBottomMargin() > 0 || deltaY > 0) //只有在footer已经拉出或者向上拖动的时候才拖动footer
                    {
                        dragFooter(deltaY);
                    }
                lastTouchY = currentY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    releaseFooter();
                }
                break;
        }
        // The event still goes to ListView, so normal scrolling runs alongside the footer drag.
        return super.onTouchEvent(ev);
    }


    ImageView footerImage;

    public void setFooterVisible(boolean bVisible) {
        if (bVisible) {
            footerImage.setVisibility(View.VISIBLE);
        } else {
            footerImage.setVisibility(View.INVISIBLE);
        }
    }

    private float lastTouchY;
    private boolean pulling = false;

    private int getBottomMargin() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerImage.getLayoutParams();
        return params.bottomMargin;
    }

    private void setBottomMargin(int topMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerImage.getLayoutParams();
        params.bottomMargin = topMargin;
        footerImage.setLayoutParams(params);
    }

    private void dragFooter(float deltaY) {
        pulling = true;
        // Damps the finger: an 18 px move up adds 10 px of margin, and a move down subtracts.
        setBottomMargin(getBottomMargin() + (int) (deltaY / 1.8));
    }

    private void releaseFooter() {
        pulling = false;

        int bMargin = getBottomMargin();
        int hImg = footerImage.getHeight();

        if (hImg > 0)//回弹footer
            scroller.startScroll(0, bMargin, 0, -hImg - bMargin, 400);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame writes the Scroller's position as the margin and asks for another pass
            // until the animation ends.
            setBottomMargin(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }
}
