/*
 * Binds the activity_video_play layout, whose RelativeLayout root contains a SurfaceView, the
 * pause_or_stop image, a waiting ProgressBar, a progress row with a SeekBar and two text views,
 * and a divider view. The inflate overloads create the tree and forward it to bind, which looks up
 * all eight children one by one. The binding is constructed only when every lookup succeeds;
 * otherwise a NullPointerException reports the first missing id by resource name.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so a view of any class carrying bottom_divider satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView pauseOrStop;

  @NonNull
  public final ProgressBar progressBarWait;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final SeekBar skbProgress;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView textViewLength;

  @NonNull
  public final TextView textViewPlayed;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView pauseOrStop,
      @NonNull ProgressBar progressBarWait, @NonNull LinearLayout progressContainer,
      @NonNull SeekBar skbProgress, @NonNull SurfaceView surfaceView,
      @NonNull TextView textViewLength, @NonNull TextView textViewPlayed) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.pauseOrStop = pauseOrStop;
    this.progressBarWait = progressBarWait;
    this.progressContainer = progressContainer;
    this.skbProgress = skbProgress;
    this.surfaceView = surfaceView;
    this.textViewLength = textViewLength;
    this.textViewPlayed = textViewPlayed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. Attachment happens
    // afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups so the code after the block can name
    // whichever one broke out. With surfaceView missing, for instance, the first five lookups
    // pass, the last two never run, and the message names surfaceView.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.pause_or_stop;
      ImageView pauseOrStop = rootView.findViewById(id);
      if (pauseOrStop == null) {
        break missingId;
      }

      id = R.id.progressBarWait;
      ProgressBar progressBarWait = rootView.findViewById(id);
      if (progressBarWait == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.skbProgress;
      SeekBar skbProgress = rootView.findViewById(id);
      if (skbProgress == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.textViewLength;
      TextView textViewLength = rootView.findViewById(id);
      if (textViewLength == null) {
        break missingId;
      }

      id = R.id.textViewPlayed;
      TextView textViewPlayed = rootView.findViewById(id);
      if (textViewPlayed == null) {
        break missingId;
      }

      // Arguments follow the field declaration order. The root cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, bottomDivider, pauseOrStop,
          progressBarWait, progressContainer, skbProgress, surfaceView, textViewLength,
          textViewPlayed);
    }
    // Reached only through a break, so id always holds the id of a view for which findViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
