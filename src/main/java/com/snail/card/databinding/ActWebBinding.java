/*
 * Gives typed access to the views of the act_web layout: a shared title, a ProgressBar and a
 * WebView under a RelativeLayout root. inflate builds the tree and calls bind. bind finds the
 * three children in order and wraps the title in a nested CommonTitleBinding. The first missing
 * child ends binding with an exception that names it.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ActWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as a nested binding: bind passes the common_title child through CommonTitleBinding.bind
   * first.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final ProgressBar webBar;

  @NonNull
  public final WebView webView;

  private ActWebBinding(@NonNull RelativeLayout rootView, @NonNull CommonTitleBinding commonTitle,
      @NonNull ProgressBar webBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.webBar = webBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // Built only after the null check and before web_bar is looked up. If a later view is
      // missing, this nested binding is discarded.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.web_bar;
      ProgressBar webBar = rootView.findViewById(id);
      if (webBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a RelativeLayout.
      return new ActWebBinding((RelativeLayout) rootView, binding_commonTitle, webBar, webView);
    }
    // If web_view alone were absent, the message would end in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
