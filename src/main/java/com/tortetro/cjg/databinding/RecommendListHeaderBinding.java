/*
 * Binds R.layout.recommend_list_header, a LinearLayout root whose only required child is a
 * GridView. Both inflate overloads reach bind, and bind resolves that single ID. If the GridView
 * is absent, bind throws a NullPointerException naming recommend_header_gridview.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class RecommendListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView recommendHeaderGridview;

  private RecommendListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull GridView recommendHeaderGridview) {
    this.rootView = rootView;
    this.recommendHeaderGridview = recommendHeaderGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendListHeaderBinding bind(@NonNull View rootView) {
    // With one lookup, id can only ever name the GridView when the block is left early.
    int id;
    missingId: {
      id = R.id.recommend_header_gridview;
      GridView recommendHeaderGridview = (GridView) rootView.findViewById(id);
      if (recommendHeaderGridview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new RecommendListHeaderBinding((LinearLayout) rootView, recommendHeaderGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
