/*
 * Binds item_score_history_expand, a RelativeLayout-rooted row with a divider and three text views
 * for the changed number, content and time. Either inflate overload builds the tree and hands it
 * to bind, which looks up the four ids in order. The first missing id ends bind with a
 * NullPointerException naming it; otherwise all four views become non-null final fields.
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

public final class ItemScoreHistoryExpandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvChangedNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemScoreHistoryExpandBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull TextView tvChangedNum, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvChangedNum = tvChangedNum;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreHistoryExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreHistoryExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, and the view is attached by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_history_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreHistoryExpandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // line_view is kept as a plain View with no nested binding, so any view type at that id is
      // accepted.
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_changed_num;
      TextView tvChangedNum = rootView.findViewById(id);
      if (tvChangedNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: if tv_time is the only absent view, the three earlier lookups succeed, id is left
      // at R.id.tv_time, and the exception names tv_time.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemScoreHistoryExpandBinding((RelativeLayout) rootView, lineView, tvChangedNum,
          tvContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
