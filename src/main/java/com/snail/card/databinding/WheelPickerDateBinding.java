/*
 * Turns the wheel_picker_date layout into an object whose fields hold its day, month and year
 * TextView labels and NumberWheelView wheels. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up the six children in order and throws on the first absent one, so
 * any returned binding has every field set. getRoot returns the LinearLayout to place on screen.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.snail.card.R;

/**
 * A view binding class for the layout named {@code wheel_picker_date}.
 */
public final class WheelPickerDateBinding implements ViewBinding {
  /**
   * The root view of this {@link ViewBinding} implementation.
   */
  private final LinearLayout rootView;

  /**
   * A view with the ID {@code wheel_picker_date_day_label}.
   */
  public final TextView wheelPickerDateDayLabel;

  /**
   * A view with the ID {@code wheel_picker_date_day_wheel}.
   */
  public final NumberWheelView wheelPickerDateDayWheel;

  /**
   * A view with the ID {@code wheel_picker_date_month_label}.
   */
  public final TextView wheelPickerDateMonthLabel;

  /**
   * A view with the ID {@code wheel_picker_date_month_wheel}.
   */
  public final NumberWheelView wheelPickerDateMonthWheel;

  /**
   * A view with the ID {@code wheel_picker_date_year_label}.
   */
  public final TextView wheelPickerDateYearLabel;

  /**
   * A view with the ID {@code wheel_picker_date_year_wheel}.
   */
  public final NumberWheelView wheelPickerDateYearWheel;

  /**
   * Private, so the only way in is through bind once every lookup has succeeded; the arguments
   * follow the lookup order.
   */
  private WheelPickerDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wheelPickerDateDayLabel, @NonNull NumberWheelView wheelPickerDateDayWheel,
      @NonNull TextView wheelPickerDateMonthLabel,
      @NonNull NumberWheelView wheelPickerDateMonthWheel,
      @NonNull TextView wheelPickerDateYearLabel,
      @NonNull NumberWheelView wheelPickerDateYearWheel) {
    this.rootView = rootView;
    this.wheelPickerDateDayLabel = wheelPickerDateDayLabel;
    this.wheelPickerDateDayWheel = wheelPickerDateDayWheel;
    this.wheelPickerDateMonthLabel = wheelPickerDateMonthLabel;
    this.wheelPickerDateMonthWheel = wheelPickerDateMonthWheel;
    this.wheelPickerDateYearLabel = wheelPickerDateYearLabel;
    this.wheelPickerDateYearWheel = wheelPickerDateYearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so it can supply layout params while
   * inflate still returns the layout's own root rather than the parent; attaching is then a
   * separate addView. parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static WheelPickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wheel_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerDateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the error path with id still naming that view; a successful pass returns from inside the
    // block.
    missingId: {
      id = R.id.wheel_picker_date_day_label;
      TextView wheelPickerDateDayLabel = rootView.findViewById(id);
      if (wheelPickerDateDayLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_day_wheel;
      NumberWheelView wheelPickerDateDayWheel = rootView.findViewById(id);
      if (wheelPickerDateDayWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_month_label;
      TextView wheelPickerDateMonthLabel = rootView.findViewById(id);
      if (wheelPickerDateMonthLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_month_wheel;
      NumberWheelView wheelPickerDateMonthWheel = rootView.findViewById(id);
      if (wheelPickerDateMonthWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_year_label;
      TextView wheelPickerDateYearLabel = rootView.findViewById(id);
      if (wheelPickerDateYearLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_year_wheel;
      NumberWheelView wheelPickerDateYearWheel = rootView.findViewById(id);
      if (wheelPickerDateYearWheel == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all six children were found.
      return new WheelPickerDateBinding((LinearLayout) rootView, wheelPickerDateDayLabel,
          wheelPickerDateDayWheel, wheelPickerDateMonthLabel, wheelPickerDateMonthWheel,
          wheelPickerDateYearLabel, wheelPickerDateYearWheel);
    }
    // Example: if only the month wheel is absent, the day label, day wheel and month label are
    // found first, id holds R.id.wheel_picker_date_month_wheel, and the message ends with its
    // resource name, id/wheel_picker_date_month_wheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
