/*
 * Binds the activity_member_center_grid layout: a LinearLayout root with a FullGridView child
 * under grid_view. inflate builds the tree and bind looks up the grid, throwing an exception
 * naming grid_view when it is absent.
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
import com.tortetro.cjg.common.widget.FullGridView;

public final class ActivityMemberCenterGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FullGridView gridView;

  private ActivityMemberCenterGridBinding(@NonNull LinearLayout rootView,
      @NonNull FullGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_member_center_grid, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterGridBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, with id still holding grid_view.
    missingId: {
      id = R.id.grid_view;
      FullGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityMemberCenterGridBinding((LinearLayout) rootView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
