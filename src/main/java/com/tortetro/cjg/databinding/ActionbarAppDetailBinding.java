/*
 * Wraps the view tree of R.layout.actionbar_app_detail, whose root must be an AppDetailActionBar,
 * exposing that root and an ImageView and two TextViews looked up by id. inflate hands the
 * inflated root to bind, which casts it, then checks btn_shared, tv_collect_title and unread_msg
 * in that order and builds the object only when all three exist. An absent id ends in a
 * NullPointerException naming the first one missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.AppDetailActionBar;

public final class ActionbarAppDetailBinding implements ViewBinding {
  @NonNull
  private final AppDetailActionBar rootView;

  /**
   * Refers to the root view, the same object getRoot returns, and needs no lookup.
   */
  @NonNull
  public final AppDetailActionBar actionBarLayoutHolder;

  @NonNull
  public final ImageView btnShared;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView unreadMsg;

  /**
   * Only bind calls this; rootView and actionBarLayoutHolder receive the same object.
   */
  private ActionbarAppDetailBinding(@NonNull AppDetailActionBar rootView,
      @NonNull AppDetailActionBar actionBarLayoutHolder, @NonNull ImageView btnShared,
      @NonNull TextView tvCollectTitle, @NonNull TextView unreadMsg) {
    this.rootView = rootView;
    this.actionBarLayoutHolder = actionBarLayoutHolder;
    this.btnShared = btnShared;
    this.tvCollectTitle = tvCollectTitle;
    this.unreadMsg = unreadMsg;
  }

  @Override
  @NonNull
  public AppDetailActionBar getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's own layout_width and layout_height are not applied until it is
   * placed in a container that sets layout params.
   */
  @NonNull
  public static ActionbarAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.actionbar_app_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarAppDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException even when every
      // id would be found.
      AppDetailActionBar actionBarLayoutHolder = (AppDetailActionBar) rootView;

      id = R.id.btn_shared;
      ImageView btnShared = rootView.findViewById(id);
      if (btnShared == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView tvCollectTitle = rootView.findViewById(id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.unread_msg;
      TextView unreadMsg = rootView.findViewById(id);
      if (unreadMsg == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new ActionbarAppDetailBinding((AppDetailActionBar) rootView, actionBarLayoutHolder,
          btnShared, tvCollectTitle, unreadMsg);
    }
    // The missing id is resolved to its full name, e.g. "com.tortetro.cjg:id/unread_msg", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
