/*
 * Wraps the free_consume_layout view tree, which has a LinearLayout root, and hands out typed
 * references to its ArcProgress widget and two text views. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or call bind on a view tree
 * they already hold. bind looks each child up once, so later code reads the public fields instead
 * of searching the tree again.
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
import com.tortetro.cjg.common.widget.ArcProgress;

public final class FreeConsumeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView receive;

  private FreeConsumeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgress arcProgress, @NonNull TextView description,
      @NonNull TextView receive) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.description = description;
    this.receive = receive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root comes back detached and without layout
   * params derived from a parent.
   */
  @NonNull
  public static FreeConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the return
    // value the layout's own root rather than the parent. Attachment is then done by hand, and
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.free_consume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeConsumeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so a break out of this block lets the code after it
    // name exactly the first view not found.
    missingId: {
      id = R.id.arc_progress;
      ArcProgress arcProgress = (ArcProgress) rootView.findViewById(id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = (TextView) rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      return new FreeConsumeLayoutBinding((LinearLayout) rootView, arcProgress, description,
          receive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
