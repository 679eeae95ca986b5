/*
 * Binds the item_my_interest layout, a LinearLayout root with an image, a nested RecyclerView, a
 * plain text view and a bold title. Both inflate overloads end in bind, which finds the four
 * children by id in field order and either returns the binding or throws naming the first id
 * missing. The nested RecyclerView is only referenced here; its adapter and layout manager must be
 * set by whoever uses the binding.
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

public final class ItemMyInterestBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemInterestCursor;

  @NonNull
  public final RecyclerView rvItemInterestList;

  @NonNull
  public final TextView tvItemInterestSelect;

  @NonNull
  public final TextViewBold tvItemInterestTitle;

  /**
   * Private, so bind is the only path to an instance and every field is non-null.
   */
  private ItemMyInterestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemInterestCursor, @NonNull RecyclerView rvItemInterestList,
      @NonNull TextView tvItemInterestSelect, @NonNull TextViewBold tvItemInterestTitle) {
    this.rootView = rootView;
    this.ivItemInterestCursor = ivItemInterestCursor;
    this.rvItemInterestList = rvItemInterestList;
    this.tvItemInterestSelect = tvItemInterestSelect;
    this.tvItemInterestTitle = tvItemInterestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; parent only provides its layout params.
    View root = inflater.inflate(R.layout.item_my_interest, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInterestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_itemInterest_cursor;
      // The lookups run cursor, list, select, title; only the first missing one is reported.
      ImageView ivItemInterestCursor = rootView.findViewById(id);
      if (ivItemInterestCursor == null) {
        break missingId;
      }

      id = R.id.rv_itemInterest_list;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of reaching the null check.
      RecyclerView rvItemInterestList = rootView.findViewById(id);
      if (rvItemInterestList == null) {
        break missingId;
      }

      id = R.id.tv_itemInterest_select;
      TextView tvItemInterestSelect = rootView.findViewById(id);
      if (tvItemInterestSelect == null) {
        break missingId;
      }

      id = R.id.tv_itemInterest_title;
      TextViewBold tvItemInterestTitle = rootView.findViewById(id);
      if (tvItemInterestTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemMyInterestBinding((LinearLayout) rootView, ivItemInterestCursor,
          rvItemInterestList, tvItemInterestSelect, tvItemInterestTitle);
    }
    // Turns the id of the failed lookup into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
