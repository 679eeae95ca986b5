/*
 * Binds the my-game layout, whose only required child is myGameContainer. bind checks that single
 * id directly and needs no labelled block. It returns a binding whose root and rootView fields
 * point to the same RelativeLayout.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityMygameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout myGameContainer;

  /**
   * Same object as root: bind passes the cast rootView for both, so this public field and getRoot
   * return one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityMygameBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout myGameContainer, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.myGameContainer = myGameContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMygameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMygameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mygame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMygameBinding bind(@NonNull View rootView) {
    RelativeLayout myGameContainer = rootView.findViewById(R.id.myGameContainer);
    if (myGameContainer == null) {
      // The id is a constant here, so the name is looked up from R.id.myGameContainer directly.
      String missingId = rootView.getResources().getResourceName(R.id.myGameContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both casts throw ClassCastException unless the layout root is a RelativeLayout.
    return new ActivityMygameBinding((RelativeLayout) rootView, myGameContainer,
        (RelativeLayout) rootView);
  }
}
