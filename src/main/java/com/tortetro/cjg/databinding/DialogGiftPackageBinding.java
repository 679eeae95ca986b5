/*
 * Turns the R.layout.dialog_gift_package tree into an object with direct references to two
 * Buttons, a DialogTitleLayout, two TextViews and the root LinearLayout. Inflation and binding are
 * split so a tree inflated elsewhere can be passed straight to bind. Every field is checked
 * non-null before construction, and a missing id aborts with its resource name.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.DialogTitleLayout;

public final class DialogGiftPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLookGift;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final DialogTitleLayout tipIconLayout;

  @NonNull
  public final TextView tvCdkey;

  @NonNull
  public final TextView tvMsg;

  private DialogGiftPackageBinding(@NonNull LinearLayout rootView, @NonNull Button btnLookGift,
      @NonNull Button btnSure, @NonNull DialogTitleLayout tipIconLayout, @NonNull TextView tvCdkey,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnLookGift = btnLookGift;
    this.btnSure = btnSure;
    this.tipIconLayout = tipIconLayout;
    this.tvCdkey = tvCdkey;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater regardless, and the manual addView below does
    // the attaching. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_gift_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so when a lookup returns null and breaks out, the
    // code below reports that exact id. The order btn_lookGift, btn_sure, tip_icon_layout,
    // tv_cdkey, tv_msg decides which name wins when several are absent.
    missingId: {
      id = R.id.btn_lookGift;
      Button btnLookGift = rootView.findViewById(id);
      if (btnLookGift == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tip_icon_layout;
      DialogTitleLayout tipIconLayout = rootView.findViewById(id);
      if (tipIconLayout == null) {
        break missingId;
      }

      id = R.id.tv_cdkey;
      TextView tvCdkey = rootView.findViewById(id);
      if (tvCdkey == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another top-level type throws
      // ClassCastException here.
      return new DialogGiftPackageBinding((LinearLayout) rootView, btnLookGift, btnSure,
          tipIconLayout, tvCdkey, tvMsg);
    }
    // Converts the numeric id into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
