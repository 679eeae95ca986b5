/*
 * Wraps the item_birth_year layout: a LinearLayout root holding one TextView, tempValue. inflate
 * builds the tree and calls bind. bind looks tempValue up by ID and returns a binding, or throws a
 * NullPointerException naming the ID when it is not found.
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

public final class ItemBirthYearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tempValue;

    private ItemBirthYearBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tempValue
    ) {
        this.rootView = rootView;
        this.tempValue = tempValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBirthYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBirthYearBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Only layout parameters come from parent here; attaching follows and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_birth_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBirthYearBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks straight to the throw after this block, with id set to tempValue's
        // ID.
        missingId:
        {
            id = R.id.tempValue;
            TextView tempValue = (TextView) rootView.findViewById(id);
            if (tempValue == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new ItemBirthYearBinding((LinearLayout) rootView, tempValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
