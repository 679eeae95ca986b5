/*
 * Binds necessary_app_dialog, whose root is a ClosableSlidingLayout holding two Buttons
 * (btn_cancel and btn_ok), a GridView and two TextViews. inflate produces the tree, and bind finds
 * the five children by id in order, throwing a NullPointerException with the name of the first
 * absent id. getRoot returns the root typed as ClosableSlidingLayout, not as a plain view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import third.BottomSheet.ClosableSlidingLayout;

public final class NecessaryAppDialogBinding implements ViewBinding {
  @NonNull
  private final ClosableSlidingLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTips;

  private NecessaryAppDialogBinding(@NonNull ClosableSlidingLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull GridView gridView,
      @NonNull TextView title, @NonNull TextView titleTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.gridView = gridView;
    this.title = title;
    this.titleTips = titleTips;
  }

  @Override
  @NonNull
  public ClosableSlidingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NecessaryAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NecessaryAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.necessary_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NecessaryAppDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Assignments cast to the declared widget types, so a view of another class under these ids
      // throws ClassCastException rather than taking the missing-id path.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = rootView.findViewById(id);
      if (titleTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed to bind is a
      // ClosableSlidingLayout.
      return new NecessaryAppDialogBinding((ClosableSlidingLayout) rootView, btnCancel, btnOk,
          gridView, title, titleTips);
    }
    // id holds the lookup that failed, for example R.id.gridView when both buttons were found but
    // the grid was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
