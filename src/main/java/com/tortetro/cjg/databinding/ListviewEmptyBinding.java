/*
 * Binds the listview_empty layout, a LinearLayout holding a button, a container and a message
 * text. The inflate overloads inflate the layout and call bind. bind finds the three children by
 * ID in order and throws on the first one not found, naming its resource.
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

public final class ListviewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEmpty;

  /**
   * Looked up by ID rather than taken from the root by a cast. findViewById also matches the root
   * itself if the root carries this ID.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView textViewMessage;

  private ListviewEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button buttonEmpty,
      @NonNull LinearLayout emptyContainer, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonEmpty = buttonEmpty;
    this.emptyContainer = emptyContainer;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.listview_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to the missing view. For example, a
    // missing buttonEmpty ends the search before emptyContainer is ever checked.
    missingId: {
      id = R.id.buttonEmpty;
      Button buttonEmpty = (Button) rootView.findViewById(id);
      if (buttonEmpty == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = (LinearLayout) rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = (TextView) rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new ListviewEmptyBinding((LinearLayout) rootView, buttonEmpty, emptyContainer,
          textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
