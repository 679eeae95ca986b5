/*
 * Binds the activity_capture_bar layout: a RelativeLayout root that also serves as the capture
 * container. The root holds a SurfaceView preview, a crop layout, a scan-line image, four mask
 * images and a tips text. inflate builds the tree and passes it to bind, which resolves each child
 * by ID in field order and takes the container from the root itself. bind throws a
 * NullPointerException naming the first ID it cannot find. Every field is final and set once by
 * the private constructor.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityCaptureBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of four ImageView masks (top, bottom, left, right), each of which bind requires.
   */
  @NonNull
  public final ImageView bottomMask;

  /**
   * The root view itself, assigned in bind without a lookup, so this field and getRoot() are one
   * object.
   */
  @NonNull
  public final RelativeLayout captureContainter;

  @NonNull
  public final RelativeLayout captureCropLayout;

  /**
   * A SurfaceView found by capture_preview; bind only checks that it exists.
   */
  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final TextView scannerTips1;

  @NonNull
  public final ImageView topMask;

  private ActivityCaptureBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomMask, @NonNull RelativeLayout captureContainter,
      @NonNull RelativeLayout captureCropLayout, @NonNull SurfaceView capturePreview,
      @NonNull ImageView captureScanLine, @NonNull ImageView leftMask,
      @NonNull ImageView rightMask, @NonNull TextView scannerTips1, @NonNull ImageView topMask) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.captureContainter = captureContainter;
    this.captureCropLayout = captureCropLayout;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.leftMask = leftMask;
    this.rightMask = rightMask;
    this.scannerTips1 = scannerTips1;
    this.topMask = topMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params may come from parent, but the view is added only in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_mask;
      ImageView bottomMask = rootView.findViewById(id);
      if (bottomMask == null) {
        break missingId;
      }

      // This cast of the root sits between lookups and needs no ID. id still holds bottom_mask's
      // ID here, and the next assignment overwrites it before any break can use it.
      RelativeLayout captureContainter = (RelativeLayout) rootView;

      id = R.id.capture_crop_layout;
      RelativeLayout captureCropLayout = rootView.findViewById(id);
      if (captureCropLayout == null) {
        break missingId;
      }

      // If capture_preview is missing, the bottom mask and crop layout have already been found, id
      // equals R.id.capture_preview at the break, and the message ends with that ID's resource
      // name.
      id = R.id.capture_preview;
      SurfaceView capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = rootView.findViewById(id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = rootView.findViewById(id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.scanner_tips1;
      TextView scannerTips1 = rootView.findViewById(id);
      if (scannerTips1 == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = rootView.findViewById(id);
      if (topMask == null) {
        break missingId;
      }

      return new ActivityCaptureBarBinding((RelativeLayout) rootView, bottomMask,
          captureContainter, captureCropLayout, capturePreview, captureScanLine, leftMask,
          rightMask, scannerTips1, topMask);
    }
    // Reached only through a break, after id was set to the ID of the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
