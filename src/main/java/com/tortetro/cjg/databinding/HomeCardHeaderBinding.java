/*
 * Binds the home card header layout: more and title text views, a divider, a RelativeLayout held
 * as headerRoot, and the FrameLayout root. bind looks up card_header_more, card_header_title,
 * header_divider and headerRoot in that order and throws on the first one absent. The root is kept
 * twice, in the private root field returned by getRoot and in the public rootView field, and both
 * hold the same object.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class HomeCardHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView cardHeaderMore;

  @NonNull
  public final TextView cardHeaderTitle;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RelativeLayout headerRoot;

  /**
   * Holds the same FrameLayout as root; bind casts it from the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout rootView;

  private HomeCardHeaderBinding(@NonNull FrameLayout root, @NonNull TextView cardHeaderMore,
      @NonNull TextView cardHeaderTitle, @NonNull View headerDivider,
      @NonNull RelativeLayout headerRoot, @NonNull FrameLayout rootView) {
    this.root = root;
    this.cardHeaderMore = cardHeaderMore;
    this.cardHeaderTitle = cardHeaderTitle;
    this.headerDivider = headerDivider;
    this.headerRoot = headerRoot;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only in each failure branch, so it is always set whenever a break reaches
      // the message below.
      TextView cardHeaderMore = rootView.findViewById(R.id.card_header_more);
      if (cardHeaderMore == null) {
        id = R.id.card_header_more;
        break missingId;
      }

      TextView cardHeaderTitle = rootView.findViewById(R.id.card_header_title);
      if (cardHeaderTitle == null) {
        id = R.id.card_header_title;
        break missingId;
      }

      View headerDivider = rootView.findViewById(R.id.header_divider);
      if (headerDivider == null) {
        id = R.id.header_divider;
        break missingId;
      }

      RelativeLayout headerRoot = rootView.findViewById(R.id.headerRoot);
      if (headerRoot == null) {
        id = R.id.headerRoot;
        break missingId;
      }

      // The trailing underscore keeps it apart from the parameter. This cast never takes the
      // missing-id branch but throws ClassCastException for a root that is not a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new HomeCardHeaderBinding((FrameLayout) rootView, cardHeaderMore, cardHeaderTitle,
          headerDivider, headerRoot, rootView_);
    }
    // For example, with both text views found and header_divider missing, id is
    // R.id.header_divider here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
