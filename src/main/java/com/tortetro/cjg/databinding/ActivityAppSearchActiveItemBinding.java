/*
 * Builds the activity_app_search_active_item layout, rooted at a LinearLayout, and keeps four
 * child views plus a nested binding. bind looks the children up in order. app_news_icon is found
 * as a plain View and wrapped with SimpleImageNormalBinding.bind, and that binding is stored in
 * appNewsIcon. Any id not found stops the lookups and throws a NullPointerException naming that
 * id.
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

public final class ActivityAppSearchActiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appNewsContainer;

  @NonNull
  public final SimpleImageNormalBinding appNewsIcon;

  @NonNull
  public final TextView appNewsSubTitle;

  @NonNull
  public final TextView appNewsTitle;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View homeDivider;

  private ActivityAppSearchActiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appNewsContainer, @NonNull SimpleImageNormalBinding appNewsIcon,
      @NonNull TextView appNewsSubTitle, @NonNull TextView appNewsTitle,
      @NonNull View homeDivider) {
    this.rootView = rootView;
    this.appNewsContainer = appNewsContainer;
    this.appNewsIcon = appNewsIcon;
    this.appNewsSubTitle = appNewsSubTitle;
    this.appNewsTitle = appNewsTitle;
    this.homeDivider = homeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_search_active_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchActiveItemBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.app_news_container;
      RelativeLayout appNewsContainer = rootView.findViewById(id);
      if (appNewsContainer == null) {
        break missingId;
      }

      id = R.id.app_news_icon;
      View appNewsIcon = rootView.findViewById(id);
      if (appNewsIcon == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception it throws leaves the
      // sub-title, title and divider unchecked.
      SimpleImageNormalBinding binding_appNewsIcon = SimpleImageNormalBinding.bind(appNewsIcon);

      id = R.id.app_news_sub_title;
      TextView appNewsSubTitle = rootView.findViewById(id);
      if (appNewsSubTitle == null) {
        break missingId;
      }

      id = R.id.app_news_title;
      TextView appNewsTitle = rootView.findViewById(id);
      if (appNewsTitle == null) {
        break missingId;
      }

      id = R.id.home_divider;
      // findViewById on the root searches the root's whole subtree, so these views may sit at any
      // depth below it.
      View homeDivider = rootView.findViewById(id);
      if (homeDivider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type fails here after all lookups
      // passed.
      return new ActivityAppSearchActiveItemBinding((LinearLayout) rootView, appNewsContainer,
          binding_appNewsIcon, appNewsSubTitle, appNewsTitle, homeDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
