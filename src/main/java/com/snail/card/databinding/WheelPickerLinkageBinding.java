/*
 * Holds the views of the wheel_picker_linkage layout: three WheelView wheels, first, second and
 * third, each with a TextView label, under a LinearLayout root. Callers get a binding from either
 * inflate overload, which inflates and then calls bind, or from bind on a tree they already have.
 * bind resolves all six views and throws on the first one absent. getRoot returns that root for
 * display.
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
 * A view binding class for the layout named {@code wheel_picker_linkage}.
 */
public final class WheelPickerLinkageBinding implements ViewBinding {
  /**
   * The root view of this {@link ViewBinding} implementation.
   */
  private final LinearLayout rootView;

  /**
   * A view with the ID {@code wheel_picker_linkage_first_label}.
   */
  public final TextView wheelPickerLinkageFirstLabel;

  /**
   * A view with the ID {@code wheel_picker_linkage_first_wheel}.
   */
  public final WheelView wheelPickerLinkageFirstWheel;

  /**
   * A view with the ID {@code wheel_picker_linkage_second_label}.
   */
  public final TextView wheelPickerLinkageSecondLabel;

  /**
   * A view with the ID {@code wheel_picker_linkage_second_wheel}.
   */
  public final WheelView wheelPickerLinkageSecondWheel;

  /**
   * A view with the ID {@code wheel_picker_linkage_third_label}.
   */
  public final TextView wheelPickerLinkageThirdLabel;

  /**
   * A view with the ID {@code wheel_picker_linkage_third_wheel}.
   */
  public final WheelView wheelPickerLinkageThirdWheel;

  /**
   * Reachable only from bind, so a binding never exists with a null field; the parameter order
   * matches the field order.
   */
  private WheelPickerLinkageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wheelPickerLinkageFirstLabel,
      @NonNull WheelView wheelPickerLinkageFirstWheel,
      @NonNull TextView wheelPickerLinkageSecondLabel,
      @NonNull WheelView wheelPickerLinkageSecondWheel,
      @NonNull TextView wheelPickerLinkageThirdLabel,
      @NonNull WheelView wheelPickerLinkageThirdWheel) {
    this.rootView = rootView;
    this.wheelPickerLinkageFirstLabel = wheelPickerLinkageFirstLabel;
    this.wheelPickerLinkageFirstWheel = wheelPickerLinkageFirstWheel;
    this.wheelPickerLinkageSecondLabel = wheelPickerLinkageSecondLabel;
    this.wheelPickerLinkageSecondWheel = wheelPickerLinkageSecondWheel;
    this.wheelPickerLinkageThirdLabel = wheelPickerLinkageThirdLabel;
    this.wheelPickerLinkageThirdWheel = wheelPickerLinkageThirdWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without parent-derived layout params;
   * callers add it to a hierarchy themselves.
   */
  @NonNull
  public static WheelPickerLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attach false gives the root its layout params and keeps the returned
   * view the root itself, which bind needs. Setting attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static WheelPickerLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wheel_picker_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerLinkageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.wheel_picker_linkage_first_label;
      // findViewById checks rootView and its descendants; a view with this id whose class is not
      // TextView throws ClassCastException at this assignment instead of taking the missing-view
      // path.
      TextView wheelPickerLinkageFirstLabel = rootView.findViewById(id);
      if (wheelPickerLinkageFirstLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_first_wheel;
      WheelView wheelPickerLinkageFirstWheel = rootView.findViewById(id);
      if (wheelPickerLinkageFirstWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_second_label;
      TextView wheelPickerLinkageSecondLabel = rootView.findViewById(id);
      if (wheelPickerLinkageSecondLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_second_wheel;
      WheelView wheelPickerLinkageSecondWheel = rootView.findViewById(id);
      if (wheelPickerLinkageSecondWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_third_label;
      TextView wheelPickerLinkageThirdLabel = rootView.findViewById(id);
      if (wheelPickerLinkageThirdLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_linkage_third_wheel;
      WheelView wheelPickerLinkageThirdWheel = rootView.findViewById(id);
      if (wheelPickerLinkageThirdWheel == null) {
        break missingId;
      }

      return new WheelPickerLinkageBinding((LinearLayout) rootView, wheelPickerLinkageFirstLabel,
          wheelPickerLinkageFirstWheel, wheelPickerLinkageSecondLabel, wheelPickerLinkageSecondWheel,
          wheelPickerLinkageThirdLabel, wheelPickerLinkageThirdWheel);
    }
    // Example: if the first label, first wheel and second label are found but the second wheel is
    // absent, id is R.id.wheel_picker_linkage_second_wheel and the exception message ends in
    // id/wheel_picker_linkage_second_wheel; the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
