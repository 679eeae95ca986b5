/*
 * Binds the act_broswing_history layout: two nested bindings for the title and layout_none
 * includes, a RecyclerView and an XRefreshView under a LinearLayout root. bind checks the four ids
 * in order and wraps the included layouts in their own bindings as it goes. It throws a
 * NullPointerException naming the first missing id, so a returned instance has every field set.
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

public final class ActBroswingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * Binding for the included layout_none view, built by LayoutNoneBinding.bind.
   */
  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final XRefreshView xrvHistoryRefresh;

  private ActBroswingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LayoutNoneBinding layoutNone,
      @NonNull RecyclerView rvHistoryList, @NonNull XRefreshView xrvHistoryRefresh) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.layoutNone = layoutNone;
    this.rvHistoryList = rvHistoryList;
    this.xrvHistoryRefresh = xrvHistoryRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBroswingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBroswingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_broswing_history, parent, false);
    // The root is attached after inflating only when asked; a null parent would then throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBroswingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so the throw below reports the view that caused the break.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      // The included view is bound by LayoutNoneBinding, which checks the views inside it.
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rv_history_list;
      RecyclerView rvHistoryList = rootView.findViewById(id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.xrv_history_refresh;
      XRefreshView xrvHistoryRefresh = rootView.findViewById(id);
      if (xrvHistoryRefresh == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new ActBroswingHistoryBinding((LinearLayout) rootView, binding_commonTitle,
          binding_layoutNone, rvHistoryList, xrvHistoryRefresh);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
