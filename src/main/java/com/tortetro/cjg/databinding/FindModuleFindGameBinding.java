/*
 * Binds the find-game module layout, a LinearLayout root with an HRecyclerView, a refresh image,
 * an included rounded image layout and name, subtitle and more texts, to typed fields. Both
 * inflate overloads pass the inflated root to bind, which looks up the children in order, wraps
 * the included one with SimpleImageNormalRoundcornerBinding, and constructs the instance only if
 * nothing is missing. The first absent child ends the lookups and is named in the exception.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.HRecyclerView;

public final class FindModuleFindGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HRecyclerView hlvFindGame;

  @NonNull
  public final ImageView ivGameRefresh;

  /**
   * Holds the nested binding built from the child under siv_game_icon, not the child view itself.
   */
  @NonNull
  public final SimpleImageNormalRoundcornerBinding sivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSubtitle;

  @NonNull
  public final TextView tvMore;

  private FindModuleFindGameBinding(@NonNull LinearLayout rootView,
      @NonNull HRecyclerView hlvFindGame, @NonNull ImageView ivGameRefresh,
      @NonNull SimpleImageNormalRoundcornerBinding sivGameIcon, @NonNull TextView tvGameName,
      @NonNull TextView tvGameSubtitle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.hlvFindGame = hlvFindGame;
    this.ivGameRefresh = ivGameRefresh;
    this.sivGameIcon = sivGameIcon;
    this.tvGameName = tvGameName;
    this.tvGameSubtitle = tvGameSubtitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindModuleFindGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindModuleFindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment false gives layout params from the parent while still
    // returning the inflated root for bind.
    View root = inflater.inflate(R.layout.find_module_find_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindModuleFindGameBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup reassigns id before searching, so a break always leaves id at the resource that
    // was not found.
    missingId: {
      id = R.id.hlv_find_game;
      // The generic lookup is cast to HRecyclerView on assignment, so a view with this id of
      // another class throws ClassCastException here instead of breaking out.
      HRecyclerView hlvFindGame = rootView.findViewById(id);
      if (hlvFindGame == null) {
        break missingId;
      }

      id = R.id.iv_game_refresh;
      ImageView ivGameRefresh = rootView.findViewById(id);
      if (ivGameRefresh == null) {
        break missingId;
      }

      id = R.id.siv_game_icon;
      View sivGameIcon = rootView.findViewById(id);
      if (sivGameIcon == null) {
        break missingId;
      }
      // The included view is checked only for presence above, then wrapped here before
      // tv_game_name is looked up.
      SimpleImageNormalRoundcornerBinding binding_sivGameIcon = SimpleImageNormalRoundcornerBinding.bind(sivGameIcon);

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_subtitle;
      TextView tvGameSubtitle = rootView.findViewById(id);
      if (tvGameSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout fails the
      // cast here.
      return new FindModuleFindGameBinding((LinearLayout) rootView, hlvFindGame, ivGameRefresh,
          binding_sivGameIcon, tvGameName, tvGameSubtitle, tvMore);
    }
    // id holds the first failing resource; for example, a layout lacking tv_more passes five
    // checks and the message names R.id.tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
