/*
 * Builds a two-row item: a top image or top text, then a bottom row with text and an optional
 * colored dot, separated by a configurable top margin. Each constructor funnels into init. init
 * reads all XML attributes into fields, inflates the layout in initView, and then applies the
 * fields to the views in set. After construction, only the two SpannableString setters change what
 * is displayed.
 */
package com.snail.card.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.snail.card.R;

public class TopBottomItem extends FrameLayout {

    private ImageView ivTop;
    private TextView tvTop;
    private TextView tvBottom;
    private View viewDot;
    private LinearLayout llBottom;

    /**
     * Styling read from attributes in init and applied once by set(). Sizes are in pixels, except
     * the two text sizes, which are converted to sp.
     */
    private float bottomMarginTop;
    private int imgRes;
    private float imgWidth;
    private float imgHeight;
    private String topText;
    private int topTextColor;
    private float topTextSize;
    private boolean topTextIsBold;
    private String bottomText;
    private int bottomTextColor;
    private int bottomTextSize;
    private boolean bottomTextIsBold;
    private boolean dotVisible;
    private float dotWidth;
    private float dotHeight;
    private int dotColor;


    /**
     * With no attributes, obtainStyledAttributes receives null and every value below takes its
     * default.
     */
    public TopBottomItem(Context context) {
        super(context);
        init(context, null);
    }

    public TopBottomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopBottomItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TopBottomItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBottomItem);

        bottomMarginTop = typedArray.getDimension(R.styleable.TopBottomItem_tb_bottom_margin_top, SizeUtils.dp2px(10));

        imgRes = typedArray.getResourceId(R.styleable.TopBottomItem_tb_top_img, 0);
        // The 0 default leaves the image at its layout size, because setTopImg resizes only when
        // both dimensions are non-zero.
        imgWidth = typedArray.getDimension(R.styleable.TopBottomItem_tb_top_img_width, SizeUtils.dp2px(0));
        imgHeight = typedArray.getDimension(R.styleable.TopBottomItem_tb_top_img_height, SizeUtils.dp2px(0));

        topText = typedArray.getString(R.styleable.TopBottomItem_tb_top_text);
        topTextColor = typedArray.getColor(R.styleable.TopBottomItem_tb_top_text_color,
                ContextCompat.getColor(context, R.color.color_666666));
        // The pixel dimension is converted to sp for setTextSize; at a density scale of 3, the
        // 15sp default becomes 45px and converts back to 15.
        topTextSize = SizeUtils.px2sp(typedArray.getDimension(R.styleable.TopBottomItem_tb_top_text_size,
                SizeUtils.sp2px(15)));
        topTextIsBold = typedArray.getBoolean(R.styleable.TopBottomItem_tb_top_text_bold, false);
        

        bottomText = typedArray.getString(R.styleable.TopBottomItem_tb_bottom_text);
        bottomTextColor = typedArray.getColor(R.styleable.TopBottomItem_tb_bottom_text_color,
                ContextCompat.getColor(context, R.color.color_666666));
        bottomTextSize = SizeUtils.px2sp(typedArray.getDimension(R.styleable.TopBottomItem_tb_bottom_text_size,
                SizeUtils.sp2px(15)));
        bottomTextIsBold = typedArray.getBoolean(R.styleable.TopBottomItem_tb_bottom_text_bold, false);

        dotVisible = typedArray.getBoolean(R.styleable.TopBottomItem_tb_bottom_dot_visible, false);
        dotWidth = typedArray.getDimension(R.styleable.TopBottomItem_tb_bottom_dot_width, SizeUtils.dp2px(10));
        // Height is rounded to whole pixels here while width is kept as a float; setDot truncates
        // both to int.
        dotHeight = typedArray.getDimensionPixelSize(R.styleable.TopBottomItem_tb_bottom_dot_height, SizeUtils.dp2px(10));
        dotColor = typedArray.getColor(R.styleable.TopBottomItem_tb_bottom_dot_color,
                ContextCompat.getColor(context, R.color.red));


        // The fields must be filled and the views inflated before set() runs, hence this order:
        // read attributes, recycle, initView, then set.
        typedArray.recycle();

        initView();
        set();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_top_bottom_item, this, false);
        this.addView(view);
        ivTop = view.findViewById(R.id.iv_top);
        tvTop = view.findViewById(R.id.tv_top);
        viewDot = view.findViewById(R.id.view_dot);
        tvBottom = view.findViewById(R.id.tv_bottom);
        llBottom = view.findViewById(R.id.ll_bottom);
    }

    private void set() {
        setBottomMarginTop();
        setTopText();
        setTopImg();
        setBottomText();
        setDot();
    }

    private void setBottomMarginTop() {
        // Casts to MarginLayoutParams, so ll_bottom's parent must supply margin params; the left,
        // right and bottom margins are reset to 0.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) llBottom.getLayoutParams();
        lp.setMargins(0, (int) bottomMarginTop, 0, 0);
        llBottom.setLayoutParams(lp);
    }

    private void setTopText() {
        // An image takes precedence: when tb_top_img is set, the top text stays hidden even if
        // text was given.
        if (StringUtils.isEmpty(topText) || imgRes != 0) {
            tvTop.setVisibility(GONE);
        } else {
            tvTop.setVisibility(VISIBLE);
            tvTop.setText(topText);
            tvTop.setTextColor(topTextColor);
            tvTop.setTextSize(topTextSize);
            // Fake bold is only ever switched on here, never off.
            if (topTextIsBold) {
                tvTop.getPaint().setFakeBoldText(true);
            }
        }
    }

    private void setTopImg() {
        if (imgRes == 0) {
            ivTop.setVisibility(GONE);
        } else {
            ivTop.setVisibility(VISIBLE);
            ivTop.setImageResource(imgRes);
            // Both sizes must be non-zero; setting only one of them keeps the layout's own size.
            if (imgHeight != 0 && imgWidth != 0) {
                ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
                layoutParams.height = (int) imgHeight;
                layoutParams.width = (int) imgWidth;
                ivTop.setLayoutParams(layoutParams);
            }
        }
    }

    private void setBottomText() {
        tvBottom.setText(bottomText);
        tvBottom.setTextColor(bottomTextColor);
        tvBottom.setTextSize(bottomTextSize);
        if (bottomTextIsBold) {
            tvBottom.getPaint().setFakeBoldText(true);
        }
    }

    private void setDot() {
        if (dotVisible) {
            viewDot.setVisibility(VISIBLE);
            ViewGroup.LayoutParams layoutParams = viewDot.getLayoutParams();
            layoutParams.height = (int) dotHeight;
            layoutParams.width = (int) dotWidth;
            viewDot.setLayoutParams(layoutParams);
            // Casts the dot's background to GradientDrawable and changes only its fill color, so
            // the dot's other shape properties come from the layout.
            GradientDrawable drawable = (GradientDrawable) viewDot.getBackground();
            drawable.setColor(dotColor);
        } else {
            viewDot.setVisibility(GONE);
        }
    }

    /**
     * Replaces only the text, keeping the color, size and bold set during init; it does not make a
     * hidden tvTop visible.
     */
    public void setTopText(SpannableString spannableString) {
        tvTop.setText(spannableString);
    }

    public void setBottomText(SpannableString spannableString) {
        tvBottom.setText(spannableString);
    }

}
