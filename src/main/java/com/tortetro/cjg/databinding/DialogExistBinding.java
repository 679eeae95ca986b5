/*
 * Builds the R.layout.dialog_exist tree and resolves five child views by id into final fields next
 * to the root LinearLayout. Lookups run in a fixed order and stop at the first absent id. That id
 * is reported by resource name in a NullPointerException, so an instance only exists with every
 * field set.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.DialogTitleLayout;

public final class DialogExistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final DialogTitleLayout divider;

  @NonNull
  public final Button existAnyway;

  @NonNull
  public final TextView existText;

  @NonNull
  public final Button resumeFreeStore;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogExistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull DialogTitleLayout divider, @NonNull Button existAnyway,
      @NonNull TextView existText, @NonNull Button resumeFreeStore) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.divider = divider;
    this.existAnyway = existAnyway;
    this.existText = existText;
    this.resumeFreeStore = resumeFreeStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExistBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each null result into a jump to the error path below, while id
    // still holds the failed lookup. For example, a layout that has bottom and divider but lacks
    // exist_anyway reports exist_anyway.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.divider;
      DialogTitleLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exist_anyway;
      Button existAnyway = rootView.findViewById(id);
      if (existAnyway == null) {
        break missingId;
      }

      id = R.id.exist_text;
      TextView existText = rootView.findViewById(id);
      if (existText == null) {
        break missingId;
      }

      id = R.id.resume_free_store;
      Button resumeFreeStore = rootView.findViewById(id);
      if (resumeFreeStore == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new DialogExistBinding((LinearLayout) rootView, bottom, divider, existAnyway,
          existText, resumeFreeStore);
    }
    // getResourceName gives the full package:type/entry form of the id, which becomes the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
