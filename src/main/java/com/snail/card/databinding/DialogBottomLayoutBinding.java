/*
 * Binds the dialog_bottom_layout layout under a LinearLayout root: two PickerView fields, a cancel
 * view, a confirm view and a title. inflate builds the tree, attaches it if asked, then calls
 * bind. bind finds the ids in order and builds the binding only when all five exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.widget.PickerView;
import com.snail.card.widget.TextViewBold;

public final class DialogBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerView cwvHour;

  @NonNull
  public final PickerView cwvMinute;

  /**
   * Declared as ImageView despite the tv prefix, so bind needs an ImageView or subclass at
   * tv_cancel, and callers get only ImageView methods.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextViewBold tvConfirm;

  @NonNull
  public final TextViewBold tvTitle;

  /**
   * Private; bind supplies each view after its null check.
   */
  private DialogBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull PickerView cwvHour,
      @NonNull PickerView cwvMinute, @NonNull ImageView tvCancel,
      @NonNull TextViewBold tvConfirm, @NonNull TextViewBold tvTitle) {
    this.rootView = rootView;
    this.cwvHour = cwvHour;
    this.cwvMinute = cwvMinute;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_layout, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cwv_hour;
      PickerView cwvHour = rootView.findViewById(id);
      if (cwvHour == null) {
        break missingId;
      }

      id = R.id.cwv_minute;
      PickerView cwvMinute = rootView.findViewById(id);
      if (cwvMinute == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextViewBold tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The tv_title lookup searches only this layout's tree, so the same id name used by other
      // layouts does not collide here.
      id = R.id.tv_title;
      TextViewBold tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBottomLayoutBinding((LinearLayout) rootView, cwvHour, cwvMinute, tvCancel,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
