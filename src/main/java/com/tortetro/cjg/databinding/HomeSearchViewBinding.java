/*
 * Wraps the home_search_view layout: a FrameLayout root with a TextView and an ImageView found by
 * ID. inflate builds the tree and passes it to bind. bind checks hot_search_tips and then
 * messing_scanner, returning a binding or throwing with the name of the first missing ID.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class HomeSearchViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView hotSearchTips;

    @NonNull
    public final ImageView messingScanner;

    @NonNull
    public final FrameLayout toolbarSearchview;

    private HomeSearchViewBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView hotSearchTips,
            @NonNull ImageView messingScanner,
            @NonNull FrameLayout toolbarSearchview
    ) {
        this.rootView = rootView;
        this.hotSearchTips = hotSearchTips;
        this.messingScanner = messingScanner;
        this.toolbarSearchview = toolbarSearchview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent only supplies layout parameters here; when attachToParent is true, a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.home_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSearchViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw with id set to the
        // lookup that failed.
        missingId:
        {
            id = R.id.hot_search_tips;
            TextView hotSearchTips = (TextView) rootView.findViewById(id);
            if (hotSearchTips == null) {
                break missingId;
            }

            id = R.id.messing_scanner;
            ImageView messingScanner = (ImageView) rootView.findViewById(id);
            if (messingScanner == null) {
                break missingId;
            }

            // toolbarSearchview is not looked up; it is the root FrameLayout, so the field and
            // getRoot() return the same view. A root of any other type fails this cast.
            FrameLayout toolbarSearchview = (FrameLayout) rootView;

            return new HomeSearchViewBinding((FrameLayout) rootView,
                    hotSearchTips, messingScanner, toolbarSearchview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
