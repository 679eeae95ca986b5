/*
 * Binds the activity_app_search_history_title layout: a LinearLayout root holding a Button and a
 * TextView, with the root also exposed as searchStickHistoryTitle. inflate builds the tree, and
 * bind looks up the two children in order. bind throws on the first child that is missing;
 * otherwise it constructs the binding.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityAppSearchHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the search_delete_key ID. bind checks it first, so when both children are absent the
   * error names this one.
   */
  @NonNull
  public final Button searchDeleteKey;

  @NonNull
  public final TextView searchHistoryTitle;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout searchStickHistoryTitle;

  private ActivityAppSearchHistoryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull Button searchDeleteKey, @NonNull TextView searchHistoryTitle,
      @NonNull LinearLayout searchStickHistoryTitle) {
    this.rootView = rootView;
    this.searchDeleteKey = searchDeleteKey;
    this.searchHistoryTitle = searchHistoryTitle;
    this.searchStickHistoryTitle = searchStickHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The next step adds the root to it when
    // asked, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_app_search_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchHistoryTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.search_delete_key;
      Button searchDeleteKey = rootView.findViewById(id);
      if (searchDeleteKey == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      TextView searchHistoryTitle = rootView.findViewById(id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root cast to LinearLayout, so it can never be
      // missing and can only fail the cast.
      LinearLayout searchStickHistoryTitle = (LinearLayout) rootView;

      return new ActivityAppSearchHistoryTitleBinding((LinearLayout) rootView, searchDeleteKey,
          searchHistoryTitle, searchStickHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
