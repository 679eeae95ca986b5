/*
 * Binds the fm_my_order layout, rooted at a LinearLayout, to typed fields: a RecyclerView, an
 * XRefreshView, a bold month label and the nested binding of an included layout. inflate builds
 * the tree and hands it to bind. bind checks each ID in order and throws a NullPointerException
 * naming the first one that is absent.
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
import com.snail.card.widget.TextViewBold;

public final class FmMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the included layout_none view, not the view itself.
   */
  @NonNull
  public final com.snail.card.databinding.LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvMyOrder;

  @NonNull
  public final TextViewBold tvMonth;

  @NonNull
  public final XRefreshView xrvMyOrder;

  private FmMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull com.snail.card.databinding.LayoutNoneBinding layoutNone,
      @NonNull RecyclerView rvMyOrder, @NonNull TextViewBold tvMonth,
      @NonNull XRefreshView xrvMyOrder) {
    this.rootView = rootView;
    this.layoutNone = layoutNone;
    this.rvMyOrder = rvMyOrder;
    this.tvMonth = tvMonth;
    this.xrvMyOrder = xrvMyOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind needs. When
    // parent is given, it only supplies LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.fm_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_none;
      // Looked up as a plain View because it is the root of an included layout. The null check
      // runs before LayoutNoneBinding.bind receives the view, so a missing include is reported by
      // this class under layout_none.
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rv_my_order;
      RecyclerView rvMyOrder = rootView.findViewById(id);
      if (rvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextViewBold tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.xrv_my_order;
      XRefreshView xrvMyOrder = rootView.findViewById(id);
      if (xrvMyOrder == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or ClassCastException is
      // thrown after all lookups pass.
      return new FmMyOrderBinding((LinearLayout) rootView, binding_layoutNone, rvMyOrder, tvMonth,
          xrvMyOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
