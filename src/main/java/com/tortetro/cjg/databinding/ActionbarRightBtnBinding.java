/*
 * Builds the actionbar_right_btn layout and holds its root and a right-side action text view. bind
 * performs one lookup, for tv_right_action, and throws a NullPointerException naming that id when
 * it is absent. The settingActionbar field is not looked up at all; it is the root view, so it and
 * getRoot() refer to the same RelativeLayout.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActionbarRightBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout settingActionbar;

  @NonNull
  public final TextView tvRightAction;

  private ActionbarRightBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout settingActionbar, @NonNull TextView tvRightAction) {
    this.rootView = rootView;
    this.settingActionbar = settingActionbar;
    this.tvRightAction = tvRightAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarRightBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarRightBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_right_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarRightBtnBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // even if the text view exists.
      RelativeLayout settingActionbar = (RelativeLayout) rootView;

      id = R.id.tv_right_action;
      TextView tvRightAction = rootView.findViewById(id);
      if (tvRightAction == null) {
        break missingId;
      }

      return new ActionbarRightBtnBinding((RelativeLayout) rootView, settingActionbar,
          tvRightAction);
    }
    // The only break above sets id to R.id.tv_right_action, so that is the name this message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
