/*
 * Wraps the image_list_item layout, a LinearLayout root with one child, home_banner, held as a
 * SimpleImageNormalOverlayRoundcornerBinding. inflate builds the tree and calls bind. bind finds
 * that child, wraps it in the nested binding and returns, or throws naming the ID when the child
 * is absent.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ImageListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleImageNormalOverlayRoundcornerBinding homeBanner;

    private ImageListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull SimpleImageNormalOverlayRoundcornerBinding homeBanner
    ) {
        this.rootView = rootView;
        this.homeBanner = homeBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used only for layout parameters; adding to it happens below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.image_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.home_banner;
            View homeBanner = rootView.findViewById(id);
            if (homeBanner == null) {
                break missingId;
            }
            // The raw child is passed on to the nested binding's bind, and only the result is kept
            // in homeBanner.
            SimpleImageNormalOverlayRoundcornerBinding bindingHomeBanner = SimpleImageNormalOverlayRoundcornerBinding.bind(homeBanner);

            // ClassCastException here if the root is not a LinearLayout.
            return new ImageListItemBinding((LinearLayout) rootView, bindingHomeBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
