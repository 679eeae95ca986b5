/*
 * Binds the act_customization layout, whose LinearLayout root contains an included title, an
 * included block bound as LayoutNoneBinding, and a RecyclerView. The two included views are each
 * wrapped in their own binding as soon as they are found, and the first missing ID aborts bind
 * with a NullPointerException carrying that ID's resource name.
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

public final class ActCustomizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * Sub-binding for the included layout_none view; its children are reached through this field.
   */
  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvCustomContent;

  private ActCustomizationBinding(@NonNull LinearLayout rootView,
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
  public static ActCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; attaching happens here by hand so the value
    // handed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.act_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCustomizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      // id is overwritten before each search, so if layout_none is absent after the title was
      // bound, the exception names layout_none rather than common_title.
      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rv_custom_content;
      RecyclerView rvCustomContent = rootView.findViewById(id);
      if (rvCustomContent == null) {
        break missingId;
      }

      return new ActCustomizationBinding((LinearLayout) rootView, binding_commonTitle,
          binding_layoutNone, rvCustomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
