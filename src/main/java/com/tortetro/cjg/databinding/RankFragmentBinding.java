/*
 * Binds the ranking screen layout R.layout.rank_fragment: a RelativeLayout root containing a
 * LoadMoreListView, a divider, three TextViews and a RelativeLayout top bar. inflate obtains the
 * view tree from the inflater and hands it to bind. bind finds each child by ID in a fixed order
 * and records the ID it is about to check. On the first absent child it leaves the labeled block
 * and throws a NullPointerException with that ID's resource name. Only a fully resolved tree
 * reaches the constructor, so every public field is non-null.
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
import com.tortetro.cjg.common.widget.LoadMoreListView;

public final class RankFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadMoreListView content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView rankFilter;

  @NonNull
  public final TextView rankFrom;

  @NonNull
  public final TextView rankUpdateTime;

  @NonNull
  public final RelativeLayout topLayout;

  private RankFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadMoreListView content, @NonNull View divider, @NonNull TextView rankFilter,
      @NonNull TextView rankFrom, @NonNull TextView rankUpdateTime,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.rankFilter = rankFilter;
    this.rankFrom = rankFrom;
    this.rankUpdateTime = rankUpdateTime;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params; attaching
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The cast expects the project's LoadMoreListView; a plain ListView with this ID would fail
      // with ClassCastException.
      LoadMoreListView content = (LoadMoreListView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is kept as a plain View, so any view type with this ID is accepted without a cast.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rank_filter;
      TextView rankFilter = (TextView) rootView.findViewById(id);
      if (rankFilter == null) {
        break missingId;
      }

      id = R.id.rank_from;
      TextView rankFrom = (TextView) rootView.findViewById(id);
      if (rankFrom == null) {
        break missingId;
      }

      id = R.id.rank_update_time;
      TextView rankUpdateTime = (TextView) rootView.findViewById(id);
      if (rankUpdateTime == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout, separate from the
      // topLayout child found above.
      return new RankFragmentBinding((RelativeLayout) rootView, content, divider, rankFilter,
          rankFrom, rankUpdateTime, topLayout);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
