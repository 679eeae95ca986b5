/*
 * Wraps the introduce_layout layout, whose root is a single TextView. inflate builds the view and
 * calls bind, which needs no ID lookups. bind null-checks the root, then uses it both as the root
 * and as introduceText.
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

public final class IntroduceLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView introduceText;

    private IntroduceLayoutBinding(
            @NonNull TextView rootView,
            @NonNull TextView introduceText
    ) {
        this.rootView = rootView;
        this.introduceText = introduceText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroduceLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout parameters; a null parent with attachToParent true makes
        // addView throw.
        View root = inflater.inflate(R.layout.introduce_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroduceLayoutBinding bind(@NonNull View rootView) {
        // Unlike the ID lookups elsewhere, the only failure checked here is a null root, reported
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails this cast with ClassCastException; introduceText and
        // getRoot() are the same object.
        TextView introduceText = (TextView) rootView;

        return new IntroduceLayoutBinding((TextView) rootView, introduceText);
    }
}
