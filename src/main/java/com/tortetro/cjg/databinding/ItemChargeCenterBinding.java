/*
 * Wraps the item_charge_center layout: a RelativeLayout root holding an EditText and a TextView.
 * inflate builds the tree and passes it to bind. bind finds et_charge_denomination first and
 * tv_charge_denomination second, returning a binding with both or throwing with the first missing
 * ID.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemChargeCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etChargeDenomination;

    @NonNull
    public final TextView tvChargeDenomination;

    private ItemChargeCenterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText etChargeDenomination,
            @NonNull TextView tvChargeDenomination
    ) {
        this.rootView = rootView;
        this.etChargeDenomination = etChargeDenomination;
        this.tvChargeDenomination = tvChargeDenomination;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChargeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeCenterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent provides layout parameters without being attached to. The explicit addView below
        // needs parent non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_charge_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChargeCenterBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups share one exit: a null result breaks here, and the code after the block
        // turns id into a resource name for the exception.
        missingId:
        {
            id = R.id.et_charge_denomination;
            // The cast assumes the view under this ID is an EditText; any other type fails with
            // ClassCastException.
            EditText etChargeDenomination = (EditText) rootView.findViewById(id);
            if (etChargeDenomination == null) {
                break missingId;
            }

            id = R.id.tv_charge_denomination;
            TextView tvChargeDenomination = (TextView) rootView.findViewById(id);
            if (tvChargeDenomination == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemChargeCenterBinding((RelativeLayout) rootView,
                    etChargeDenomination, tvChargeDenomination);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
