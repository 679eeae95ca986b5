/*
 * Binds fragment_score_history: a RelativeLayout root holding one ActionSlideExpandableListView
 * found under the content ID. Callers inflate it, detached or attached, through inflate, or wrap
 * an existing tree through bind.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import third.slideexpandable.ActionSlideExpandableListView;

public final class FragmentScoreHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionSlideExpandableListView content;

  private FragmentScoreHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionSlideExpandableListView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_score_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById matches rootView itself or any descendant, so the list need not be a direct
      // child.
      id = R.id.content;
      ActionSlideExpandableListView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // A root other than RelativeLayout throws ClassCastException here, after the lookup
      // succeeded.
      return new FragmentScoreHistoryBinding((RelativeLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
