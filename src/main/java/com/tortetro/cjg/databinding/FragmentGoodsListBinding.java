/*
 * Binds the fragment_goods_list layout to typed fields. inflate builds the view tree detached,
 * adds it to a parent only on request, then hands it to bind, which looks up six child views by ID
 * and builds the holder only when all are found. The root must be a LinearLayout, because bind
 * casts it. A missing child ends in a NullPointerException naming the first absent ID.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

/**
 * The constructor is private and called only from bind, which passes it only found views, so every
 * field is non-null on any instance.
 */
public final class FragmentGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowStyle;

  @NonNull
  public final ImageView ivUnloginHintClose;

  @NonNull
  public final TextView tvDefaultSort;

  @NonNull
  public final TextView tvSortPrice;

  @NonNull
  public final TextView tvUnloginHint;

  @NonNull
  public final LinearLayout unloginHintContainer;

  private FragmentGoodsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowStyle,
      @NonNull ImageView ivUnloginHintClose, @NonNull TextView tvDefaultSort,
      @NonNull TextView tvSortPrice, @NonNull TextView tvUnloginHint,
      @NonNull LinearLayout unloginHintContainer) {
    this.rootView = rootView;
    this.ivShowStyle = ivShowStyle;
    this.ivUnloginHintClose = ivUnloginHintClose;
    this.tvDefaultSort = tvDefaultSort;
    this.tvSortPrice = tvSortPrice;
    this.tvUnloginHint = tvUnloginHint;
    this.unloginHintContainer = unloginHintContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left to
    // the addView below. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found; if
    // tv_sort_price is absent, the first three lookups succeed and the error names tv_sort_price.
    missingId: {
      id = R.id.iv_show_style;
      ImageView ivShowStyle = rootView.findViewById(id);
      if (ivShowStyle == null) {
        break missingId;
      }

      id = R.id.iv_unlogin_hint_close;
      ImageView ivUnloginHintClose = rootView.findViewById(id);
      if (ivUnloginHintClose == null) {
        break missingId;
      }

      id = R.id.tv_default_sort;
      TextView tvDefaultSort = rootView.findViewById(id);
      if (tvDefaultSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView tvSortPrice = rootView.findViewById(id);
      if (tvSortPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlogin_hint;
      TextView tvUnloginHint = rootView.findViewById(id);
      if (tvUnloginHint == null) {
        break missingId;
      }

      id = R.id.unlogin_hint_container;
      LinearLayout unloginHintContainer = rootView.findViewById(id);
      if (unloginHintContainer == null) {
        break missingId;
      }

      return new FragmentGoodsListBinding((LinearLayout) rootView, ivShowStyle, ivUnloginHintClose,
          tvDefaultSort, tvSortPrice, tvUnloginHint, unloginHintContainer);
    }
    // getResourceName turns the int ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
