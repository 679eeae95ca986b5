/*
 * Builds a settings-style row from an inflated layout: an optional icon, a first title, an
 * optional second title and one trailing control chosen by a tip type. The constructor reads the
 * XML attributes, inflates the layout through initView, and then pushes the values through the
 * public setters, so XML and code share the same setters. setTipType stores the type and sets
 * which trailing views are visible. setTip, getTip and setTipTextColor then pick their target view
 * from that stored type, so the type must be set before any tip text. Edits typed into the input
 * field are forwarded to an optional OnEditChangeListener.
 */
package com.snail.card.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.snail.card.R;

public class SuperItem extends FrameLayout {

    /**
     * Values taken by the tip_type attribute and by setTipType; setTipType and setTip send any
     * unlisted value down the same branch as TIP_WITHOUT_RED_OVAL.
     */
    public static final int TIP_WITHOUT_RED_OVAL = 0; // 无红点的tip
    public static final int TIP_WITH_RED_OVAL = 1; // 有红点的tip
    public static final int TIP_WITHOUT_ARROW = 2;
    public static final int PANEL_CLICK = 3;
    public static final int PANEL_CHECKBOX = 4;
    public static final int TIP_WHITH_IMG = 5;
    public static final int TIP_INPUT = 6;

    ImageView mIcon;
    TextView mFirstTitle;

    TextView mSecondTitle;

    TextView mTipWithoutArrow;

    LinearLayout mTipWithArrow;

    TextView mTipWithRedOval;

    TextView mTipWithoutRedOval;

    TextView mPanelClick;

    CheckBox mPanelCheckBox;

    // 带图片显示
    private ImageView mTipWithImg;

    // 带输入框的 type
    private RelativeLayout mRLTipInput;

    private EditText mTipInput;

    private TextView mTipInputUnit;

    private OnEditChangeListener mOnEditChangeListener;

    /**
     * Tip style is read once in the constructor, with the size already converted from pixels to
     * sp. setTip applies it only in the TIP_WITHOUT_ARROW and default branches, so each setTip
     * call in those modes restyles the text back to it.
     */
    private final int tipTextSize;
    private final int tipTextColor;

    /**
     * Current mode, written only by setTipType; setTip, getTip and setTipTextColor choose their
     * target view from it.
     */
    int tipType = TIP_WITHOUT_RED_OVAL;

    public SuperItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperItem);

        int icon = typedArray.getResourceId(R.styleable.SuperItem_icon, 0);
        int iconWidth = (int) typedArray.getDimension(R.styleable.SuperItem_icon_size, 0);

        String firstTitle = typedArray.getString(R.styleable.SuperItem_first_title);
        int firstTitleTextColor = typedArray.getColor(R.styleable.SuperItem_first_title_textcolor, Color.parseColor("#333333"));
        // Dimensions come back in pixels and are converted to sp because setTextSize(int) treats
        // its argument as sp; at a font scale of 2, the 15sp default becomes 30px and converts
        // back to 15.
        int firstTitleTextSize = SizeUtils.px2sp(typedArray.getDimension(R.styleable.SuperItem_first_title_textsize, SizeUtils.sp2px(15F)));

        String secondTitle = typedArray.getString(R.styleable.SuperItem_second_title);
        int secondTitleTextColor = typedArray.getColor(R.styleable.SuperItem_second_title_textcolor, Color.parseColor("#999999"));
        int secondTitleTextSize = SizeUtils.px2sp(typedArray.getDimension(R.styleable.SuperItem_second_title_textsize, SizeUtils.sp2px(12)));

        int panelClickBackground = typedArray.getResourceId(R.styleable.SuperItem_pannel_click_background, 0);
        int panelClickTextColor = typedArray.getColor(R.styleable.SuperItem_pannel_click_textcolor, 0);
        // Missing panel attributes default to 0, which setClickPanelCss reads as "leave the
        // layout's styling unchanged".
        int panelClickTextSize = SizeUtils.px2sp(typedArray.getDimension(R.styleable.SuperItem_pannel_click_textsize, 0));

        String tip = typedArray.getString(R.styleable.SuperItem_tip);
        tipTextColor = typedArray.getColor(R.styleable.SuperItem_tip_textcolor, Color.parseColor("#666666"));
        tipTextSize = SizeUtils.px2sp(typedArray.getDimension(R.styleable.SuperItem_tip_textsize, SizeUtils.sp2px(15)));
        // Local variable that shadows the field; its value reaches the field only through the
        // setTipType call below.
        int tipType = typedArray.getInt(R.styleable.SuperItem_tip_type, TIP_WITHOUT_RED_OVAL);
        String unit = typedArray.getString(R.styleable.SuperItem_tip_input_unit);
        // Only presence matters: any non-empty tip_input_type switches the input field to numeric
        // entry, whatever its value.
        String input_type = typedArray.getString(R.styleable.SuperItem_tip_input_type);

        // Recycled before initView, so every attribute must be read above this line.
        typedArray.recycle();

        // The views exist only after initView, so every setter call below depends on this running
        // first.
        this.initView();

        if (!StringUtils.isEmpty(input_type)) {
            mTipInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }


        if (icon != 0) {
            mIcon.setVisibility(VISIBLE);
            mIcon.setImageResource(icon);
        } else {
            mIcon.setVisibility(GONE);
        }


        // The pixel size is converted to dp here and back to pixels inside setIconSize, which sets
        // width and height alike, giving a square icon.
        if (iconWidth != 0) {
            setIconSize(SizeUtils.px2dp(iconWidth));
        }

        setTipInputUnit(unit);

        /**
         * 字体颜色
         */
        mFirstTitle.setTextColor(firstTitleTextColor);
        mFirstTitle.setTextSize(firstTitleTextSize);
        mSecondTitle.setTextColor(secondTitleTextColor);
        mSecondTitle.setTextSize(secondTitleTextSize);
        setFirstTitle(firstTitle);
        setSecondTitle(secondTitle);


        // setTipType must run before setTip, because setTip picks its target view from the stored
        // type; in the reverse order the text would land in the default view.
        setTipType(tipType);

        setTip(tip);

        // Zero values from missing attributes are skipped inside, keeping the layout's own panel
        // styling.
        setClickPanelCss(panelClickBackground, panelClickTextColor, panelClickTextSize);
    }

    private void initView() {
        // inflate View
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_super_item, this, false);
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this frame.
        this.addView(view);

        mIcon = view.findViewById(R.id.icon);
        mFirstTitle = view.findViewById(R.id.first_title);
        mSecondTitle = view.findViewById(R.id.second_title);
        mTipWithoutArrow = view.findViewById(R.id.tip_without_arrow);
        mTipWithArrow = view.findViewById(R.id.tip_with_arrow);
        mTipWithRedOval = view.findViewById(R.id.tip_with_red_oval);
        mTipWithoutRedOval = view.findViewById(R.id.tip_without_red_oval);
        mPanelClick = view.findViewById(R.id.panel_click);
        mPanelCheckBox = view.findViewById(R.id.panel_check);
        mTipWithImg = view.findViewById(R.id.tip_with_img);
        mRLTipInput = view.findViewById(R.id.rl_tip_input);
        mTipInput = view.findViewById(R.id.tip_input);
        mTipInputUnit = view.findViewById(R.id.tip_input_unit);

        // The watcher reads mOnEditChangeListener at each change, so a listener set after
        // construction still receives edits, including text put in by setTip in TIP_INPUT mode.
        mTipInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnEditChangeListener != null) {
                    mOnEditChangeListener.onEditChange(s.toString());
                }

            }
        });
    }

    /**
     * Takes dp. It casts the icon's layout params to LinearLayout.LayoutParams, so the icon's
     * parent in the inflated layout must be a LinearLayout, or a ClassCastException is thrown.
     */
    public void setIconSize(int size) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIcon.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(size);
        layoutParams.height = SizeUtils.dp2px(size);
        mIcon.setLayoutParams(layoutParams);
    }

    public void setFirstTitle(String firstTitle) {
        mFirstTitle.setText(firstTitle);
    }

    /**
     * Null or empty text hides the view entirely (GONE) rather than leaving blank space; any other
     * text shows it.
     */
    public void setSecondTitle(String secondTitle) {
        if (TextUtils.isEmpty(secondTitle)) {
            mSecondTitle.setVisibility(GONE);
        } else {
            mSecondTitle.setText(secondTitle);
            mSecondTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Each branch sets the visibility of the trailing controls for one mode. mTipWithRedOval and
     * mTipWithoutRedOval are changed only in the branches that also show mTipWithArrow.
     */
    public void setTipType(int tipType) {
        this.tipType = tipType;
        switch (tipType) {
            case TIP_WITHOUT_ARROW:
                mTipWithArrow.setVisibility(GONE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);
                mTipWithoutArrow.setVisibility(VISIBLE);
                mTipWithImg.setVisibility(GONE);
                mRLTipInput.setVisibility(GONE);
                break;

            case PANEL_CLICK:
                mTipWithoutArrow.setVisibility(GONE);
                mTipWithArrow.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);

                mPanelClick.setVisibility(VISIBLE);
                mTipWithImg.setVisibility(GONE);
                mRLTipInput.setVisibility(GONE);
                break;

            case PANEL_CHECKBOX:
                mTipWithoutArrow.setVisibility(GONE);
                mTipWithArrow.setVisibility(GONE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(VISIBLE);
                mTipWithImg.setVisibility(GONE);
                mRLTipInput.setVisibility(GONE);
                break;

            // Image mode keeps mTipWithArrow visible alongside mTipWithImg while hiding both oval
            // texts.
            case TIP_WHITH_IMG:
                mTipWithoutArrow.setVisibility(GONE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);
                mTipWithArrow.setVisibility(VISIBLE);
                mTipWithoutRedOval.setVisibility(GONE);
                mTipWithRedOval.setVisibility(GONE);
                mTipWithImg.setVisibility(VISIBLE);
                mRLTipInput.setVisibility(GONE);
                break;
            case TIP_INPUT:
                mTipWithArrow.setVisibility(GONE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);
                mTipWithoutArrow.setVisibility(GONE);
                mTipWithImg.setVisibility(GONE);
                mRLTipInput.setVisibility(VISIBLE);
                break;
            case TIP_WITH_RED_OVAL:
                mTipWithoutArrow.setVisibility(GONE);
                mTipWithArrow.setVisibility(VISIBLE);
                mTipWithRedOval.setVisibility(VISIBLE);
                mTipWithoutRedOval.setVisibility(GONE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);
                mTipWithImg.setVisibility(GONE);
                mRLTipInput.setVisibility(GONE);
                break;

            // Unknown type values also land here, matching the default branches of setTip and
            // getTip.
            case TIP_WITHOUT_RED_OVAL:
            default:
                mTipWithoutArrow.setVisibility(GONE);
                mPanelCheckBox.setVisibility(GONE);

                mTipWithArrow.setVisibility(VISIBLE);
                mTipWithRedOval.setVisibility(GONE);
                mTipWithoutRedOval.setVisibility(VISIBLE);
                mPanelClick.clearAnimation();
                mPanelClick.setVisibility(GONE);
                mTipWithImg.setVisibility(GONE);
                mRLTipInput.setVisibility(GONE);
                break;
        }
    }

    /**
     * Loads the URL with Glide into the image view whatever the current type; setTipType shows
     * that view only in TIP_WHITH_IMG mode.
     */
    public void setImg(Context context, String url) {
        Glide.with(context).load(url).into(mTipWithImg);
    }

    /**
     * Routes the text to the view for the current type. PANEL_CHECKBOX ignores it, and TIP_INPUT
     * writes into the edit field, which fires the edit listener if one is set.
     */
    public void setTip(CharSequence tip) {
        switch (this.tipType) {
            case TIP_WITHOUT_ARROW:
                mTipWithoutArrow.setText(tip);
                mTipWithoutArrow.setTextColor(tipTextColor);
                mTipWithoutArrow.setTextSize(tipTextSize);
                break;
            case PANEL_CLICK:
                mPanelClick.setText(tip);
                break;
            case PANEL_CHECKBOX:
                break;
            case TIP_WITH_RED_OVAL:
                mTipWithRedOval.setText(tip);
                break;
            case TIP_INPUT:
                mTipInput.setText(tip);
                break;

            case TIP_WITHOUT_RED_OVAL:
            default:
                mTipWithoutRedOval.setText(tip);
                mTipWithoutRedOval.setTextColor(tipTextColor);
                mTipWithoutRedOval.setTextSize(tipTextSize);
                break;
        }
    }

    /**
     * Colors mTipWithoutArrow in TIP_WITHOUT_ARROW mode and mTipWithoutRedOval in every other
     * mode.
     */
    public void setTipTextColor(int color) {
        if (tipType != TIP_WITHOUT_ARROW) {
            mTipWithoutRedOval.setTextColor(color);
        } else {
            mTipWithoutArrow.setTextColor(color);
        }
    }

    /**
     * Reads the text from the view matching the current type, and the checkbox mode returns an
     * empty string; use getInput for the edit field's text.
     */
    public CharSequence getTip() {
        switch (this.tipType) {
            case TIP_WITHOUT_ARROW:
                return mTipWithoutArrow.getText();
            case PANEL_CLICK:
                return mPanelClick.getText();
            case PANEL_CHECKBOX:
                return "";
            case TIP_WITH_RED_OVAL:
                return mTipWithRedOval.getText();

            case TIP_WITHOUT_RED_OVAL:
            default:
                return mTipWithoutRedOval.getText();
        }
    }

    /**
     * Each argument is applied only when non-zero, so 0 means "keep the current value", and
     * textSize is in sp. A fully transparent color, which is 0, therefore cannot be set through
     * this method.
     */
    public void setClickPanelCss(int background, int textColor, int textSize) {
        if (background != 0) {
            mPanelClick.setBackgroundResource(background);
        }
        if (textColor != 0) {
            mPanelClick.setTextColor(textColor);
        }

        if (textSize != 0) {
            mPanelClick.setTextSize(textSize);
        }
    }

    public void setPanelClickListener(OnClickListener onClickListener) {
        mPanelClick.setOnClickListener(onClickListener);
    }

    public void setSecondTitleClickListener(OnClickListener onClickListener) {
        mSecondTitle.setOnClickListener(onClickListener);
    }

    /**
     * Can override the visibility chosen by setSecondTitle, for example to show an empty second
     * title.
     */
    public void setSecondTitleVisibility(int visibility) {
        mSecondTitle.setVisibility(visibility);
    }

    /**
     * Acts on the checkbox in any mode, even while it is hidden outside PANEL_CHECKBOX.
     */
    public void setChecked(boolean check) {
        mPanelCheckBox.setChecked(check);
    }

    public boolean isChecked() {
        return mPanelCheckBox.isChecked();
    }

    /**
     * Called only from the constructor; a null or empty unit hides the unit label.
     */
    private void setTipInputUnit(String unit) {
        if (StringUtils.isEmpty(unit)) {
            mTipInputUnit.setVisibility(GONE);
        } else {
            mTipInputUnit.setVisibility(VISIBLE);
            mTipInputUnit.setText(unit);
        }
    }

    /**
     * Returns the edit field's text regardless of the current mode.
     */
    public String getInput() {
        return mTipInput.getText().toString();
    }

    public void setOnEditChangeListener(OnEditChangeListener onEditChangeListener) {
        mOnEditChangeListener = onEditChangeListener;
    }

    /**
     * Receives the full text of the field as a String after every change.
     */
    public interface OnEditChangeListener {
        void onEditChange(String input);
    }
}
