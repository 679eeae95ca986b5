/*
 * Wraps the list_multi_select_actionbar layout. inflate inflates it and hands the root to bind,
 * which treats the root itself as the custom title container and finds the title text view inside
 * it.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ListMultiSelectActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root. There is no separate lookup for it.
   */
  @NonNull
  public final LinearLayout customTitleRoot;

  @NonNull
  public final TextView title;

  private ListMultiSelectActionbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customTitleRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.customTitleRoot = customTitleRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMultiSelectActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMultiSelectActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.list_multi_select_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMultiSelectActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout customTitleRoot = (LinearLayout) rootView;

      // The only required lookup. If no view carries R.id.title, the exception below reports that
      // resource name.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as customTitleRoot.
      return new ListMultiSelectActionbarBinding((LinearLayout) rootView, customTitleRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
