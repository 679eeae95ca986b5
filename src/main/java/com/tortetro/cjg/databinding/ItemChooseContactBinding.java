/*
 * Wraps the item_choose_contact layout: a LinearLayout root holding one TextView, tv_phone_number.
 * inflate builds the tree and defers to bind. bind finds that TextView by ID and returns a
 * binding, or throws a NullPointerException naming the ID if it is absent.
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

public final class ItemChooseContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPhoneNumber;

    private ItemChooseContactBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvPhoneNumber
    ) {
        this.rootView = rootView;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseContactBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed only so the root gets layout parameters. If attachToParent is true,
        // parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_choose_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseContactBinding bind(@NonNull View rootView) {
        int id;
        // The only way out of this block without returning is the break, which leaves id naming
        // the missing view.
        missingId:
        {
            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = (TextView) rootView.findViewById(id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            return new ItemChooseContactBinding((LinearLayout) rootView, tvPhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
