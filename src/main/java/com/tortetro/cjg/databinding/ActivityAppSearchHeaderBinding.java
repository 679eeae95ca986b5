/*
 * Binds the activity_app_search_header layout: a LinearLayout root with a single required
 * KeywordsStars child. inflate creates the tree and calls bind, which resolves that child by ID.
 * If the child cannot be found, bind throws a NullPointerException carrying the ID's resource
 * name, so a returned binding always has both fields set.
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
import com.tortetro.cjg.search.KeywordsStars;

public final class ActivityAppSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeywordsStars searchHistoryQuery;

  private ActivityAppSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull KeywordsStars searchHistoryQuery) {
    this.rootView = rootView;
    this.searchHistoryQuery = searchHistoryQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.search_history_query;
      // findViewById also checks the root view itself, so the ID may sit on the root or on any
      // descendant.
      KeywordsStars searchHistoryQuery = rootView.findViewById(id);
      if (searchHistoryQuery == null) {
        break missingId;
      }

      return new ActivityAppSearchHeaderBinding((LinearLayout) rootView, searchHistoryQuery);
    }
    // getResourceName uses the root's resources to turn the numeric ID into a readable name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
