/*
 * Wraps the view_horizontal_line layout, whose views are not looked up by id, so the binding holds
 * only the root. inflate creates the root and optionally attaches it, and bind checks it and
 * stores it.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ViewHorizontalLineBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ViewHorizontalLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching separately after inflating with false keeps the return value the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.view_horizontal_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHorizontalLineBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation and does not stop a null at run time, so this check fails
        // fast with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewHorizontalLineBinding(rootView);
    }
}
