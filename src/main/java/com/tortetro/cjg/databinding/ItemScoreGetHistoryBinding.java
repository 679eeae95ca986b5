/*
 * Binds item_score_get_history, a LinearLayout-rooted item with an expandable area, an arrow icon,
 * a divider wrapped as a nested CommonHorizontalLineBinding, a toggle container and two text
 * views. Either inflate overload builds the tree and calls bind, which looks up the six ids in
 * order and throws a NullPointerException naming the first one not found. The binding only gathers
 * the views and holds no expand or collapse state of its own.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemScoreGetHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandable;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CommonHorizontalLineBinding lineView;

  @NonNull
  public final RelativeLayout toggleButton;

  @NonNull
  public final TextView tvScoreTimeTitle;

  @NonNull
  public final TextView tvScoreValidity;

  private ItemScoreGetHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandable, @NonNull ImageView ivArrow,
      @NonNull CommonHorizontalLineBinding lineView, @NonNull RelativeLayout toggleButton,
      @NonNull TextView tvScoreTimeTitle, @NonNull TextView tvScoreValidity) {
    this.rootView = rootView;
    this.expandable = expandable;
    this.ivArrow = ivArrow;
    this.lineView = lineView;
    this.toggleButton = toggleButton;
    this.tvScoreTimeTitle = tvScoreTimeTitle;
    this.tvScoreValidity = tvScoreValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreGetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreGetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; the addView below adds the view when
    // attachToParent is true and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_score_get_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreGetHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.expandable;
      LinearLayout expandable = rootView.findViewById(id);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // Unlike the same id in ItemScoreHistoryExpandBinding, where it is kept as a plain View,
      // this line_view is wrapped in a nested binding.
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }
      CommonHorizontalLineBinding binding_lineView = CommonHorizontalLineBinding.bind(lineView);

      // The result is assigned to a RelativeLayout, so a view of another type at toggle_button
      // throws ClassCastException here rather than the missing-view error.
      id = R.id.toggle_button;
      RelativeLayout toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_score_time_title;
      TextView tvScoreTimeTitle = rootView.findViewById(id);
      if (tvScoreTimeTitle == null) {
        break missingId;
      }

      // Example: if tv_score_validity is missing, the five earlier views, including the nested
      // divider binding, are discarded and the message names tv_score_validity.
      id = R.id.tv_score_validity;
      TextView tvScoreValidity = rootView.findViewById(id);
      if (tvScoreValidity == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemScoreGetHistoryBinding((LinearLayout) rootView, expandable, ivArrow,
          binding_lineView, toggleButton, tvScoreTimeTitle, tvScoreValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
