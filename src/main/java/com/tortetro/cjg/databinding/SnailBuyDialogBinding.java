/*
 * Binds the snail_buy_dialog layout, giving typed references to its buy and cancel buttons, a tip
 * text, a copy-order image button and a title image under a LinearLayout root. Both inflate
 * overloads end in bind. bind resolves all five children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a binding is returned only when
 * every view exists.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailBuyDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buyBuy;

    @NonNull
    public final Button buyCancel;

    @NonNull
    public final TextView buyTip;

    @NonNull
    public final ImageButton copyOrder;

    @NonNull
    public final ImageView titleImg;

    private SnailBuyDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buyBuy, @NonNull Button buyCancel,
            @NonNull TextView buyTip, @NonNull ImageButton copyOrder, @NonNull ImageView titleImg) {
        this.rootView = rootView;
        this.buyBuy = buyBuy;
        this.buyCancel = buyCancel;
        this.buyTip = buyTip;
        this.copyOrder = copyOrder;
        this.titleImg = titleImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnailBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnailBuyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params that suit that
        // parent. addView runs only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.snail_buy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnailBuyDialogBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Lookups run in the order buy_buy, buy_cancel, buy_tip, copy_order, title_img and stop at
        // the first null. For example, with buy_tip absent, id holds R.id.buy_tip when the block
        // is left, and copy_order and title_img are never searched.
        missingId: {
            id = R.id.buy_buy;
            Button buyBuy = (Button) rootView.findViewById(id);
            if (buyBuy == null) {
                break missingId;
            }

            id = R.id.buy_cancel;
            Button buyCancel = (Button) rootView.findViewById(id);
            if (buyCancel == null) {
                break missingId;
            }

            id = R.id.buy_tip;
            TextView buyTip = (TextView) rootView.findViewById(id);
            if (buyTip == null) {
                break missingId;
            }

            id = R.id.copy_order;
            ImageButton copyOrder = (ImageButton) rootView.findViewById(id);
            if (copyOrder == null) {
                break missingId;
            }

            id = R.id.title_img;
            ImageView titleImg = (ImageView) rootView.findViewById(id);
            if (titleImg == null) {
                break missingId;
            }

            // All five children were found when this line is reached. The cast still throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new SnailBuyDialogBinding((LinearLayout) rootView, buyBuy, buyCancel, buyTip, copyOrder, titleImg);
        }
        // Turns the numeric id left by the failed lookup into its resource name so the exception
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
