/*
 * Binds the layout_tip_dialog layout, a FrameLayout root with one required child, contentWrap.
 * inflate builds the tree and optionally attaches it. bind then looks up that single id and either
 * returns the binding or throws, naming the missing resource.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class LayoutTipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentWrap;

  private LayoutTipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentWrap) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it only when requested.
    View root = inflater.inflate(R.layout.layout_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Since this is the only lookup, a failure message here always names contentWrap.
      id = R.id.contentWrap;
      LinearLayout contentWrap = rootView.findViewById(id);
      if (contentWrap == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new LayoutTipDialogBinding((FrameLayout) rootView, contentWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
