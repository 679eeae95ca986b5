/*
 * Binds the item_header_banner layout, a RelativeLayout root holding a Banner widget from the
 * com.youth.banner package. bind looks up only the Banner by id; the root is exposed twice, once
 * through getRoot and once as rlBanner.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;
import com.youth.banner.Banner;

public final class ItemHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner ban;

  /**
   * Refers to the same RelativeLayout object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  private ItemHeaderBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner ban,
      @NonNull RelativeLayout rlBanner) {
    this.rootView = rootView;
    this.ban = ban;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root is returned and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_header_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ban;
      // The Banner is the only child looked up, so its id is the only one the error can name.
      Banner ban = rootView.findViewById(id);
      if (ban == null) {
        break missingId;
      }

      // No lookup is needed for the root itself; a root that is not a RelativeLayout throws
      // ClassCastException here, before the binding is built.
      RelativeLayout rlBanner = (RelativeLayout) rootView;

      return new ItemHeaderBannerBinding((RelativeLayout) rootView, ban, rlBanner);
    }
    // Turns the Banner's numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
