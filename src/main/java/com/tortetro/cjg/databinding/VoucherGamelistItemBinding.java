/*
 * Binds the voucher_gamelist_item layout: a LinearLayout root holding an included icon layout and
 * a title TextView. bind finds the icon's root and wraps it with SimpleImageAppNormalBinding.bind,
 * then finds the title. It also stores the root itself as mainLayout. inflate builds a fresh tree
 * for each call and hands it to bind, which throws NullPointerException naming the first missing
 * id.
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

public final class VoucherGamelistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * appIcon is a nested binding, not a view; its own views and root are reached through this
   * object.
   */
  @NonNull
  public final SimpleImageAppNormalBinding appIcon;

  @NonNull
  public final TextView appTitle;

  /**
   * mainLayout and getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private VoucherGamelistItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageAppNormalBinding appIcon, @NonNull TextView appTitle,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appTitle = appTitle;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherGamelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherGamelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the item's LinearLayout, which bind casts; addView attaches
    // it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.voucher_gamelist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherGamelistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The icon is found as a plain View because its type is handled by the nested binding's own
      // bind.
      View appIcon = rootView.findViewById(R.id.appIcon);
      if (appIcon == null) {
        id = R.id.appIcon;
        break missingId;
      }
      // Any failure inside the nested bind propagates from here, before appTitle is looked up.
      SimpleImageAppNormalBinding binding_appIcon = SimpleImageAppNormalBinding.bind(appIcon);

      TextView appTitle = rootView.findViewById(R.id.appTitle);
      if (appTitle == null) {
        id = R.id.appTitle;
        break missingId;
      }

      // mainLayout is the root itself, not a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after both children were found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new VoucherGamelistItemBinding((LinearLayout) rootView, binding_appIcon, appTitle,
          mainLayout);
    }
    // id is appIcon or appTitle, whichever lookup broke out first, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
