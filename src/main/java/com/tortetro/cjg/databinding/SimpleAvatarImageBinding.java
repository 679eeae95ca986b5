/*
 * Holds the FSSimpleImageView that makes up the whole simple_avatar_image layout, with no child
 * views to look up. Either inflate overload builds the view and hands it to bind, which only
 * checks for null and casts it.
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

public final class SimpleAvatarImageBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    private SimpleAvatarImageBinding(@NonNull FSSimpleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleAvatarImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleAvatarImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation. attachToParent set to true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.simple_avatar_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleAvatarImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout root is not an FSSimpleImageView, this cast throws ClassCastException.
        return new SimpleAvatarImageBinding((FSSimpleImageView) rootView);
    }
}
