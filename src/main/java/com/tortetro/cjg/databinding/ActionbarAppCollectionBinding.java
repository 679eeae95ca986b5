/*
 * Wraps the view tree of R.layout.actionbar_app_collection, whose root must be an
 * AppDetailActionBar, exposing that root plus one ImageView and two TextViews found by id. Both
 * inflate overloads lead to bind, which casts the root first and then checks btn_shared,
 * tv_collect_title and unread_msg in that order. The first absent id ends in a
 * NullPointerException naming it, so an instance never holds a null view.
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

public final class ActionbarAppCollectionBinding implements ViewBinding {
  @NonNull
  private final AppDetailActionBar rootView;

  /**
   * The root itself, not a looked-up child; it is the same object as rootView and getRoot().
   */
  @NonNull
  public final AppDetailActionBar actionBarLayoutHolder;

  @NonNull
  public final ImageView btnShared;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView unreadMsg;

  private ActionbarAppCollectionBinding(@NonNull AppDetailActionBar rootView,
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
   * With no parent, the root's layout_width and layout_height are not applied until a container
   * sets layout params.
   */
  @NonNull
  public static ActionbarAppCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarAppCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root for bind; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.actionbar_app_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarAppCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing id could be reported.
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

      return new ActionbarAppCollectionBinding((AppDetailActionBar) rootView,
          actionBarLayoutHolder, btnShared, tvCollectTitle, unreadMsg);
    }
    // Turns the int left by the break into the full resource name for the message; with both
    // btn_shared and unread_msg absent, only btn_shared is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
