/*
 * Wraps the item_vertical_divider layout, which has no bound children, so the holder only keeps
 * the root View and returns it from getRoot.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemVerticalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemVerticalDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the divider view itself. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vertical_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalDividerBinding bind(@NonNull View rootView) {
    // No child lookup runs here to fail on a null root, so this explicit check is what stops a
    // null from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVerticalDividerBinding(rootView);
  }
}
