/*
 * Exposes the single FSSimpleImageView that is the whole simple_image_banner_overlay_roundcorner
 * layout. Both inflate overloads inflate the resource and delegate to bind, which rejects a null
 * view and casts it to that type.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public final class SimpleImageBannerOverlayRoundcornerBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    private SimpleImageBannerOverlayRoundcornerBinding(@NonNull FSSimpleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageBannerOverlayRoundcornerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleImageBannerOverlayRoundcornerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation. When attachToParent is true, the
        // view is added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.simple_image_banner_overlay_roundcorner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleImageBannerOverlayRoundcornerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an FSSimpleImageView makes this cast throw ClassCastException.
        return new SimpleImageBannerOverlayRoundcornerBinding((FSSimpleImageView) rootView);
    }
}
