/*
 * Binds the item_video_pager layout: a RelativeLayout root holding a single NiceVideoPlayer view.
 * inflate creates the tree and passes it to bind. bind finds the player by id and throws if it is
 * absent, so a binding always carries a player.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class ItemVideoPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceVideoPlayer niceVideoPlayer;

  private ItemVideoPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceVideoPlayer niceVideoPlayer) {
    this.rootView = rootView;
    this.niceVideoPlayer = niceVideoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for its attach flag, so the view joins the parent only through the
    // addView call below.
    View root = inflater.inflate(R.layout.item_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is checked, so when this lookup fails the error always names
      // nice_video_player.
      id = R.id.nice_video_player;
      NiceVideoPlayer niceVideoPlayer = rootView.findViewById(id);
      if (niceVideoPlayer == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a RelativeLayout.
      return new ItemVideoPagerBinding((RelativeLayout) rootView, niceVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
