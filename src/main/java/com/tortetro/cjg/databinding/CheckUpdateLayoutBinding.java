/*
 * Binds the check_update_layout views, a LinearLayout root with a ProgressBar and a TextView, to
 * typed fields. inflate creates the view tree and delegates to bind, which finds both children by
 * id and throws NullPointerException naming the first missing one. The binding only holds
 * references and sets neither progress nor text.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class CheckUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar checkProgress;

  @NonNull
  public final TextView checkText;

  private CheckUpdateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar checkProgress, @NonNull TextView checkText) {
    this.rootView = rootView;
    this.checkProgress = checkProgress;
    this.checkText = checkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflation only for layout params; attaching is a separate addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.check_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckUpdateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // check_progress is checked before check_text, so when both are absent the message names
    // check_progress.
    missingId: {
      id = R.id.check_progress;
      ProgressBar checkProgress = rootView.findViewById(id);
      if (checkProgress == null) {
        break missingId;
      }

      id = R.id.check_text;
      TextView checkText = rootView.findViewById(id);
      if (checkText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CheckUpdateLayoutBinding((LinearLayout) rootView, checkProgress, checkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
