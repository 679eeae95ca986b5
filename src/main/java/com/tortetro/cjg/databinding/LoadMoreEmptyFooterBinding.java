/*
 * Wraps load_more_empty_footer, a LinearLayout root with one required child. inflate builds it,
 * and bind finds that child, throwing with its resource name if it is absent.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class LoadMoreEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type may carry the empty_footer_content ID.
   */
  @NonNull
  public final View emptyFooterContent;

  private LoadMoreEmptyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyFooterContent) {
    this.rootView = rootView;
    this.emptyFooterContent = emptyFooterContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation. addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.load_more_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreEmptyFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Single lookup. A null result leaves id as R.id.empty_footer_content for the message.
      id = R.id.empty_footer_content;
      View emptyFooterContent = rootView.findViewById(id);
      if (emptyFooterContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the child was found.
      return new LoadMoreEmptyFooterBinding((LinearLayout) rootView, emptyFooterContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
