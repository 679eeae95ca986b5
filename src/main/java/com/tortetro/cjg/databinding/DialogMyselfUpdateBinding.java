/*
 * Wraps the R.layout.dialog_myself_update tree: a root LinearLayout plus an ImageView, a Button
 * and three TextViews. inflate delegates to bind, and bind resolves each child by id in order.
 * bind either returns an object with every field set or throws with the resource name of the first
 * absent view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class DialogMyselfUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, not Button, so only View and ImageView methods are available on it
   * without a cast.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView versionAndSize;

  private DialogMyselfUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnOk, @NonNull TextView downloadTips, @NonNull TextView message,
      @NonNull TextView versionAndSize) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.downloadTips = downloadTips;
    this.message = message;
    this.versionAndSize = versionAndSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyselfUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyselfUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself. Attaching happens in the next
    // step only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_myself_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyselfUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_close, btn_ok, download_tips, message, version_and_size. A break keeps
    // id at the failing lookup, so a tree lacking only download_tips reports download_tips.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.download_tips;
      TextView downloadTips = rootView.findViewById(id);
      if (downloadTips == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.version_and_size;
      TextView versionAndSize = rootView.findViewById(id);
      if (versionAndSize == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other top-level
      // type.
      return new DialogMyselfUpdateBinding((LinearLayout) rootView, btnClose, btnOk, downloadTips,
          message, versionAndSize);
    }
    // Builds the message from the package:type/entry resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
