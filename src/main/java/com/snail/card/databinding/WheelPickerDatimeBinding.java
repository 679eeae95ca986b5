/*
 * Binds the wheel_picker_datime layout, a LinearLayout with one DateWheelLayout and one
 * TimeWheelLayout, to typed fields. Either inflate overload builds the tree and delegates to bind,
 * which finds the two children in order and throws if either is absent; getRoot exposes the
 * LinearLayout.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.snail.card.R;

/**
 * A view binding class for the layout named {@code wheel_picker_datime}.
 */
public final class WheelPickerDatimeBinding implements ViewBinding {
  /**
   * The root view of this {@link ViewBinding} implementation.
   */
  private final LinearLayout rootView;

  /**
   * A view with the ID {@code wheel_picker_date_wheel}.
   */
  public final DateWheelLayout wheelPickerDateWheel;

  /**
   * A view with the ID {@code wheel_picker_time_wheel}.
   */
  public final TimeWheelLayout wheelPickerTimeWheel;

  private WheelPickerDatimeBinding(@NonNull LinearLayout rootView,
      @NonNull DateWheelLayout wheelPickerDateWheel,
      @NonNull TimeWheelLayout wheelPickerTimeWheel) {
    this.rootView = rootView;
    this.wheelPickerDateWheel = wheelPickerDateWheel;
    this.wheelPickerTimeWheel = wheelPickerTimeWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerDatimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerDatimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching stays separate so bind receives the
    // layout root, not parent. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.wheel_picker_datime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerDatimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any break jumps straight to the lookup failure below, carrying the id of the child that was
    // not found.
    missingId: {
      id = R.id.wheel_picker_date_wheel;
      DateWheelLayout wheelPickerDateWheel = rootView.findViewById(id);
      if (wheelPickerDateWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_time_wheel;
      TimeWheelLayout wheelPickerTimeWheel = rootView.findViewById(id);
      if (wheelPickerTimeWheel == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new WheelPickerDatimeBinding((LinearLayout) rootView, wheelPickerDateWheel,
          wheelPickerTimeWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
