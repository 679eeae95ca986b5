/*
 * Wraps the root of the view_vertical_line layout and binds no children, so the binding carries
 * just that root. The inflate overloads produce the root and optionally attach it, and bind
 * refuses a null root before storing it.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ViewVerticalLineBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ViewVerticalLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVerticalLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVerticalLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout root, not the parent. The
        // parent, when given, contributes only layout params.
        View root = inflater.inflate(R.layout.view_vertical_line, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVerticalLineBinding bind(@NonNull View rootView) {
        // A @NonNull parameter can still receive null at run time, so this explicit check throws,
        // with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewVerticalLineBinding(rootView);
    }
}
