/*
 * Holds the two image slots of the two-ad layout, each wrapped in a
 * SimpleImageNormalOverlayRoundcornerBinding. Both inflate overloads inflate
 * R.layout.activity_member_two_ad_view and call bind, which looks up image_left and then
 * image_right and throws on the first one missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityMemberTwoAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding imageLeft;

  @NonNull
  public final SimpleImageNormalOverlayRoundcornerBinding imageRight;

  private ActivityMemberTwoAdViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding imageLeft,
      @NonNull SimpleImageNormalOverlayRoundcornerBinding imageRight) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberTwoAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberTwoAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view as the layout
    // root, while still taking layout params from parent when one is given.
    View root = inflater.inflate(R.layout.activity_member_two_ad_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberTwoAdViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If image_left is found but image_right is not, id is left as R.id.image_right when the break
    // jumps past the return, and that name goes into the exception.
    missingId: {
      id = R.id.image_left;
      View imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }
      SimpleImageNormalOverlayRoundcornerBinding binding_imageLeft = SimpleImageNormalOverlayRoundcornerBinding.bind(imageLeft);

      id = R.id.image_right;
      View imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }
      SimpleImageNormalOverlayRoundcornerBinding binding_imageRight = SimpleImageNormalOverlayRoundcornerBinding.bind(imageRight);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMemberTwoAdViewBinding((LinearLayout) rootView, binding_imageLeft,
          binding_imageRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
