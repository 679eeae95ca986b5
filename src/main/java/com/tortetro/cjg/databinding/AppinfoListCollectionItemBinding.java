/*
 * Binds the appinfo_list_collection_item layout, a LinearLayout holding a header, a collection
 * container, a divider, an icon, a title, a view text and an app_pic_item image. bind resolves
 * seven children. Two of them, app_pic_item and iv_collect_icon, are wrapped in nested binding
 * classes, while home_divider is kept as a plain View with no cast. The binding is built only when
 * every lookup succeeds; otherwise a NullPointerException names the first missing ID.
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

public final class AppinfoListCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding made from the app_pic_item view.
   */
  @NonNull
  public final SimpleImageBannerOverlayRoundcornerBinding appPicItem;

  @NonNull
  public final LinearLayout collectionItemContainer;

  @NonNull
  public final LinearLayout headerView;

  /**
   * Kept as View, so any view type under home_divider is accepted.
   */
  @NonNull
  public final View homeDivider;

  /**
   * Nested binding made from the iv_collect_icon view.
   */
  @NonNull
  public final SimpleImageBinding ivCollectIcon;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvView;

  private AppinfoListCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleImageBannerOverlayRoundcornerBinding appPicItem,
      @NonNull LinearLayout collectionItemContainer, @NonNull LinearLayout headerView,
      @NonNull View homeDivider, @NonNull SimpleImageBinding ivCollectIcon,
      @NonNull TextView tvCollectTitle, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.appPicItem = appPicItem;
    this.collectionItemContainer = collectionItemContainer;
    this.headerView = headerView;
    this.homeDivider = homeDivider;
    this.ivCollectIcon = ivCollectIcon;
    this.tvCollectTitle = tvCollectTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppinfoListCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppinfoListCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The tree is added by hand afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.appinfo_list_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppinfoListCollectionItemBinding bind(@NonNull View rootView) {
    // Lookup order decides which ID is reported: app_pic_item is checked first and tv_view last. A
    // tree missing only tv_view builds both nested bindings before failing.
    int id;
    missingId: {
      id = R.id.app_pic_item;
      View appPicItem = rootView.findViewById(id);
      if (appPicItem == null) {
        break missingId;
      }
      SimpleImageBannerOverlayRoundcornerBinding binding_appPicItem = SimpleImageBannerOverlayRoundcornerBinding.bind(appPicItem);

      id = R.id.collection_item_container;
      LinearLayout collectionItemContainer = (LinearLayout) rootView.findViewById(id);
      if (collectionItemContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = (LinearLayout) rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.home_divider;
      View homeDivider = rootView.findViewById(id);
      if (homeDivider == null) {
        break missingId;
      }

      id = R.id.iv_collect_icon;
      View ivCollectIcon = rootView.findViewById(id);
      if (ivCollectIcon == null) {
        break missingId;
      }
      SimpleImageBinding binding_ivCollectIcon = SimpleImageBinding.bind(ivCollectIcon);

      id = R.id.tv_collect_title;
      TextView tvCollectTitle = (TextView) rootView.findViewById(id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = (TextView) rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a wrong root type throws
      // ClassCastException only when no child is missing.
      return new AppinfoListCollectionItemBinding((LinearLayout) rootView, binding_appPicItem,
          collectionItemContainer, headerView, homeDivider, binding_ivCollectIcon, tvCollectTitle,
          tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
