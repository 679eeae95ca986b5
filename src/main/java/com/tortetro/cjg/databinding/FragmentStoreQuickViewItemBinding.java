/*
 * Binds fragment_store_quick_view_item: a LinearLayout root holding an included icon view, bound
 * through SimpleImageBannerBinding, and a name TextView. bind resolves icon, binds it, then
 * resolves name. The first missing ID ends in a NullPointerException naming it.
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

public final class FragmentStoreQuickViewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * A nested binding for the included view, not the view itself; reach the included layout's
   * contents through this object.
   */
  @NonNull
  public final SimpleImageBannerBinding icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootView;

  private FragmentStoreQuickViewItemBinding(@NonNull LinearLayout root,
      @NonNull SimpleImageBannerBinding icon, @NonNull TextView name,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.icon = icon;
    this.name = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStoreQuickViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreQuickViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_quick_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreQuickViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      // The icon is bound before name is checked, so this nested bind runs even when name turns
      // out to be missing.
      SimpleImageBannerBinding binding_icon = SimpleImageBannerBinding.bind(icon);

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is reused for the rootView field; no separate lookup is made.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentStoreQuickViewItemBinding((LinearLayout) rootView, binding_icon, name,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
