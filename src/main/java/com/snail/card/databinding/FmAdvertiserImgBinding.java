/*
 * Binds the fm_advertiser_img layout: a LinearLayout root with an included block bound as
 * LayoutNoneBinding, a RecyclerView and an XRefreshView. bind resolves the three IDs in that
 * order, wrapping the included view immediately, and reports the first absent one through a
 * NullPointerException built from its resource name.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;

public final class FmAdvertiserImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child binding of the included layout_none view, created inside bind from the view found under
   * that ID.
   */
  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvAdvertiserList;

  @NonNull
  public final XRefreshView xrvAdvertiserRefresh;

  private FmAdvertiserImgBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoneBinding layoutNone, @NonNull RecyclerView rvAdvertiserList,
      @NonNull XRefreshView xrvAdvertiserRefresh) {
    this.rootView = rootView;
    this.layoutNone = layoutNone;
    this.rvAdvertiserList = rvAdvertiserList;
    this.xrvAdvertiserRefresh = xrvAdvertiserRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmAdvertiserImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmAdvertiserImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the manual addView keeps bind working on the layout's
    // own root, and a null parent combined with attachToParent true throws.
    View root = inflater.inflate(R.layout.fm_advertiser_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmAdvertiserImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      // Example: if the included view exists but rv_advertiser_list does not, id now holds
      // R.id.rv_advertiser_list, the break skips the constructor, and the message names that ID.
      id = R.id.rv_advertiser_list;
      RecyclerView rvAdvertiserList = rootView.findViewById(id);
      if (rvAdvertiserList == null) {
        break missingId;
      }

      id = R.id.xrv_advertiser_refresh;
      XRefreshView xrvAdvertiserRefresh = rootView.findViewById(id);
      if (xrvAdvertiserRefresh == null) {
        break missingId;
      }

      return new FmAdvertiserImgBinding((LinearLayout) rootView, binding_layoutNone, rvAdvertiserList,
          xrvAdvertiserRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
