/*
 * Wraps the image_full_screen layout: a RelativeLayout root holding a ViewPager and a
 * CirclePageIndicator from third.viewpagerindicator. inflate builds the tree and hands it to bind.
 * bind finds the indicator first and the pager second, and either returns both in a binding or
 * throws naming the first ID not found.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;

import third.viewpagerindicator.CirclePageIndicator;

public final class ImageFullScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CirclePageIndicator circlePageIndicator;

    @NonNull
    public final ViewPager viewPagerImage;

    private ImageFullScreenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CirclePageIndicator circlePageIndicator,
            @NonNull ViewPager viewPagerImage
    ) {
        this.rootView = rootView;
        this.circlePageIndicator = circlePageIndicator;
        this.viewPagerImage = viewPagerImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFullScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Layout parameters for the root come from parent, but attaching is left to the next step.
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.image_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageFullScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup leaves id at the failing ID and breaks to the throw below. If both
        // views are missing, the indicator's ID is the one reported.
        missingId:
        {
            id = R.id.circlePageIndicator;
            CirclePageIndicator circlePageIndicator = (CirclePageIndicator) rootView.findViewById(id);
            if (circlePageIndicator == null) {
                break missingId;
            }

            id = R.id.viewPagerImage;
            ViewPager viewPagerImage = (ViewPager) rootView.findViewById(id);
            if (viewPagerImage == null) {
                break missingId;
            }

            return new ImageFullScreenBinding((RelativeLayout) rootView, circlePageIndicator, viewPagerImage);
        }
        // The message carries the full resource name of the missing ID, looked up from the root's
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
