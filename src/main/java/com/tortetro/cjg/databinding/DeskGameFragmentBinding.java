/*
 * Gives typed access to the desk_game_fragment layout, including a ShakeGridView from the app's
 * desktop.drag package, alongside text, image and layout views under a LinearLayout root. inflate
 * creates the tree and bind resolves seven ids in field order, from add_game through title. The
 * first id not found stops the lookup and is reported in a NullPointerException. A successful bind
 * therefore guarantees that every public field is non-null.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.desktop.drag.ShakeGridView;

public final class DeskGameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addGame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancleAdd;

  @NonNull
  public final RelativeLayout deskToolbar;

  @NonNull
  public final ShakeGridView gameListGrid;

  @NonNull
  public final ImageView mygameSearch;

  @NonNull
  public final TextView title;

  private DeskGameFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView addGame,
      @NonNull LinearLayout bottomLayout, @NonNull TextView cancleAdd,
      @NonNull RelativeLayout deskToolbar, @NonNull ShakeGridView gameListGrid,
      @NonNull ImageView mygameSearch, @NonNull TextView title) {
    this.rootView = rootView;
    this.addGame = addGame;
    this.bottomLayout = bottomLayout;
    this.cancleAdd = cancleAdd;
    this.deskToolbar = deskToolbar;
    this.gameListGrid = gameListGrid;
    this.mygameSearch = mygameSearch;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeskGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeskGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; with attachToParent true, the root is added by
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.desk_game_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeskGameFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.add_game;
      TextView addGame = (TextView) rootView.findViewById(id);
      if (addGame == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancle_add;
      TextView cancleAdd = (TextView) rootView.findViewById(id);
      if (cancleAdd == null) {
        break missingId;
      }

      id = R.id.desk_toolbar;
      RelativeLayout deskToolbar = (RelativeLayout) rootView.findViewById(id);
      if (deskToolbar == null) {
        break missingId;
      }

      id = R.id.gameListGrid;
      // The result is cast to the custom ShakeGridView, so a plain grid view under this id would
      // throw ClassCastException instead of a missing-view error.
      ShakeGridView gameListGrid = (ShakeGridView) rootView.findViewById(id);
      if (gameListGrid == null) {
        break missingId;
      }

      id = R.id.mygame_search;
      ImageView mygameSearch = (ImageView) rootView.findViewById(id);
      if (mygameSearch == null) {
        break missingId;
      }

      // If both cancle_add and title were missing, the lookup order means only cancle_add appears
      // in the error, since the break at cancle_add comes first.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found.
      return new DeskGameFragmentBinding((LinearLayout) rootView, addGame, bottomLayout, cancleAdd,
          deskToolbar, gameListGrid, mygameSearch, title);
    }
    // id holds whichever lookup failed last, so the message names exactly one view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
