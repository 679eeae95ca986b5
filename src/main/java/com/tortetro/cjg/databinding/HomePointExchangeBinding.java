/*
 * Wraps the home_point_exchange layout, a LinearLayout root holding four sub-views, each wrapped
 * by its own SimpleImageNormalBinding. Callers either call inflate, which builds the view tree and
 * then hands it to bind, or call bind directly on a tree they already have. bind looks up the four
 * children by ID in a fixed order: centre, left, right, then title. It either returns a binding
 * holding all four or throws, naming the first ID it could not find.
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

public final class HomePointExchangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of these four fields holds the nested binding built from the matching child, not the
     * raw child View.
     */
    @NonNull
    public final SimpleImageNormalBinding sivContentCenter;

    @NonNull
    public final SimpleImageNormalBinding sivContentLeft;

    @NonNull
    public final SimpleImageNormalBinding sivContentRight;

    @NonNull
    public final SimpleImageNormalBinding sivPointTitle;

    private HomePointExchangeBinding(
            @NonNull LinearLayout rootView,
            @NonNull SimpleImageNormalBinding sivContentCenter,
            @NonNull SimpleImageNormalBinding sivContentLeft,
            @NonNull SimpleImageNormalBinding sivContentRight,
            @NonNull SimpleImageNormalBinding sivPointTitle
    ) {
        this.rootView = rootView;
        this.sivContentCenter = sivContentCenter;
        this.sivContentLeft = sivContentLeft;
        this.sivContentRight = sivContentRight;
        this.sivPointTitle = sivPointTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePointExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePointExchangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent while forcing attach to false lets the inflater build layout parameters
        // for the root from parent without adding it. Attaching is then done explicitly below, so
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.home_point_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePointExchangeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a single error exit: each failed lookup breaks out with id
        // still holding the ID that was not found, and the code after the block reports it.
        missingId:
        {
            id = R.id.siv_content_center;
            View sivContentCenter = rootView.findViewById(id);
            if (sivContentCenter == null) {
                break missingId;
            }
            SimpleImageNormalBinding bindingSivContentCenter = SimpleImageNormalBinding.bind(sivContentCenter);
            id = R.id.siv_content_left;
            View sivContentLeft = rootView.findViewById(id);
            if (sivContentLeft == null) {
                break missingId;
            }
            SimpleImageNormalBinding bindingSivContentLeft = SimpleImageNormalBinding.bind(sivContentLeft);
            id = R.id.siv_content_right;
            View sivContentRight = rootView.findViewById(id);
            if (sivContentRight == null) {
                break missingId;
            }
            SimpleImageNormalBinding bindingSivContentRight = SimpleImageNormalBinding.bind(sivContentRight);
            id = R.id.siv_point_title;
            View sivPointTitle = rootView.findViewById(id);
            if (sivPointTitle == null) {
                break missingId;
            }
            SimpleImageNormalBinding bindingSivPointTitle = SimpleImageNormalBinding.bind(sivPointTitle);
            // Casting fails with ClassCastException if rootView is not a LinearLayout.
            return new HomePointExchangeBinding((LinearLayout) rootView,
                    bindingSivContentCenter, bindingSivContentLeft,
                    bindingSivContentRight, bindingSivPointTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
