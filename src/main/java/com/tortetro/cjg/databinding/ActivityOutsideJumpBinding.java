/*
 * Wraps the activity_outside_jump layout in typed references to its root LinearLayout, an image
 * and a text view. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each child by id and either returns a fully populated instance or throws, naming the first
 * child it could not find.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityOutsideJumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind casts the root rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView loadingPic;

  @NonNull
  public final TextView loadingText;

  private ActivityOutsideJumpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView loadingPic,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.container = container;
    this.loadingPic = loadingPic;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutsideJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutsideJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done on the next lines, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_outside_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutsideJumpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out leaves id on the missing
    // view. If loading_pic is found but loading_text is not, the message names loading_text.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loading_pic;
      ImageView loadingPic = rootView.findViewById(id);
      if (loadingPic == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      return new ActivityOutsideJumpBinding((LinearLayout) rootView, container, loadingPic,
          loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
