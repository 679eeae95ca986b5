/*
 * Binds the activity_user_task layout: a LinearLayout root with a tab strip, two message text
 * views and a ViewPager. Callers either inflate it, optionally adding it to a parent, or pass an
 * existing root to bind. bind resolves the four children in order and stops at the first absent
 * one, so every field of a returned instance is non-null.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public final class ActivityUserTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PagerSlidingTabStrip, so a view with the tabs id but of another class fails the
   * implicit cast in bind.
   */
  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView tvTaskOneMsg;

  @NonNull
  public final TextView tvTaskWeekMsg;

  @NonNull
  public final ViewPager viewpager;

  private ActivityUserTaskBinding(@NonNull LinearLayout rootView, @NonNull PagerSlidingTabStrip tabs,
      @NonNull TextView tvTaskOneMsg, @NonNull TextView tvTaskWeekMsg,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tvTaskOneMsg = tvTaskOneMsg;
    this.tvTaskWeekMsg = tvTaskWeekMsg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, and a break leaves that id for the resource-name
    // lookup after the block. For example, a missing tv_task_week_msg yields a message ending in
    // that id's name.
    missingId: {
      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_task_one_msg;
      TextView tvTaskOneMsg = rootView.findViewById(id);
      if (tvTaskOneMsg == null) {
        break missingId;
      }

      id = R.id.tv_task_week_msg;
      TextView tvTaskWeekMsg = rootView.findViewById(id);
      if (tvTaskWeekMsg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new ActivityUserTaskBinding((LinearLayout) rootView, tabs, tvTaskOneMsg,
          tvTaskWeekMsg, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
