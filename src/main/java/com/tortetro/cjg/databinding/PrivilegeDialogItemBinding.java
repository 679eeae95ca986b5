/*
 * Holds typed references to the privilege_dialog_item layout: a RelativeLayout root with an icon
 * wrapped in a SimpleImageNormalBinding and two TextViews for the award title and description.
 * Both inflate overloads inflate without attaching and pass the root to bind. bind checks the
 * three ids in order, builds the nested binding from the icon view, and throws
 * NullPointerException naming the first missing id.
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

public final class PrivilegeDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view with id iv_award_icon; the icon's own child views are
   * reached through its fields.
   */
  @NonNull
  public final SimpleImageNormalBinding ivAwardIcon;

  @NonNull
  public final TextView tvAwardDesc;

  @NonNull
  public final TextView tvAwardTitle;

  private PrivilegeDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageNormalBinding ivAwardIcon, @NonNull TextView tvAwardDesc,
      @NonNull TextView tvAwardTitle) {
    this.rootView = rootView;
    this.ivAwardIcon = ivAwardIcon;
    this.tvAwardDesc = tvAwardDesc;
    this.tvAwardTitle = tvAwardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the item's own root, which bind
    // expects.
    View root = inflater.inflate(R.layout.privilege_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeDialogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_award_icon;
      // Fetched as a plain View because SimpleImageNormalBinding.bind takes a View and does its
      // own lookups.
      View ivAwardIconView = rootView.findViewById(id);
      if (ivAwardIconView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      SimpleImageNormalBinding ivAwardIcon = SimpleImageNormalBinding.bind(ivAwardIconView);

      id = R.id.tv_award_desc;
      TextView tvAwardDesc = rootView.findViewById(id);
      if (tvAwardDesc == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      TextView tvAwardTitle = rootView.findViewById(id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PrivilegeDialogItemBinding((RelativeLayout) rootView, ivAwardIcon, tvAwardDesc,
          tvAwardTitle);
    }
    // id holds the lookup that failed, turned into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
