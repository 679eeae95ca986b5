/*
 * Wraps the installed_listview_item layout: a LinearLayout root with three TextViews and an app
 * image held as a SimpleImageAppNormalBinding. inflate builds the tree and passes it to bind. bind
 * checks btn_delete, imgApp, tvAppLabel and tvVersionSize in that order, wrapping imgApp in its
 * nested binding as soon as it is found. The result is a binding with every view present, or a
 * NullPointerException naming the first missing ID.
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

public final class InstalledListviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final SimpleImageAppNormalBinding imgApp;

    /**
     * lvInstalledListviewItem refers to the same object as the root returned by getRoot().
     */
    @NonNull
    public final LinearLayout lvInstalledListviewItem;

    @NonNull
    public final TextView tvAppLabel;

    @NonNull
    public final TextView tvVersionSize;

    private InstalledListviewItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnDelete,
            @NonNull SimpleImageAppNormalBinding imgApp,
            @NonNull LinearLayout lvInstalledListviewItem,
            @NonNull TextView tvAppLabel,
            @NonNull TextView tvVersionSize
    ) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imgApp = imgApp;
        this.lvInstalledListviewItem = lvInstalledListviewItem;
        this.tvAppLabel = tvAppLabel;
        this.tvVersionSize = tvVersionSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstalledListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstalledListviewItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout parameters only; attaching is done below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.installed_listview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstalledListviewItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_delete;
            TextView btnDelete = (TextView) rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.imgApp;
            View imgApp = rootView.findViewById(id);
            if (imgApp == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so it runs even when a
            // later view turns out to be missing and bind throws.
            SimpleImageAppNormalBinding bindingImgApp = SimpleImageAppNormalBinding.bind(imgApp);

            // Taken from the root rather than by ID, so it can never be the missing view; the cast
            // fails if the root is not a LinearLayout.
            LinearLayout lvInstalledListviewItem = (LinearLayout) rootView;

            id = R.id.tvAppLabel;
            TextView tvAppLabel = (TextView) rootView.findViewById(id);
            if (tvAppLabel == null) {
                break missingId;
            }

            id = R.id.tvVersionSize;
            TextView tvVersionSize = (TextView) rootView.findViewById(id);
            if (tvVersionSize == null) {
                break missingId;
            }

            return new InstalledListviewItemBinding((LinearLayout) rootView,
                    btnDelete, bindingImgApp, lvInstalledListviewItem, tvAppLabel, tvVersionSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
