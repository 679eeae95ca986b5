/*
 * Binds the activity_app_search_history_item layout, whose RelativeLayout root is also exposed as
 * searchItem alongside the keyword TextView. inflate builds the tree and calls bind. bind looks up
 * only the keyword view by ID and throws if it is missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityAppSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout searchItem;

  @NonNull
  public final TextView searchItemKeyword;

  private ActivityAppSearchHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchItem, @NonNull TextView searchItemKeyword) {
    this.rootView = rootView;
    this.searchItem = searchItem;
    this.searchItemKeyword = searchItemKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken directly rather than searched for, so no ID is set here and no null
      // check is needed; the cast fails if the root is not a RelativeLayout.
      RelativeLayout searchItem = (RelativeLayout) rootView;

      // This is the first assignment of id, and it comes before the only break, so id is always
      // set when the throw below runs.
      id = R.id.search_item_keyword;
      TextView searchItemKeyword = rootView.findViewById(id);
      if (searchItemKeyword == null) {
        break missingId;
      }

      return new ActivityAppSearchHistoryItemBinding((RelativeLayout) rootView, searchItem,
          searchItemKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
