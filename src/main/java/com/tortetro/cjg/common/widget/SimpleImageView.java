/*
 * An image view that turns a possibly empty URL into a resolved Uri and loads it. Variants reuse
 * the current controller, pass a boolean option into the image request, or install a newly built
 * hierarchy with overlay and placeholder drawables. Every URL path goes through buildUri, so empty
 * input is handled in one place.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;

import java.util.ArrayList;
import java.util.List;

public class SimpleImageView extends com.facebook.e.h.g_2 {

    public SimpleImageView(Context context, com.facebook.e.e.a_2 builder) {
        super(context, builder);
    }

    public SimpleImageView(Context context) {
        super(context);
    }

    public SimpleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SimpleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SimpleImageView(Context context, boolean hasPlaceholder){
        super(context);
        // With false this behaves like the one-argument constructor.
        if (hasPlaceholder) {
            getHierarchy().a(GlobalVar.getContext().getResources().getDrawable(R.drawable.ab_btn_selector));
        }
    }

    public void setImageUrl(String url) {
        this.setImageURI(buildUri(url));
    }

    public void setImageUrlAndReUse(String url) {

        // Unlike setImageUrl, this builds the controller with the current getController() passed
        // in, then sets the built result.
        com.facebook.e.a.a.c_2 controller = (com.facebook.e.a.a.c_2) com.facebook.e.a.a.a_2.a().a(buildUri(url)).a(getController());

        this.setController(controller.h());
    }

    public Uri buildUri(String url) {
        // A null or empty url is replaced by the fixed key default_img_url_null before
        // GlobalVar.resolveUrl and Uri.parse, so setImageUrl(null) and setImageUrl of an empty
        // string load the same resolved Uri.
        return Uri.parse(GlobalVar.resolveUrl(TextUtils.isEmpty(url) ? "default_img_url_null" : url));
    }

    public void setPlaceHolderImageRes(int imgRes) {
        getHierarchy().a(imgRes);
    }

    /**
     * enabled is unboxed, so passing null throws a NullPointerException before any request is
     * built.
     */
    public void setImageUrlWithOption(String url, Boolean enabled) {

        com.facebook.imagepipeline.request.a_2 request = ImageRequestBuilder
                .a(buildUri(url))
                .a(enabled.booleanValue())
                .l();

        setController(((com.facebook.e.a.a.c_2) ((com.facebook.e.a.a.c_2) com.facebook.e.a.a.a_2.a().a(this.getController())).b(request)).h());
    }

    public void setControllerOverlayRes(int overlayRes) {
        // Installs a freshly built hierarchy that holds only this one overlay, in place of the one
        // set by setPlaceholders or setPlaceHolderImageRes.
        List<Drawable> overlays = new ArrayList<Drawable>();
        overlays.add(GlobalVar.getContext().getResources().getDrawable(overlayRes));
        com.facebook.e.e.c_2 builder = new com.facebook.e.e.c_2(this.getResources())
                .a(300)
                .a(overlays);
        this.setHierarchy(builder.s());
    }

    public void setDefaultPlaceholders(){
        setPlaceholders(R.drawable.ab_btn_selector, R.drawable.pic_ragle_loading);
    }

    /**
     * Like setControllerOverlayRes, but also passes the placeholder drawable with FIT_XY.
     * setDefaultPlaceholders calls it with ab_btn_selector as the overlay and pic_ragle_loading as
     * the placeholder.
     */
    public void setPlaceholders(int overlayRes, int placeholderRes) {
        List<Drawable> overlays = new ArrayList<Drawable>();
        overlays.add(GlobalVar.getContext().getResources().getDrawable(overlayRes));

        com.facebook.e.e.c_2 builder = new com.facebook.e.e.c_2(this.getResources())
                .a(300)
                .a(GlobalVar.getContext().getResources().getDrawable(placeholderRes), com.facebook.e.d.r_2.FIT_XY)
                .a(overlays);

        this.setHierarchy(builder.s());
    }
}
