/*
 * Binds snail_charge_platform_item, a RelativeLayout root holding an icon ImageView and a name
 * TextView. Callers either inflate a fresh instance of the layout or bind a tree that is already
 * inflated. bind looks up the two children and throws a NullPointerException naming whichever id
 * it finds missing first.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailChargePlatformItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView snailChargeImageIcon;

  @NonNull
  public final TextView snailChargeTextName;

  private SnailChargePlatformItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView snailChargeImageIcon, @NonNull TextView snailChargeTextName) {
    this.rootView = rootView;
    this.snailChargeImageIcon = snailChargeImageIcon;
    this.snailChargeTextName = snailChargeTextName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnailChargePlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnailChargePlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view gets layout params built for parent, but it is added to parent only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.snail_charge_platform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailChargePlatformItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // snail_charge_image_icon is searched first, then snail_charge_text_name. If both are absent,
    // the message names the icon.
    missingId: {
      id = R.id.snail_charge_image_icon;
      ImageView snailChargeImageIcon = rootView.findViewById(id);
      if (snailChargeImageIcon == null) {
        break missingId;
      }

      id = R.id.snail_charge_text_name;
      TextView snailChargeTextName = rootView.findViewById(id);
      if (snailChargeTextName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SnailChargePlatformItemBinding((RelativeLayout) rootView, snailChargeImageIcon,
          snailChargeTextName);
    }
    // The id left by the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
