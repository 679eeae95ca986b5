/*
 * A ViewGroup that stands for one whole content template, so the template can be placed as a
 * single view. It is built from a content model and a template model, keeps the template's item
 * list, and records the screen width in pixels. Image children are sized as a fraction of that
 * width. Helpers create an image or text child for a template item using
 * CommonTemplateLayoutParams, and generateLayoutParams gives children inflated from XML the same
 * margin-aware params.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetro.cjg.common.model.TemplateItemModel;
import com.tortetro.cjg.common.model.TemplateModel;
import com.tortetro.cjg.home.model.ContentModel;

import java.util.List;

/**
 * 把整个模版当做一个view，便于布局
 */
public class CommonTemplateView extends ViewGroup
{
    private static final int ITEM_TYPE_IMAGE_VIEW = 1001;
    private static final int ITEM_TYPE_TEXT_VIEW = 1002;
    /**
     * The field is static, so every instance shares it, and each new instance overwrites it with
     * the current display width.
     */
    private static int screenWidth;

    private List<TemplateItemModel> mTemplateModelList;
    private ContentModel mContentModel;
    private TemplateModel mTemplateModel;
    private Context mContext;

    public CommonTemplateView(Context context, ContentModel contentModel,TemplateModel templateModel)
    {
        super(context);
        this.mContext = context;
        this.mContentModel = contentModel;
        this.mTemplateModel = templateModel;
        // A null templateModel makes this line throw a NullPointerException, so callers must
        // always pass one.
        this.mTemplateModelList = templateModel.getTemplateItemModelList();
        init(context);
    }

    private void init(Context context)
    {
        screenWidth = getResources().getDisplayMetrics().widthPixels;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // TODO: 拿到两个边距,先 margin,再 padding
        mTemplateModel.getMarginLeft();
        mTemplateModel.getMarginRight();
        mTemplateModel.getMarginTop();
        mTemplateModel.getMarginBottom();
        for (TemplateItemModel model : mTemplateModelList){
            model.getItemType();
        }
    }

    private FSSimpleImageView getImageView(TemplateItemModel model)
    {
        FSSimpleImageView imageView = new FSSimpleImageView(mContext);
        // The width is the item's weight times the screen width, truncated. For example, a weight
        // of 0.5 on a 1080 px screen gives 540 px.
        int width = (int)(model.getWeight() * screenWidth);
        // The height follows the width through the ratio. With the 540 px width and a ratio of
        // 0.75, the height is 405 px after truncation.
        int height = (int)(width * model.getHeightRatioBaseWidth());
        CommonTemplateLayoutParams layoutParams = new CommonTemplateLayoutParams(width,height);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    private TextView getTextView(TemplateItemModel model)
    {
        TextView textView = new TextView(mContext);
        CommonTemplateLayoutParams layoutParams = new CommonTemplateLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        // sp2px turns the item's size into pixels using the system display metrics, and that pixel
        // value is what gets passed on.
        textView.setTextSize(sp2px(model.getTextSize()));
        return textView;
    }

    /**
     * Children inflated from XML under this view get margin-aware params, which read their
     * layout_margin attributes.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet){
        return new CommonTemplateLayoutParams(getContext(),attributeSet);
    }


    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

    }

    /**
     * dp 转换成 px
     * @param dpVal
     */
    private int dp2px( int dpVal)
    {
        // applyDimension scales by screen density, so 10 dp at density 2.0 gives 20 px. The cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp 转换成 px
     * @param spVal
     */
    private int sp2px( int spVal)
    {
        // sp scales by the scaled density, which also includes the user's font size setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 带 margin 的模版布局参数
     */
    public static class CommonTemplateLayoutParams extends MarginLayoutParams
    {
        public CommonTemplateLayoutParams(Context context, AttributeSet attributeSet){
            super(context,attributeSet);
        }
        public CommonTemplateLayoutParams(int width,int height){
            super(width,height);
        }
        /**
         * This copies only width and height from a plain LayoutParams, so margins start at zero.
         */
        public CommonTemplateLayoutParams(LayoutParams source){
            super(source);
        }
    }
}
