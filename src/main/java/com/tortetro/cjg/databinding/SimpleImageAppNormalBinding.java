/*
 * Binds simple_image_app_normal, a layout made of a single FSSimpleImageView, and exposes that
 * view through getRoot. The one-argument inflate delegates with no parent. Every path reaches
 * bind, which checks for null and then casts.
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

public final class SimpleImageAppNormalBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    private SimpleImageAppNormalBinding(@NonNull FSSimpleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageAppNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleImageAppNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but false for attaching applies that parent's layout params
        // without adding the view. The optional addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_image_app_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleImageAppNormalBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Only an FSSimpleImageView root passes this cast; any other view type throws
        // ClassCastException.
        return new SimpleImageAppNormalBinding((FSSimpleImageView) rootView);
    }
}
