/*
 * Binds R.layout.search_result_header: a LinearLayout root with two TextViews, a divider View and
 * an inner RelativeLayout. inflate produces the tree and bind pulls out each child by ID in a
 * fixed order. bind fails with a NullPointerException naming the first absent ID, or with
 * ClassCastException on a type mismatch. Only a fully resolved tree reaches the constructor.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SearchResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardHeaderMore;

  @NonNull
  public final TextView cardHeaderTitle;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RelativeLayout headerRoot;

  private SearchResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardHeaderMore, @NonNull TextView cardHeaderTitle,
      @NonNull View headerDivider, @NonNull RelativeLayout headerRoot) {
    this.rootView = rootView;
    this.cardHeaderMore = cardHeaderMore;
    this.cardHeaderTitle = cardHeaderTitle;
    this.headerDivider = headerDivider;
    this.headerRoot = headerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout params; the later add requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_header_more;
      TextView cardHeaderMore = (TextView) rootView.findViewById(id);
      if (cardHeaderMore == null) {
        break missingId;
      }

      id = R.id.card_header_title;
      TextView cardHeaderTitle = (TextView) rootView.findViewById(id);
      if (cardHeaderTitle == null) {
        break missingId;
      }

      id = R.id.header_divider;
      // Kept as a plain View, so any view type carrying this ID satisfies the lookup.
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // headerRoot is found by ID beneath the root. The root is cast to LinearLayout below, so a
      // successful bind means headerRoot is a different, RelativeLayout view from getRoot().
      id = R.id.headerRoot;
      RelativeLayout headerRoot = (RelativeLayout) rootView.findViewById(id);
      if (headerRoot == null) {
        break missingId;
      }

      return new SearchResultHeaderBinding((LinearLayout) rootView, cardHeaderMore, cardHeaderTitle,
          headerDivider, headerRoot);
    }
    // Reached only through a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
