/*
 * Binds fm_home_class: a LinearLayout root with the xrv_home_class XRefreshView and the
 * rv_home_class list, typed as RecyclerViewAtViewPager2. Both inflate overloads end in bind. bind
 * finds the list first, then the refresh view, by id under the root. If either is absent, bind
 * throws naming that id.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;
import com.snail.card.widget.RecyclerViewAtViewPager2;

public final class FmHomeClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerViewAtViewPager2, so the layout must use that class for rv_home_class or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rvHomeClass;

  @NonNull
  public final XRefreshView xrvHomeClass;

  private FmHomeClassBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewAtViewPager2 rvHomeClass, @NonNull XRefreshView xrvHomeClass) {
    this.rootView = rootView;
    this.rvHomeClass = rvHomeClass;
    this.xrvHomeClass = xrvHomeClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the addView below attaches, and needs a non-null parent,
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_home_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeClassBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_home_class;
      RecyclerViewAtViewPager2 rvHomeClass = rootView.findViewById(id);
      if (rvHomeClass == null) {
        break missingId;
      }

      id = R.id.xrv_home_class;
      // The refresh view is looked up as a child by id, not taken from the root as a cast.
      XRefreshView xrvHomeClass = rootView.findViewById(id);
      if (xrvHomeClass == null) {
        break missingId;
      }

      return new FmHomeClassBinding((LinearLayout) rootView, rvHomeClass, xrvHomeClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names the lookup that returned null, so with both views absent the message reports
    // rv_home_class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
