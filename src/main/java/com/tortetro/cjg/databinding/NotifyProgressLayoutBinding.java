/*
 * Binds the six required children of notify_progress_layout, including a ProgressBar and a
 * separate percent text, to public final fields. inflate creates the tree unattached, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each child once and throws on
 * the first absent one. The fields are final and set only in the constructor.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class NotifyProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private NotifyProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView icon, @NonNull TextView percentTv,
      @NonNull ProgressBar progress, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.icon = icon;
    this.percentTv = percentTv;
    this.progress = progress;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters for the root are created at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is this layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.notify_progress_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyProgressLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = rootView.findViewById(R.id.percent_tv);
      if (percentTv == null) {
        break missingId;
      }

      // Checks run in field order, so when both progress and time_tv are absent only progress is
      // reported.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException after
      // all six lookups succeed.
      return new NotifyProgressLayoutBinding((RelativeLayout) rootView, contentTv, icon, percentTv,
          progress, timeTv, titleTv);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
