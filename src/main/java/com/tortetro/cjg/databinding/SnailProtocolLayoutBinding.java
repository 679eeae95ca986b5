/*
 * Binds snail_protocol_layout: a LinearLayout root holding a WebView, a ProgressBar, an error
 * LinearLayout and a retry Button. Both inflate overloads end in bind, which searches
 * protocol_btn_retry, protocol_err, protocol_pro and protocol_web in that order. It throws a
 * NullPointerException naming the first missing id. The binding only collects references; showing
 * or hiding the progress, error and web views is up to its callers.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SnailProtocolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button protocolBtnRetry;

  @NonNull
  public final LinearLayout protocolErr;

  @NonNull
  public final ProgressBar protocolPro;

  @NonNull
  public final WebView protocolWeb;

  private SnailProtocolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button protocolBtnRetry, @NonNull LinearLayout protocolErr,
      @NonNull ProgressBar protocolPro, @NonNull WebView protocolWeb) {
    this.rootView = rootView;
    this.protocolBtnRetry = protocolBtnRetry;
    this.protocolErr = protocolErr;
    this.protocolPro = protocolPro;
    this.protocolWeb = protocolWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnailProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnailProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root is added to parent only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.snail_protocol_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnailProtocolLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is retry button, error layout, progress bar, web view. The first null ends the
    // block with id set to that view's id.
    missingId: {
      id = R.id.protocol_btn_retry;
      Button protocolBtnRetry = rootView.findViewById(id);
      if (protocolBtnRetry == null) {
        break missingId;
      }

      id = R.id.protocol_err;
      LinearLayout protocolErr = rootView.findViewById(id);
      if (protocolErr == null) {
        break missingId;
      }

      id = R.id.protocol_pro;
      ProgressBar protocolPro = rootView.findViewById(id);
      if (protocolPro == null) {
        break missingId;
      }

      id = R.id.protocol_web;
      // The WebView is searched last, so a missing web view is reported only when the three views
      // before it were all found.
      WebView protocolWeb = rootView.findViewById(id);
      if (protocolWeb == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new SnailProtocolLayoutBinding((LinearLayout) rootView, protocolBtnRetry, protocolErr,
          protocolPro, protocolWeb);
    }
    // getResourceName gives the full resource name of the id that broke out, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
