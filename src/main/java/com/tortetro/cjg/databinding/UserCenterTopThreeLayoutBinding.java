/*
 * Gives typed access to three LinearLayout children of the user_center_top_three_layout layout.
 * Either inflate overload builds the tree and passes its root to bind, which looks up
 * layout_achieve, layout_member and layout_setting in that order. The first missing one stops bind
 * with an exception naming its id; otherwise the private constructor stores all three with the
 * root in final fields.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

/**
 * View Binding for R.layout.user_center_top_three_layout.
 */
public final class UserCenterTopThreeLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAchieve;

  @NonNull
  public final LinearLayout layoutMember;

  @NonNull
  public final LinearLayout layoutSetting;

  /**
   * All three children share one type, so the argument order must match the order bind passes them
   * or the fields would point at the wrong views.
   */
  private UserCenterTopThreeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAchieve, @NonNull LinearLayout layoutMember,
      @NonNull LinearLayout layoutSetting) {
    this.rootView = rootView;
    this.layoutAchieve = layoutAchieve;
    this.layoutMember = layoutMember;
    this.layoutSetting = layoutSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterTopThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_center_top_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterTopThreeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, so a missing layout_achieve stops the search before
    // layout_member and layout_setting are looked up.
    missingId: {
      id = R.id.layout_achieve;
      LinearLayout layoutAchieve = rootView.findViewById(id);
      if (layoutAchieve == null) {
        break missingId;
      }

      id = R.id.layout_member;
      LinearLayout layoutMember = rootView.findViewById(id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new UserCenterTopThreeLayoutBinding((LinearLayout) rootView, layoutAchieve,
          layoutMember, layoutSetting);
    }
    // Example: with layout_achieve and layout_member present but layout_setting absent, id holds
    // R.id.layout_setting and the message ends with a name of the form package:id/layout_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
