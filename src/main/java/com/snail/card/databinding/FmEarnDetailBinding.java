/*
 * Binds fm_earn_detail: a LinearLayout root with the included layout_none block, two lists and an
 * XRefreshView. rv_item_earn_detail is a plain RecyclerView, while rv_item_earn_time is typed as
 * MyRecyclerView. bind wraps the included block first, then finds the lists and the refresh view
 * by id under the root. It throws naming the first id that is absent.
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
import com.snail.card.widget.MyRecyclerView;

public final class FmEarnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvItemEarnDetail;

  /**
   * Declared as MyRecyclerView rather than RecyclerView, so the layout must declare this view with
   * that class.
   */
  @NonNull
  public final MyRecyclerView rvItemEarnTime;

  @NonNull
  public final XRefreshView xrvItemEarnDetail;

  private FmEarnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoneBinding layoutNone, @NonNull RecyclerView rvItemEarnDetail,
      @NonNull MyRecyclerView rvItemEarnTime, @NonNull XRefreshView xrvItemEarnDetail) {
    this.rootView = rootView;
    this.layoutNone = layoutNone;
    this.rvItemEarnDetail = rvItemEarnDetail;
    this.rvItemEarnTime = rvItemEarnTime;
    this.xrvItemEarnDetail = xrvItemEarnDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmEarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only sets layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fm_earn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmEarnDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rv_item_earn_detail;
      RecyclerView rvItemEarnDetail = rootView.findViewById(id);
      if (rvItemEarnDetail == null) {
        break missingId;
      }

      id = R.id.rv_item_earn_time;
      // findViewById's generic result is cast on assignment: if a view with this id exists but has
      // another class, a ClassCastException is thrown instead of taking the missing-id path.
      MyRecyclerView rvItemEarnTime = rootView.findViewById(id);
      if (rvItemEarnTime == null) {
        break missingId;
      }

      id = R.id.xrv_item_earn_detail;
      // The refresh view is a descendant found by id, not the root, which stays a LinearLayout.
      XRefreshView xrvItemEarnDetail = rootView.findViewById(id);
      if (xrvItemEarnDetail == null) {
        break missingId;
      }

      return new FmEarnDetailBinding((LinearLayout) rootView, binding_layoutNone, rvItemEarnDetail,
          rvItemEarnTime, xrvItemEarnDetail);
    }
    // For example, if only xrv_item_earn_detail is absent, the three earlier lookups succeed and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
