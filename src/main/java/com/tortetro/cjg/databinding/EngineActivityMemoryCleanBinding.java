/*
 * Binds the memory clean screen, a FrameLayout root holding an image, a number container, two
 * RiseNumberTextView counters and four plain text views, to typed fields. The two inflate
 * overloads differ only in whether a parent is supplied, and both end in bind, which looks up all
 * eight children in a fixed order before constructing the binding. A missing child stops the
 * sequence at once, so later children are never looked up and the exception names only the first
 * gap.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import third.com.snail.trafficmonitor.ui.widget.RiseNumberTextview.RiseNumberTextView;

public final class EngineActivityMemoryCleanBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; getRoot returns this reference directly, with no further lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMemoryClean;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final RiseNumberTextView tvAvail;

  @NonNull
  public final TextView tvAvailableMemory;

  @NonNull
  public final TextView tvAvailableUnit;

  @NonNull
  public final RiseNumberTextView tvSaveNumber;

  @NonNull
  public final TextView tvSaveUnit;

  @NonNull
  public final TextView tvTotal;

  private EngineActivityMemoryCleanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMemoryClean, @NonNull LinearLayout layoutNumber,
      @NonNull RiseNumberTextView tvAvail, @NonNull TextView tvAvailableMemory,
      @NonNull TextView tvAvailableUnit, @NonNull RiseNumberTextView tvSaveNumber,
      @NonNull TextView tvSaveUnit, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivMemoryClean = ivMemoryClean;
    this.layoutNumber = layoutNumber;
    this.tvAvail = tvAvail;
    this.tvAvailableMemory = tvAvailableMemory;
    this.tvAvailableUnit = tvAvailableUnit;
    this.tvSaveNumber = tvSaveNumber;
    this.tvSaveUnit = tvSaveUnit;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineActivityMemoryCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineActivityMemoryCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params, and the
    // addView below attaches the same root, so both paths return a binding over the inflated
    // layout, not the parent.
    View root = inflater.inflate(R.layout.engine_activity_memory_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineActivityMemoryCleanBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivMemoryClean;
      // findViewById is generic, so a view that exists under this id but is not an ImageView fails
      // with ClassCastException at this assignment instead of taking the missing-view path.
      ImageView ivMemoryClean = rootView.findViewById(id);
      if (ivMemoryClean == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = rootView.findViewById(id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.tv_avail;
      // Typed as RiseNumberTextView, as is tv_save_number below; the other text children only need
      // to be TextView.
      RiseNumberTextView tvAvail = rootView.findViewById(id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tv_available_memory;
      TextView tvAvailableMemory = rootView.findViewById(id);
      if (tvAvailableMemory == null) {
        break missingId;
      }

      id = R.id.tv_available_unit;
      TextView tvAvailableUnit = rootView.findViewById(id);
      if (tvAvailableUnit == null) {
        break missingId;
      }

      id = R.id.tv_save_number;
      RiseNumberTextView tvSaveNumber = rootView.findViewById(id);
      if (tvSaveNumber == null) {
        break missingId;
      }

      id = R.id.tv_save_unit;
      TextView tvSaveUnit = rootView.findViewById(id);
      if (tvSaveUnit == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the constructor stores them in the order they
      // were found.
      return new EngineActivityMemoryCleanBinding((FrameLayout) rootView, ivMemoryClean,
          layoutNumber, tvAvail, tvAvailableMemory, tvAvailableUnit, tvSaveNumber, tvSaveUnit,
          tvTotal);
    }
    // If, for example, tv_save_unit is absent, the first six lookups pass, the seventh breaks with
    // id set to R.id.tv_save_unit, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
