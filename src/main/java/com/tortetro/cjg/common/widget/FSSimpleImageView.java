package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.fastdev.view.SimpleImageView;

/**
 * The Fresco image view of the later screens: fastdev's SimpleImageView, whose image URLs on the
 * store's hosts go through the store root setting (GlobalVar.resolveUrl) like the requests.
 */
public class FSSimpleImageView extends SimpleImageView {

    public FSSimpleImageView(Context context) {
        super(context);
    }

    public FSSimpleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FSSimpleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Uri UriParse(String uri) {
        return super.UriParse(GlobalVar.resolveUrl(uri));
    }

    /** How the loaded picture is scaled in the view. */
    public void setScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType) {
        getHierarchy().setActualImageScaleType(scaleType);
    }
}
