/*
 * Binds snail_custom_actionbar_search, a LinearLayout root with back and search ImageViews. The
 * public rootView field is the root itself, so the private root field, rootView and getRoot all
 * refer to one view. bind looks up back and then search_btn, and throws a NullPointerException
 * naming the first one it does not find.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailCustomActionbarSearchBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView searchBtn;

  private SnailCustomActionbarSearchBinding(@NonNull LinearLayout root, @NonNull ImageView back,
      @NonNull LinearLayout rootView, @NonNull ImageView searchBtn) {
    this.root = root;
    this.back = back;
    this.rootView = rootView;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SnailCustomActionbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnailCustomActionbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the view is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.snail_custom_actionbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailCustomActionbarSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the rootView parameter. It is the root
      // cast, not a lookup, so it cannot cause a break.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.search_btn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      // Passes the root twice, once for getRoot and once for the public rootView field.
      return new SnailCustomActionbarSearchBinding((LinearLayout) rootView, back, rootView_,
          searchBtn);
    }
    // id holds whichever of back or search_btn was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
