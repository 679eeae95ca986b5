/*
 * Binds the activity_game_manager layout: a LinearLayout root holding a message TextView, a
 * PagerSlidingTabStrip and a ViewPager. inflate creates the tree and bind finds the three children
 * by ID in that order, throwing on the first missing one with its resource name, so a returned
 * binding has all three.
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

public final class ActivityGameManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benifitMsg;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityGameManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView benifitMsg,
      @NonNull PagerSlidingTabStrip tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.benifitMsg = benifitMsg;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_game_manager, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if benifit_msg is found but tabs is missing, the message
    // names tabs and the viewpager lookup is never attempted.
    missingId: {
      id = R.id.benifit_msg;
      TextView benifitMsg = rootView.findViewById(id);
      if (benifitMsg == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityGameManagerBinding((LinearLayout) rootView, benifitMsg, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
