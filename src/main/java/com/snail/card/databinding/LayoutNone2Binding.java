/*
 * Wraps the layout_none2 view tree in typed fields. inflate builds the tree and passes its root to
 * bind, which finds each required child by id in a fixed order and throws on the first one that is
 * absent, so any returned binding has every field set. The root itself also serves as rlNone.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class LayoutNone2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final RelativeLayout rlNone;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvRefresh;

  private LayoutNone2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNone,
      @NonNull RelativeLayout rlNone, @NonNull TextView tvNone, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivNone = ivNone;
    this.rlNone = rlNone;
    this.tvNone = tvNone;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNone2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater size the root for that
    // container; the attach happens below, and only when asked.
    View root = inflater.inflate(R.layout.layout_none2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNone2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out with id still naming the missing view, so if iv_none is found
    // but tv_none is not, the error reports tv_none.
    missingId: {
      id = R.id.iv_none;
      ImageView ivNone = rootView.findViewById(id);
      if (ivNone == null) {
        break missingId;
      }

      // rlNone is the root itself rather than a child, so the root must be a RelativeLayout or
      // this cast throws.
      RelativeLayout rlNone = (RelativeLayout) rootView;

      id = R.id.tv_none;
      TextView tvNone = rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new LayoutNone2Binding((RelativeLayout) rootView, ivNone, rlNone, tvNone, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
