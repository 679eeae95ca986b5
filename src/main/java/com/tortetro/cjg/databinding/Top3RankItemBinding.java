/*
 * Binds the top_3_rank_item layout, a LinearLayout root holding three included rank items under
 * top_1, top_2 and top_3, each wrapped as a nested TopRankItemBinding. inflate builds the tree and
 * passes its root to bind. bind looks up the three ids in order, wraps each found view right away,
 * and throws naming the first id that is absent.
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

public final class Top3RankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these fields is a nested binding built from the view found under its id, not the view
   * itself.
   */
  @NonNull
  public final TopRankItemBinding top1;

  @NonNull
  public final TopRankItemBinding top2;

  @NonNull
  public final TopRankItemBinding top3;

  private Top3RankItemBinding(@NonNull LinearLayout rootView, @NonNull TopRankItemBinding top1,
      @NonNull TopRankItemBinding top2, @NonNull TopRankItemBinding top3) {
    this.rootView = rootView;
    this.top1 = top1;
    this.top2 = top2;
    this.top3 = top3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Top3RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Top3RankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added to parent afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.top_3_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Top3RankItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.top_1;
      View top1 = rootView.findViewById(id);
      if (top1 == null) {
        break missingId;
      }
      TopRankItemBinding binding_top1 = TopRankItemBinding.bind(top1);

      id = R.id.top_2;
      View top2 = rootView.findViewById(id);
      if (top2 == null) {
        break missingId;
      }
      TopRankItemBinding binding_top2 = TopRankItemBinding.bind(top2);

      id = R.id.top_3;
      View top3 = rootView.findViewById(id);
      if (top3 == null) {
        break missingId;
      }
      TopRankItemBinding binding_top3 = TopRankItemBinding.bind(top3);

      return new Top3RankItemBinding((LinearLayout) rootView, binding_top1, binding_top2,
          binding_top3);
    }
    // With top_1 and top_2 present and top_3 absent, two nested bindings are already built when
    // control lands here, yet the thrown message names top_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
