/*
 * Binds the act_collect layout, rooted at a FrameLayout, to typed fields: two nested layouts
 * (common_title and layout_none) plus a RelativeLayout, a RecyclerView, two TextViews and an
 * XRefreshView. inflate builds the view tree and hands it to bind. bind looks up each id in turn
 * and wraps the two nested layouts in their own bindings. It either returns a binding with every
 * field filled or throws NullPointerException naming the first absent id.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;

public final class ActCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RelativeLayout rlCollectSelect;

  @NonNull
  public final RecyclerView rvCollectContent;

  @NonNull
  public final TextView tvCollectDelete;

  @NonNull
  public final TextView tvCollectSelectAll;

  @NonNull
  public final XRefreshView xrvCollectRefresh;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null before calling it.
   */
  private ActCollectBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LayoutNoneBinding layoutNone,
      @NonNull RelativeLayout rlCollectSelect, @NonNull RecyclerView rvCollectContent,
      @NonNull TextView tvCollectDelete, @NonNull TextView tvCollectSelectAll,
      @NonNull XRefreshView xrvCollectRefresh) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.layoutNone = layoutNone;
    this.rlCollectSelect = rlCollectSelect;
    this.rvCollectContent = rvCollectContent;
    this.tvCollectDelete = tvCollectDelete;
    this.tvCollectSelectAll = tvCollectSelectAll;
    this.xrvCollectRefresh = xrvCollectRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout params to the inflated root. When
    // it is true, a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.act_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in alphabetical order. If both tv_collect_delete and xrv_collect_refresh are
      // absent, the message names only tv_collect_delete.
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested layout is bound as soon as it is found, so anything CommonTitleBinding.bind
      // throws escapes before the later ids are checked.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rl_collect_select;
      RelativeLayout rlCollectSelect = rootView.findViewById(id);
      if (rlCollectSelect == null) {
        break missingId;
      }

      id = R.id.rv_collect_content;
      RecyclerView rvCollectContent = rootView.findViewById(id);
      if (rvCollectContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_delete;
      TextView tvCollectDelete = rootView.findViewById(id);
      if (tvCollectDelete == null) {
        break missingId;
      }

      id = R.id.tv_collect_selectAll;
      // findViewById casts its result to the declared type unchecked. If tv_collect_selectAll were
      // not a TextView, this assignment would throw ClassCastException instead of breaking to the
      // missing-id path.
      TextView tvCollectSelectAll = rootView.findViewById(id);
      if (tvCollectSelectAll == null) {
        break missingId;
      }

      id = R.id.xrv_collect_refresh;
      XRefreshView xrvCollectRefresh = rootView.findViewById(id);
      if (xrvCollectRefresh == null) {
        break missingId;
      }

      return new ActCollectBinding((FrameLayout) rootView, binding_commonTitle, binding_layoutNone,
          rlCollectSelect, rvCollectContent, tvCollectDelete, tvCollectSelectAll, xrvCollectRefresh);
    }
    // getResourceName renders the int id as package:type/entry. For example, the message ends in
    // id/rv_collect_content when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
