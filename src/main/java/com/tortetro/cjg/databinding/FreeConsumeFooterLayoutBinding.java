/*
 * Binds free_consume_footer_layout: a LinearLayout root, also exposed as loadMore, holding an
 * arrow ImageView found by ID. bind requires iv_arrow and a LinearLayout root. inflate creates the
 * tree, optionally attaches it, and binds it.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class FreeConsumeFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same view as rootView, not a child of it.
   */
  @NonNull
  public final LinearLayout loadMore;

  private FreeConsumeFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout loadMore) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.loadMore = loadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeConsumeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeConsumeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.free_consume_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeConsumeFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if iv_arrow is absent, id still holds it and the error below reports its
      // resource name.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // Reuses the root instead of doing a lookup, and throws ClassCastException if the root is
      // another layout type.
      LinearLayout loadMore = (LinearLayout) rootView;

      return new FreeConsumeFooterLayoutBinding((LinearLayout) rootView, ivArrow, loadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
