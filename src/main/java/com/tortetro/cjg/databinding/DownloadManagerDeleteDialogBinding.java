/*
 * Gives the delete dialog layout, a LinearLayout root holding a DialogTitleLayout, a message
 * TextView and cancel and sure buttons inside a bottom container, typed fields for each of those
 * views. Inflation always goes through the three-argument inflate, which calls bind; bind checks
 * the five children in field order and either builds the instance or throws naming the first
 * missing one.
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

public final class DownloadManagerDeleteDialogBinding implements ViewBinding {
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

  private DownloadManagerDeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull Button cancel, @NonNull DialogTitleLayout divider,
      @NonNull TextView message, @NonNull Button sure) {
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
  public static DownloadManagerDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params; the three-argument form is
    // the one to use when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadManagerDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_manager_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadManagerDeleteDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the resource that failed, which is why id is declared outside the
    // block and reassigned before every lookup.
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

      // Reached only when all five children were found; if the root is not a LinearLayout, the
      // cast fails with ClassCastException rather than with the missing-view message below.
      return new DownloadManagerDeleteDialogBinding((LinearLayout) rootView, bottom, cancel, divider,
          message, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
