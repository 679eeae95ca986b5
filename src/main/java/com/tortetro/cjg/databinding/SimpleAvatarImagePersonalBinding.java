/*
 * Gives typed access to simple_avatar_image_personal, whose whole tree is one FSSimpleImageView.
 * Callers either inflate a fresh view through the inflate overloads or pass an existing one to
 * bind; both paths end in the same null check and cast.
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

public final class SimpleAvatarImagePersonalBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    private SimpleAvatarImagePersonalBinding(@NonNull FSSimpleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleAvatarImagePersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleAvatarImagePersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params here. Attaching is a separate step taken when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.simple_avatar_image_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleAvatarImagePersonalBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException at this cast, so the layout's root
        // element must be an FSSimpleImageView.
        return new SimpleAvatarImagePersonalBinding((FSSimpleImageView) rootView);
    }
}
