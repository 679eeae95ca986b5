/*
 * Binds snail_coupon_item, a LinearLayout root with one CheckBox. Both inflate overloads end in
 * bind, which looks up coupon_checkbox and throws a NullPointerException naming that id when it is
 * absent. Because there is only one lookup, that is the only id the message can report.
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

public final class SnailCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox couponCheckbox;

  private SnailCouponItemBinding(@NonNull LinearLayout rootView,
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
  public static SnailCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnailCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.snail_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailCouponItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coupon_checkbox;
      CheckBox couponCheckbox = rootView.findViewById(id);
      if (couponCheckbox == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException, even though
      // the checkbox was found.
      return new SnailCouponItemBinding((LinearLayout) rootView, couponCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
