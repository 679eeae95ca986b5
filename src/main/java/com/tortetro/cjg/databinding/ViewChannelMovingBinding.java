/*
 * Gives typed access to the one image view of the view_channel_moving layout. Inflating builds the
 * tree and hands its root to bind, which looks up iv_channel_moving and either returns a binding
 * or throws an exception naming that id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

/**
 * View Binding for R.layout.view_channel_moving.
 */
public final class ViewChannelMovingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChannelMoving;

  /**
   * Private so instances come only from bind, which has already checked the image view for null.
   */
  private ViewChannelMovingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChannelMoving) {
    this.rootView = rootView;
    this.ivChannelMoving = ivChannelMoving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelMovingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelMovingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_channel_moving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelMovingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block so control skips the return and reaches the throw
    // below.
    missingId: {
      id = R.id.iv_channel_moving;
      ImageView ivChannelMoving = rootView.findViewById(id);
      if (ivChannelMoving == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ViewChannelMovingBinding((LinearLayout) rootView, ivChannelMoving);
    }
    // Reached only when iv_channel_moving was not found, so id always holds R.id.iv_channel_moving
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
