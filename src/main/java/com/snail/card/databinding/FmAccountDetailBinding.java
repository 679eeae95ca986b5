/*
 * Binds the fm_account_detail layout: a LinearLayout root with an XRefreshView, a RecyclerView,
 * the tv_residue TextView and an included layout_none block. The included block is not stored as a
 * raw view; it is wrapped in its own LayoutNoneBinding. bind looks up and wraps that block first,
 * then finds the other views in a fixed order. A missing id makes it throw with that id's resource
 * name.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;

public final class FmAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: bind wraps the included layout_none root with
   * LayoutNoneBinding.bind, so callers reach its children through this object.
   */
  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvResidue;

  @NonNull
  public final XRefreshView xRefreshView;

  private FmAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoneBinding layoutNone, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvResidue, @NonNull XRefreshView xRefreshView) {
    this.rootView = rootView;
    this.layoutNone = layoutNone;
    this.recyclerView = recyclerView;
    this.tvResidue = tvResidue;
    this.xRefreshView = xRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the root's layout params; the addView below
    // attaches only when the caller asks.
    View root = inflater.inflate(R.layout.fm_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmAccountDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      // The nested bind runs on the found view before the remaining lookups, so anything
      // LayoutNoneBinding.bind does happens before recyclerView and the later views are checked.
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_residue;
      TextView tvResidue = rootView.findViewById(id);
      if (tvResidue == null) {
        break missingId;
      }

      // Here the refresh view is found as a descendant of the LinearLayout root, not taken from
      // the root itself.
      id = R.id.xRefreshView;
      XRefreshView xRefreshView = rootView.findViewById(id);
      if (xRefreshView == null) {
        break missingId;
      }

      // The nested binding, not the raw layout_none view, is what gets stored, so callers get its
      // typed fields directly.
      return new FmAccountDetailBinding((LinearLayout) rootView, binding_layoutNone, recyclerView,
          tvResidue, xRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
