/*
 * Wraps item_member_head_frame, a RelativeLayout root with an FSSimpleImageView under
 * siv_level_icon and a TextView under tv_level_title. The inflate overloads build the tree and
 * pass it to bind, which checks the two ids in order. It either returns the holder or throws
 * naming the first missing one.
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
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public final class ItemMemberHeadFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSSimpleImageView sivLevelIcon;

  @NonNull
  public final TextView tvLevelTitle;

  private ItemMemberHeadFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull FSSimpleImageView sivLevelIcon, @NonNull TextView tvLevelTitle) {
    this.rootView = rootView;
    this.sivLevelIcon = sivLevelIcon;
    this.tvLevelTitle = tvLevelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberHeadFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberHeadFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root through parent.addView after inflation, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_member_head_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberHeadFrameBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only siv_level_icon is reported, because the block breaks at
    // the first null.
    missingId: {
      id = R.id.siv_level_icon;
      // The icon is held directly as the FSSimpleImageView class, not wrapped in a nested holder.
      // A view of another class at this id makes the assignment throw ClassCastException.
      FSSimpleImageView sivLevelIcon = rootView.findViewById(id);
      if (sivLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = rootView.findViewById(id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different type throws ClassCastException.
      return new ItemMemberHeadFrameBinding((RelativeLayout) rootView, sivLevelIcon, tvLevelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
