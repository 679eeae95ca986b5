/*
 * Binds fm_create_list, whose root view is itself an XRefreshView wrapping the rv_create_list
 * RecyclerView. bind finds only the RecyclerView by id. The refresh view comes from casting the
 * root, so getRoot and xrvCreateList return the same object.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;

public final class FmCreateListBinding implements ViewBinding {
  @NonNull
  private final XRefreshView rootView;

  @NonNull
  public final RecyclerView rvCreateList;

  @NonNull
  public final XRefreshView xrvCreateList;

  private FmCreateListBinding(@NonNull XRefreshView rootView, @NonNull RecyclerView rvCreateList,
      @NonNull XRefreshView xrvCreateList) {
    this.rootView = rootView;
    this.rvCreateList = rvCreateList;
    this.xrvCreateList = xrvCreateList;
  }

  /**
   * Returns the XRefreshView root, the same instance stored in xrvCreateList.
   */
  @Override
  @NonNull
  public XRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_create_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCreateListBinding bind(@NonNull View rootView) {
    // id holds the id being looked up so the error after the labelled block can name it; only the
    // single RecyclerView lookup can fail here.
    int id;
    missingId: {
      id = R.id.rv_create_list;
      RecyclerView rvCreateList = rootView.findViewById(id);
      if (rvCreateList == null) {
        break missingId;
      }

      // No findViewById is done for the refresh view: the root is cast instead, which throws
      // ClassCastException if the layout's root is not an XRefreshView.
      XRefreshView xrvCreateList = (XRefreshView) rootView;

      return new FmCreateListBinding((XRefreshView) rootView, rvCreateList, xrvCreateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
