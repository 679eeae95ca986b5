/*
 * Binds the dialog_two_button layout: a title widget, a message text, two buttons, a bottom
 * container, and the root LinearLayout, which is also exposed as dialogLayout. bind looks up five
 * children in order and throws naming the first one missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.DialogTitleLayout;

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Same object as the root; bind takes it from rootView without a lookup.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView message;

  /**
   * Held as DialogTitleLayout, so the view with ID tv_title must be of that type or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final DialogTitleLayout tvTitle;

  private DialogTwoButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout dialogLayout,
      @NonNull TextView message, @NonNull DialogTitleLayout tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogLayout = dialogLayout;
    this.message = message;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return this layout's root; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // No lookup here, so id is left untouched and this step can never trigger the exception;
      // only the cast can fail.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DialogTitleLayout tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded here; rootView and dialogLayout refer to the same LinearLayout.
      return new DialogTwoButtonBinding((LinearLayout) rootView, bottom, btnCancel, btnOk,
          dialogLayout, message, tvTitle);
    }
    // Example: with bottom, btn_cancel and btn_ok present but message absent, id is left at
    // R.id.message and the exception text names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
