/*
 * Wraps item_member_customer_service, keeping only its LinearLayout root, with no child fields.
 * The inflate methods create the tree and bind wraps it without looking up any child ids.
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

import java.util.Objects;

public final class ItemMemberCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMemberCustomerServiceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCustomerServiceBinding bind(@NonNull View rootView) {
    // This null check is the only validation. A null root throws NullPointerException with the
    // message rootView, and a non-LinearLayout root fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemMemberCustomerServiceBinding((LinearLayout) rootView);
  }
}
