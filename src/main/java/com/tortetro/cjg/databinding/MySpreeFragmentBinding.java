/*
 * Binds my_spree_fragment: a LinearLayout root holding an ActionSlideExpandableListView,
 * my_spree_list, and a TextView, no_records. inflate creates the view tree and hands it to bind,
 * which finds both children by id and stores them. The binding keeps no other state.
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

public final class MySpreeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionSlideExpandableListView mySpreeList;

  @NonNull
  public final TextView noRecords;

  private MySpreeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ActionSlideExpandableListView mySpreeList, @NonNull TextView noRecords) {
    this.rootView = rootView;
    this.mySpreeList = mySpreeList;
    this.noRecords = noRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_spree_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySpreeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.my_spree_list;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // with this id but of another class throws ClassCastException rather than taking the break.
      ActionSlideExpandableListView mySpreeList = rootView.findViewById(id);
      if (mySpreeList == null) {
        break missingId;
      }

      id = R.id.no_records;
      TextView noRecords = rootView.findViewById(id);
      if (noRecords == null) {
        break missingId;
      }

      // Both lookups must succeed before construction, and the root cast requires a LinearLayout.
      return new MySpreeFragmentBinding((LinearLayout) rootView, mySpreeList, noRecords);
    }
    // id names the child that was missing, for example R.id.no_records when the list was found but
    // the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
