/*
 * Binds the act_video_slide layout's two required children, a RecyclerView and an XRefreshView,
 * under a RelativeLayout root. inflate builds the tree and calls bind. bind looks up both children
 * in order and builds the instance only if both exist, otherwise it throws naming the missing one.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;

public final class ActVideoSlideBinding implements ViewBinding {
  /**
   * Top element of act_video_slide, returned by getRoot; it must be a RelativeLayout for bind's
   * cast to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvVideoSlide;

  @NonNull
  public final XRefreshView xrvVideoSlideRefresh;

  private ActVideoSlideBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvVideoSlide, @NonNull XRefreshView xrvVideoSlideRefresh) {
    this.rootView = rootView;
    this.rvVideoSlide = rvVideoSlide;
    this.xrvVideoSlideRefresh = xrvVideoSlideRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflater. The addView below attaches it and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_video_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_videoSlide;
      RecyclerView rvVideoSlide = rootView.findViewById(id);
      if (rvVideoSlide == null) {
        // With only two lookups, a missing rv_videoSlide skips the second one, and the message
        // names id/rv_videoSlide.
        break missingId;
      }

      id = R.id.xrv_videoSlide_refresh;
      XRefreshView xrvVideoSlideRefresh = rootView.findViewById(id);
      if (xrvVideoSlideRefresh == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new ActVideoSlideBinding((RelativeLayout) rootView, rvVideoSlide,
          xrvVideoSlideRefresh);
    }
    // id holds whichever of the two lookups failed, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
