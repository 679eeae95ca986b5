/*
 * Binds the activity_app_search_hot_title layout: a LinearLayout root with a required Button and
 * TextView, the root doubling as searchStickHotTitle. inflate creates the tree and calls bind.
 * bind resolves the Button, then the TextView, and throws a NullPointerException naming the first
 * ID that is absent.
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

public final class ActivityAppSearchHotTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by change_search_key before the title, so this is the one reported when both are
   * missing.
   */
  @NonNull
  public final Button changeSearchKey;

  @NonNull
  public final TextView searchHotTitle;

  /**
   * Holds the root view again; this field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout searchStickHotTitle;

  private ActivityAppSearchHotTitleBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeSearchKey, @NonNull TextView searchHotTitle,
      @NonNull LinearLayout searchStickHotTitle) {
    this.rootView = rootView;
    this.changeSearchKey = changeSearchKey;
    this.searchHotTitle = searchHotTitle;
    this.searchStickHotTitle = searchStickHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchHotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchHotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_search_hot_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchHotTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id ahead of each lookup is what lets the throw below report the failing view by
      // name.
      id = R.id.change_search_key;
      Button changeSearchKey = rootView.findViewById(id);
      if (changeSearchKey == null) {
        break missingId;
      }

      id = R.id.search_hot_title;
      TextView searchHotTitle = rootView.findViewById(id);
      if (searchHotTitle == null) {
        break missingId;
      }

      // Taken from rootView itself, so it needs no ID and no null check; a root that is not a
      // LinearLayout fails this cast.
      LinearLayout searchStickHotTitle = (LinearLayout) rootView;

      return new ActivityAppSearchHotTitleBinding((LinearLayout) rootView, changeSearchKey,
          searchHotTitle, searchStickHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
