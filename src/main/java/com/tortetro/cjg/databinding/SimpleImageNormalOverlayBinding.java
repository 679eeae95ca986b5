/*
 * Binds simple_image_normal_overlay, whose root is itself the image view, and exposes it both
 * through getRoot and through the simpleImage field. The inflate overloads produce the view and
 * pass it to bind, which checks for null and casts once for each reference.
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

public final class SimpleImageNormalOverlayBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    /**
     * Refers to the same object as rootView, because the image view carrying this id is the layout
     * root.
     */
    @NonNull
    public final FSSimpleImageView simpleImage;

    private SimpleImageNormalOverlayBinding(@NonNull FSSimpleImageView rootView,
            @NonNull FSSimpleImageView simpleImage) {
        this.rootView = rootView;
        this.simpleImage = simpleImage;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageNormalOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleImageNormalOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent while attaching is deferred. attachToParent set to true
        // then calls addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.simple_image_normal_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleImageNormalOverlayBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is used directly instead of a findViewById lookup, so no missing-view error is
        // possible here. A root of another type throws ClassCastException.
        FSSimpleImageView simpleImage = (FSSimpleImageView) rootView;

        return new SimpleImageNormalOverlayBinding((FSSimpleImageView) rootView, simpleImage);
    }
}
