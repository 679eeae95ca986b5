/*
 * Binds free_point_exchange, a LinearLayout whose four required children are each wrapped in a
 * SimpleImageNormalBinding rather than kept as raw views. bind finds each child, wraps it at once
 * and moves on, so a missing id stops the search before any later child is wrapped. inflate
 * creates the tree and routes it through the same bind.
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

public final class FreePointExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four public fields are nested bindings, so callers go one level further, through each
   * binding, to reach the actual views.
   */
  @NonNull
  public final SimpleImageNormalBinding sivContentCenter;

  @NonNull
  public final SimpleImageNormalBinding sivContentLeft;

  @NonNull
  public final SimpleImageNormalBinding sivContentRight;

  @NonNull
  public final SimpleImageNormalBinding sivPointTitle;

  private FreePointExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageNormalBinding sivContentCenter,
      @NonNull SimpleImageNormalBinding sivContentLeft,
      @NonNull SimpleImageNormalBinding sivContentRight,
      @NonNull SimpleImageNormalBinding sivPointTitle) {
    this.rootView = rootView;
    this.sivContentCenter = sivContentCenter;
    this.sivContentLeft = sivContentLeft;
    this.sivContentRight = sivContentRight;
    this.sivPointTitle = sivPointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreePointExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreePointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true, the addView below
    // attaches the root and dereferences parent.
    View root = inflater.inflate(R.layout.free_point_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreePointExchangeBinding bind(@NonNull View rootView) {
    int id;
    // The order here is center, left, right, title. If left and title are both absent, the message
    // names siv_content_left.
    missingId: {
      id = R.id.siv_content_center;
      View sivContentCenter = rootView.findViewById(id);
      if (sivContentCenter == null) {
        break missingId;
      }
      // Only reached with a non-null view, since the check above breaks out on null.
      SimpleImageNormalBinding sivContentCenterBinding = SimpleImageNormalBinding.bind(sivContentCenter);

      id = R.id.siv_content_left;
      View sivContentLeft = rootView.findViewById(id);
      if (sivContentLeft == null) {
        break missingId;
      }
      SimpleImageNormalBinding sivContentLeftBinding = SimpleImageNormalBinding.bind(sivContentLeft);

      id = R.id.siv_content_right;
      View sivContentRight = rootView.findViewById(id);
      if (sivContentRight == null) {
        break missingId;
      }
      SimpleImageNormalBinding sivContentRightBinding = SimpleImageNormalBinding.bind(sivContentRight);

      id = R.id.siv_point_title;
      View sivPointTitle = rootView.findViewById(id);
      if (sivPointTitle == null) {
        break missingId;
      }
      SimpleImageNormalBinding sivPointTitleBinding = SimpleImageNormalBinding.bind(sivPointTitle);

      return new FreePointExchangeBinding((LinearLayout) rootView, sivContentCenterBinding,
          sivContentLeftBinding, sivContentRightBinding, sivPointTitleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
