/*
 * A clickable FrameLayout that wraps one full-size ImageView and draws a foreground over it, so a
 * pressed-state drawable shows on top of the picture. The constructor reads scaleType and
 * foreground from the XML attributes. If no foreground is given it uses a default selector, and it
 * loads a starting image from the first CustomImageView attribute. The image setters pass straight
 * through to the inner ImageView.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tortetro.cjg.R;

public class RippleImageView extends FrameLayout {

    /**
     * Ordered like the android:scaleType enum values, so the integer read from XML indexes it
     * directly: centerCrop is 6, which gives CENTER_CROP.
     */
    private static final ImageView.ScaleType[] scaleTypes = { ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE };
    int[] attributes = { android.R.attr.scaleType, android.R.attr.foreground };

    private ImageView imageView;

    public RippleImageView(Context context) {
        this(context, null);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageView = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, lp);

        TypedArray a = context.obtainStyledAttributes(attrs, attributes);
        // -1 means the attribute was not set, and the ImageView keeps its default scale type.
        int scaleTypeIndex = a.getInt(0, -1);
        if (scaleTypeIndex != -1) {
            imageView.setScaleType(scaleTypes[scaleTypeIndex]);
        }
        Drawable foreground = a.getDrawable(1);
        if (foreground == null) {
            setForeground(getResources().getDrawable(R.drawable.ab_btn_selector));
        } else {
            setForeground(foreground);
        }
        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView);
        Drawable imgDrawable = a.getDrawable(0);
        if (imgDrawable != null) {
            imageView.setImageDrawable(imgDrawable);
        }
        // The view must be clickable so that touches put it into its pressed state and the
        // foreground selector reacts.
        setClickable(true);
    }

    public ImageView getImgView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setImageResource(int resid) {
        imageView.setImageResource(resid);
    }
}
