/*
 * Holds typed references to the views of the personal_center_layout layout, whose root is a
 * SlidingScrollView. Both inflate overloads end in bind, and callers can also call bind on a view
 * they already have. bind looks up each required id in a fixed order and throws on the first one
 * it cannot find, so every field of a returned instance is non-null. Two children, imageMenuAvatar
 * and imageMenuAvatarBg, are wrapped in their own binding types instead of being stored as plain
 * views. The root is stored twice: privately for getRoot, and publicly as rootView.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FullGridView;
import com.tortetro.cjg.personal.widget.SlidingScrollView;

public final class PersonalCenterLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same SlidingScrollView instance here and to the public
   * rootView field.
   */
  @NonNull
  private final SlidingScrollView rootView_;

  @NonNull
  public final LinearLayout aliasLayout;

  @NonNull
  public final TextView icUserAppRealName;

  @NonNull
  public final TextView icUserContract;

  @NonNull
  public final TextView icUserFreecard;

  @NonNull
  public final TextView icUserVip;

  /**
   * Built by passing the view with id imageMenuAvatar to SimpleAvatarImagePersonalBinding.bind, so
   * that view's own children are reached through this object's fields.
   */
  @NonNull
  public final SimpleAvatarImagePersonalBinding imageMenuAvatar;

  @NonNull
  public final SimpleImageBinding imageMenuAvatarBg;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final FullGridView itemContainer;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutLevel;

  @NonNull
  public final LinearLayout layoutSign;

  /**
   * Same object as getRoot returns, exposed as a public field; it is cast from the root, not found
   * with findViewById.
   */
  @NonNull
  public final SlidingScrollView rootView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvFreecardType;

  @NonNull
  public final TextView tvPersonalLevelname;

  @NonNull
  public final TextView tvRuWangShiJian;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final LinearLayout userNameContainer;

  @NonNull
  public final RelativeLayout userinfoViewContainer;

  /**
   * Private, so an instance only comes from bind or inflate, after every lookup has succeeded.
   */
  private PersonalCenterLayoutBinding(@NonNull SlidingScrollView rootView_,
      @NonNull LinearLayout aliasLayout, @NonNull TextView icUserAppRealName,
      @NonNull TextView icUserContract, @NonNull TextView icUserFreecard,
      @NonNull TextView icUserVip, @NonNull SimpleAvatarImagePersonalBinding imageMenuAvatar,
      @NonNull SimpleImageBinding imageMenuAvatarBg, @NonNull ImageView imageSign,
      @NonNull FullGridView itemContainer, @NonNull FrameLayout layoutAvatar,
      @NonNull LinearLayout layoutLevel, @NonNull LinearLayout layoutSign,
      @NonNull SlidingScrollView rootView, @NonNull TextView tvAccountName, @NonNull TextView tvAlias,
      @NonNull TextView tvDivider, @NonNull TextView tvFreecardType,
      @NonNull TextView tvPersonalLevelname, @NonNull TextView tvRuWangShiJian,
      @NonNull TextView tvSign, @NonNull LinearLayout userNameContainer,
      @NonNull RelativeLayout userinfoViewContainer) {
    this.rootView_ = rootView_;
    this.aliasLayout = aliasLayout;
    this.icUserAppRealName = icUserAppRealName;
    this.icUserContract = icUserContract;
    this.icUserFreecard = icUserFreecard;
    this.icUserVip = icUserVip;
    this.imageMenuAvatar = imageMenuAvatar;
    this.imageMenuAvatarBg = imageMenuAvatarBg;
    this.imageSign = imageSign;
    this.itemContainer = itemContainer;
    this.layoutAvatar = layoutAvatar;
    this.layoutLevel = layoutLevel;
    this.layoutSign = layoutSign;
    this.rootView = rootView;
    this.tvAccountName = tvAccountName;
    this.tvAlias = tvAlias;
    this.tvDivider = tvDivider;
    this.tvFreecardType = tvFreecardType;
    this.tvPersonalLevelname = tvPersonalLevelname;
    this.tvRuWangShiJian = tvRuWangShiJian;
    this.tvSign = tvSign;
    this.userNameContainer = userNameContainer;
    this.userinfoViewContainer = userinfoViewContainer;
  }

  /**
   * Narrows ViewBinding's View return type to SlidingScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public SlidingScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static PersonalCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent, which is the view bind expects; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.personal_center_layout, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a caller
    // passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalCenterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, which lets the code after the block name it in the exception.
    missingId: {
      id = R.id.alias_layout;
      LinearLayout aliasLayout = rootView.findViewById(id);
      if (aliasLayout == null) {
        break missingId;
      }

      id = R.id.ic_user_app_real_name;
      TextView icUserAppRealName = rootView.findViewById(id);
      if (icUserAppRealName == null) {
        break missingId;
      }

      id = R.id.ic_user_contract;
      TextView icUserContract = rootView.findViewById(id);
      if (icUserContract == null) {
        break missingId;
      }

      id = R.id.ic_user_freecard;
      TextView icUserFreecard = rootView.findViewById(id);
      if (icUserFreecard == null) {
        break missingId;
      }

      id = R.id.ic_user_vip;
      TextView icUserVip = rootView.findViewById(id);
      if (icUserVip == null) {
        break missingId;
      }

      id = R.id.imageMenuAvatar;
      // Fetched as a plain View because the nested binding's bind takes a View and finds its own
      // children.
      View imageMenuAvatarView = rootView.findViewById(id);
      if (imageMenuAvatarView == null) {
        break missingId;
      }
      SimpleAvatarImagePersonalBinding imageMenuAvatar = SimpleAvatarImagePersonalBinding.bind(imageMenuAvatarView);

      id = R.id.imageMenuAvatar_bg;
      View imageMenuAvatarBgView = rootView.findViewById(id);
      if (imageMenuAvatarBgView == null) {
        break missingId;
      }
      SimpleImageBinding imageMenuAvatarBg = SimpleImageBinding.bind(imageMenuAvatarBgView);

      id = R.id.image_sign;
      ImageView imageSign = rootView.findViewById(id);
      if (imageSign == null) {
        break missingId;
      }

      id = R.id.item_container;
      FullGridView itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_level;
      LinearLayout layoutLevel = rootView.findViewById(id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      LinearLayout layoutSign = rootView.findViewById(id);
      if (layoutSign == null) {
        break missingId;
      }

      // The root itself fills the rootView field with no lookup, but the cast throws
      // ClassCastException if the layout root is not a SlidingScrollView.
      SlidingScrollView rootView2 = (SlidingScrollView) rootView;

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = rootView.findViewById(id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_freecard_type;
      TextView tvFreecardType = rootView.findViewById(id);
      if (tvFreecardType == null) {
        break missingId;
      }

      id = R.id.tv_personal_levelname;
      TextView tvPersonalLevelname = rootView.findViewById(id);
      if (tvPersonalLevelname == null) {
        break missingId;
      }

      id = R.id.tv_ru_wang_shi_jian;
      TextView tvRuWangShiJian = rootView.findViewById(id);
      if (tvRuWangShiJian == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.user_name_container;
      LinearLayout userNameContainer = rootView.findViewById(id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.userinfo_view_container;
      RelativeLayout userinfoViewContainer = rootView.findViewById(id);
      if (userinfoViewContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; if any failed, control is already
      // past this block.
      return new PersonalCenterLayoutBinding((SlidingScrollView) rootView, aliasLayout,
          icUserAppRealName, icUserContract, icUserFreecard, icUserVip, imageMenuAvatar,
          imageMenuAvatarBg, imageSign, itemContainer, layoutAvatar, layoutLevel, layoutSign,
          rootView2, tvAccountName, tvAlias, tvDivider, tvFreecardType, tvPersonalLevelname,
          tvRuWangShiJian, tvSign, userNameContainer, userinfoViewContainer);
    }
    // Turns the numeric id into its full resource name in package:type/name form, so the message
    // names the id, for example alias_layout, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the layout lacks a required id, for example a layout variant that omits one of
    // these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
