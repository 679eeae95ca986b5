/*
 * Binds the ten required children of notify_update_layout: an update button, content text, an
 * icon, five numbered image views, a more-text view and a linear container. inflate creates the
 * tree unattached, optionally adds it to a parent, and passes the root to bind. bind searches for
 * each child in declaration order, remembers the ID being tried, and throws for the first one
 * absent. Only when all ten exist does it build the holder with a RelativeLayout root. The
 * numbered images are separate fields, so code that fills them must address each one by name.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class NotifyUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView icon;

  /**
   * notifyImg1 to notifyImg5 are all required; a layout with fewer than five numbered images fails
   * in bind.
   */
  @NonNull
  public final ImageView notifyImg1;

  @NonNull
  public final ImageView notifyImg2;

  @NonNull
  public final ImageView notifyImg3;

  @NonNull
  public final ImageView notifyImg4;

  @NonNull
  public final ImageView notifyImg5;

  @NonNull
  public final TextView notifyMoreTv;

  @NonNull
  public final LinearLayout updateAppIcons;

  private NotifyUpdateLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
      @NonNull TextView contentTv, @NonNull ImageView icon, @NonNull ImageView notifyImg1,
      @NonNull ImageView notifyImg2, @NonNull ImageView notifyImg3, @NonNull ImageView notifyImg4,
      @NonNull ImageView notifyImg5, @NonNull TextView notifyMoreTv,
      @NonNull LinearLayout updateAppIcons) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.contentTv = contentTv;
    this.icon = icon;
    this.notifyImg1 = notifyImg1;
    this.notifyImg2 = notifyImg2;
    this.notifyImg3 = notifyImg3;
    this.notifyImg4 = notifyImg4;
    this.notifyImg5 = notifyImg5;
    this.notifyMoreTv = notifyMoreTv;
    this.updateAppIcons = updateAppIcons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout parameters are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which is the view bind expects, instead of the
    // parent.
    View root = inflater.inflate(R.layout.notify_update_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true a non-null parent is required, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyUpdateLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(R.id.btn_update);
      if (btnUpdate == null) {
        break missingId;
      }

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

      // The five image lookups run from 1 to 5; if notify_img_3 and notify_img_4 are both absent,
      // only notify_img_3 is reported.
      id = R.id.notify_img_1;
      ImageView notifyImg1 = rootView.findViewById(R.id.notify_img_1);
      if (notifyImg1 == null) {
        break missingId;
      }

      id = R.id.notify_img_2;
      ImageView notifyImg2 = rootView.findViewById(R.id.notify_img_2);
      if (notifyImg2 == null) {
        break missingId;
      }

      id = R.id.notify_img_3;
      ImageView notifyImg3 = rootView.findViewById(R.id.notify_img_3);
      if (notifyImg3 == null) {
        break missingId;
      }

      id = R.id.notify_img_4;
      ImageView notifyImg4 = rootView.findViewById(R.id.notify_img_4);
      if (notifyImg4 == null) {
        break missingId;
      }

      id = R.id.notify_img_5;
      ImageView notifyImg5 = rootView.findViewById(R.id.notify_img_5);
      if (notifyImg5 == null) {
        break missingId;
      }

      id = R.id.notify_more_tv;
      TextView notifyMoreTv = rootView.findViewById(R.id.notify_more_tv);
      if (notifyMoreTv == null) {
        break missingId;
      }

      id = R.id.update_app_icons;
      LinearLayout updateAppIcons = rootView.findViewById(R.id.update_app_icons);
      if (updateAppIcons == null) {
        break missingId;
      }

      // All ten checks have passed; a root that is not a RelativeLayout still fails this cast with
      // ClassCastException.
      return new NotifyUpdateLayoutBinding((RelativeLayout) rootView, btnUpdate, contentTv, icon,
          notifyImg1, notifyImg2, notifyImg3, notifyImg4, notifyImg5, notifyMoreTv, updateAppIcons);
    }
    // id holds the ID of the failed lookup, and this turns it into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
