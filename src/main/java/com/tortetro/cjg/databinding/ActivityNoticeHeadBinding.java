/*
 * Holds typed references to the five required children of the notice header layout: three
 * TextViews, a RelativeLayout and a ViewFlipper under a LinearLayout root. The inflate overloads
 * inflate R.layout.activity_notice_head and call bind, which searches the ids in a fixed order and
 * throws NullPointerException naming the first absent one, so a returned binding has no null
 * fields.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

/**
 * Fields are final and set once, so the references stay tied to the view tree that bind was given.
 */
public final class ActivityNoticeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appUpdate;

  @NonNull
  public final TextView appUpdateNumber;

  @NonNull
  public final TextView noUpdate;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityNoticeHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView appUpdate,
      @NonNull TextView appUpdateNumber, @NonNull TextView noUpdate,
      @NonNull RelativeLayout updateLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appUpdate = appUpdate;
    this.appUpdateNumber = appUpdateNumber;
    this.noUpdate = noUpdate;
    this.updateLayout = updateLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without adding it;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_notice_head, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its search. If update_layout is absent, app_update,
    // app_update_number and no_update are found, and the break leaves id as R.id.update_layout for
    // the message.
    missingId: {
      id = R.id.app_update;
      TextView appUpdate = rootView.findViewById(id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.app_update_number;
      TextView appUpdateNumber = rootView.findViewById(id);
      if (appUpdateNumber == null) {
        break missingId;
      }

      id = R.id.no_update;
      TextView noUpdate = rootView.findViewById(id);
      if (noUpdate == null) {
        break missingId;
      }

      id = R.id.update_layout;
      RelativeLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityNoticeHeadBinding((LinearLayout) rootView, appUpdate, appUpdateNumber,
          noUpdate, updateLayout, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
