/*
 * Binds the dialog_share layout, whose root is a ClosableSlidingLayout holding a cancel button, a
 * grid view and a pop_layout container. bind finds the three children in that order and throws
 * naming the first one it cannot find.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import third.BottomSheet.ClosableSlidingLayout;

public final class DialogShareBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ClosableSlidingLayout, so callers need no cast.
   */
  @NonNull
  private final ClosableSlidingLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout popLayout;

  private DialogShareBinding(@NonNull ClosableSlidingLayout rootView, @NonNull Button btnCancel,
      @NonNull GridView gridView, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.gridView = gridView;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public ClosableSlidingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A fixed false makes inflate return the layout root rather than parent; parent only supplies
    // layout parameters, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      // The root must be a ClosableSlidingLayout, or this cast throws ClassCastException even
      // after all three lookups succeeded.
      return new DialogShareBinding((ClosableSlidingLayout) rootView, btnCancel, gridView,
          popLayout);
    }
    // id is the last ID tried, which is the missing one, for example R.id.pop_layout when
    // btn_cancel and gridView were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
