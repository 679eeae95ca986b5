/*
 * Binds the comment_layout layout, whose RelativeLayout root contains a TextView and a nested
 * RelativeLayout. Both inflate overloads funnel into bind, which resolves the two ids in order. It
 * builds the binding only when both are found and otherwise throws NullPointerException with the
 * missing id's resource name.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class CommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final RelativeLayout commitContainer;

  private CommentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnComment,
      @NonNull RelativeLayout commitContainer) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.commitContainer = commitContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the inflater give the root layout params
    // from the parent, while addView below does the attaching.
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recently searched id. A break therefore reports btn_comment if it is
    // missing, and commit_container only when btn_comment was found.
    missingId: {
      id = R.id.btn_comment;
      TextView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.commit_container;
      RelativeLayout commitContainer = rootView.findViewById(id);
      if (commitContainer == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so any other root type fails with ClassCastException
      // rather than the missing-view exception.
      return new CommentLayoutBinding((RelativeLayout) rootView, btnComment, commitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
