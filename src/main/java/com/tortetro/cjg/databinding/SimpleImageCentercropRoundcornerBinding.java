/*
 * Holds the lone FSSimpleImageView of simple_image_centercrop_roundcorner as the binding root. The
 * inflate overloads create the view and route it through bind, which throws on null and casts to
 * the image type.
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

public final class SimpleImageCentercropRoundcornerBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    private SimpleImageCentercropRoundcornerBinding(@NonNull FSSimpleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageCentercropRoundcornerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleImageCentercropRoundcornerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation borrows layout params from parent but leaves attaching to the next step.
        // attachToParent set to true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.simple_image_centercrop_roundcorner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleImageCentercropRoundcornerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of any other type throws ClassCastException here, so the layout root must stay an
        // FSSimpleImageView.
        return new SimpleImageCentercropRoundcornerBinding((FSSimpleImageView) rootView);
    }
}
