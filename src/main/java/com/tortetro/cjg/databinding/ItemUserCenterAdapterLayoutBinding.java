/*
 * Binds the item_user_center_adapter_layout layout: a LinearLayout root that doubles as
 * itemContainer, plus an ImageView and a TextView looked up by ID. inflate passes the new root to
 * bind. bind checks item_top_icon, then my_function, and builds the holder, or throws with the ID
 * of the first one missing.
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

public final class ItemUserCenterAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView itemTopIcon;

  @NonNull
  public final TextView myFunction;

  private ItemUserCenterAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull ImageView itemTopIcon,
      @NonNull TextView myFunction) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemTopIcon = itemTopIcon;
    this.myFunction = myFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_center_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The container cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-view error. Breaks below carry id out to the
    // throw.
    missingId: {
      // The root layout itself is the item container.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.item_top_icon;
      // The assignment casts the found view to ImageView, so another view type under this ID
      // throws ClassCastException.
      ImageView itemTopIcon = rootView.findViewById(id);
      if (itemTopIcon == null) {
        break missingId;
      }

      id = R.id.my_function;
      TextView myFunction = rootView.findViewById(id);
      if (myFunction == null) {
        break missingId;
      }

      // rootView and itemContainer are passed as the same LinearLayout.
      return new ItemUserCenterAdapterLayoutBinding((LinearLayout) rootView, itemContainer,
          itemTopIcon, myFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
