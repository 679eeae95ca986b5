/*
 * Binds fm_custom_package: a LinearLayout root with two included layouts, common_title and
 * layout_none, each wrapped in its own binding, and the rv_custom_content RecyclerView. Callers
 * reach the children of the included layouts through commonTitle and layoutNone rather than
 * through raw views. bind resolves common_title, then layout_none, then the list, and throws
 * naming the first id it cannot find.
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

import com.snail.card.R;

public final class FmCustomPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included common_title root; its child views are reached through this binding.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvCustomContent;

  private FmCustomPackageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull LayoutNoneBinding layoutNone,
      @NonNull RecyclerView rvCustomContent) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.layoutNone = layoutNone;
    this.rvCustomContent = rvCustomContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmCustomPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCustomPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is left to the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fm_custom_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCustomPackageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title view is wrapped as soon as it is found, before layout_none is looked up, so a
      // missing layout_none is only detected afterwards.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      // Same pattern as the title: the included root is found by id, then wrapped in its own
      // binding.
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rv_custom_content;
      RecyclerView rvCustomContent = rootView.findViewById(id);
      if (rvCustomContent == null) {
        break missingId;
      }

      return new FmCustomPackageBinding((LinearLayout) rootView, binding_commonTitle,
          binding_layoutNone, rvCustomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
