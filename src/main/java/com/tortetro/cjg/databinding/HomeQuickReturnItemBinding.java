/*
 * Wraps the home_quick_return_item layout, whose LinearLayout root holds an icon wrapped by
 * SimpleImageBannerBinding and a TextView. inflate builds the tree and defers to bind. bind finds
 * the two children by ID, checking the icon first, and throws naming the first missing ID.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class HomeQuickReturnItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleImageBannerBinding quickReturnIcon;

    @NonNull
    public final LinearLayout quickReturnRootLayout;

    @NonNull
    public final TextView quickReturnText;

    private HomeQuickReturnItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull SimpleImageBannerBinding quickReturnIcon,
            @NonNull LinearLayout quickReturnRootLayout,
            @NonNull TextView quickReturnText
    ) {
        this.rootView = rootView;
        this.quickReturnIcon = quickReturnIcon;
        this.quickReturnRootLayout = quickReturnRootLayout;
        this.quickReturnText = quickReturnText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeQuickReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeQuickReturnItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater gets parent only for layout parameters. Adding to parent happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_quick_return_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeQuickReturnItemBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, control jumps past the return to the throw, with id naming the view
        // that was missing.
        missingId:
        {
            id = R.id.quickReturnIcon;
            View quickReturnIcon = rootView.findViewById(id);
            if (quickReturnIcon == null) {
                break missingId;
            }
            SimpleImageBannerBinding bindingQuickReturnIcon = SimpleImageBannerBinding.bind(quickReturnIcon);

            // quickReturnRootLayout is the root itself, so it needs no lookup and cannot be
            // missing; it and getRoot() refer to the same LinearLayout. The cast throws
            // ClassCastException for any other root type.
            LinearLayout quickReturnRootLayout = (LinearLayout) rootView;

            id = R.id.quickReturnText;
            TextView quickReturnText = (TextView) rootView.findViewById(id);
            if (quickReturnText == null) {
                break missingId;
            }

            return new HomeQuickReturnItemBinding((LinearLayout) rootView,
                    bindingQuickReturnIcon, quickReturnRootLayout, quickReturnText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
