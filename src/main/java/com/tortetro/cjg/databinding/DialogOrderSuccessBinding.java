/*
 * Wraps the R.layout.dialog_order_success tree: a root LinearLayout and one TextView. inflate
 * builds the tree and bind looks up that single view. bind throws a NullPointerException naming
 * the id if the view is absent.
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

public final class DialogOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderSuccessBtn;

  private DialogOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderSuccessBtn) {
    this.rootView = rootView;
    this.orderSuccessBtn = orderSuccessBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller adds it to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching is done by the
    // addView below when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to reach the error path is an absent order_success_btn, so the
    // message always names it.
    missingId: {
      id = R.id.order_success_btn;
      TextView orderSuccessBtn = rootView.findViewById(id);
      if (orderSuccessBtn == null) {
        break missingId;
      }

      return new DialogOrderSuccessBinding((LinearLayout) rootView, orderSuccessBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
