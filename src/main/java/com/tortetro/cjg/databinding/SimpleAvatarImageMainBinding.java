/*
 * Wraps the single FSSimpleImageView root of simple_avatar_image_main, so getRoot is the only
 * accessor. Both inflate overloads inflate the layout and pass the result to bind, which rejects
 * null and casts the view.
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

public final class SimpleAvatarImageMainBinding implements ViewBinding {
    @NonNull
    private final FSSimpleImageView rootView;

    private SimpleAvatarImageMainBinding(@NonNull FSSimpleImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FSSimpleImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleAvatarImageMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleAvatarImageMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params that suit that
        // parent. addView follows only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.simple_avatar_image_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleAvatarImageMainBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the inflated or supplied root to be an FSSimpleImageView; any other
        // view type throws ClassCastException.
        return new SimpleAvatarImageMainBinding((FSSimpleImageView) rootView);
    }
}
