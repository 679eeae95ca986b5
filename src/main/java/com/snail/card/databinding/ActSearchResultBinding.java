/*
 * Binds the views of the act_search_result layout to typed final fields. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up six required children in a fixed
 * order and wraps the layout_none child in its own LayoutNoneBinding. The instance is built only
 * when every lookup succeeds. A missing child ends binding with an exception naming that child, so
 * a partly filled binding is never returned.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;

public final class ActSearchResultBinding implements ViewBinding {
  /**
   * Top element of act_search_result, returned by getRoot and cast from the View handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchResult;

  @NonNull
  public final ImageView ivSearchResultBack;

  @NonNull
  public final ImageView ivSearchResultClear;

  /**
   * Typed as a binding rather than a View, because bind wraps the layout_none child through
   * LayoutNoneBinding.bind before storing it.
   */
  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvSearchResultList;

  @NonNull
  public final XRefreshView xrvSearchResultRefresh;

  private ActSearchResultBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchResult,
      @NonNull ImageView ivSearchResultBack, @NonNull ImageView ivSearchResultClear,
      @NonNull LayoutNoneBinding layoutNone, @NonNull RecyclerView rvSearchResultList,
      @NonNull XRefreshView xrvSearchResultRefresh) {
    this.rootView = rootView;
    this.etSearchResult = etSearchResult;
    this.ivSearchResultBack = ivSearchResultBack;
    this.ivSearchResultClear = ivSearchResultClear;
    this.layoutNone = layoutNone;
    this.rvSearchResultList = rvSearchResultList;
    this.xrvSearchResultRefresh = xrvSearchResultRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the root cannot be added twice. A true
    // attachToParent adds it below and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.act_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_searchResult;
      EditText etSearchResult = rootView.findViewById(id);
      if (etSearchResult == null) {
        break missingId;
      }

      id = R.id.iv_searchResult_back;
      ImageView ivSearchResultBack = rootView.findViewById(id);
      if (ivSearchResultBack == null) {
        break missingId;
      }

      id = R.id.iv_searchResult_clear;
      ImageView ivSearchResultClear = rootView.findViewById(id);
      if (ivSearchResultClear == null) {
        break missingId;
      }

      id = R.id.layout_none;
      // Fetched as a plain View because only its presence is checked at this step. The null check
      // runs first, so LayoutNoneBinding.bind is never handed null.
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later view is then missing,
      // this nested binding is simply dropped along with the throw.
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rv_searchResult_list;
      RecyclerView rvSearchResultList = rootView.findViewById(id);
      if (rvSearchResultList == null) {
        break missingId;
      }

      id = R.id.xrv_searchResult_refresh;
      XRefreshView xrvSearchResultRefresh = rootView.findViewById(id);
      if (xrvSearchResultRefresh == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActSearchResultBinding((LinearLayout) rootView, etSearchResult, ivSearchResultBack,
          ivSearchResultClear, binding_layoutNone, rvSearchResultList, xrvSearchResultRefresh);
    }
    // id still holds the lookup that failed. If rv_searchResult_list were absent, the message
    // would end in id/rv_searchResult_list and the refresh view would never be searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
