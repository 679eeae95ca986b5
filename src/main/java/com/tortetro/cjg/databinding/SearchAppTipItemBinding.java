/*
 * Binds a search suggestion row, R.layout.search_app_tip_item: a RelativeLayout root with an
 * included logo sub-layout and three TextViews. bind resolves each child by ID in a fixed order
 * and wraps the logo in its own SimpleImageAppNormalBinding. The first absent top-level ID stops
 * the walk and throws a NullPointerException naming it. Errors from the nested logo bind propagate
 * before the text views are checked.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class SearchAppTipItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleImageAppNormalBinding appLogo;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView appinfSize;

  @NonNull
  public final TextView tvView;

  private SearchAppTipItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleImageAppNormalBinding appLogo, @NonNull TextView appTitle,
      @NonNull TextView appinfSize, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appTitle = appTitle;
    this.appinfSize = appinfSize;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAppTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAppTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it afterwards requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.search_app_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAppTipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_logo;
      // Fetched as a plain View because the nested bind that follows handles the logo's own type
      // and children.
      View appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }
      // Any exception from SimpleImageAppNormalBinding.bind is not caught, so it leaves this
      // method before app_title is looked up.
      SimpleImageAppNormalBinding binding_appLogo = SimpleImageAppNormalBinding.bind(appLogo);

      id = R.id.app_title;
      TextView appTitle = (TextView) rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.appinf_size;
      TextView appinfSize = (TextView) rootView.findViewById(id);
      if (appinfSize == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = (TextView) rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout top element; callers reach the logo's views through
      // appLogo.
      return new SearchAppTipItemBinding((RelativeLayout) rootView, binding_appLogo, appTitle,
          appinfSize, tvView);
    }
    // id holds the last ID tried, which is the one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
