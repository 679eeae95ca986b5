/*
 * Binds share_dialog, whose whole tree is a single TextView, so the binding carries only that
 * root. Both inflate overloads end in bind, which casts the given view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ShareDialogBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here the parent only supplies layout params. The view is attached afterwards, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView, rather
        // than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ShareDialogBinding((TextView) rootView);
    }
}
