/*
 * Binds fragment_member_center: a FrameLayout root holding a load-more list, a RelativeLayout
 * action bar, a toolbar and a right-side text action. inflate creates the tree detached,
 * optionally adds it to the parent and passes it to bind. bind resolves the four children by ID in
 * a fixed order and fails with a NullPointerException on the first one missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

public final class FragmentMemberCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadMoreListView listView;

  @NonNull
  public final RelativeLayout settingActionbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRightAction;

  private FragmentMemberCenterBinding(@NonNull FrameLayout rootView,
      @NonNull LoadMoreListView listView, @NonNull RelativeLayout settingActionbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvRightAction) {
    this.rootView = rootView;
    this.listView = listView;
    this.settingActionbar = settingActionbar;
    this.toolbar = toolbar;
    this.tvRightAction = tvRightAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws; otherwise the parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCenterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor and falls through to the error, with
    // id holding the failed lookup; if toolbar is missing, list_view and setting_actionbar are
    // found first and the message names toolbar.
    missingId: {
      id = R.id.list_view;
      LoadMoreListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.setting_actionbar;
      RelativeLayout settingActionbar = rootView.findViewById(id);
      if (settingActionbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right_action;
      TextView tvRightAction = rootView.findViewById(id);
      if (tvRightAction == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type raises ClassCastException here,
      // after all children were found.
      return new FragmentMemberCenterBinding((FrameLayout) rootView, listView, settingActionbar,
          toolbar, tvRightAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
