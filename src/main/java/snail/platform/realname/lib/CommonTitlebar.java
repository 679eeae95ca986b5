/*
 * Title bar view with a back icon, a title and an optional right-hand text button, inflated from a
 * named layout into itself. Clicks on the back icon and the right text are forwarded to a single
 * OnTitleBarClicked listener. Because each click checks the listener for null, the listener may be
 * set at any time. Helpers show or hide the back icon and the right text, set the title, and
 * switch the right text between enabled and disabled with matching colours.
 */
package snail.platform.realname.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import snail.platform.realname.util.ResUtil;

public class CommonTitlebar extends RelativeLayout {

    /**
     * 返回区域
     */
    private ImageView imgBack;
    /**
     * 标题区域
     */
    private TextView titleTextView;
    /**
     * 右侧文字按钮
     */
    private TextView textRight;
    /**
     * Inflating with attachToRoot set to true returns this bar itself, so this field refers to the
     * bar.
     */
    View layoutToolbar;

    /**
     * Title栏点击监听
     */
    private OnTitleBarClicked listener;

    public CommonTitlebar(Context context) {
        this(context, null);
    }

    public CommonTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context mContext) {
        layoutToolbar = LayoutInflater.from(mContext).inflate(ResUtil.getLayoutId(mContext, "layout_common_titlebar"), this, true);
        // Makes the bar take clicks on its empty area instead of letting them reach views
        // underneath.
        layoutToolbar.setClickable(true);
        imgBack = (ImageView) layoutToolbar.findViewById(ResUtil.getViewId(mContext, "img_back"));
        titleTextView = (TextView) layoutToolbar.findViewById(ResUtil.getViewId(mContext, "txt_title"));
        textRight = (TextView) layoutToolbar.findViewById(ResUtil.getViewId(mContext, "txt_right"));
        titleTextView.setVisibility(VISIBLE);

        // Both handlers read listener at click time, so a listener set after construction still
        // receives clicks.
        textRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightViewClicked();
                }
            }
        });
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackViewClicked();
                }
            }
        });
    }


    public void setTitle(String title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public void setTitle(int resid) {
        if (titleTextView != null) {
            titleTextView.setText(resid);
        }
    }

    public void hideBack() {
        if (imgBack != null) {
            imgBack.setVisibility(View.GONE);
        }
    }
    public void showBack() {
        if (imgBack != null) {
            imgBack.setVisibility(View.VISIBLE);
        }
    }
    public void hideRightText() {
        if (textRight != null) {
            textRight.setVisibility(View.GONE);
        }
    }
    /**
     * Passes 0, which the int overload treats as no resource, so the default common_title_next
     * text is shown.
     */
    public void showRightText() {
        showRightText(0);
    }

    /**
     * A null or empty string falls back to the common_title_next string resource.
     */
    public void showRightText(String rightText) {
        if (textRight != null) {
            textRight.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(rightText))
            {
                textRight.setText(rightText);
            }
            else
            {
                textRight.setText(ResUtil.getStringId(RealNameData.getInstance().getContext(),"common_title_next"));
            }
        }
    }
    public void showRightText(int rightText) {
        if (textRight != null) {
            textRight.setVisibility(View.VISIBLE);
            // Positive values are used as string resource ids, while 0 or negative values fall
            // back to the default; for example, showRightText(0) shows common_title_next.
            if(rightText > 0)
            {
                textRight.setText(rightText);
            }
            else
            {
                textRight.setText(ResUtil.getStringId(RealNameData.getInstance().getContext(),"common_title_next"));
            }
        }
    }
    /**
     * Enables the right text and paints it with the cff4dbd21 colour resource; unabledRightText
     * disables it and uses c804dbd21 instead.
     */
    public void abledRightText() {
        if (textRight != null) {
            textRight.setEnabled(true);
            textRight.setTextColor(getResources().getColor(ResUtil.getColorId(RealNameData.getInstance().getContext(), "cff4dbd21")));
        }
    }

    public void unabledRightText() {
        if (textRight != null) {
            textRight.setEnabled(false);
            textRight.setTextColor(getResources().getColor(ResUtil.getColorId(RealNameData.getInstance().getContext(), "c804dbd21")));
        }
    }

    /**
     * Receives clicks on the back icon and on the right text.
     */
    public interface OnTitleBarClicked {
        public void onBackViewClicked();

        public void onRightViewClicked();
    }

    public void setOnToolbarClickListener(OnTitleBarClicked listener) {
        this.listener = listener;
    }

}
