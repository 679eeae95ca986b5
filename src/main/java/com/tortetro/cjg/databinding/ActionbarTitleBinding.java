/*
 * Builds the actionbar_title layout and keeps its root plus a title text view. The two inflate
 * overloads end in bind, which looks up tv_detail_title and throws a NullPointerException with its
 * resource name if it is absent. detailActionbarView is the root itself, not a separate child.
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

public final class ActionbarTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailActionbarView;

  @NonNull
  public final TextView tvDetailTitle;

  private ActionbarTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailActionbarView, @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.detailActionbarView = detailActionbarView;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done below by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.actionbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarTitleBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      // Same object as the root, so changes made through detailActionbarView affect what getRoot()
      // returns.
      RelativeLayout detailActionbarView = (RelativeLayout) rootView;

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // Reached only after the title lookup succeeded, so both fields are non-null.
      return new ActionbarTitleBinding((RelativeLayout) rootView, detailActionbarView,
          tvDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
