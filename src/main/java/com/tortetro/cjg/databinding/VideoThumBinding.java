/*
 * Wraps the video_thum layout, whose only required child is an included image layout bound through
 * SimpleImageNormalBinding. Inflating builds the tree and hands its root to bind, which finds that
 * child, binds it and returns the binding, or throws naming the missing id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

/**
 * View Binding for R.layout.video_thum.
 */
public final class VideoThumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included image layout, built from the view found under video_thum rather than
   * the view itself.
   */
  @NonNull
  public final SimpleImageNormalBinding videoThum;

  private VideoThumBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleImageNormalBinding videoThum) {
    this.rootView = rootView;
    this.videoThum = videoThum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_thum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block so control skips the return and reaches the throw
    // below.
    missingId: {
      id = R.id.video_thum;
      View videoThum = rootView.findViewById(id);
      if (videoThum == null) {
        break missingId;
      }
      // The included layout is bound only after its root passed the null check.
      SimpleImageNormalBinding binding_videoThum = SimpleImageNormalBinding.bind(videoThum);

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new VideoThumBinding((FrameLayout) rootView, binding_videoThum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
