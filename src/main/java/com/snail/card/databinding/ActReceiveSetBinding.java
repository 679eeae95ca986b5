/*
 * Binds the act_receive_set layout to typed final fields: a nested title binding, four EditText
 * inputs, two RelativeLayout containers and two TextView labels. The inflate overloads inflate the
 * layout unattached, add it to a parent only on request, and pass the root to bind. bind looks up
 * each id in order and throws naming the first absent one, and otherwise returns one instance. The
 * binding reads no text from the inputs; it only hands out the views.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ActReceiveSetBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final EditText etReceiveSetDuration;

  @NonNull
  public final EditText etReceiveSetNumber;

  @NonNull
  public final EditText etReceiveSetStart;

  @NonNull
  public final EditText etReceiveSetStop;

  @NonNull
  public final RelativeLayout rlReceiveSetStart;

  @NonNull
  public final RelativeLayout rlReceiveSetStop;

  @NonNull
  public final TextView tvReceiveSetDuration;

  @NonNull
  public final TextView tvReceiveSetNumber;

  /**
   * Private so that only bind, after finding every view, can create instances; arguments are
   * stored without further checks.
   */
  private ActReceiveSetBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etReceiveSetDuration,
      @NonNull EditText etReceiveSetNumber, @NonNull EditText etReceiveSetStart,
      @NonNull EditText etReceiveSetStop, @NonNull RelativeLayout rlReceiveSetStart,
      @NonNull RelativeLayout rlReceiveSetStop, @NonNull TextView tvReceiveSetDuration,
      @NonNull TextView tvReceiveSetNumber) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etReceiveSetDuration = etReceiveSetDuration;
    this.etReceiveSetNumber = etReceiveSetNumber;
    this.etReceiveSetStart = etReceiveSetStart;
    this.etReceiveSetStop = etReceiveSetStop;
    this.rlReceiveSetStart = rlReceiveSetStart;
    this.rlReceiveSetStop = rlReceiveSetStop;
    this.tvReceiveSetDuration = tvReceiveSetDuration;
    this.tvReceiveSetNumber = tvReceiveSetNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReceiveSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReceiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; attaching happens in the next step so both paths pass the
    // same root to bind.
    View root = inflater.inflate(R.layout.act_receive_set, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReceiveSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_title;
      // The title is found as a plain View and turned into a CommonTitleBinding; failures inside
      // CommonTitleBinding.bind propagate unchanged.
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      // Lookups run in this fixed order; with et_receiveSet_start and tv_receiveSet_number both
      // missing, the break happens at et_receiveSet_start and only that name is reported.
      id = R.id.et_receiveSet_duration;
      EditText etReceiveSetDuration = rootView.findViewById(id);
      if (etReceiveSetDuration == null) {
        break missingId;
      }

      id = R.id.et_receiveSet_number;
      EditText etReceiveSetNumber = rootView.findViewById(id);
      if (etReceiveSetNumber == null) {
        break missingId;
      }

      id = R.id.et_receiveSet_start;
      EditText etReceiveSetStart = rootView.findViewById(id);
      if (etReceiveSetStart == null) {
        break missingId;
      }

      id = R.id.et_receiveSet_stop;
      EditText etReceiveSetStop = rootView.findViewById(id);
      if (etReceiveSetStop == null) {
        break missingId;
      }

      id = R.id.rl_receiveSet_start;
      RelativeLayout rlReceiveSetStart = rootView.findViewById(id);
      if (rlReceiveSetStart == null) {
        break missingId;
      }

      id = R.id.rl_receiveSet_stop;
      RelativeLayout rlReceiveSetStop = rootView.findViewById(id);
      if (rlReceiveSetStop == null) {
        break missingId;
      }

      id = R.id.tv_receiveSet_duration;
      TextView tvReceiveSetDuration = rootView.findViewById(id);
      if (tvReceiveSetDuration == null) {
        break missingId;
      }

      id = R.id.tv_receiveSet_number;
      TextView tvReceiveSetNumber = rootView.findViewById(id);
      if (tvReceiveSetNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActReceiveSetBinding((LinearLayout) rootView, binding_commonTitle,
          etReceiveSetDuration, etReceiveSetNumber, etReceiveSetStart, etReceiveSetStop,
          rlReceiveSetStart, rlReceiveSetStop, tvReceiveSetDuration, tvReceiveSetNumber);
    }
    // getResourceName gives a readable form of id, such as package:id/et_receiveSet_start, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
