/*
 * Gives typed access to the view_timer_countdown layout: a TimerCountdownView and a TextView under
 * a RelativeLayout root. inflate creates the tree and hands its root to bind. bind resolves both
 * children by id in field order, stores them with the root in final fields, and throws
 * NullPointerException naming the first id it cannot find. Callers read the public fields and
 * getRoot; nothing here updates the countdown or its text.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.guide.widget.TimerCountdownView;

public final class ViewTimerCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TimerCountdownView timerCountDown;

  @NonNull
  public final TextView tvTimeCountdown;

  /**
   * The constructor is private, so each instance comes from bind, which has already checked every
   * argument for null.
   */
  private ViewTimerCountdownBinding(@NonNull RelativeLayout rootView,
      @NonNull TimerCountdownView timerCountDown, @NonNull TextView tvTimeCountdown) {
    this.rootView = rootView;
    this.timerCountDown = timerCountDown;
    this.tvTimeCountdown = tvTimeCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes become LayoutParams; the view is
    // attached separately, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_timer_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerCountdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are missing, the message names only
      // timer_count_down.
      TimerCountdownView timerCountDown = rootView.findViewById(R.id.timer_count_down);
      if (timerCountDown == null) {
        id = R.id.timer_count_down;
        break missingId;
      }

      TextView tvTimeCountdown = rootView.findViewById(R.id.tv_time_countdown);
      if (tvTimeCountdown == null) {
        id = R.id.tv_time_countdown;
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout; a different root throws
      // ClassCastException after both children were found.
      return new ViewTimerCountdownBinding((RelativeLayout) rootView, timerCountDown,
          tvTimeCountdown);
    }
    // Reached only through a break, so id is always assigned; the resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
