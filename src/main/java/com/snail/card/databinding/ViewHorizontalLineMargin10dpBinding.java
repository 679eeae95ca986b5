/*
 * Holds only the root of the view_horizontal_line_margin10dp layout, since no child view is bound
 * by id. The inflate overloads build the root and can attach it to a parent, and bind validates
 * the root and wraps it.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ViewHorizontalLineMargin10dpBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ViewHorizontalLineMargin10dpBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHorizontalLineMargin10dpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHorizontalLineMargin10dpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, and the parent only
        // supplies layout params. Attaching then happens below, and only when asked.
        View root = inflater.inflate(R.layout.view_horizontal_line_margin10dp, parent, false);
        // Precondition: attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHorizontalLineMargin10dpBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null being passed, so this explicit check throws with the
        // parameter name before a binding could wrap a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewHorizontalLineMargin10dpBinding(rootView);
    }
}
