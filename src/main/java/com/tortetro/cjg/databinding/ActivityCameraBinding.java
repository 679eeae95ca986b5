/*
 * Binds the activity_camera layout: a RelativeLayout root with seven required views, namely a
 * cover view, top and bottom bars, a FrameLayout container, a text view and two image views.
 * inflate creates the tree and calls bind. bind resolves the children in the order the fields are
 * declared and throws on the first missing ID. Every field of the resulting binding is final.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView btnTakePicture;

  /**
   * A FrameLayout found by the container ID; bind checks only that it exists, not what it holds.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageCameraBack;

  @NonNull
  public final ImageView imageChangeCamera;

  @NonNull
  public final RelativeLayout rlTop;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull View bgCover,
      @NonNull RelativeLayout bottom, @NonNull TextView btnTakePicture,
      @NonNull FrameLayout container, @NonNull ImageView imageCameraBack,
      @NonNull ImageView imageChangeCamera, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.bottom = bottom;
    this.btnTakePicture = btnTakePicture;
    this.container = container;
    this.imageCameraBack = imageCameraBack;
    this.imageChangeCamera = imageChangeCamera;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent set to false,
    // so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the root is added at most once; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below writes its ID to id first. If image_change_camera is missing, for
    // example, the five lookups before it succeed, the break fires there, and the exception names
    // that ID.
    missingId: {
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      TextView btnTakePicture = rootView.findViewById(id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_camera_back;
      ImageView imageCameraBack = rootView.findViewById(id);
      if (imageCameraBack == null) {
        break missingId;
      }

      id = R.id.image_change_camera;
      ImageView imageChangeCamera = rootView.findViewById(id);
      if (imageChangeCamera == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups succeed, so a root of the wrong
      // type fails with ClassCastException rather than with the missing-view message.
      return new ActivityCameraBinding((RelativeLayout) rootView, bgCover, bottom, btnTakePicture,
          container, imageCameraBack, imageChangeCamera, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
