/*
 * Holds typed references to the personal_photo_dialog layout: a LinearLayout root with two
 * LinearLayout buttons and a title TextView. inflate inflates without attaching, optionally adds
 * the root to the parent, then calls bind. bind looks up the three ids in order and throws
 * NullPointerException naming the first missing one, so every public field of a returned instance
 * is non-null.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class PersonalPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPersonalCamera;

  @NonNull
  public final LinearLayout btnPersonalPicture;

  @NonNull
  public final TextView txtTitle;

  private PersonalPhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPersonalCamera, @NonNull LinearLayout btnPersonalPicture,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPersonalCamera = btnPersonalCamera;
    this.btnPersonalPicture = btnPersonalPicture;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.personal_photo_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalPhotoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the most recent lookup, so after a break it identifies the view that was not found.
    missingId: {
      id = R.id.btn_personal_camera;
      LinearLayout btnPersonalCamera = rootView.findViewById(id);
      if (btnPersonalCamera == null) {
        break missingId;
      }

      id = R.id.btn_personal_picture;
      LinearLayout btnPersonalPicture = rootView.findViewById(id);
      if (btnPersonalPicture == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-id exception, if the layout root
      // is not a LinearLayout.
      return new PersonalPhotoDialogBinding((LinearLayout) rootView, btnPersonalCamera,
          btnPersonalPicture, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
