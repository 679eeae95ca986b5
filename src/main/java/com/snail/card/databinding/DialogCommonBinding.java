/*
 * Gives typed access to the views of the dialog_common layout: a LinearLayout root holding title,
 * content, cancel and confirm text views plus one plain View. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind finds every child by id once and keeps each in a final field, so
 * later code reads fields instead of calling findViewById again. If a child id cannot be found,
 * bind throws instead of returning a half-filled object.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommonDialogCancel;

  @NonNull
  public final TextView tvCommonDialogContent;

  @NonNull
  public final TextView tvCommonDialogSure;

  @NonNull
  public final TextView tvCommonDialogTitle;

  @NonNull
  public final View viewCommonDialog;

  private DialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonDialogCancel, @NonNull TextView tvCommonDialogContent,
      @NonNull TextView tvCommonDialogSure, @NonNull TextView tvCommonDialogTitle,
      @NonNull View viewCommonDialog) {
    this.rootView = rootView;
    this.tvCommonDialogCancel = tvCommonDialogCancel;
    this.tvCommonDialogContent = tvCommonDialogContent;
    this.tvCommonDialogSure = tvCommonDialogSure;
    this.tvCommonDialogTitle = tvCommonDialogTitle;
    this.viewCommonDialog = viewCommonDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must place it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens in the explicit addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_commonDialog_cancel;
      TextView tvCommonDialogCancel = rootView.findViewById(id);
      if (tvCommonDialogCancel == null) {
        break missingId;
      }
      id = R.id.tv_commonDialog_content;
      TextView tvCommonDialogContent = rootView.findViewById(id);
      if (tvCommonDialogContent == null) {
        break missingId;
      }
      id = R.id.tv_commonDialog_sure;
      TextView tvCommonDialogSure = rootView.findViewById(id);
      if (tvCommonDialogSure == null) {
        break missingId;
      }
      id = R.id.tv_commonDialog_title;
      TextView tvCommonDialogTitle = rootView.findViewById(id);
      if (tvCommonDialogTitle == null) {
        break missingId;
      }
      id = R.id.view_commonDialog;
      View viewCommonDialog = rootView.findViewById(id);
      if (viewCommonDialog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogCommonBinding((LinearLayout) rootView, tvCommonDialogCancel,
          tvCommonDialogContent, tvCommonDialogSure, tvCommonDialogTitle, viewCommonDialog);
    }
    // id still holds the last id tried, so the message names the first missing view: if cancel was
    // found but content was not, it reports tv_commonDialog_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
