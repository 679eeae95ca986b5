/*
 * Wraps the custom_alert_dialog layout, exposing its btn_sure and tv_show_hint TextViews under a
 * LinearLayout root. inflate creates the tree and bind resolves both ids in order, throwing a
 * NullPointerException that names the first one missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView tvShowHint;

  private CustomAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull TextView tvShowHint) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvShowHint = tvShowHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a null parent is accepted; attaching only happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = (TextView) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_show_hint;
      TextView tvShowHint = (TextView) rootView.findViewById(id);
      if (tvShowHint == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; if btn_sure is missing, tv_show_hint is never
      // searched and the error names btn_sure.
      return new CustomAlertDialogBinding((LinearLayout) rootView, btnSure, tvShowHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
