/*
 * Wraps the install_game_item layout: a RelativeLayout root holding a FrameLayout, two ImageViews
 * and a TextView, all required. inflate builds the tree and delegates to bind. bind looks the four
 * views up by ID in a fixed order, casting each to its type, and either returns a binding holding
 * them or throws naming the first missing ID.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class InstallGameItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each of the four public views is found by ID under the root and is never null once the
     * binding exists.
     */
    @NonNull
    public final FrameLayout gameIconLayout;

    @NonNull
    public final ImageView gameInstallIcon;

    @NonNull
    public final TextView gameInstallName;

    @NonNull
    public final ImageView selectedIcon;

    private InstallGameItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout gameIconLayout,
            @NonNull ImageView gameInstallIcon,
            @NonNull TextView gameInstallName,
            @NonNull ImageView selectedIcon
    ) {
        this.rootView = rootView;
        this.gameIconLayout = gameIconLayout;
        this.gameInstallIcon = gameInstallIcon;
        this.gameInstallName = gameInstallName;
        this.selectedIcon = selectedIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstallGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstallGameItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater uses parent only to build the root's layout parameters. With attachToParent
        // true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.install_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstallGameItemBinding bind(@NonNull View rootView) {
        int id;
        // A missing view exits this block early; id then names it and the code after the block
        // throws. Order matters for the message: if game_icon_layout and selectedIcon are both
        // missing, only game_icon_layout is reported.
        missingId:
        {
            id = R.id.game_icon_layout;
            FrameLayout gameIconLayout = (FrameLayout) rootView.findViewById(id);
            if (gameIconLayout == null) {
                break missingId;
            }

            id = R.id.gameInstallIcon;
            ImageView gameInstallIcon = (ImageView) rootView.findViewById(id);
            if (gameInstallIcon == null) {
                break missingId;
            }

            id = R.id.gameInstallName;
            TextView gameInstallName = (TextView) rootView.findViewById(id);
            if (gameInstallName == null) {
                break missingId;
            }

            id = R.id.selectedIcon;
            ImageView selectedIcon = (ImageView) rootView.findViewById(id);
            if (selectedIcon == null) {
                break missingId;
            }

            return new InstallGameItemBinding((RelativeLayout) rootView, gameIconLayout,
                    gameInstallIcon, gameInstallName, selectedIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
