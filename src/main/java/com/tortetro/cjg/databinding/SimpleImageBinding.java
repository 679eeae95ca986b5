/*
 * Binds simple_image, whose whole tree is one FSSimpleImageView, and keeps only that root.
 * Inflating or binding an existing view both end in bind's null check and cast.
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

public final class SimpleImageBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    private SimpleImageBinding(@NonNull FSSimpleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using parent for inflation gives matching layout params without attaching. Attaching
        // happens below only on request, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.simple_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be an FSSimpleImageView, otherwise this cast throws ClassCastException.
        return new SimpleImageBinding((FSSimpleImageView) rootView);
    }
}
