/*
 * Binds the fm_recommend layout: a LinearLayout root with two included sections (common_title and
 * layout_none, each wrapped in its own binding), a RecyclerView, a TextView and an XRefreshView.
 * inflate builds the tree without attaching and adds it to the parent only on request, then bind
 * looks up the five IDs in order. The first absent ID ends the lookup, and its resource name is
 * put into a NullPointerException.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;

public final class FmRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and layoutNone are nested bindings for the included sections; their children are reached
   * through them rather than through this class.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TextView tvRecommendTip;

  @NonNull
  public final XRefreshView xrvRecommendRefresh;

  private FmRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LayoutNoneBinding layoutNone,
      @NonNull RecyclerView rvRecommendList, @NonNull TextView tvRecommendTip,
      @NonNull XRefreshView xrvRecommendRefresh) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.layoutNone = layoutNone;
    this.rvRecommendList = rvRecommendList;
    this.tvRecommendTip = tvRecommendTip;
    this.xrvRecommendRefresh = xrvRecommendRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the fm_recommend root itself; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      // Both included views are bound before the remaining three lookups run.
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = rootView.findViewById(id);
      if (rvRecommendList == null) {
        break missingId;
      }

      // Example: with the title, layout_none and list present but tv_recommend_tip absent, this
      // assignment leaves id at R.id.tv_recommend_tip, the break jumps past the constructor, and
      // the exception message carries that name.
      id = R.id.tv_recommend_tip;
      TextView tvRecommendTip = rootView.findViewById(id);
      if (tvRecommendTip == null) {
        break missingId;
      }

      id = R.id.xrv_recommend_refresh;
      XRefreshView xrvRecommendRefresh = rootView.findViewById(id);
      if (xrvRecommendRefresh == null) {
        break missingId;
      }

      return new FmRecommendBinding((LinearLayout) rootView, binding_commonTitle, binding_layoutNone,
          rvRecommendList, tvRecommendTip, xrvRecommendRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
