/*
 * Wraps item_member_game_voucher, a LinearLayout root with four TextView children (btn_get,
 * tv_game_voucher_des, tv_game_voucher_member, tv_game_voucher_title) and an icon held as a
 * SimpleImageNormalBinding. Both inflate methods build the tree and end in bind, which looks up
 * the children in a fixed order. It either returns the holder or throws a NullPointerException
 * naming the first missing id.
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

public final class ItemMemberGameVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final SimpleImageNormalBinding sivGameVoucherIcon;

  @NonNull
  public final TextView tvGameVoucherDes;

  @NonNull
  public final TextView tvGameVoucherMember;

  @NonNull
  public final TextView tvGameVoucherTitle;

  private ItemMemberGameVoucherBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGet,
      @NonNull SimpleImageNormalBinding sivGameVoucherIcon, @NonNull TextView tvGameVoucherDes,
      @NonNull TextView tvGameVoucherMember, @NonNull TextView tvGameVoucherTitle) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.sivGameVoucherIcon = sivGameVoucherIcon;
    this.tvGameVoucherDes = tvGameVoucherDes;
    this.tvGameVoucherMember = tvGameVoucherMember;
    this.tvGameVoucherTitle = tvGameVoucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberGameVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberGameVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. A true attachToParent then calls parent.addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_member_game_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberGameVoucherBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failed child. With
    // btn_get present but siv_game_voucher_icon absent, the message names siv_game_voucher_icon
    // and the text children are never checked.
    missingId: {
      id = R.id.btn_get;
      // btn_get is looked up as a TextView, and btnGet keeps that type.
      TextView btnGet = rootView.findViewById(id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.siv_game_voucher_icon;
      View sivGameVoucherIcon = rootView.findViewById(id);
      if (sivGameVoucherIcon == null) {
        break missingId;
      }
      // The nested bind runs as soon as the icon view is found, before the remaining checks. If a
      // later child is missing, this nested holder is dropped along with the rest.
      SimpleImageNormalBinding binding_sivGameVoucherIcon = SimpleImageNormalBinding.bind(sivGameVoucherIcon);

      id = R.id.tv_game_voucher_des;
      TextView tvGameVoucherDes = rootView.findViewById(id);
      if (tvGameVoucherDes == null) {
        break missingId;
      }

      id = R.id.tv_game_voucher_member;
      TextView tvGameVoucherMember = rootView.findViewById(id);
      if (tvGameVoucherMember == null) {
        break missingId;
      }

      id = R.id.tv_game_voucher_title;
      TextView tvGameVoucherTitle = rootView.findViewById(id);
      if (tvGameVoucherTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class throws ClassCastException.
      return new ItemMemberGameVoucherBinding((LinearLayout) rootView, btnGet,
          binding_sivGameVoucherIcon, tvGameVoucherDes, tvGameVoucherMember, tvGameVoucherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
