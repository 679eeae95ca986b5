/*
 * Binds listview_loading, a LinearLayout with a loading button, an image, an inner container and a
 * message text. inflate builds the tree and passes the root to bind. bind finds four children by
 * ID, uses the root itself as emptyViewContainer, and throws with the resource name of the first
 * child it cannot find.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ListviewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLoading;

  /**
   * Same object as the root. It comes from a cast in bind, not from a lookup.
   */
  @NonNull
  public final LinearLayout emptyViewContainer;

  @NonNull
  public final ImageView imageViewLoading;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView textViewMessage;

  private ListviewLoadingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLoading,
      @NonNull LinearLayout emptyViewContainer, @NonNull ImageView imageViewLoading,
      @NonNull LinearLayout loadingContainer, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonLoading = buttonLoading;
    this.emptyViewContainer = emptyViewContainer;
    this.imageViewLoading = imageViewLoading;
    this.loadingContainer = loadingContainer;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params. addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.listview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go buttonLoading, imageViewLoading, loadingContainer, textViewMessage. The root cast
    // for emptyViewContainer sits between the first two and cannot break out of the block.
    missingId: {
      id = R.id.buttonLoading;
      Button buttonLoading = (Button) rootView.findViewById(id);
      if (buttonLoading == null) {
        break missingId;
      }

      // No lookup here. A root that is not a LinearLayout throws ClassCastException rather than
      // the missing-view exception.
      LinearLayout emptyViewContainer = (LinearLayout) rootView;

      id = R.id.imageViewLoading;
      ImageView imageViewLoading = (ImageView) rootView.findViewById(id);
      if (imageViewLoading == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = (LinearLayout) rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = (TextView) rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new ListviewLoadingBinding((LinearLayout) rootView, buttonLoading, emptyViewContainer,
          imageViewLoading, loadingContainer, textViewMessage);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
