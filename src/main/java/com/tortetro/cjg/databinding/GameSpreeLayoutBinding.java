/*
 * Wraps the inflated spree layout so callers reach its order button and commit container through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * required child by id, stops at the first one that is absent and throws naming it. Otherwise it
 * builds an immutable holder whose root is the layout itself.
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

public final class GameSpreeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOrderSpree;

  @NonNull
  public final RelativeLayout commitContainer;

  private GameSpreeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOrderSpree, @NonNull RelativeLayout commitContainer) {
    this.rootView = rootView;
    this.btnOrderSpree = btnOrderSpree;
    this.commitContainer = commitContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSpreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSpreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating unattached lets the parent supply layout params; attaching
    // happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.game_spree_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSpreeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing. For
    // example, if only the button is found, it names commit_container.
    missingId: {
      id = R.id.btn_order_spree;
      TextView btnOrderSpree = rootView.findViewById(id);
      if (btnOrderSpree == null) {
        break missingId;
      }

      id = R.id.commit_container;
      RelativeLayout commitContainer = rootView.findViewById(id);
      if (commitContainer == null) {
        break missingId;
      }

      return new GameSpreeLayoutBinding((RelativeLayout) rootView, btnOrderSpree,
          commitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
