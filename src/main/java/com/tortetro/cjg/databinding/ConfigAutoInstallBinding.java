/*
 * Binds the config_auto_install layout: a LinearLayout root with a LinearLayout area, a CheckBox,
 * header and message TextViews, and a DialogTitleLayout. inflate creates the tree and bind
 * resolves the five ids in order. bind either returns a binding with every field set or throws
 * NullPointerException naming the first id it could not find.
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

public final class ConfigAutoInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxArea;

  @NonNull
  public final CheckBox dialogCheckbox;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView message;

  @NonNull
  public final DialogTitleLayout tipIconLayout;

  private ConfigAutoInstallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxArea, @NonNull CheckBox dialogCheckbox,
      @NonNull TextView header, @NonNull TextView message,
      @NonNull DialogTitleLayout tipIconLayout) {
    this.rootView = rootView;
    this.checkboxArea = checkboxArea;
    this.dialogCheckbox = dialogCheckbox;
    this.header = header;
    this.message = message;
    this.tipIconLayout = tipIconLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigAutoInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigAutoInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only supplies layout params. With
    // attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.config_auto_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigAutoInstallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkbox_area, dialog_checkbox, header, message, tip_icon_layout.
    // If header and message were both missing, the exception would name header, since id still
    // holds it when the block is left.
    missingId: {
      id = R.id.checkbox_area;
      LinearLayout checkboxArea = rootView.findViewById(id);
      if (checkboxArea == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox;
      CheckBox dialogCheckbox = rootView.findViewById(id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tip_icon_layout;
      // findViewById is generic, so its result is cast to DialogTitleLayout on assignment. A view
      // of another type under this id fails with ClassCastException rather than giving null.
      DialogTitleLayout tipIconLayout = rootView.findViewById(id);
      if (tipIconLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ConfigAutoInstallBinding((LinearLayout) rootView, checkboxArea, dialogCheckbox,
          header, message, tipIconLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
