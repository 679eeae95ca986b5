/*
 * Binds the spree_fragment layout: a LinearLayout root holding a TextView and an
 * ActionSlideExpandableListView from the third.slideexpandable package. inflate builds the tree
 * and calls bind. bind resolves both views by id and fails on the first one that is missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

import third.slideexpandable.ActionSlideExpandableListView;

public final class SpreeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noRecords;

  /**
   * Typed as ActionSlideExpandableListView, so the view under spree_list must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ActionSlideExpandableListView spreeList;

  private SpreeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView noRecords,
      @NonNull ActionSlideExpandableListView spreeList) {
    this.rootView = rootView;
    this.noRecords = noRecords;
    this.spreeList = spreeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for LayoutParams during inflation. The root is added with addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static SpreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spree_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups: if no_records is missing, spree_list is never checked and the error names
    // no_records.
    missingId: {
      id = R.id.no_records;
      TextView noRecords = rootView.findViewById(id);
      if (noRecords == null) {
        break missingId;
      }

      id = R.id.spree_list;
      ActionSlideExpandableListView spreeList = rootView.findViewById(id);
      if (spreeList == null) {
        break missingId;
      }

      return new SpreeFragmentBinding((LinearLayout) rootView, noRecords, spreeList);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
