/*
 * Gives typed access to the one text view of the update_footer layout. Inflating builds the tree
 * and hands its root to bind, which looks up tv_ignore_footer and either returns a binding or
 * throws an exception naming that id.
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

/**
 * View Binding for R.layout.update_footer.
 */
public final class UpdateFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIgnoreFooter;

  /**
   * Private so instances come only from bind, which has already checked both arguments for null.
   */
  private UpdateFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIgnoreFooter) {
    this.rootView = rootView;
    this.tvIgnoreFooter = tvIgnoreFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block so control skips the return and reaches the throw
    // below.
    missingId: {
      id = R.id.tv_ignore_footer;
      TextView tvIgnoreFooter = rootView.findViewById(id);
      if (tvIgnoreFooter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new UpdateFooterBinding((LinearLayout) rootView, tvIgnoreFooter);
    }
    // Reached only when tv_ignore_footer was not found, so id always holds R.id.tv_ignore_footer
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
