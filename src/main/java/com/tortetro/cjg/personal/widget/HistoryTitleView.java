/*
 * A RelativeLayout header row that shows a title, a coloured left line and an arrow for expanded
 * or collapsed state. Its three child views are looked up once in onFinishInflate, so the setters
 * work only on an instance inflated from XML that contains those ids.
 */
package com.tortetro.cjg.personal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;

public class HistoryTitleView extends RelativeLayout {

    TextView titleView;

    ImageView indicatorView;
    
    View leftLineView;

    Context context;

    public HistoryTitleView(Context context) {
        super(context);
        this.context = context;
    }

    public HistoryTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.tv_title_name);
        indicatorView = (ImageView) findViewById(R.id.iv_indicator);
        leftLineView = findViewById(R.id.view_left_line);
    }

    public void setTitle(int stringResId) {
        titleView.setText(context.getResources().getString(stringResId));
    }
    
    public void setLeftLineColor(int color){
        leftLineView.setBackgroundColor(color);
    }

    /**
     * true shows the downward arrow and false the right-pointing one.
     */
    public void setIndicatorExpanded(boolean isExpanded) {
        if (isExpanded) {
            indicatorView.setImageResource(R.drawable.ic_arrow_red_down);
        } else {
            indicatorView.setImageResource(R.drawable.ic_arrow_right);
        }
    }

}
