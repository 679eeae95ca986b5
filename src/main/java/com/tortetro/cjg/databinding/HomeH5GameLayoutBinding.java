/*
 * Wraps the home_h5_game_layout tree, rooted at a FrameLayout, in typed references. These are
 * three TextViews, a divider View, a nested SimpleImageNormalBinding for the logo, and the root
 * itself under a second name. inflate creates the tree and defers to bind. bind checks five ids in
 * order, builds the nested binding between them, and then calls the private constructor.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class HomeH5GameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView h5GameDesc;

  @NonNull
  public final SimpleImageNormalBinding h5GameLogo;

  @NonNull
  public final TextView h5GameName;

  @NonNull
  public final TextView h5GameStart;

  @NonNull
  public final View spreeDivider;

  /**
   * spreeRoot refers to the same object as the private root returned by getRoot, not to a separate
   * child view.
   */
  @NonNull
  public final FrameLayout spreeRoot;

  private HomeH5GameLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView h5GameDesc,
      @NonNull SimpleImageNormalBinding h5GameLogo, @NonNull TextView h5GameName,
      @NonNull TextView h5GameStart, @NonNull View spreeDivider, @NonNull FrameLayout spreeRoot) {
    this.rootView = rootView;
    this.h5GameDesc = h5GameDesc;
    this.h5GameLogo = h5GameLogo;
    this.h5GameName = h5GameName;
    this.h5GameStart = h5GameStart;
    this.spreeDivider = spreeDivider;
    this.spreeRoot = spreeRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeH5GameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeH5GameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as true would make inflate return the parent, and bind would then cast
    // and search the wrong view; attaching is therefore done by hand afterwards.
    View root = inflater.inflate(R.layout.home_h5_game_layout, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeH5GameLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.h5_game_desc;
      TextView h5GameDesc = rootView.findViewById(R.id.h5_game_desc);
      if (h5GameDesc == null) {
        break missingId;
      }

      id = R.id.h5_game_logo;
      View h5GameLogo = rootView.findViewById(R.id.h5_game_logo);
      if (h5GameLogo == null) {
        break missingId;
      }
      // The logo is stored as a nested binding, so callers reach its inner views through
      // h5GameLogo rather than through a View field.
      SimpleImageNormalBinding binding_h5GameLogo = SimpleImageNormalBinding.bind(h5GameLogo);

      id = R.id.h5_game_name;
      TextView h5GameName = rootView.findViewById(R.id.h5_game_name);
      if (h5GameName == null) {
        break missingId;
      }

      id = R.id.h5_game_start;
      TextView h5GameStart = rootView.findViewById(R.id.h5_game_start);
      if (h5GameStart == null) {
        break missingId;
      }

      id = R.id.spree_divider;
      View spreeDivider = rootView.findViewById(R.id.spree_divider);
      if (spreeDivider == null) {
        break missingId;
      }

      // spreeRoot needs no lookup because it is the root view itself, so id is not updated and
      // this step can never take the missing-view branch. A root that is not a FrameLayout fails
      // here with ClassCastException.
      FrameLayout spreeRoot = (FrameLayout) rootView;

      // The same root object fills both rootView and spreeRoot; the first cast already passed at
      // the assignment above.
      return new HomeH5GameLayoutBinding((FrameLayout) rootView, h5GameDesc, binding_h5GameLogo,
          h5GameName, h5GameStart, spreeDivider, spreeRoot);
    }
    // The message uses the id's entry name; for example, if h5_game_start were absent, the message
    // would end in id/h5_game_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
