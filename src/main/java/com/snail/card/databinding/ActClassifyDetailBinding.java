/*
 * Binds the act_classify_detail layout: a LinearLayout root holding an included title section, a
 * RecyclerView and an XRefreshView. bind looks these up in order, wraps the title view in its own
 * CommonTitleBinding, and throws a NullPointerException naming the first ID it cannot find.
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

public final class ActClassifyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout, so its child views are reached through this
   * object rather than found again.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView rvClassifyDetailList;

  @NonNull
  public final XRefreshView xrvClassifyDetailRefresh;

  private ActClassifyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull RecyclerView rvClassifyDetailList,
      @NonNull XRefreshView xrvClassifyDetailRefresh) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.rvClassifyDetailList = rvClassifyDetailList;
    this.xrvClassifyDetailRefresh = xrvClassifyDetailRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested, so bind always receives the
    // act_classify_detail root itself; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.act_classify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActClassifyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // Done before the later lookups, so the title's binding is built even when a later ID turns
      // out to be missing and the method then throws.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.rv_classifyDetail_list;
      RecyclerView rvClassifyDetailList = rootView.findViewById(id);
      if (rvClassifyDetailList == null) {
        break missingId;
      }

      id = R.id.xrv_classifyDetail_refresh;
      XRefreshView xrvClassifyDetailRefresh = rootView.findViewById(id);
      if (xrvClassifyDetailRefresh == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; another root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActClassifyDetailBinding((LinearLayout) rootView, binding_commonTitle,
          rvClassifyDetailList, xrvClassifyDetailRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
