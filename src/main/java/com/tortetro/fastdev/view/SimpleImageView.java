/*
 * Fresco SimpleDraweeView subclass with helpers for loading an image from a URL string and for
 * swapping its placeholder and overlay drawables. Every URL helper routes the string through
 * UriParse, which replaces a null or empty string with a fixed non-empty one before parsing. The
 * controller-based loaders pass the current controller as the old one so Fresco can reuse it. The
 * overlay helpers build and install a whole new hierarchy, discarding hierarchy settings applied
 * earlier.
 */
package com.tortetro.fastdev.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tortetro.fastdev.FastDevApplication;

import java.util.ArrayList;
import java.util.List;

public class SimpleImageView extends SimpleDraweeView{

    public SimpleImageView(Context context,
                           GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public SimpleImageView(Context context) {
        super(context);
    }

    public SimpleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * When isSet is true, the overlay is loaded through the application context's resources and
     * set as the controller overlay on the hierarchy built by the single-argument constructor.
     * FastDevApplication.getContext() must therefore already return a context at construction
     * time.
     */
    public SimpleImageView(Context context, boolean isSet, int imageOverlay) {
        super(context);
        if(isSet){
            getHierarchy().setControllerOverlay(FastDevApplication.getContext().getResources().getDrawable(imageOverlay));
        }
    }


    public void setImageUrl(String uri) {
        setImageURI(UriParse(uri));
    }

    /**
     * Unlike setImageUrl, this builds the controller explicitly and passes the current controller
     * as the old one, so the existing controller can be reused instead of replaced outright.
     */
    public void setImageUrlAndReUse(String uri){
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(UriParse(uri))
                .setOldController(getController())
                .build();
        setController(controller);
    }

    /**
     * A null or empty string is swapped for a fixed placeholder text, so Uri.parse always receives
     * a non-empty value and never a null.
     */
    public Uri UriParse(String uri) {
        if (TextUtils.isEmpty(uri)) {
            uri = "default_img_url_null";
        }
        return Uri.parse(uri);
    }

    public void setPlaceHolderImage(int resId) {
        setPlaceHolderImageRes(resId);
    }

    public void setPlaceHolderImageRes(int res) {
        getHierarchy().setPlaceholderImage(res);
    }

    /**
     * isAutoRotateEnabled is unboxed when it is passed to the builder, so a null Boolean throws a
     * NullPointerException. The rotate setting travels in the ImageRequest, and the controller
     * reuses the current one.
     */
    public void setImageUrlAutoRotateEnabled(String url, Boolean isAutoRotateEnabled){
        Uri uri = UriParse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setAutoRotateEnabled(isAutoRotateEnabled)
                .build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(request)
                .build();
        setController(draweeController);
    }

    public void setControllerOverlay(int overlayRes){
        setControllerOverlayRes(overlayRes);
    }

    /**
     * Builds a fresh hierarchy holding only the 300 ms fade and this single overlay, so a
     * placeholder or other settings applied earlier are dropped. If a placeholder is also wanted,
     * call setPlaceHolderImageRes after this method, not before.
     */
    public void setControllerOverlayRes(int overlayRes){
        List<Drawable> overlayDrawables = new ArrayList<>();
        Drawable d1 = FastDevApplication.getContext().getResources().getDrawable(overlayRes);
        overlayDrawables.add(d1);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setOverlays(overlayDrawables)
                .build();

        setHierarchy(hierarchy);
    }

    /**
     *设置覆盖图和占位图
     */
    public void setControllerOverlayAndPlaceHolder(int overlayRes,int placeholderImageRes){
        setControllerOverlayAndPlaceHolderRes(overlayRes,placeholderImageRes);
    }

    /**
     * Performs the same hierarchy replacement as setControllerOverlayRes but also installs the
     * placeholder. The placeholder is scaled with FIT_XY, so it stretches to fill the view's
     * bounds whatever its aspect ratio.
     */
    public void setControllerOverlayAndPlaceHolderRes(int overlayRes,int placeholderImageRes){
        List<Drawable> overlayDrawables = new ArrayList<>();
        Drawable d1 = FastDevApplication.getContext().getResources().getDrawable(overlayRes);
        overlayDrawables.add(d1);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(FastDevApplication.getContext().getResources().getDrawable(placeholderImageRes),
                        ScalingUtils.ScaleType.FIT_XY)
                .setOverlays(overlayDrawables)
                .build();

        setHierarchy(hierarchy);
    }
}
