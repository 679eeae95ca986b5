/*
 * Binds the view_top_bottom_item layout. It holds a LinearLayout root and five required children
 * found by id: an image and a text at the top, a bottom container with its text, and a plain view.
 * The inflate overloads inflate and optionally attach before calling bind, which builds the
 * binding only when all five ids resolve.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ViewTopBottomItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvTop;

    /**
     * Typed as plain View, so any view class with id view_dot is accepted, with no cast that could
     * fail.
     */
    @NonNull
    public final View viewDot;

    private ViewTopBottomItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
            @NonNull LinearLayout llBottom, @NonNull TextView tvBottom, @NonNull TextView tvTop,
            @NonNull View viewDot) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.llBottom = llBottom;
        this.tvBottom = tvBottom;
        this.tvTop = tvTop;
        this.viewDot = viewDot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the return value is the layout root; attaching is
        // done below, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_top_bottom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopBottomItemBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out and skips the return. id keeps the value of the failed
        // lookup, so only the first missing view in the order iv_top, ll_bottom, tv_bottom,
        // tv_top, view_dot is reported.
        missingId: {
            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = rootView.findViewById(id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = rootView.findViewById(id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.view_dot;
            View viewDot = rootView.findViewById(id);
            if (viewDot == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five lookups succeed; any other root
            // type throws ClassCastException here.
            return new ViewTopBottomItemBinding((LinearLayout) rootView, ivTop, llBottom, tvBottom,
                    tvTop, viewDot);
        }
        // Resolves the numeric id to its package:type/entry name; a missing tv_top yields a
        // message ending in id/tv_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
