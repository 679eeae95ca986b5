/*
 * Binds snail_charge_platform_fragment: a LinearLayout root holding a content LinearLayout, a
 * ListView and a GridView. The three children are looked up by id in that order.
 * snailChargeModeLayout is not a lookup; it is the root itself, assigned after the searches. Both
 * inflate overloads end in bind, and a missing child throws a NullPointerException naming its id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailChargePlatformFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout snailChargeContent;

  @NonNull
  public final ListView snailChargeEmptyListview;

  @NonNull
  public final GridView snailChargeGridView;

  /**
   * Holds the same LinearLayout as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout snailChargeModeLayout;

  private SnailChargePlatformFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout snailChargeContent, @NonNull ListView snailChargeEmptyListview,
      @NonNull GridView snailChargeGridView, @NonNull LinearLayout snailChargeModeLayout) {
    this.rootView = rootView;
    this.snailChargeContent = snailChargeContent;
    this.snailChargeEmptyListview = snailChargeEmptyListview;
    this.snailChargeGridView = snailChargeGridView;
    this.snailChargeModeLayout = snailChargeModeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnailChargePlatformFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnailChargePlatformFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflater, but the root joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.snail_charge_platform_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailChargePlatformFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The searches run in order: content, empty list view, grid view. The first null decides which
    // id the exception reports; for example, a missing grid view is named only if content and the
    // list view were both found.
    missingId: {
      id = R.id.snail_charge_content;
      LinearLayout snailChargeContent = rootView.findViewById(id);
      if (snailChargeContent == null) {
        break missingId;
      }

      id = R.id.snail_charge_empty_listview;
      ListView snailChargeEmptyListview = rootView.findViewById(id);
      if (snailChargeEmptyListview == null) {
        break missingId;
      }

      id = R.id.snail_charge_grid_view;
      GridView snailChargeGridView = rootView.findViewById(id);
      if (snailChargeGridView == null) {
        break missingId;
      }

      // Taken from the root, not found by id, so it can never be missing. The cast runs only after
      // all three children were found.
      LinearLayout snailChargeModeLayout = (LinearLayout) rootView;

      // The same root object is passed twice, as the private root and as snailChargeModeLayout.
      return new SnailChargePlatformFragmentBinding((LinearLayout) rootView, snailChargeContent,
          snailChargeEmptyListview, snailChargeGridView, snailChargeModeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
