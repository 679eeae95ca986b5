/*
 * Binds the filter dialog layout R.layout.rank_filter_dialog: a LinearLayout root holding a bottom
 * LinearLayout, two GridViews and two Buttons, each exposed as a public final field. Both inflate
 * overloads inflate without attaching, optionally add the view to parent, and then call bind. bind
 * resolves the five children by ID in declaration order. The first child that is absent ends the
 * labeled block, and its resource name goes into a NullPointerException. Any child whose view has
 * a different type fails its cast with ClassCastException instead.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class RankFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final GridView countryFilterGrid;

  @NonNull
  public final GridView feedTypeFilterGrid;

  @NonNull
  public final Button rankCancle;

  @NonNull
  public final Button rankSubmit;

  private RankFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull GridView countryFilterGrid, @NonNull GridView feedTypeFilterGrid,
      @NonNull Button rankCancle, @NonNull Button rankSubmit) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.countryFilterGrid = countryFilterGrid;
    this.feedTypeFilterGrid = feedTypeFilterGrid;
    this.rankCancle = rankCancle;
    this.rankSubmit = rankSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rank_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so the error after the block names the view that broke
    // out, e.g. rank_submit if only that one is absent.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.country_filter_grid;
      GridView countryFilterGrid = (GridView) rootView.findViewById(id);
      if (countryFilterGrid == null) {
        break missingId;
      }

      id = R.id.feed_type_filter_grid;
      GridView feedTypeFilterGrid = (GridView) rootView.findViewById(id);
      if (feedTypeFilterGrid == null) {
        break missingId;
      }

      id = R.id.rank_cancle;
      Button rankCancle = (Button) rootView.findViewById(id);
      if (rankCancle == null) {
        break missingId;
      }

      id = R.id.rank_submit;
      Button rankSubmit = (Button) rootView.findViewById(id);
      if (rankSubmit == null) {
        break missingId;
      }

      // All five children were found; this cast of the root assumes the layout's top element is a
      // LinearLayout.
      return new RankFilterDialogBinding((LinearLayout) rootView, bottom, countryFilterGrid,
          feedTypeFilterGrid, rankCancle, rankSubmit);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
