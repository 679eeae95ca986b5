/*
 * Wraps the snail_ticket_item layout, a LinearLayout root holding a single CheckBox. inflate
 * creates the tree and bind checks that the CheckBox is present before building the binding.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailTicketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox couponCheckbox;

  private SnailTicketItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox couponCheckbox) {
    this.rootView = rootView;
    this.couponCheckbox = couponCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnailTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent while keeping attachToRoot false gives the root LayoutParams of the
   * parent's type. addView runs only when attachToParent is true, which also requires a non-null
   * parent.
   */
  @NonNull
  public static SnailTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snail_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailTicketItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the block either returns the binding or falls through to the error
    // with id equal to R.id.coupon_checkbox.
    missingId: {
      id = R.id.coupon_checkbox;
      CheckBox couponCheckbox = rootView.findViewById(id);
      if (couponCheckbox == null) {
        break missingId;
      }

      // The cast runs last, so a non-LinearLayout root with a CheckBox present throws
      // ClassCastException, not the missing-id error.
      return new SnailTicketItemBinding((LinearLayout) rootView, couponCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
