/*
 * Binds the two required children of notify_push_expand_layout, an image and a text. Its root is a
 * LinearLayout rather than the RelativeLayout used by the other notify layouts here. inflate
 * builds the tree unattached and calls bind on its root. bind checks content_img first, then
 * content_tv, and constructs the holder only if both exist.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class NotifyPushExpandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final TextView contentTv;

  private NotifyPushExpandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentImg, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentImg = contentImg;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyPushExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyPushExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which is the view bind expects.
    View root = inflater.inflate(R.layout.notify_push_expand_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyPushExpandLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_img;
      ImageView contentImg = rootView.findViewById(R.id.content_img);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(R.id.content_tv);
      if (contentTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new NotifyPushExpandLayoutBinding((LinearLayout) rootView, contentImg, contentTv);
    }
    // If content_img is absent, the message names it and content_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
