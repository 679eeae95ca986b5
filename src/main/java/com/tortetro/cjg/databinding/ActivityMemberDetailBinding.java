/*
 * Holds typed references to the eleven required children of the member-detail layout, including an
 * RLScrollView, a FullListView and several TextViews. Both inflate overloads inflate
 * R.layout.activity_member_detail and pass the root to bind, and bind can also be called on an
 * existing view. bind resolves every id under the root in a fixed order and throws
 * NullPointerException naming the first missing one, so no field of a returned binding is null.
 * The siv_privilege_icon view is exposed as a nested SimpleImageBinding, while the other fields
 * hold the views themselves.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.member.widget.RLScrollView;
import com.tortetro.cjg.personal.widget.FullListView;

public final class ActivityMemberDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RLScrollView contentContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final FullListView lvLevelPrivilege;

  @NonNull
  public final FSSimpleImageView sivPrivilegeBg;

  /**
   * Holds the binding built on the view with id siv_privilege_icon rather than that view.
   */
  @NonNull
  public final SimpleImageBinding sivPrivilegeIcon;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPrivilegeIntrouduce;

  @NonNull
  public final TextView tvPrivilegeLevel;

  @NonNull
  public final TextView tvPrivilegeName;

  private ActivityMemberDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RLScrollView contentContainer, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout itemContainer, @NonNull RelativeLayout layoutBottom,
      @NonNull FullListView lvLevelPrivilege, @NonNull FSSimpleImageView sivPrivilegeBg,
      @NonNull SimpleImageBinding sivPrivilegeIcon, @NonNull TextView tvCopy,
      @NonNull TextView tvPrivilegeIntrouduce, @NonNull TextView tvPrivilegeLevel,
      @NonNull TextView tvPrivilegeName) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.itemContainer = itemContainer;
    this.layoutBottom = layoutBottom;
    this.lvLevelPrivilege = lvLevelPrivilege;
    this.sivPrivilegeBg = sivPrivilegeBg;
    this.sivPrivilegeIcon = sivPrivilegeIcon;
    this.tvCopy = tvCopy;
    this.tvPrivilegeIntrouduce = tvPrivilegeIntrouduce;
    this.tvPrivilegeLevel = tvPrivilegeLevel;
    this.tvPrivilegeName = tvPrivilegeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; use the three-argument
    // overload to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated layout root itself;
    // attaching, when requested, happens in the addView call below.
    View root = inflater.inflate(R.layout.activity_member_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so the break leaves it naming the view that was not found;
    // the code after this block runs only on such a break.
    missingId: {
      id = R.id.content_container;
      RLScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lv_level_privilege;
      FullListView lvLevelPrivilege = rootView.findViewById(id);
      if (lvLevelPrivilege == null) {
        break missingId;
      }

      id = R.id.siv_privilege_bg;
      FSSimpleImageView sivPrivilegeBg = rootView.findViewById(id);
      if (sivPrivilegeBg == null) {
        break missingId;
      }

      id = R.id.siv_privilege_icon;
      View sivPrivilegeIcon = rootView.findViewById(id);
      if (sivPrivilegeIcon == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      SimpleImageBinding binding_sivPrivilegeIcon = SimpleImageBinding.bind(sivPrivilegeIcon);

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_privilege_introuduce;
      TextView tvPrivilegeIntrouduce = rootView.findViewById(id);
      if (tvPrivilegeIntrouduce == null) {
        break missingId;
      }

      id = R.id.tv_privilege_level;
      TextView tvPrivilegeLevel = rootView.findViewById(id);
      if (tvPrivilegeLevel == null) {
        break missingId;
      }

      id = R.id.tv_privilege_name;
      TextView tvPrivilegeName = rootView.findViewById(id);
      if (tvPrivilegeName == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the inflated root is some other view
      // type.
      return new ActivityMemberDetailBinding((FrameLayout) rootView, contentContainer, headerLayout,
          itemContainer, layoutBottom, lvLevelPrivilege, sivPrivilegeBg, binding_sivPrivilegeIcon,
          tvCopy, tvPrivilegeIntrouduce, tvPrivilegeLevel, tvPrivilegeName);
    }
    // getResourceName yields the id's package:type/entry name, for example ending in id/tv_copy
    // when tv_copy is the first missing view, so the message is readable rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
