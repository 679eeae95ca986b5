/*
 * Wraps the wheel_picker_time layout in typed fields: hour, minute and second NumberWheelView
 * wheels, each with a TextView label, under a LinearLayout root. Both inflate overloads produce
 * the tree and hand it to bind. bind searches for the six children in order and throws on the
 * first absent one, so a returned binding has every field set.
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
 * A view binding class for the layout named {@code wheel_picker_time}.
 */
public final class WheelPickerTimeBinding implements ViewBinding {
  /**
   * The root view of this {@link ViewBinding} implementation.
   */
  private final LinearLayout rootView;

  /**
   * A view with the ID {@code wheel_picker_time_hour_label}.
   */
  public final TextView wheelPickerTimeHourLabel;

  /**
   * A view with the ID {@code wheel_picker_time_hour_wheel}.
   */
  public final NumberWheelView wheelPickerTimeHourWheel;

  /**
   * A view with the ID {@code wheel_picker_time_minute_label}.
   */
  public final TextView wheelPickerTimeMinuteLabel;

  /**
   * A view with the ID {@code wheel_picker_time_minute_wheel}.
   */
  public final NumberWheelView wheelPickerTimeMinuteWheel;

  /**
   * A view with the ID {@code wheel_picker_time_second_label}.
   */
  public final TextView wheelPickerTimeSecondLabel;

  /**
   * A view with the ID {@code wheel_picker_time_second_wheel}.
   */
  public final NumberWheelView wheelPickerTimeSecondWheel;

  /**
   * Private; bind calls it only after all six lookups succeed, passing the views in the order they
   * were found.
   */
  private WheelPickerTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wheelPickerTimeHourLabel,
      @NonNull NumberWheelView wheelPickerTimeHourWheel,
      @NonNull TextView wheelPickerTimeMinuteLabel,
      @NonNull NumberWheelView wheelPickerTimeMinuteWheel,
      @NonNull TextView wheelPickerTimeSecondLabel,
      @NonNull NumberWheelView wheelPickerTimeSecondWheel) {
    this.rootView = rootView;
    this.wheelPickerTimeHourLabel = wheelPickerTimeHourLabel;
    this.wheelPickerTimeHourWheel = wheelPickerTimeHourWheel;
    this.wheelPickerTimeMinuteLabel = wheelPickerTimeMinuteLabel;
    this.wheelPickerTimeMinuteWheel = wheelPickerTimeMinuteWheel;
    this.wheelPickerTimeSecondLabel = wheelPickerTimeSecondLabel;
    this.wheelPickerTimeSecondWheel = wheelPickerTimeSecondWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller places getRoot() itself.
   */
  @NonNull
  public static WheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Handing parent to the inflater with attach false yields layout params while keeping the root
   * as the returned view, which bind expects. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static WheelPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wheel_picker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerTimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks here, skipping the remaining lookups and the constructor, so id
    // holds only the first missing child.
    missingId: {
      id = R.id.wheel_picker_time_hour_label;
      TextView wheelPickerTimeHourLabel = rootView.findViewById(id);
      if (wheelPickerTimeHourLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_time_hour_wheel;
      NumberWheelView wheelPickerTimeHourWheel = rootView.findViewById(id);
      if (wheelPickerTimeHourWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_time_minute_label;
      TextView wheelPickerTimeMinuteLabel = rootView.findViewById(id);
      if (wheelPickerTimeMinuteLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_time_minute_wheel;
      NumberWheelView wheelPickerTimeMinuteWheel = rootView.findViewById(id);
      if (wheelPickerTimeMinuteWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_time_second_label;
      TextView wheelPickerTimeSecondLabel = rootView.findViewById(id);
      if (wheelPickerTimeSecondLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_time_second_wheel;
      NumberWheelView wheelPickerTimeSecondWheel = rootView.findViewById(id);
      if (wheelPickerTimeSecondWheel == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new WheelPickerTimeBinding((LinearLayout) rootView, wheelPickerTimeHourLabel,
          wheelPickerTimeHourWheel, wheelPickerTimeMinuteLabel, wheelPickerTimeMinuteWheel,
          wheelPickerTimeSecondLabel, wheelPickerTimeSecondWheel);
    }
    // Example: if the hour label and hour wheel exist but the minute label does not, id is
    // R.id.wheel_picker_time_minute_label and the message ends in
    // id/wheel_picker_time_minute_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
