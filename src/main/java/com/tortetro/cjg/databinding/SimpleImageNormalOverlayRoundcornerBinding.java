/*
 * Exposes the FSSimpleImageView that forms the whole simple_image_normal_overlay_roundcorner
 * layout, with no children to look up. Inflating or binding an existing view both end in the same
 * null check and cast in bind.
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

public final class SimpleImageNormalOverlayRoundcornerBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    private SimpleImageNormalOverlayRoundcornerBinding(@NonNull FSSimpleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageNormalOverlayRoundcornerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleImageNormalOverlayRoundcornerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so that inflation can produce layout params for it. Attaching
        // follows when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.simple_image_normal_overlay_roundcorner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleImageNormalOverlayRoundcornerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the root is not an FSSimpleImageView, this cast throws ClassCastException.
        return new SimpleImageNormalOverlayRoundcornerBinding((FSSimpleImageView) rootView);
    }
}
