/*
 * Binds the item_custom layout, whose root is a LinearLayout, to typed references for an image, a
 * nested RecyclerView and three text views. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated root to bind directly.
 * bind resolves every child by id once, so later code reads the public fields instead of repeating
 * lookups, and it fails at once when the layout lacks any of them.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.TextViewBold;

public final class ItemCustomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomLeft;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final TextView tvCustomGet;

  @NonNull
  public final TextView tvCustomLook;

  @NonNull
  public final TextViewBold tvCustomTitle;

  private ItemCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCustomLeft,
      @NonNull RecyclerView rvCustom, @NonNull TextView tvCustomGet,
      @NonNull TextView tvCustomLook, @NonNull TextViewBold tvCustomTitle) {
    this.rootView = rootView;
    this.ivCustomLeft = ivCustomLeft;
    this.rvCustom = rvCustom;
    this.tvCustomGet = tvCustomGet;
    this.tvCustomLook = tvCustomLook;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; the parent
    // is still passed so the root receives layout params made for that container.
    View root = inflater.inflate(R.layout.item_custom, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_custom_left;
      // findViewById searches rootView and its descendants; the lookups run in field order, so
      // only the first absent id is reported even when several are missing.
      ImageView ivCustomLeft = rootView.findViewById(id);
      if (ivCustomLeft == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      RecyclerView rvCustom = rootView.findViewById(id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.tv_custom_get;
      TextView tvCustomGet = rootView.findViewById(id);
      if (tvCustomGet == null) {
        break missingId;
      }

      id = R.id.tv_custom_look;
      TextView tvCustomLook = rootView.findViewById(id);
      if (tvCustomLook == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextViewBold tvCustomTitle = rootView.findViewById(id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ItemCustomBinding((LinearLayout) rootView, ivCustomLeft, rvCustom, tvCustomGet,
          tvCustomLook, tvCustomTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
