/*
 * Binds the activity_app_search_kuwan_item layout: a LinearLayout root with a container, an icon,
 * three text views and a divider. inflate builds the tree from that layout, and bind finds each
 * child by ID in field order, stopping at the first missing one. The icon is not kept as a raw
 * view. bind passes it to SimpleImageNormalBinding.bind, so appNewsIcon holds a nested binding.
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

public final class ActivityAppSearchKuwanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appNewsContainer;

  /**
   * A nested binding rather than a view; callers reach the icon's own children through it.
   */
  @NonNull
  public final SimpleImageNormalBinding appNewsIcon;

  @NonNull
  public final TextView appNewsPrePrice;

  @NonNull
  public final TextView appNewsPrice;

  @NonNull
  public final TextView appNewsTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View homeDivider;

  private ActivityAppSearchKuwanItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appNewsContainer, @NonNull SimpleImageNormalBinding appNewsIcon,
      @NonNull TextView appNewsPrePrice, @NonNull TextView appNewsPrice,
      @NonNull TextView appNewsTitle, @NonNull View homeDivider) {
    this.rootView = rootView;
    this.appNewsContainer = appNewsContainer;
    this.appNewsIcon = appNewsIcon;
    this.appNewsPrePrice = appNewsPrePrice;
    this.appNewsPrice = appNewsPrice;
    this.appNewsTitle = appNewsTitle;
    this.homeDivider = homeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSearchKuwanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSearchKuwanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attachment happens in the next step and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_app_search_kuwan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSearchKuwanItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_news_container;
      RelativeLayout appNewsContainer = rootView.findViewById(id);
      if (appNewsContainer == null) {
        break missingId;
      }

      id = R.id.app_news_icon;
      // The icon's view is checked for null before it is wrapped, so a missing app_news_icon is
      // reported by this method with its own ID.
      View appNewsIconView = rootView.findViewById(id);
      if (appNewsIconView == null) {
        break missingId;
      }
      // If the nested bind throws, that exception propagates as it is and skips the missingId path
      // below.
      SimpleImageNormalBinding appNewsIcon = SimpleImageNormalBinding.bind(appNewsIconView);

      id = R.id.app_news_pre_price;
      TextView appNewsPrePrice = rootView.findViewById(id);
      if (appNewsPrePrice == null) {
        break missingId;
      }

      id = R.id.app_news_price;
      TextView appNewsPrice = rootView.findViewById(id);
      if (appNewsPrice == null) {
        break missingId;
      }

      id = R.id.app_news_title;
      TextView appNewsTitle = rootView.findViewById(id);
      if (appNewsTitle == null) {
        break missingId;
      }

      id = R.id.home_divider;
      View homeDivider = rootView.findViewById(id);
      if (homeDivider == null) {
        break missingId;
      }

      return new ActivityAppSearchKuwanItemBinding((LinearLayout) rootView, appNewsContainer,
          appNewsIcon, appNewsPrePrice, appNewsPrice, appNewsTitle, homeDivider);
    }
    // Reached only through a break, so id names whichever of the six lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
