/*
 * Binds the base_game_manager_fragment layout, a LinearLayout root with a TextView and a
 * RelativeLayout bar, to typed fields. Both inflate overloads produce the root view and delegate
 * to bind. bind resolves the two children by id in order and throws on the first one that is
 * missing.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class BaseGameManagerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onekeyUpdate;

  @NonNull
  public final RelativeLayout updateBottomBar;

  private BaseGameManagerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onekeyUpdate, @NonNull RelativeLayout updateBottomBar) {
    this.rootView = rootView;
    this.onekeyUpdate = onekeyUpdate;
    this.updateBottomBar = updateBottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseGameManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseGameManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument overload, the root gets no layout params from a
    // parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_game_manager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseGameManagerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.onekey_update;
      TextView onekeyUpdate = rootView.findViewById(id);
      if (onekeyUpdate == null) {
        break missingId;
      }

      // This is reached only after onekey_update is found; a layout lacking just update_bottom_bar
      // leaves id set to R.id.update_bottom_bar for the message below.
      id = R.id.update_bottom_bar;
      RelativeLayout updateBottomBar = rootView.findViewById(id);
      if (updateBottomBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view is a LinearLayout.
      return new BaseGameManagerFragmentBinding((LinearLayout) rootView, onekeyUpdate,
          updateBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
