/*
 * Binds free_task_item, a RelativeLayout root with four TextViews, one plain View, an inner
 * RelativeLayout and a nested SimpleImageNormalBinding. bind checks seven child ids in order and
 * builds the binding only if all are present; otherwise it throws naming the first absent id. Both
 * inflate overloads inflate without letting the inflater attach the root and then call bind.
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

public final class FreeTaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expValue;

  /**
   * Typed as a plain View because its lookup has no cast, so the layout may use any view class for
   * line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView moreAws;

  /**
   * The binding built over the task_icon subtree, not that view itself.
   */
  @NonNull
  public final SimpleImageNormalBinding taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final RelativeLayout taskNameLayout;

  @NonNull
  public final TextView taskStatus;

  private FreeTaskItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView expValue,
      @NonNull View lineView, @NonNull TextView moreAws,
      @NonNull SimpleImageNormalBinding taskIcon, @NonNull TextView taskName,
      @NonNull RelativeLayout taskNameLayout, @NonNull TextView taskStatus) {
    this.rootView = rootView;
    this.expValue = expValue;
    this.lineView = lineView;
    this.moreAws = moreAws;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
    this.taskNameLayout = taskNameLayout;
    this.taskStatus = taskStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params for it while
    // returning the row root itself, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.free_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that a break leaves it on the missing view. With task_icon
    // missing, exp_value, line_view and more_aws have already been found, and the rest are never
    // tried.
    missingId: {
      id = R.id.exp_value;
      TextView expValue = (TextView) rootView.findViewById(id);
      if (expValue == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.more_aws;
      TextView moreAws = (TextView) rootView.findViewById(id);
      if (moreAws == null) {
        break missingId;
      }

      id = R.id.task_icon;
      View taskIcon = rootView.findViewById(id);
      if (taskIcon == null) {
        break missingId;
      }
      SimpleImageNormalBinding taskIconBinding = SimpleImageNormalBinding.bind(taskIcon);

      id = R.id.task_name;
      TextView taskName = (TextView) rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_name_layout;
      RelativeLayout taskNameLayout = (RelativeLayout) rootView.findViewById(id);
      if (taskNameLayout == null) {
        break missingId;
      }

      id = R.id.task_status;
      TextView taskStatus = (TextView) rootView.findViewById(id);
      if (taskStatus == null) {
        break missingId;
      }

      // Requires the passed view to be a RelativeLayout. A different root type throws
      // ClassCastException after every lookup has passed.
      return new FreeTaskItemBinding((RelativeLayout) rootView, expValue, lineView, moreAws,
          taskIconBinding, taskName, taskNameLayout, taskStatus);
    }
    // getResourceName gives package:type/entry, e.g. com.tortetro.cjg:id/task_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
