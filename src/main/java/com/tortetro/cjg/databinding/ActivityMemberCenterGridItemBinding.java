/*
 * Binds the activity_member_center_grid_item layout, whose LinearLayout root holds an icon subtree
 * wrapped in a nested SimpleImageNormalBinding and a TextView for the name. The root is stored
 * twice, privately as rootView_ for getRoot and publicly as rootView, so both fields refer to the
 * same view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityMemberCenterGridItemBinding implements ViewBinding {
  /**
   * The trailing underscore keeps it apart from the public rootView field; getRoot returns this
   * one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SimpleImageNormalBinding icon;

  @NonNull
  public final TextView name;

  /**
   * Same instance as rootView_, giving callers a public typed handle on the root.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityMemberCenterGridItemBinding(@NonNull LinearLayout rootView_,
      @NonNull SimpleImageNormalBinding icon, @NonNull TextView name,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.icon = icon;
    this.name = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMemberCenterGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_member_center_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups go icon first, then name, so a missing icon is reported and the name lookup is
      // never attempted.
      id = R.id.icon;
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null.
      SimpleImageNormalBinding binding_icon = SimpleImageNormalBinding.bind(icon);

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root layout doubles as the "rootView" child binding.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Both root arguments are the same object, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMemberCenterGridItemBinding(rootLayout, binding_icon, name,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
