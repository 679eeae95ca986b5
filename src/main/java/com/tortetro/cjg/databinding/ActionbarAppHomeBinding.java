/*
 * Builds the actionbar_app_home layout and keeps direct references to six of its child views. Both
 * inflate overloads create the view tree and pass its root to bind. bind looks each child up by id
 * in declaration order and stores the results in public final fields beside the root. If any
 * lookup returns null, bind throws a NullPointerException naming that id, so a binding is built
 * only after all six views were found. The root must be a RelativeLayout, the type getRoot
 * returns.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActionbarAppHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionbarUpdateMsg;

  @NonNull
  public final ImageView ivAbSearch;

  @NonNull
  public final FrameLayout menuToggle;

  @NonNull
  public final TextView noticeArea;

  @NonNull
  public final ImageView treasurebox;

  @NonNull
  public final TextView tvAbMenu;

  private ActionbarAppHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionbarUpdateMsg, @NonNull ImageView ivAbSearch,
      @NonNull FrameLayout menuToggle, @NonNull TextView noticeArea, @NonNull ImageView treasurebox,
      @NonNull TextView tvAbMenu) {
    this.rootView = rootView;
    this.actionbarUpdateMsg = actionbarUpdateMsg;
    this.ivAbSearch = ivAbSearch;
    this.menuToggle = menuToggle;
    this.noticeArea = noticeArea;
    this.treasurebox = treasurebox;
    this.tvAbMenu = tvAbMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done by hand below, so a caller passing
    // attachToParent as true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_app_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarAppHomeBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // A break from any null check jumps past the return to the throw after this block.
    missingId: {
      id = R.id.actionbar_update_msg;
      TextView actionbarUpdateMsg = rootView.findViewById(id);
      if (actionbarUpdateMsg == null) {
        break missingId;
      }

      id = R.id.iv_ab_search;
      ImageView ivAbSearch = rootView.findViewById(id);
      if (ivAbSearch == null) {
        break missingId;
      }

      id = R.id.menuToggle;
      FrameLayout menuToggle = rootView.findViewById(id);
      if (menuToggle == null) {
        break missingId;
      }

      id = R.id.notice_area;
      TextView noticeArea = rootView.findViewById(id);
      if (noticeArea == null) {
        break missingId;
      }

      id = R.id.treasurebox;
      ImageView treasurebox = rootView.findViewById(id);
      if (treasurebox == null) {
        break missingId;
      }

      id = R.id.tv_ab_menu;
      TextView tvAbMenu = rootView.findViewById(id);
      if (tvAbMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all six lookups succeeded.
      return new ActionbarAppHomeBinding((RelativeLayout) rootView, actionbarUpdateMsg, ivAbSearch,
          menuToggle, noticeArea, treasurebox, tvAbMenu);
    }
    // getResourceName turns the numeric id into its full name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
