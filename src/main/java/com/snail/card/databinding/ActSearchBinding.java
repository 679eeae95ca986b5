/*
 * Holds typed references to the views of the act_search layout so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each required child by id and stops at the first one that is absent. When all six are
 * present, bind packs them into a new instance through the private constructor. Every field is
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.snail.card.search.flowlayout.TagFlowLayout;

public final class ActSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is typed as LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final RelativeLayout rlSearchHistory;

  @NonNull
  public final TagFlowLayout tfSearchTag;

  @NonNull
  public final TextView tvSearchCancel;

  private ActSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClear, @NonNull ImageView ivSearchDelete,
      @NonNull RelativeLayout rlSearchHistory, @NonNull TagFlowLayout tfSearchTag,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchDelete = ivSearchDelete;
    this.rlSearchHistory = rlSearchHistory;
    this.tfSearchTag = tfSearchTag;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root.
    // Attaching always happens through the addView call below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_search;
      // findViewById searches the root and all of its descendants, so a child nested at any depth
      // is found. Null means no view in the tree carries that id.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        // Breaking out leaves the failing id in id and skips every later lookup. The error after
        // the block therefore names exactly the first missing view.
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = rootView.findViewById(id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.rl_search_history;
      RelativeLayout rlSearchHistory = rootView.findViewById(id);
      if (rlSearchHistory == null) {
        break missingId;
      }

      id = R.id.tf_search_tag;
      TagFlowLayout tfSearchTag = rootView.findViewById(id);
      if (tfSearchTag == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, for example a
      // view taken from some other layout.
      return new ActSearchBinding((LinearLayout) rootView, etSearch, ivSearchClear, ivSearchDelete,
          rlSearchHistory, tfSearchTag, tvSearchCancel);
    }
    // Reached only through a break. getResourceName turns the stored int into a name of the form
    // package:id/entry. If et_search and iv_search_clear were found but iv_search_delete was not,
    // the message would end in id/iv_search_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
