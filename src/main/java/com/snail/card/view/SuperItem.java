/*
 * Builds a settings-style row: a FrameLayout that inflates view_super_item and shows an optional
 * icon, a main title, an optional subtitle and one right-hand accessory chosen by a tip type. The
 * constructor reads the SuperItem XML attributes, binds the child views, then pushes each value
 * through the public setters. The tipType field is shared state: setTipType stores it and switches
 * visibility among the accessory views, and setTip later reads it to pick which view gets the
 * text. A type change should therefore come before the matching setTip call.
 */
package com.snail.card.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.snail.card.R;

public class SuperItem extends FrameLayout {

    /**
     * Child views bound in initView; they stay null until the constructor has called it.
     */
    ImageView mIcon;
    TextView mFirstTitle;
    TextView mSecondTitle;
    TextView mTipWithRedOval;
    TextView mTipWithoutRedOval;
    TextView mPanelClick;
    CheckBox mPanelCheckBox;


    /**
     * Accessory modes for setTipType and the tip_type attribute. 0 has no case of its own in
     * setTipType and is served by its default branch, which shows the arrow row with the plain
     * tip.
     */
    public static final int TIP_WITH_RED_OVAL = 1;
    public static final int TIP_WITHOUT_RED_OVAL = 0;
    public static final int TIP_WITHOUT_ARROW = 2;
    public static final int PANEL_CLICK = 3;
    public static final int PANEL_CHECKBOX = 4;
    public static final int TIP_WHITH_IMG = 5;

    /**
     * Arrow row holding the red-oval tip, the plain tip and the image tip; it is hidden as a whole
     * in the no-arrow, click and checkbox modes.
     */
    LinearLayout mTipWithArrow;
    TextView mTipWithoutArrow;
    private ImageView mTipWithImg;

    /**
     * Last mode passed to setTipType; setTip reads it to route the text.
     */
    int tipType;

    /**
     * Only this two-argument constructor exists, so the view is built from layout XML or explicit
     * attributes; any attribute missing there falls back to the default given below.
     */
    public SuperItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperItem);

        int icon = ta.getResourceId(R.styleable.SuperItem_icon, 0);
        // Icon size arrives in pixels; 0 means the layout's own icon size is kept.
        int iconSize = (int) ta.getDimension(R.styleable.SuperItem_icon_size, 0);

        String firstTitle = ta.getString(R.styleable.SuperItem_first_title);
        int titleColor = ta.getColor(R.styleable.SuperItem_first_title_textcolor, 0xff333333);
        // Sizes are read as pixels and converted to sp because TextView.setTextSize takes sp; a
        // missing attribute defaults to sp2px(15), which converts back to 15.
        int titleSize = SizeUtils.px2sp(ta.getDimension(R.styleable.SuperItem_first_title_textsize, SizeUtils.sp2px(15)));

        String secondTitle = ta.getString(R.styleable.SuperItem_second_title);
        int secondTitleColor = ta.getColor(R.styleable.SuperItem_second_title_textcolor, 0xff999999);
        int secondTitleSize = SizeUtils.px2sp(ta.getDimension(R.styleable.SuperItem_second_title_textsize, SizeUtils.sp2px(12)));

        // Local value only; the field is set later through setTipType.
        int tipType = ta.getInt(R.styleable.SuperItem_tip_type, 0);

        int panelClickBackground = ta.getResourceId(R.styleable.SuperItem_pannel_click_background, 0);
        int panelClickTextColor = ta.getColor(R.styleable.SuperItem_pannel_click_textcolor, 0);
        // A missing panel text size stays 0, which setClickPanelCss treats as leave unchanged.
        int panelClickTextSize = SizeUtils.px2sp(ta.getDimension(R.styleable.SuperItem_pannel_click_textsize, 0));

        String tip = ta.getString(R.styleable.SuperItem_tip);

        // The TypedArray is recycled once every value has been copied out, before any view work.
        ta.recycle();
        // Child views must exist before the setters below touch them.
        initView();

        if (icon != 0) {
            mIcon.setVisibility(VISIBLE);
            mIcon.setImageResource(icon);
        } else {
            mIcon.setVisibility(GONE);
        }
        if (iconSize != 0) {
            // Converted to dp because setIconSize converts dp back to pixels.
            this.setIconSize(SizeUtils.px2dp(iconSize));
        }

        mFirstTitle.setTextColor(titleColor);
        mFirstTitle.setTextSize(titleSize);

        mSecondTitle.setTextColor(secondTitleColor);
        mSecondTitle.setTextSize(secondTitleSize);
        this.setFirstTitle(firstTitle);
        this.setSecondTitle(secondTitle);

        // Must run before setTip so the tip text lands in the view this mode shows.
        this.setTipType(tipType);

        // 设置 hint
        this.setTip(tip);

        // 设置右侧按钮样式
        this.setClickPanelCss(panelClickBackground, panelClickTextColor, panelClickTextSize);
    }

    private void initView() {
        View views = LayoutInflater.from(getContext()).inflate(R.layout.view_super_item, this, false);
        addView(views);
        mIcon = views.findViewById(R.id.icon);
        mFirstTitle = views.findViewById(R.id.first_title);
        mSecondTitle = views.findViewById(R.id.second_title);
        mTipWithoutArrow = views.findViewById(R.id.tip_without_arrow);
        mTipWithArrow = views.findViewById(R.id.tip_with_arrow);
        mTipWithRedOval = views.findViewById(R.id.tip_with_red_oval);
        mTipWithoutRedOval = views.findViewById(R.id.tip_without_red_oval);
        mPanelClick = views.findViewById(R.id.panel_click);
        mPanelCheckBox = views.findViewById(R.id.panel_check);
        mTipWithImg = views.findViewById(R.id.tip_with_img);
    }

    /**
     * Takes dp and sets a square size, e.g. 24 gives dp2px(24) for both width and height. The
     * icon's layout params must be LinearLayout.LayoutParams, since they are cast to that type.
     */
    public void setIconSize(@IntRange(from = 0) int size) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
        params.width = SizeUtils.dp2px(size);
        params.height = SizeUtils.dp2px(size);
        mIcon.setLayoutParams(params);
    }

    public void setFirstTitle(String title) {
        mFirstTitle.setText(title);
    }

    public void setSecondTitle(String title) {
        // Null or empty text hides the subtitle instead of leaving an empty gap; any other text
        // makes it visible again.
        if (TextUtils.isEmpty(title)) {
            mSecondTitle.setVisibility(GONE);
        } else {
            mSecondTitle.setText(title);
            mSecondTitle.setVisibility(VISIBLE);
        }
    }

    public void setTipType(int type) {
        tipType = type;
        // Each branch hides the views of the other modes so one accessory group shows; inside the
        // arrow row the red-oval and plain tips are toggled per mode, and the image tip is visible
        // only for TIP_WHITH_IMG.
        switch (type) {
            case TIP_WITH_RED_OVAL:
                mTipWithoutArrow.setVisibility(GONE);
                // Any running animation on the click panel is stopped before it is hidden.
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);

                mTipWithArrow.setVisibility(VISIBLE);
                mTipWithoutRedOval.setVisibility(GONE);
                mTipWithRedOval.setVisibility(VISIBLE);
                mTipWithImg.setVisibility(GONE);
                break;
            case TIP_WITHOUT_ARROW:
                mTipWithArrow.setVisibility(GONE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);
                mTipWithoutArrow.setVisibility(VISIBLE);
                mTipWithImg.setVisibility(GONE);
                break;
            case PANEL_CLICK:
                mTipWithoutArrow.setVisibility(GONE);
                mTipWithArrow.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);
                mPanelClick.setVisibility(VISIBLE);
                mTipWithImg.setVisibility(GONE);
                break;
            case PANEL_CHECKBOX:
                mTipWithoutArrow.setVisibility(GONE);
                mTipWithArrow.setVisibility(GONE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(VISIBLE);
                mTipWithImg.setVisibility(GONE);
                break;
            case TIP_WHITH_IMG:
                mTipWithoutArrow.setVisibility(GONE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);
                mTipWithArrow.setVisibility(VISIBLE);
                mTipWithoutRedOval.setVisibility(GONE);
                mTipWithRedOval.setVisibility(GONE);
                mTipWithImg.setVisibility(VISIBLE);
                break;
            // Covers TIP_WITHOUT_RED_OVAL (0) and any unknown value.
            default:
                mTipWithoutArrow.setVisibility(GONE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);

                mTipWithArrow.setVisibility(VISIBLE);
                mTipWithoutRedOval.setVisibility(VISIBLE);
                mTipWithRedOval.setVisibility(GONE);
                mTipWithImg.setVisibility(GONE);
                break;
        }
    }

    /**
     * Loads the URL with Glide into the image tip. That view is visible only while the mode is
     * TIP_WHITH_IMG, so setTipType must also be called with that mode.
     */
    public void setImg(Context context,String imageUrl){
        Glide.with(context)
                .load(imageUrl)
                .into(mTipWithImg);
    }

    public void setTip(CharSequence tip) {
        // Routes the text by the stored mode: the plain tip takes it for TIP_WITHOUT_RED_OVAL,
        // TIP_WHITH_IMG and unknown values, and the checkbox mode drops it.
        switch (tipType) {
            case TIP_WITHOUT_RED_OVAL:
            case TIP_WHITH_IMG:
            default:
                mTipWithoutRedOval.setText(tip);
                break;
            case TIP_WITH_RED_OVAL:
                mTipWithRedOval.setText(tip);
                break;
            case TIP_WITHOUT_ARROW:
                mTipWithoutArrow.setText(tip);
                break;
            case PANEL_CLICK:
                mPanelClick.setText(tip);
                break;
            case PANEL_CHECKBOX:
                break;
        }
    }


    /**
     * Each argument of 0 leaves that property as it is, so color 0 cannot be applied here;
     * textsize is in sp.
     */
    public void setClickPanelCss(@DrawableRes int background, int textcolor, int textsize) {
        if (background != 0) {
            this.mPanelClick.setBackgroundResource(background);
        }
        if (textcolor != 0) {
            this.mPanelClick.setTextColor(textcolor);
        }
        if (textsize != 0) {
            this.mPanelClick.setTextSize(textsize);
        }
    }

    public void setPanelClickListener(OnClickListener listener) {
        this.mPanelClick.setOnClickListener(listener);
    }

    public void setSecondTitleClickListener(OnClickListener listener) {
        this.mSecondTitle.setOnClickListener(listener);
    }

    /**
     * Sets visibility directly, unlike setSecondTitle, so it can show the subtitle even when its
     * text is empty.
     */
    public void setSecondTitleVisibility(int visibility) {
        this.mSecondTitle.setVisibility(visibility);
    }

    public void setChecked(boolean checked) {
        this.mPanelCheckBox.setChecked(checked);
    }

    /**
     * Reads the checkbox state whether or not the checkbox mode is showing.
     */
    public boolean isChecked() {
        return this.mPanelCheckBox.isChecked();
    }
}
