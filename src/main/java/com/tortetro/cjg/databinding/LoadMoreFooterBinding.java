/*
 * Binds load_more_footer, whose LinearLayout root contains a content container and a progress
 * image. inflate inflates the layout and passes the root to bind. bind looks up both children by
 * ID and throws, naming the missing ID, if either is absent.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class LoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the contentView ID, separate from the root held in rootView.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView loadMoreProgress;

  private LoadMoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView loadMoreProgress) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadMoreProgress = loadMoreProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens below when requested.
    View root = inflater.inflate(R.layout.load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentView is checked before loadMoreProgress. If both are missing, only contentView is
      // reported.
      id = R.id.contentView;
      LinearLayout contentView = (LinearLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadMoreProgress;
      ImageView loadMoreProgress = (ImageView) rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException.
      return new LoadMoreFooterBinding((LinearLayout) rootView, contentView, loadMoreProgress);
    }
    // Converts the numeric ID to its resource name so the message says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
