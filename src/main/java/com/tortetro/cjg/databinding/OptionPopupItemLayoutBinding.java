/*
 * Wraps a single required TextView, tv_option, from the option_popup_item_layout resource, whose
 * root is a LinearLayout. inflate creates the item unattached and optionally adds it to a parent.
 * bind then locates the text view and either builds the holder or throws an exception naming the
 * absent ID.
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

public final class OptionPopupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOption;

  private OptionPopupItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root rather than the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.option_popup_item_layout, parent, false);
    if (attachToParent) {
      // A parent is needed here: attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionPopupItemLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(R.id.tv_option);
      if (tvOption == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new OptionPopupItemLayoutBinding((LinearLayout) rootView, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
