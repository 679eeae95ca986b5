/*
 * Binds snail_changepwd_layout, whose RelativeLayout root holds a ViewPager for the
 * change-password content and a PagerSlidingTabStrip for its tabs. Both inflate overloads end in
 * bind, which looks up the two children by id. If either is missing, bind throws a
 * NullPointerException naming the first one it could not find.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;

public final class SnailChangepwdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager changepwdContent;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  private SnailChangepwdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager changepwdContent, @NonNull PagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.changepwdContent = changepwdContent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnailChangepwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnailChangepwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params for parent, but the view is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.snail_changepwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailChangepwdLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // changepwd_content is searched before tabs, so when both are missing only changepwd_content
    // is reported.
    missingId: {
      id = R.id.changepwd_content;
      ViewPager changepwdContent = rootView.findViewById(id);
      if (changepwdContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a RelativeLayout.
      return new SnailChangepwdLayoutBinding((RelativeLayout) rootView, changepwdContent, tabs);
    }
    // id still holds the lookup that broke out, and it is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
