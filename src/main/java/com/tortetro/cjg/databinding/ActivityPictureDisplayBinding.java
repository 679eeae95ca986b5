/*
 * Binds the activity_picture_display layout, a RelativeLayout root holding a bottom
 * RelativeLayout, an image view and two text views, to final fields. inflate builds the views and
 * hands the root to bind. bind resolves four children by id in a fixed order and either constructs
 * the binding or throws a NullPointerException naming the first id that is absent.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityPictureDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView imageShow;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView sure;

  private ActivityPictureDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull ImageView imageShow, @NonNull TextView retry,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.imageShow = imageShow;
    this.retry = retry;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root while attachToRoot
    // stays false; adding to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.image_show;
      ImageView imageShow = rootView.findViewById(id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException, even after all four lookups succeed.
      return new ActivityPictureDisplayBinding((RelativeLayout) rootView, bottom, imageShow, retry,
          sure);
    }
    // getResourceName turns the int id into its package-qualified resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
