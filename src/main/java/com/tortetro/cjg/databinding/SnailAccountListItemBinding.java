/*
 * Binds a snail_account_list_item row, holding its root RelativeLayout together with a delete icon
 * and a text view. Both inflate overloads end in bind. bind looks up the two children by id in a
 * fixed order and, if either is missing, throws a NullPointerException that names the resource id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailAccountListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView snailAccountListDelete;

    @NonNull
    public final TextView snailAccountListText;

    private SnailAccountListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView snailAccountListDelete, @NonNull TextView snailAccountListText) {
        this.rootView = rootView;
        this.snailAccountListDelete = snailAccountListDelete;
        this.snailAccountListText = snailAccountListText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnailAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnailAccountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params during inflation while attaching is deferred.
        // attachToParent set to true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.snail_account_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnailAccountListItemBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // The delete icon is looked up first and the text second, and the first null leaves the
        // block. For example, if only snail_account_list_text is absent, id holds
        // R.id.snail_account_list_text when the block is left, so the error message names it.
        missingId: {
            id = R.id.snail_account_list_delete;
            ImageView snailAccountListDelete = (ImageView) rootView.findViewById(id);
            if (snailAccountListDelete == null) {
                break missingId;
            }

            id = R.id.snail_account_list_text;
            TextView snailAccountListText = (TextView) rootView.findViewById(id);
            if (snailAccountListText == null) {
                break missingId;
            }

            // Reaching this line means both children were found. The cast still requires the
            // layout root to be a RelativeLayout, or a ClassCastException is thrown.
            return new SnailAccountListItemBinding((RelativeLayout) rootView, snailAccountListDelete,
                    snailAccountListText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
