/*
 * Binds the fm_advertiser_video layout to typed fields; it expects the same three IDs as
 * FmAdvertiserImgBinding (layout_none, rv_advertiser_list, xrv_advertiser_refresh) and differs
 * only in the layout it inflates. bind finds them in order, wraps layout_none in a
 * LayoutNoneBinding, and throws a NullPointerException naming the first missing ID.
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

public final class FmAdvertiserVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvAdvertiserList;

  @NonNull
  public final XRefreshView xrvAdvertiserRefresh;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FmAdvertiserVideoBinding(@NonNull LinearLayout rootView,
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
  public static FmAdvertiserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmAdvertiserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root; attaching,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_advertiser_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmAdvertiserVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rv_advertiser_list;
      RecyclerView rvAdvertiserList = rootView.findViewById(id);
      if (rvAdvertiserList == null) {
        break missingId;
      }

      // Last required view; only after it is found does control reach the constructor, so a
      // binding never holds a null field.
      id = R.id.xrv_advertiser_refresh;
      XRefreshView xrvAdvertiserRefresh = rootView.findViewById(id);
      if (xrvAdvertiserRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FmAdvertiserVideoBinding((LinearLayout) rootView, binding_layoutNone,
          rvAdvertiserList, xrvAdvertiserRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
