/*
 * Builds the actionbar_common layout and holds its root plus one search image view. inflate
 * creates the tree and hands the root to bind, which finds that view by id or throws a
 * NullPointerException naming the missing id; the root must be a RelativeLayout.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActionbarCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAbSearch;

  private ActionbarCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAbSearch) {
    this.rootView = rootView;
    this.ivAbSearch = ivAbSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens by hand, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCommonBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // With a single lookup, a break here always means iv_ab_search was absent.
    missingId: {
      id = R.id.iv_ab_search;
      ImageView ivAbSearch = rootView.findViewById(id);
      if (ivAbSearch == null) {
        break missingId;
      }

      // Reached only once the search view was found, so the stored field is non-null; the cast
      // requires a RelativeLayout root.
      return new ActionbarCommonBinding((RelativeLayout) rootView, ivAbSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
