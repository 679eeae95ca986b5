/*
 * Binds the home_hot_game_layout tree, a LinearLayout root that holds one CustomQuickReturnView,
 * found under hotGameLayout. Both inflate overloads pass the new root to bind, which checks that
 * single id and then constructs the binding.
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
import com.tortetro.cjg.common.widget.CustomQuickReturnView;

public final class HomeHotGameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomQuickReturnView hotGameLayout;

  private HomeHotGameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomQuickReturnView hotGameLayout) {
    this.rootView = rootView;
    this.hotGameLayout = hotGameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.home_hot_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotGameLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.hotGameLayout;
      // With only one required view, the only possible missing-view message names hotGameLayout.
      CustomQuickReturnView hotGameLayout = rootView.findViewById(R.id.hotGameLayout);
      if (hotGameLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException before any
      // binding is created.
      return new HomeHotGameLayoutBinding((LinearLayout) rootView, hotGameLayout);
    }
    // getResourceName can resolve the id only if it still exists in the root's resources; it
    // yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
