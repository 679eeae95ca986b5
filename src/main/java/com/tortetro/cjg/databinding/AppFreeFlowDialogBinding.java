/*
 * Wraps the app_free_flow_dialog layout. inflate builds the view tree and passes its root to bind,
 * which looks up four child views by ID and keeps them, with the root, in final fields. bind can
 * also be called on a tree that was inflated elsewhere. A root that is not a LinearLayout fails
 * with ClassCastException, and a missing child fails with NullPointerException.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.DialogTitleLayout;

public final class AppFreeFlowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxArea;

  @NonNull
  public final CheckBox dialogCheckbox;

  @NonNull
  public final TextView message;

  @NonNull
  public final DialogTitleLayout tipIconLayout;

  private AppFreeFlowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxArea, @NonNull CheckBox dialogCheckbox,
      @NonNull TextView message, @NonNull DialogTitleLayout tipIconLayout) {
    this.rootView = rootView;
    this.checkboxArea = checkboxArea;
    this.dialogCheckbox = dialogCheckbox;
    this.message = message;
    this.tipIconLayout = tipIconLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFreeFlowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no container to build layout
    // parameters from, and the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFreeFlowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false still lets the inflater build layout
    // parameters for the root from that parent. Attaching is done by hand below so that the
    // returned root is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.app_free_flow_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFreeFlowDialogBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so a break out of the block names the view that was missing.
    // Lookups run in a fixed order, and only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.checkbox_area;
      LinearLayout checkboxArea = (LinearLayout) rootView.findViewById(id);
      if (checkboxArea == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox;
      CheckBox dialogCheckbox = (CheckBox) rootView.findViewById(id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tip_icon_layout;
      DialogTitleLayout tipIconLayout = (DialogTitleLayout) rootView.findViewById(id);
      if (tipIconLayout == null) {
        break missingId;
      }

      return new AppFreeFlowDialogBinding((LinearLayout) rootView, checkboxArea, dialogCheckbox,
          message, tipIconLayout);
    }
    // getResourceName gives the ID in package:type/entry form, so a missing message view yields an
    // exception text ending in id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
