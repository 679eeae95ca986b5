/*
 * Binds the wheel_picker_number layout, a LinearLayout holding one TextView label and one
 * WheelView, to typed fields. The inflate overloads build the tree and delegate to bind, which
 * finds the label, then the wheel, and throws if either is absent.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.snail.card.R;

/**
 * A view binding class for the layout named {@code wheel_picker_number}.
 */
public final class WheelPickerNumberBinding implements ViewBinding {
  /**
   * The root view of this {@link ViewBinding} implementation.
   */
  private final LinearLayout rootView;

  /**
   * A view with the ID {@code wheel_picker_number_label}.
   */
  public final TextView wheelPickerNumberLabel;

  /**
   * A view with the ID {@code wheel_picker_number_wheel}.
   */
  public final WheelView wheelPickerNumberWheel;

  private WheelPickerNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wheelPickerNumberLabel, @NonNull WheelView wheelPickerNumberWheel) {
    this.rootView = rootView;
    this.wheelPickerNumberLabel = wheelPickerNumberLabel;
    this.wheelPickerNumberWheel = wheelPickerNumberWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachment is a separate addView so bind still gets the
    // layout root. attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.wheel_picker_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerNumberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Breaking out skips the constructor; id then names whichever child was not found, with the
    // label checked first.
    missingId: {
      id = R.id.wheel_picker_number_label;
      TextView wheelPickerNumberLabel = rootView.findViewById(id);
      if (wheelPickerNumberLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_number_wheel;
      WheelView wheelPickerNumberWheel = rootView.findViewById(id);
      if (wheelPickerNumberWheel == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new WheelPickerNumberBinding((LinearLayout) rootView, wheelPickerNumberLabel,
          wheelPickerNumberWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
