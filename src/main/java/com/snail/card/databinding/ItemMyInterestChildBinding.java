/*
 * Wraps the item_my_interest_child layout, whose root is a single TextView, so callers reach it
 * through a typed field. Both inflate overloads end in bind, which checks the root for null, casts
 * it and wraps it.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ItemMyInterestChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMyInterestChildContent;

  private ItemMyInterestChildBinding(@NonNull TextView rootView,
      @NonNull TextView tvMyInterestChildContent) {
    this.rootView = rootView;
    this.tvMyInterestChildContent = tvMyInterestChildContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInterestChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInterestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attachment happens only below; the
    // parent still supplies layout parameters, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_interest_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInterestChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child views, so this field and getRoot return the same TextView object.
    TextView tvMyInterestChildContent = (TextView) rootView;

    return new ItemMyInterestChildBinding((TextView) rootView, tvMyInterestChildContent);
  }
}
