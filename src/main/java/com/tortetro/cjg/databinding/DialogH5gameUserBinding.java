/*
 * Exposes the R.layout.dialog_h5game_user tree with a RelativeLayout root and ten child views of
 * mixed types, including an FSSimpleImageView and several TextViews. inflate creates the tree, and
 * bind walks ten id lookups in a fixed order before constructing the object. If any lookup returns
 * null, construction is skipped and a NullPointerException names that id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public final class DialogH5gameUserBinding implements ViewBinding {
  /**
   * Same object returned by getRoot; the other fields are descendants found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSSimpleImageView imageAvatar;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout layoutCharge;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutSaveToDesk;

  @NonNull
  public final TextView textCharge;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTutu;

  @NonNull
  public final TextView textTutuTitle;

  @NonNull
  public final TextView textTutuUnit;

  /**
   * Private, with every argument already non-null, because only bind calls it after its checks
   * pass.
   */
  private DialogH5gameUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FSSimpleImageView imageAvatar, @NonNull ImageView imageClose,
      @NonNull RelativeLayout layoutCharge, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutSaveToDesk, @NonNull TextView textCharge,
      @NonNull TextView textName, @NonNull TextView textTutu, @NonNull TextView textTutuTitle,
      @NonNull TextView textTutuUnit) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageClose = imageClose;
    this.layoutCharge = layoutCharge;
    this.layoutLogout = layoutLogout;
    this.layoutSaveToDesk = layoutSaveToDesk;
    this.textCharge = textCharge;
    this.textName = textName;
    this.textTutu = textTutu;
    this.textTutuTitle = textTutuTitle;
    this.textTutuUnit = textTutuUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogH5gameUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no container and no layout parameters from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5gameUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always handed to the inflater, so the parent, when non-null, only
    // provides layout parameters. The explicit addView below does the attaching, and with
    // attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_h5game_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogH5gameUserBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups, each guarded by a break. Because id is assigned just before each findViewById,
    // the catch-all path after the block knows which one failed. For example, if text_name is
    // absent, the six earlier lookups succeed, id ends at R.id.text_name, and that name is
    // reported.
    missingId: {
      id = R.id.image_avatar;
      FSSimpleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.layout_charge;
      RelativeLayout layoutCharge = rootView.findViewById(id);
      if (layoutCharge == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_save_to_desk;
      LinearLayout layoutSaveToDesk = rootView.findViewById(id);
      if (layoutSaveToDesk == null) {
        break missingId;
      }

      id = R.id.text_charge;
      TextView textCharge = rootView.findViewById(id);
      if (textCharge == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_tutu;
      TextView textTutu = rootView.findViewById(id);
      if (textTutu == null) {
        break missingId;
      }

      id = R.id.text_tutu_title;
      TextView textTutuTitle = rootView.findViewById(id);
      if (textTutuTitle == null) {
        break missingId;
      }

      id = R.id.text_tutu_unit;
      TextView textTutuUnit = rootView.findViewById(id);
      if (textTutuUnit == null) {
        break missingId;
      }

      // Requires the layout's top element to be a RelativeLayout; otherwise the cast throws
      // ClassCastException before any object is built.
      return new DialogH5gameUserBinding((RelativeLayout) rootView, imageAvatar, imageClose,
          layoutCharge, layoutLogout, layoutSaveToDesk, textCharge, textName, textTutu,
          textTutuTitle, textTutuUnit);
    }
    // Only reached via break, never after a successful return, so id always refers to a lookup
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
