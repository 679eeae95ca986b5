/*
 * Binds the view_markerview layout. Its root RelativeLayout is exposed both by getRoot and as
 * rlContent, and bind finds one bold text child, tv_content, by id. The inflate overloads inflate,
 * optionally attach, and then delegate to bind.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.TextViewBold;

public final class ViewMarkerviewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextViewBold tvContent;

    private ViewMarkerviewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlContent, @NonNull TextViewBold tvContent) {
        this.rootView = rootView;
        this.rlContent = rlContent;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMarkerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMarkerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_markerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMarkerviewBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when tv_content exists. rlContent and rootView end up as the
        // same object.
        RelativeLayout rlContent = (RelativeLayout) rootView;

        int id;
        // Only tv_content is required. If it is absent, id still holds R.id.tv_content after the
        // break, and the message below names that view.
        missingId: {
            id = R.id.tv_content;
            // The result is cast to TextViewBold on assignment, so a view with this id of a
            // different class throws ClassCastException rather than breaking out.
            TextViewBold tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new ViewMarkerviewBinding((RelativeLayout) rootView, rlContent, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
