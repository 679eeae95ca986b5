/*
 * Wraps the birthday selector layout so callers reach its sliding root, confirm button, container
 * and three WheelView children through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind, which finds each required child, stops at the
 * first one absent, and only then calls the private constructor. After that an instance just holds
 * those references, and getRoot returns the same root that bind received.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.personal.widget.wheel.WheelView;

import third.BottomSheet.ClosableSlidingLayout;

public final class DialogUserBirthdaySelectorBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it already typed as
   * ClosableSlidingLayout.
   */
  @NonNull
  private final ClosableSlidingLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final WheelView wvBirthDay;

  @NonNull
  public final WheelView wvBirthMonth;

  @NonNull
  public final WheelView wvBirthYear;

  private DialogUserBirthdaySelectorBinding(@NonNull ClosableSlidingLayout rootView,
      @NonNull Button btnSure, @NonNull LinearLayout popLayout, @NonNull WheelView wvBirthDay,
      @NonNull WheelView wvBirthMonth, @NonNull WheelView wvBirthYear) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.popLayout = popLayout;
    this.wvBirthDay = wvBirthDay;
    this.wvBirthMonth = wvBirthMonth;
    this.wvBirthYear = wvBirthYear;
  }

  @Override
  @NonNull
  public ClosableSlidingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserBirthdaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBirthdaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, so the inflater can still derive
    // layout params from the parent while returning the inflated root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_user_birthday_selector, parent, false);
    // attachToParent true needs a non-null parent, since the parent is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBirthdaySelectorBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.wv_birth_day;
      WheelView wvBirthDay = rootView.findViewById(id);
      if (wvBirthDay == null) {
        break missingId;
      }

      id = R.id.wv_birth_month;
      WheelView wvBirthMonth = rootView.findViewById(id);
      if (wvBirthMonth == null) {
        break missingId;
      }

      id = R.id.wv_birth_year;
      WheelView wvBirthYear = rootView.findViewById(id);
      if (wvBirthYear == null) {
        break missingId;
      }

      return new DialogUserBirthdaySelectorBinding((ClosableSlidingLayout) rootView, btnSure,
          popLayout, wvBirthDay, wvBirthMonth, wvBirthYear);
    }
    // Reached only by a break, so id names the first absent view; for example, when the day wheel
    // exists but the month wheel does not, the message names R.id.wv_birth_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
