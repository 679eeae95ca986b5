/*
 * Builds the actionbar_web layout, keeping a title image of type FSSimpleImageView, an action
 * container and the root. bind looks up img_title then layout_action and throws a
 * NullPointerException naming the first id not found. layoutActionbar takes no lookup, being the
 * root itself, so it and getRoot hand back the same RelativeLayout.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public final class ActionbarWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSSimpleImageView imgTitle;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final RelativeLayout layoutActionbar;

  private ActionbarWebBinding(@NonNull RelativeLayout rootView,
      @NonNull FSSimpleImageView imgTitle, @NonNull LinearLayout layoutAction,
      @NonNull RelativeLayout layoutActionbar) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.layoutAction = layoutAction;
    this.layoutActionbar = layoutActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; attachToParent true adds the root by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarWebBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.img_title;
      // findViewById returns the view as the declared type; if the view with this id is of another
      // class, the assignment throws ClassCastException rather than breaking out.
      FSSimpleImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = rootView.findViewById(id);
      if (layoutAction == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before any type
      // mismatch of the root.
      RelativeLayout layoutActionbar = (RelativeLayout) rootView;

      return new ActionbarWebBinding((RelativeLayout) rootView, imgTitle, layoutAction,
          layoutActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
