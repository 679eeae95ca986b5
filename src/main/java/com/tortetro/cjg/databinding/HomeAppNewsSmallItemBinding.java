/*
 * Binds the small app news item layout: a FrameLayout root that doubles as appNewsContainer, a
 * divider view, title and subtitle text views, and an icon wrapped in a nested
 * SimpleImageCentercropRoundcornerBinding. bind checks app_news_divider, app_news_icon,
 * app_news_sub_title and app_news_title in that order, breaking out at the first missing one so
 * the thrown message names it. When all are found it returns an immutable holder whose root and
 * container fields refer to the same view.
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

public final class HomeAppNewsSmallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appNewsContainer;

  @NonNull
  public final View appNewsDivider;

  @NonNull
  public final SimpleImageCentercropRoundcornerBinding appNewsIcon;

  @NonNull
  public final TextView appNewsSubTitle;

  @NonNull
  public final TextView appNewsTitle;

  private HomeAppNewsSmallItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appNewsContainer, @NonNull View appNewsDivider,
      @NonNull SimpleImageCentercropRoundcornerBinding appNewsIcon,
      @NonNull TextView appNewsSubTitle, @NonNull TextView appNewsTitle) {
    this.rootView = rootView;
    this.appNewsContainer = appNewsContainer;
    this.appNewsDivider = appNewsDivider;
    this.appNewsIcon = appNewsIcon;
    this.appNewsSubTitle = appNewsSubTitle;
    this.appNewsTitle = appNewsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAppNewsSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAppNewsSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_app_news_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAppNewsSmallItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it cannot trigger the missing-id branch; a
      // root of another type throws ClassCastException.
      FrameLayout appNewsContainer = (FrameLayout) rootView;

      id = R.id.app_news_divider;
      View appNewsDivider = rootView.findViewById(id);
      if (appNewsDivider == null) {
        break missingId;
      }

      id = R.id.app_news_icon;
      View appNewsIcon = rootView.findViewById(id);
      if (appNewsIcon == null) {
        break missingId;
      }
      // The icon's children are resolved through the nested class; this binding keeps only the
      // resulting object, not the raw view.
      SimpleImageCentercropRoundcornerBinding binding_appNewsIcon = SimpleImageCentercropRoundcornerBinding.bind(appNewsIcon);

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

      return new HomeAppNewsSmallItemBinding((FrameLayout) rootView, appNewsContainer,
          appNewsDivider, binding_appNewsIcon, appNewsSubTitle, appNewsTitle);
    }
    // For example, with divider and icon present but app_news_sub_title absent, id is
    // R.id.app_news_sub_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
