package com.tortetro.cjg.news.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.news.widget.flowlayout.TagFlowLayout;

import butterknife.ButterKnife;

/**
 * The "not interested" box of a news item (later version): the reasons to choose from, how many
 * are chosen, and the button that sends them.
 */
public class NewsIgnoreDialog extends Dialog {

    ImageView triangleView;
    RelativeLayout contentContainer;
    RelativeLayout rlOutsideBackground;
    TagFlowLayout contentView;
    TextView numView;
    TextView tv_tip;
    TextView sureView;

    public NewsIgnoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_news_ignore);
        ButterKnife.bind(this);
    }

    void uploadIgnoreResult() {
    }
}
