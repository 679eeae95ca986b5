/*
 * Binds the cropimage layout, a RelativeLayout root holding a CropImageView and four ImageViews:
 * discard, rotate left, rotate right and save. The inflate overloads create the tree, optionally
 * add it to a parent, and call bind. bind finds each id in order and either returns a binding with
 * all five views or throws NullPointerException with the first missing id's resource name.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import third.simplecropimage.CropImageView;

public final class CropimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView discard;

  /**
   * Typed as CropImageView, and the lookup casts to that type, so a different view class under the
   * image id fails with ClassCastException.
   */
  @NonNull
  public final CropImageView image;

  @NonNull
  public final ImageView rotateLeft;

  @NonNull
  public final ImageView rotateRight;

  @NonNull
  public final ImageView save;

  private CropimageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView discard,
      @NonNull CropImageView image, @NonNull ImageView rotateLeft,
      @NonNull ImageView rotateRight, @NonNull ImageView save) {
    this.rootView = rootView;
    this.discard = discard;
    this.image = image;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView, so attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.cropimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropimageBinding bind(@NonNull View rootView) {
    int id;
    // The order is discard, image, rotateLeft, rotateRight, save. For example, if only save is
    // missing, the first four lookups succeed and the message names save.
    missingId: {
      id = R.id.discard;
      ImageView discard = rootView.findViewById(id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.image;
      CropImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rotateLeft;
      ImageView rotateLeft = rootView.findViewById(id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotateRight;
      ImageView rotateRight = rootView.findViewById(id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, only after all lookups succeed.
      return new CropimageBinding((RelativeLayout) rootView, discard, image, rotateLeft,
          rotateRight, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
