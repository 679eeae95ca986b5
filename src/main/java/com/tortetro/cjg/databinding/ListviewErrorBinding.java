/*
 * Binds the listview_error layout, whose LinearLayout root holds an error button, an error
 * container and a message text. inflate produces the view tree and passes its root to bind. bind
 * resolves the three children by ID in the order buttonError, errorContainer, textViewMessage and
 * throws on the first absent one.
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

public final class ListviewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonError;

  /**
   * Resolved by ID inside the root, not by casting the root.
   */
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView textViewMessage;

  private ListviewErrorBinding(@NonNull LinearLayout rootView, @NonNull Button buttonError,
      @NonNull LinearLayout errorContainer, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonError = buttonError;
    this.errorContainer = errorContainer;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the view is added below, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.listview_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. When a lookup returns null the block is left, and id
    // identifies that view for the message.
    missingId: {
      id = R.id.buttonError;
      Button buttonError = (Button) rootView.findViewById(id);
      if (buttonError == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = (LinearLayout) rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = (TextView) rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new ListviewErrorBinding((LinearLayout) rootView, buttonError, errorContainer,
          textViewMessage);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
