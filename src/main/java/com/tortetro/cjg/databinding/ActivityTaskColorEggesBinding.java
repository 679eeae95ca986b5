/*
 * Binds the activity_task_color_egges layout, a RelativeLayout root holding a FrameLayout and
 * three image views. inflate produces the view tree and passes it to bind. bind checks
 * dialog_layout first, takes the root itself as eggsContainer, then checks the three images, and
 * constructs the binding only if all are found. A missing child ends the lookups at once and
 * raises a NullPointerException carrying that child's resource name.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityTaskColorEggesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogLayout;

  /**
   * Points at the root RelativeLayout itself, not at a child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout eggsContainer;

  @NonNull
  public final ImageView ivClickSurprise;

  @NonNull
  public final ImageView ivColorEggs;

  @NonNull
  public final ImageView ivColorEggsLight;

  private ActivityTaskColorEggesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogLayout, @NonNull RelativeLayout eggsContainer,
      @NonNull ImageView ivClickSurprise, @NonNull ImageView ivColorEggs,
      @NonNull ImageView ivColorEggsLight) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.eggsContainer = eggsContainer;
    this.ivClickSurprise = ivClickSurprise;
    this.ivColorEggs = ivColorEggs;
    this.ivColorEggsLight = ivColorEggsLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskColorEggesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskColorEggesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the view is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_color_egges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskColorEggesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_layout;
      FrameLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      // This assignment is a cast, not a lookup, so it never breaks out; it still throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout eggsContainer = (RelativeLayout) rootView;

      id = R.id.iv_click_surprise;
      ImageView ivClickSurprise = rootView.findViewById(id);
      if (ivClickSurprise == null) {
        break missingId;
      }

      id = R.id.iv_color_eggs;
      ImageView ivColorEggs = rootView.findViewById(id);
      if (ivColorEggs == null) {
        break missingId;
      }

      // Last of the four lookups: reaching the constructor requires dialog_layout,
      // iv_click_surprise, iv_color_eggs and iv_color_eggs_light all to be non-null.
      id = R.id.iv_color_eggs_light;
      ImageView ivColorEggsLight = rootView.findViewById(id);
      if (ivColorEggsLight == null) {
        break missingId;
      }

      return new ActivityTaskColorEggesBinding((RelativeLayout) rootView, dialogLayout,
          eggsContainer, ivClickSurprise, ivColorEggs, ivColorEggsLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
