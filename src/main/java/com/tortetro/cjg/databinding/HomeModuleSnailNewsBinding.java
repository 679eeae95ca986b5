/*
 * Binds the home_module_snail_news tree: a LinearLayout root holding an FSSimpleImageView under
 * siv_title and a ViewFlipper under view_flipper. inflate creates the tree and always finishes in
 * bind. bind resolves both ids in order and builds the binding only when both are found; otherwise
 * it throws NullPointerException naming the first missing id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public final class HomeModuleSnailNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FSSimpleImageView sivTitle;

  @NonNull
  public final ViewFlipper viewFlipper;

  private HomeModuleSnailNewsBinding(@NonNull LinearLayout rootView,
      @NonNull FSSimpleImageView sivTitle, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.sivTitle = sivTitle;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeModuleSnailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeModuleSnailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; attaching is done afterwards so that
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.home_module_snail_news, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeModuleSnailNewsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      // siv_title is checked before view_flipper, so if both are absent only siv_title is
      // reported.
      id = R.id.siv_title;
      FSSimpleImageView sivTitle = rootView.findViewById(R.id.siv_title);
      if (sivTitle == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = rootView.findViewById(R.id.view_flipper);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types passed to bind throw
      // ClassCastException.
      return new HomeModuleSnailNewsBinding((LinearLayout) rootView, sivTitle, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
