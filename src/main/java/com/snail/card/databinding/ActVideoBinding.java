/*
 * Wraps the views of the act_video layout, rooted at a RelativeLayout, in typed final fields. The
 * inflate overloads build the tree and pass its root to bind. bind finds five required children in
 * a fixed order and creates the instance only when all are present. The first missing child stops
 * binding with an exception naming its id.
 */
package com.snail.card.databinding;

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

import com.snail.card.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class ActVideoBinding implements ViewBinding {
  /**
   * Top element of act_video, returned by getRoot; bind fills it by casting the given view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoStar;

  @NonNull
  public final LinearLayout llVideoCollect;

  @NonNull
  public final NiceVideoPlayer niceVideoPlayer;

  /**
   * Distinct from the root even though both are RelativeLayouts: this one is the child found under
   * rl_video_collect.
   */
  @NonNull
  public final RelativeLayout rlVideoCollect;

  @NonNull
  public final TextView tvVideoGo;

  private ActVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideoStar,
      @NonNull LinearLayout llVideoCollect, @NonNull NiceVideoPlayer niceVideoPlayer,
      @NonNull RelativeLayout rlVideoCollect, @NonNull TextView tvVideoGo) {
    this.rootView = rootView;
    this.ivVideoStar = ivVideoStar;
    this.llVideoCollect = llVideoCollect;
    this.niceVideoPlayer = niceVideoPlayer;
    this.rlVideoCollect = rlVideoCollect;
    this.tvVideoGo = tvVideoGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent triggers the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_video_star;
      ImageView ivVideoStar = rootView.findViewById(id);
      if (ivVideoStar == null) {
        break missingId;
      }

      id = R.id.ll_video_collect;
      LinearLayout llVideoCollect = rootView.findViewById(id);
      if (llVideoCollect == null) {
        break missingId;
      }

      id = R.id.nice_video_player;
      // Assigned to the NiceVideoPlayer type without an explicit cast, so the view found under
      // nice_video_player must actually be a NiceVideoPlayer.
      NiceVideoPlayer niceVideoPlayer = rootView.findViewById(id);
      if (niceVideoPlayer == null) {
        // Breaking here leaves nice_video_player's id in id, so rl_video_collect and tv_video_go
        // are never searched and the error names this view.
        break missingId;
      }

      id = R.id.rl_video_collect;
      RelativeLayout rlVideoCollect = rootView.findViewById(id);
      if (rlVideoCollect == null) {
        break missingId;
      }

      id = R.id.tv_video_go;
      TextView tvVideoGo = rootView.findViewById(id);
      if (tvVideoGo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActVideoBinding((RelativeLayout) rootView, ivVideoStar, llVideoCollect,
          niceVideoPlayer, rlVideoCollect, tvVideoGo);
    }
    // getResourceName returns package:id/entry for the failing id. A missing tv_video_go, for
    // example, yields a message ending in id/tv_video_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
