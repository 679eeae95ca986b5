/*
 * Binds the dialog_sure_dismiss layout, a LinearLayout root with cancel and sure buttons;
 * inflation goes through bind, which throws if either button is missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class DialogSureDismissBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button sure;

  private DialogSureDismissBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureDismissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this layout's root, which bind needs; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sure_dismiss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureDismissBinding bind(@NonNull View rootView) {
    int id;
    // cancel is looked up before sure, so when both are missing the message names cancel.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.sure;
      // Assigning the result to a Button casts it, so a view with this ID of another type fails
      // with ClassCastException instead of reaching the null check.
      Button sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // Reached only with both buttons found; the root must be a LinearLayout.
      return new DialogSureDismissBinding((LinearLayout) rootView, cancel, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
