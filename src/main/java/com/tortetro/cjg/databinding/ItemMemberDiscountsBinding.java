/*
 * Wraps item_member_discounts, a LinearLayout root with two TextView children, tv_discounts and
 * tv_level. The inflate overloads build the tree and call bind, which looks up both ids in that
 * order. It either returns the holder or throws naming the first id not found.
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

public final class ItemMemberDiscountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvLevel;

  private ItemMemberDiscountsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiscounts, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvDiscounts = tvDiscounts;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root with parent.addView after inflation, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.item_member_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDiscountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_discounts;
      TextView tvDiscounts = rootView.findViewById(id);
      if (tvDiscounts == null) {
        break missingId;
      }

      // tv_level is also looked up by other holders. findViewById searches only rootView and its
      // descendants, so each holder gets the tv_level of its own tree.
      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemMemberDiscountsBinding((LinearLayout) rootView, tvDiscounts, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
