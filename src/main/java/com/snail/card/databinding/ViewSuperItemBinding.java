/*
 * Binds the view_super_item layout: fourteen required child views found by id under a LinearLayout
 * root, held in final fields. Both inflate overloads inflate the layout and may attach it to a
 * parent, then pass the root to bind. bind checks the ids one after another and constructs the
 * binding only if none is missing. Otherwise it throws with the resource name of the first missing
 * id, and callers never see a partial binding.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.MagnetTextView;

public final class ViewSuperItemBinding implements ViewBinding {

    /**
     * The layout root, returned by getRoot; typed LinearLayout because bind casts the root to that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is a descendant of the root located by id, and is non-null once
     * construction succeeds.
     */
    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CheckBox panelCheck;

    /**
     * The view with id panel_click must be a MagnetTextView or a subclass; any other class throws
     * ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final MagnetTextView panelClick;

    @NonNull
    public final RelativeLayout rlTipInput;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final ImageView tipIconMore;

    @NonNull
    public final EditText tipInput;

    @NonNull
    public final TextView tipInputUnit;

    @NonNull
    public final LinearLayout tipWithArrow;

    @NonNull
    public final ImageView tipWithImg;

    @NonNull
    public final TextView tipWithRedOval;

    @NonNull
    public final TextView tipWithoutArrow;

    @NonNull
    public final TextView tipWithoutRedOval;

    /**
     * Private, so only bind can create an instance, after all fourteen lookups have returned
     * non-null.
     */
    private ViewSuperItemBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTitle,
            @NonNull ImageView icon, @NonNull CheckBox panelCheck,
            @NonNull MagnetTextView panelClick, @NonNull RelativeLayout rlTipInput,
            @NonNull TextView secondTitle, @NonNull ImageView tipIconMore,
            @NonNull EditText tipInput, @NonNull TextView tipInputUnit,
            @NonNull LinearLayout tipWithArrow, @NonNull ImageView tipWithImg,
            @NonNull TextView tipWithRedOval, @NonNull TextView tipWithoutArrow,
            @NonNull TextView tipWithoutRedOval) {
        this.rootView = rootView;
        this.firstTitle = firstTitle;
        this.icon = icon;
        this.panelCheck = panelCheck;
        this.panelClick = panelClick;
        this.rlTipInput = rlTipInput;
        this.secondTitle = secondTitle;
        this.tipIconMore = tipIconMore;
        this.tipInput = tipInput;
        this.tipInputUnit = tipInputUnit;
        this.tipWithArrow = tipWithArrow;
        this.tipWithImg = tipWithImg;
        this.tipWithRedOval = tipWithRedOval;
        this.tipWithoutArrow = tipWithoutArrow;
        this.tipWithoutRedOval = tipWithoutRedOval;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSuperItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSuperItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root; the parent, if
        // any, only provides LayoutParams.
        View root = inflater.inflate(R.layout.view_super_item, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only the inflated root's subtree, even after the root is attached.
        return bind(root);
    }

    @NonNull
    public static ViewSuperItemBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // A null lookup breaks out and skips the return, so the exception at the end follows.
        // Lookups run in a fixed order and only the first miss is reported; if both icon and
        // tip_input are absent, the message names icon.
        missingId: {
            id = R.id.first_title;
            // findViewById tests rootView and then its descendants, returning the first view with
            // this id, or null.
            TextView firstTitle = rootView.findViewById(id);
            if (firstTitle == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.panel_check;
            CheckBox panelCheck = rootView.findViewById(id);
            if (panelCheck == null) {
                break missingId;
            }

            id = R.id.panel_click;
            MagnetTextView panelClick = rootView.findViewById(id);
            if (panelClick == null) {
                break missingId;
            }

            id = R.id.rl_tip_input;
            RelativeLayout rlTipInput = rootView.findViewById(id);
            if (rlTipInput == null) {
                break missingId;
            }

            id = R.id.second_title;
            TextView secondTitle = rootView.findViewById(id);
            if (secondTitle == null) {
                break missingId;
            }

            id = R.id.tip_icon_more;
            ImageView tipIconMore = rootView.findViewById(id);
            if (tipIconMore == null) {
                break missingId;
            }

            id = R.id.tip_input;
            EditText tipInput = rootView.findViewById(id);
            if (tipInput == null) {
                break missingId;
            }

            id = R.id.tip_input_unit;
            TextView tipInputUnit = rootView.findViewById(id);
            if (tipInputUnit == null) {
                break missingId;
            }

            id = R.id.tip_with_arrow;
            LinearLayout tipWithArrow = rootView.findViewById(id);
            if (tipWithArrow == null) {
                break missingId;
            }

            id = R.id.tip_with_img;
            ImageView tipWithImg = rootView.findViewById(id);
            if (tipWithImg == null) {
                break missingId;
            }

            id = R.id.tip_with_red_oval;
            TextView tipWithRedOval = rootView.findViewById(id);
            if (tipWithRedOval == null) {
                break missingId;
            }

            id = R.id.tip_without_arrow;
            TextView tipWithoutArrow = rootView.findViewById(id);
            if (tipWithoutArrow == null) {
                break missingId;
            }

            id = R.id.tip_without_red_oval;
            TextView tipWithoutRedOval = rootView.findViewById(id);
            if (tipWithoutRedOval == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after every lookup has succeeded; a root of any
            // other type then throws ClassCastException.
            return new ViewSuperItemBinding((LinearLayout) rootView, firstTitle, icon, panelCheck,
                    panelClick, rlTipInput, secondTitle, tipIconMore, tipInput, tipInputUnit,
                    tipWithArrow, tipWithImg, tipWithRedOval, tipWithoutArrow, tipWithoutRedOval);
        }
        // Converts the id to its package:type/entry name, so a missing tip_input_unit gives a
        // message ending in id/tip_input_unit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
