/*
 * Binds necessary_app_dialog_item, a LinearLayout root holding iconApp, an ImageView iconSelect,
 * and two TextViews, tvName and tvSize. The icon_app child is wrapped in a
 * SimpleImageNormalBinding, while the other three are kept as plain views. inflate and bind follow
 * the same path of lookup, then construct, failing on the first absent id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class NecessaryAppDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a binding, not a view, so the widgets inside icon_app are reached
   * through iconApp.
   */
  @NonNull
  public final SimpleImageNormalBinding iconApp;

  @NonNull
  public final ImageView iconSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private NecessaryAppDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalBinding iconApp, @NonNull ImageView iconSelect,
      @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.iconApp = iconApp;
    this.iconSelect = iconSelect;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NecessaryAppDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NecessaryAppDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.necessary_app_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NecessaryAppDialogItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.icon_app;
      View iconApp = rootView.findViewById(id);
      if (iconApp == null) {
        break missingId;
      }
      // Wrapping runs before the remaining lookups. If icon_select is then missing, the wrapper is
      // dropped and the exception names icon_select.
      SimpleImageNormalBinding binding_iconApp = SimpleImageNormalBinding.bind(iconApp);

      id = R.id.icon_select;
      ImageView iconSelect = rootView.findViewById(id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Every field is final, so one binding stays tied to
      // one inflated tree.
      return new NecessaryAppDialogItemBinding((LinearLayout) rootView, binding_iconApp, iconSelect,
          tvName, tvSize);
    }
    // The message is built from the last id assigned above, such as R.id.tv_size when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
