/*
 * Wraps a setting_list_layout row in one object that holds direct references to its parts: the row
 * itself, the nested horizontal line binding, a check box, an icon and a title. Both inflate
 * overloads end in bind. bind looks up each child by id once, so callers can use the fields
 * without further findViewById calls. A missing child stops binding with a NullPointerException
 * that names the resource id of that child.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SettingListLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonHorizontalLineBinding lineView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CheckBox settingCheck;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final TextView settingTitle;

    private SettingListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CommonHorizontalLineBinding lineView,
            @NonNull RelativeLayout rootLayout, @NonNull CheckBox settingCheck, @NonNull ImageView settingIcon,
            @NonNull TextView settingTitle) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.rootLayout = rootLayout;
        this.settingCheck = settingCheck;
        this.settingIcon = settingIcon;
        this.settingTitle = settingTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit it, while false delays
        // attaching. When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.setting_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingListLayoutBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Lookups run in the order line_view, setting_check, setting_icon, setting_title and stop
        // at the first null. For example, if setting_check is absent, id still holds
        // R.id.setting_check when the block is left, so the message names that view.
        missingId: {
            View lineView;
            id = R.id.line_view;
            lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }
            // The found line view is wrapped in its own binding, so its children are resolved by
            // CommonHorizontalLineBinding.bind, not here.
            CommonHorizontalLineBinding binding_lineView = CommonHorizontalLineBinding.bind(lineView);

            // rootLayout is the root view itself, so rootView and rootLayout always point to the
            // same RelativeLayout. A root of any other type throws ClassCastException at this
            // cast, before the remaining ids are checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.setting_check;
            CheckBox settingCheck = (CheckBox) rootView.findViewById(id);
            if (settingCheck == null) {
                break missingId;
            }

            id = R.id.setting_icon;
            ImageView settingIcon = (ImageView) rootView.findViewById(id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.setting_title;
            TextView settingTitle = (TextView) rootView.findViewById(id);
            if (settingTitle == null) {
                break missingId;
            }

            return new SettingListLayoutBinding((RelativeLayout) rootView, binding_lineView, rootLayout, settingCheck,
                    settingIcon, settingTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
