/*
 * Gives typed access to the act_drafts layout: a close image, a nested empty-state binding, a list
 * and the XRefreshView that wraps it. inflate creates the tree and delegates to bind, and bind
 * fills all four fields or throws, naming the first missing id.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.andview.refreshview.XRefreshView;
import com.snail.card.R;

public final class ActDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A sub-binding created by LayoutNoneBinding.bind from the view with id layout_none.
   */
  @NonNull
  public final LayoutNoneBinding layoutNone;

  @NonNull
  public final RecyclerView rvDrafts;

  @NonNull
  public final XRefreshView xrvDrafts;

  private ActDraftsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LayoutNoneBinding layoutNone, @NonNull RecyclerView rvDrafts,
      @NonNull XRefreshView xrvDrafts) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutNone = layoutNone;
    this.rvDrafts = rvDrafts;
    this.xrvDrafts = xrvDrafts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here still lets a non-null parent supply the root's layout parameters; the attach, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.act_drafts, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDraftsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it identifies the view that was not
    // found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_none;
      View layoutNone = rootView.findViewById(id);
      if (layoutNone == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught and passes straight to the caller.
      LayoutNoneBinding binding_layoutNone = LayoutNoneBinding.bind(layoutNone);

      id = R.id.rv_drafts;
      RecyclerView rvDrafts = rootView.findViewById(id);
      if (rvDrafts == null) {
        break missingId;
      }

      id = R.id.xrv_drafts;
      XRefreshView xrvDrafts = rootView.findViewById(id);
      if (xrvDrafts == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the root must be a LinearLayout or the
      // cast throws.
      return new ActDraftsBinding((LinearLayout) rootView, ivClose, binding_layoutNone, rvDrafts,
          xrvDrafts);
    }
    // Example: with rv_drafts missing, the message ends in a name such as
    // com.snail.card:id/rv_drafts; lookups stop there, so xrv_drafts is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
