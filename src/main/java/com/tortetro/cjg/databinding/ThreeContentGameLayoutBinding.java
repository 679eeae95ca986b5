/*
 * Binds the three_content_game_layout resource to typed fields: a LinearLayout root holding three
 * included game cells under the ids three_content_game_center, three_content_game_lef and
 * three_content_game_right. Each cell is exposed as a nested PerContentGameLayoutBinding. inflate
 * builds the tree and calls bind, or bind is called on an existing root. For each cell, bind finds
 * the view by id and stops with that id if it is absent; otherwise it wraps the view in the nested
 * binding before moving on, handling the cells in the order center, lef, right.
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

public final class ThreeContentGameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are nested bindings rather than views; each cell's own root is reachable through
   * that binding's getRoot.
   */
  @NonNull
  public final PerContentGameLayoutBinding threeContentGameCenter;

  @NonNull
  public final PerContentGameLayoutBinding threeContentGameLef;

  @NonNull
  public final PerContentGameLayoutBinding threeContentGameRight;

  private ThreeContentGameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PerContentGameLayoutBinding threeContentGameCenter,
      @NonNull PerContentGameLayoutBinding threeContentGameLef,
      @NonNull PerContentGameLayoutBinding threeContentGameRight) {
    this.rootView = rootView;
    this.threeContentGameCenter = threeContentGameCenter;
    this.threeContentGameLef = threeContentGameLef;
    this.threeContentGameRight = threeContentGameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeContentGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeContentGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.three_content_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeContentGameLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.three_content_game_center;
      View threeContentGameCenter = rootView.findViewById(id);
      if (threeContentGameCenter == null) {
        break missingId;
      }
      PerContentGameLayoutBinding binding_threeContentGameCenter = PerContentGameLayoutBinding.bind(threeContentGameCenter);

      id = R.id.three_content_game_lef;
      View threeContentGameLef = rootView.findViewById(id);
      if (threeContentGameLef == null) {
        break missingId;
      }
      PerContentGameLayoutBinding binding_threeContentGameLef = PerContentGameLayoutBinding.bind(threeContentGameLef);

      id = R.id.three_content_game_right;
      View threeContentGameRight = rootView.findViewById(id);
      if (threeContentGameRight == null) {
        break missingId;
      }
      PerContentGameLayoutBinding binding_threeContentGameRight = PerContentGameLayoutBinding.bind(threeContentGameRight);

      // Control reaches this only when all three cells were found and wrapped; the root must be a
      // LinearLayout for this cast.
      return new ThreeContentGameLayoutBinding((LinearLayout) rootView,
          binding_threeContentGameCenter, binding_threeContentGameLef, binding_threeContentGameRight);
    }
    // If the center cell is present but three_content_game_lef is absent, the center binding
    // already built is dropped and the message names three_content_game_lef.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
