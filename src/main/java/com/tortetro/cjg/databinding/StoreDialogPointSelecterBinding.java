/*
 * Binds the store_dialog_point_selecter layout to typed fields: a LinearLayout dialog root, a
 * bottom container, cancel and OK buttons, four point selector text views and a title. Callers
 * inflate it through one of the inflate overloads, which end in bind, or call bind on an existing
 * root. bind checks eight child ids in order and fills one more field, dialogLayout, from the root
 * itself, then builds the binding. The first absent id ends the lookup with a NullPointerException
 * that names it.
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

public final class StoreDialogPointSelecterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * This refers to the same view as the root; bind sets it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView tvPointSelector1;

  @NonNull
  public final TextView tvPointSelector2;

  @NonNull
  public final TextView tvPointSelector3;

  @NonNull
  public final TextView tvPointSelector4;

  @NonNull
  public final TextView tvTitle;

  private StoreDialogPointSelecterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull LinearLayout dialogLayout, @NonNull TextView tvPointSelector1,
      @NonNull TextView tvPointSelector2, @NonNull TextView tvPointSelector3,
      @NonNull TextView tvPointSelector4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogLayout = dialogLayout;
    this.tvPointSelector1 = tvPointSelector1;
    this.tvPointSelector2 = tvPointSelector2;
    this.tvPointSelector3 = tvPointSelector3;
    this.tvPointSelector4 = tvPointSelector4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogPointSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogPointSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here does not attach the root; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.store_dialog_point_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogPointSelecterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast comes after three lookups. With a root that is not a LinearLayout, a missing
      // bottom, btn_cancel or btn_ok view is reported first. With all three present, the cast
      // raises a ClassCastException before tv_point_selector_1 is checked.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.tv_point_selector_1;
      TextView tvPointSelector1 = rootView.findViewById(id);
      if (tvPointSelector1 == null) {
        break missingId;
      }

      id = R.id.tv_point_selector_2;
      TextView tvPointSelector2 = rootView.findViewById(id);
      if (tvPointSelector2 == null) {
        break missingId;
      }

      id = R.id.tv_point_selector_3;
      TextView tvPointSelector3 = rootView.findViewById(id);
      if (tvPointSelector3 == null) {
        break missingId;
      }

      id = R.id.tv_point_selector_4;
      TextView tvPointSelector4 = rootView.findViewById(id);
      if (tvPointSelector4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StoreDialogPointSelecterBinding((LinearLayout) rootView, bottom, btnCancel, btnOk,
          dialogLayout, tvPointSelector1, tvPointSelector2, tvPointSelector3, tvPointSelector4,
          tvTitle);
    }
    // If, say, tv_point_selector_3 is absent, id holds that value after the break and the message
    // names it, even though tv_title was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
