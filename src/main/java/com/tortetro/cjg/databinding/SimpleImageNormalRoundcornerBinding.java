/*
 * Wraps the single FSSimpleImageView of simple_image_normal_roundcorner as the binding root. The
 * two inflate overloads inflate the layout and forward the view to bind, which throws on null and
 * then casts.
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

public final class SimpleImageNormalRoundcornerBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    private SimpleImageNormalRoundcornerBinding(@NonNull FSSimpleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageNormalRoundcornerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleImageNormalRoundcornerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation applies the parent's layout params without attaching. When attachToParent is
        // true, the view is added next, which requires a non-null parent.
        View root = inflater.inflate(R.layout.simple_image_normal_roundcorner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleImageNormalRoundcornerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Only an FSSimpleImageView root passes; any other type throws ClassCastException at this
        // cast.
        return new SimpleImageNormalRoundcornerBinding((FSSimpleImageView) rootView);
    }
}
