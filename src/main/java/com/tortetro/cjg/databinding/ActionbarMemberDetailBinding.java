/*
 * Builds the actionbar_member_detail layout and keeps its root and a title text view. inflate
 * creates the tree and passes the root to bind, which needs just one child lookup because the root
 * also fills the detailActionbarView field. A missing title view makes bind throw a
 * NullPointerException naming its id.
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

public final class ActionbarMemberDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailActionbarView;

  @NonNull
  public final TextView tvDetailTitle;

  private ActionbarMemberDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ActionbarMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.actionbar_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarMemberDetailBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      // No lookup is made here: the root itself, cast to RelativeLayout, fills this field, so
      // detailActionbarView and getRoot() return the same object.
      RelativeLayout detailActionbarView = (RelativeLayout) rootView;

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      return new ActionbarMemberDetailBinding((RelativeLayout) rootView, detailActionbarView,
          tvDetailTitle);
    }
    // Reached only through the single break above, so id holds R.id.tv_detail_title and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
