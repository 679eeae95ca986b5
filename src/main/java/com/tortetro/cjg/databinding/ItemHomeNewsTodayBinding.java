/*
 * Wraps the item_home_news_today layout so callers reach its close icon, picture, tag row, time
 * and title through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which walks the tree once, checks each required child in a fixed order and either builds the
 * holder or throws, naming the first child not found. The picture is held as a
 * SimpleImageCentercropRoundcornerBinding made from the view found under siv_news_pic, not as a
 * plain view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemHomeNewsTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsClose;

  @NonNull
  public final SimpleImageCentercropRoundcornerBinding sivNewsPic;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemHomeNewsTodayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewsClose,
      @NonNull SimpleImageCentercropRoundcornerBinding sivNewsPic,
      @NonNull LinearLayout tagContainer, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNewsClose = ivNewsClose;
    this.sivNewsPic = sivNewsPic;
    this.tagContainer = tagContainer;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params, and attach is
    // false here. When attachToParent is true, the root is added afterwards by addView, so a null
    // parent is then not allowed.
    View root = inflater.inflate(R.layout.item_home_news_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsTodayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null test, so a break from this labeled block leaves id
    // holding the first missing child. If both tag_container and tv_news_time were absent, the
    // message would name only tag_container.
    missingId: {
      id = R.id.iv_news_close;
      ImageView ivNewsClose = rootView.findViewById(id);
      if (ivNewsClose == null) {
        break missingId;
      }

      id = R.id.siv_news_pic;
      View sivNewsPic = rootView.findViewById(id);
      if (sivNewsPic == null) {
        break missingId;
      }
      // The view under siv_news_pic is handed to the nested holder's bind, and that result, not
      // the raw view, is what the constructor stores.
      SimpleImageCentercropRoundcornerBinding binding_sivNewsPic = SimpleImageCentercropRoundcornerBinding.bind(sivNewsPic);

      id = R.id.tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = rootView.findViewById(id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException instead of the missing-view error.
      return new ItemHomeNewsTodayBinding((LinearLayout) rootView, ivNewsClose, binding_sivNewsPic,
          tagContainer, tvNewsTime, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
