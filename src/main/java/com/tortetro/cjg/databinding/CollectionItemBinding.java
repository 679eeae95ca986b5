/*
 * Binds the collection_item layout to a RelativeLayout root holding two text views and two
 * included sub-layouts. The icon sub-layout gets a SimpleImageNormalOverlayBinding and the label
 * sub-layout a SimpleImageBinding. bind checks app_icon, app_icon_label, app_size and app_title in
 * that order. It creates the instance only when all four are found and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class CollectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding rooted at the app_icon view; reach the icon's inner views through it, not
   * through the root.
   */
  @NonNull
  public final SimpleImageNormalOverlayBinding appIcon;

  /**
   * Nested binding rooted at the app_icon_label view, of a different binding type from appIcon.
   */
  @NonNull
  public final SimpleImageBinding appIconLabel;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appTitle;

  private CollectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageNormalOverlayBinding appIcon, @NonNull SimpleImageBinding appIconLabel,
      @NonNull TextView appSize, @NonNull TextView appTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appIconLabel = appIconLabel;
    this.appSize = appSize;
    this.appTitle = appTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_icon;
      // Looked up as a plain View because it is handed straight to the nested bind.
      View appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }
      // Runs before the app_icon_label lookup, so this nested binding is built even if a later
      // view turns out to be missing.
      SimpleImageNormalOverlayBinding binding_appIcon = SimpleImageNormalOverlayBinding.bind(appIcon);

      id = R.id.app_icon_label;
      View appIconLabel = rootView.findViewById(id);
      if (appIconLabel == null) {
        break missingId;
      }
      SimpleImageBinding binding_appIconLabel = SimpleImageBinding.bind(appIconLabel);

      id = R.id.app_size;
      TextView appSize = rootView.findViewById(id);
      if (appSize == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this cast is the only type
      // check on the root.
      return new CollectionItemBinding((RelativeLayout) rootView, binding_appIcon,
          binding_appIconLabel, appSize, appTitle);
    }
    // Example: if app_size is absent, id was last set to R.id.app_size, so app_title is never
    // looked up and the message names app_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
