/*
 * Binds the act_preview_video layout, whose root is itself a NiceVideoPlayer, so the root and the
 * nvpPublish field refer to the same object.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class ActPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final NiceVideoPlayer rootView;

  @NonNull
  public final NiceVideoPlayer nvpPublish;

  private ActPreviewVideoBinding(@NonNull NiceVideoPlayer rootView,
      @NonNull NiceVideoPlayer nvpPublish) {
    this.rootView = rootView;
    this.nvpPublish = nvpPublish;
  }

  @Override
  @NonNull
  public NiceVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewVideoBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this explicit check gives a null root
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here: the root is cast directly, and a root of any other type throws
    // ClassCastException.
    NiceVideoPlayer nvpPublish = (NiceVideoPlayer) rootView;

    return new ActPreviewVideoBinding((NiceVideoPlayer) rootView, nvpPublish);
  }
}
