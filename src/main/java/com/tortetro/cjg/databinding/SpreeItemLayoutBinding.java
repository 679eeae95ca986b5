/*
 * Binds the spree_item_layout view tree, a LinearLayout root with two LinearLayout children named
 * expandable and gift_container, to final fields. inflate creates the tree and hands it to bind,
 * which finds both children by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SpreeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandable;

  @NonNull
  public final LinearLayout giftContainer;

  private SpreeItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expandable,
      @NonNull LinearLayout giftContainer) {
    this.rootView = rootView;
    this.expandable = expandable;
    this.giftContainer = giftContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind can run on the new root. When
    // attachToParent is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.spree_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreeItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.expandable;
      LinearLayout expandable = rootView.findViewById(id);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.gift_container;
      LinearLayout giftContainer = rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; if it is not, a
      // ClassCastException is raised instead of the missing-view error.
      return new SpreeItemLayoutBinding((LinearLayout) rootView, expandable, giftContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
