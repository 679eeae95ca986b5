/*
 * Gives typed access to the wheel_picker_option layout: a LinearLayout root with a TextView label
 * and a WheelView. inflate builds the tree and passes it to bind, which resolves the label and
 * then the wheel, throwing on the first absent one. getRoot hands back the root for display.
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
 * A view binding class for the layout named {@code wheel_picker_option}.
 */
public final class WheelPickerOptionBinding implements ViewBinding {
  /**
   * The root view of this {@link ViewBinding} implementation.
   */
  private final LinearLayout rootView;

  /**
   * A view with the ID {@code wheel_picker_option_label}.
   */
  public final TextView wheelPickerOptionLabel;

  /**
   * A view with the ID {@code wheel_picker_option_wheel}.
   */
  public final WheelView wheelPickerOptionWheel;

  private WheelPickerOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wheelPickerOptionLabel, @NonNull WheelView wheelPickerOptionWheel) {
    this.rootView = rootView;
    this.wheelPickerOptionLabel = wheelPickerOptionLabel;
    this.wheelPickerOptionWheel = wheelPickerOptionWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static WheelPickerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the inflater returns the layout root,
    // not parent; the addView that follows then needs a non-null parent.
    View root = inflater.inflate(R.layout.wheel_picker_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerOptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.wheel_picker_option_label;
      TextView wheelPickerOptionLabel = rootView.findViewById(id);
      if (wheelPickerOptionLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_option_wheel;
      WheelView wheelPickerOptionWheel = rootView.findViewById(id);
      if (wheelPickerOptionWheel == null) {
        break missingId;
      }

      return new WheelPickerOptionBinding((LinearLayout) rootView, wheelPickerOptionLabel,
          wheelPickerOptionWheel);
    }
    // Example: with the label present but the wheel absent, id holds
    // R.id.wheel_picker_option_wheel and the NullPointerException message ends in
    // id/wheel_picker_option_wheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
