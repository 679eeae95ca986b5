/*
 * Gives typed access to the act_edit_pwd layout: a save button, a nested title binding, three
 * EditTexts and five ImageViews. inflate builds the tree from the layout resource and passes its
 * root to bind. bind checks all ten ids in a fixed order, starting with the button rather than the
 * title, and throws at the first one it cannot find, so a returned instance never has a null
 * field. The object holds only these final references and adds no behaviour of its own.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ActEditPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field here is assigned from a generic findViewById, so a view of the wrong class
   * under its id throws ClassCastException in bind.
   */
  @NonNull
  public final Button btnEditPwdSave;

  /**
   * A sub-binding built by CommonTitleBinding.bind from the view at common_title.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etEditPwdNew;

  @NonNull
  public final EditText etEditPwdOld;

  @NonNull
  public final EditText etEditPwdPhone;

  @NonNull
  public final ImageView ivEditPwdClear;

  @NonNull
  public final ImageView ivEditPwdEye;

  @NonNull
  public final ImageView ivEditPwdNew;

  @NonNull
  public final ImageView ivEditPwdOld;

  @NonNull
  public final ImageView ivEditPwdPhone;

  private ActEditPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnEditPwdSave,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etEditPwdNew,
      @NonNull EditText etEditPwdOld, @NonNull EditText etEditPwdPhone,
      @NonNull ImageView ivEditPwdClear, @NonNull ImageView ivEditPwdEye,
      @NonNull ImageView ivEditPwdNew, @NonNull ImageView ivEditPwdOld,
      @NonNull ImageView ivEditPwdPhone) {
    this.rootView = rootView;
    this.btnEditPwdSave = btnEditPwdSave;
    this.commonTitle = commonTitle;
    this.etEditPwdNew = etEditPwdNew;
    this.etEditPwdOld = etEditPwdOld;
    this.etEditPwdPhone = etEditPwdPhone;
    this.ivEditPwdClear = ivEditPwdClear;
    this.ivEditPwdEye = ivEditPwdEye;
    this.ivEditPwdNew = ivEditPwdNew;
    this.ivEditPwdOld = ivEditPwdOld;
    this.ivEditPwdPhone = ivEditPwdPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers the attach while a non-null parent still lets the root's layout parameters
    // resolve.
    View root = inflater.inflate(R.layout.act_edit_pwd, parent, false);
    // parent must be non-null when attachToParent is true, or this addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is overwritten, so when a null result breaks out of the block it still
    // holds the id that failed.
    missingId: {
      // btn_editPwd_save is checked first, so if it and others are missing, it is the one
      // reported.
      id = R.id.btn_editPwd_save;
      Button btnEditPwdSave = rootView.findViewById(id);
      if (btnEditPwdSave == null) {
        break missingId;
      }

      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found; an exception from it
      // propagates unchanged and skips the lookups that follow.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_editPwd_new;
      EditText etEditPwdNew = rootView.findViewById(id);
      if (etEditPwdNew == null) {
        break missingId;
      }

      id = R.id.et_editPwd_old;
      EditText etEditPwdOld = rootView.findViewById(id);
      if (etEditPwdOld == null) {
        break missingId;
      }

      id = R.id.et_editPwd_phone;
      EditText etEditPwdPhone = rootView.findViewById(id);
      if (etEditPwdPhone == null) {
        break missingId;
      }

      id = R.id.iv_editPwd_clear;
      ImageView ivEditPwdClear = rootView.findViewById(id);
      if (ivEditPwdClear == null) {
        break missingId;
      }

      id = R.id.iv_editPwd_eye;
      ImageView ivEditPwdEye = rootView.findViewById(id);
      if (ivEditPwdEye == null) {
        break missingId;
      }

      id = R.id.iv_editPwd_new;
      ImageView ivEditPwdNew = rootView.findViewById(id);
      if (ivEditPwdNew == null) {
        break missingId;
      }

      id = R.id.iv_editPwd_old;
      ImageView ivEditPwdOld = rootView.findViewById(id);
      if (ivEditPwdOld == null) {
        break missingId;
      }

      id = R.id.iv_editPwd_phone;
      ImageView ivEditPwdPhone = rootView.findViewById(id);
      if (ivEditPwdPhone == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null views; the cast requires the root to be
      // a LinearLayout.
      return new ActEditPwdBinding((LinearLayout) rootView, btnEditPwdSave, binding_commonTitle,
          etEditPwdNew, etEditPwdOld, etEditPwdPhone, ivEditPwdClear, ivEditPwdEye, ivEditPwdNew,
          ivEditPwdOld, ivEditPwdPhone);
    }
    // Example: with iv_editPwd_eye missing, id still holds it after the break, getResourceName
    // yields a name such as com.snail.card:id/iv_editPwd_eye, and the NullPointerException reads
    // Missing required view with ID: followed by that name. Later ids such as iv_editPwd_new are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
