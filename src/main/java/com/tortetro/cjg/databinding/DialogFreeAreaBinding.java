/*
 * Holds typed references into the R.layout.dialog_free_area tree: the root LinearLayout, a bottom
 * LinearLayout, two Buttons, a DialogTitleLayout and a TextView. inflate builds the tree and hands
 * it to bind. bind checks the ids one by one and either returns a complete instance or throws
 * naming the first absent id.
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

public final class DialogFreeAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button cancel;

  @NonNull
  public final DialogTitleLayout divider;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button sure;

  private DialogFreeAreaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull Button cancel, @NonNull DialogTitleLayout divider, @NonNull TextView message,
      @NonNull Button sure) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancel = cancel;
    this.divider = divider;
    this.message = message;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here. Adding it to the parent
    // is a separate step below, taken only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_free_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeAreaBinding bind(@NonNull View rootView) {
    int id;
    // Checks run bottom, cancel, divider, message, sure. Whichever is first absent is the one
    // named, e.g. a tree lacking cancel and sure reports cancel.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      DialogTitleLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; a different root type fails here with
      // ClassCastException.
      return new DialogFreeAreaBinding((LinearLayout) rootView, bottom, cancel, divider, message,
          sure);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
