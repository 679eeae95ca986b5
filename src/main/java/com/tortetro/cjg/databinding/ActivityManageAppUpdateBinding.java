/*
 * Binds the activity_manage_app_update layout: a LinearLayout root whose app_icon child is wrapped
 * in a nested SimpleImageNormalBinding and whose people_update_num child is kept as a TextView.
 * bind checks each lookup for null in that order and throws with the resource name of the first
 * missing view.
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

public final class ActivityManageAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the icon subtree, not the icon view itself.
   */
  @NonNull
  public final SimpleImageNormalBinding appIcon;

  @NonNull
  public final TextView peopleUpdateNum;

  private ActivityManageAppUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalBinding appIcon, @NonNull TextView peopleUpdateNum) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.peopleUpdateNum = peopleUpdateNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_manage_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_icon;
      // Kept as a plain View because it is only passed on to the nested bind.
      View appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }
      // Reached only once the view is known to exist, so the nested bind is never handed null.
      SimpleImageNormalBinding binding_appIcon = SimpleImageNormalBinding.bind(appIcon);

      id = R.id.people_update_num;
      TextView peopleUpdateNum = rootView.findViewById(id);
      if (peopleUpdateNum == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityManageAppUpdateBinding((LinearLayout) rootView, binding_appIcon,
          peopleUpdateNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
