/*
 * Binds the item_news_style_big_pic layout, a LinearLayout-rooted item with a close icon, a
 * picture wrapped as a nested SimpleImageCentercropRoundcornerBinding, a tag container, and title
 * and time texts. Either inflate overload inflates the tree and calls bind. bind checks the five
 * ids in a fixed order and stops at the first one not found, so later ids are never looked up and
 * the exception names only that first missing view. On success every field is non-null and final.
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

public final class ItemNewsStyleBigPicBinding implements ViewBinding {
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

  private ItemNewsStyleBigPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewsClose, @NonNull SimpleImageCentercropRoundcornerBinding sivNewsPic,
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
  public static ItemNewsStyleBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsStyleBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach off lets the parent shape layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_news_style_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsStyleBigPicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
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
      // The picture's own children are resolved by the nested binding, so callers reach them
      // through sivNewsPic rather than directly.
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

      // Example: if the layout lacks tv_news_title, the four earlier views are found and then
      // discarded, id stays R.id.tv_news_title, and the message names that entry.
      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemNewsStyleBigPicBinding((LinearLayout) rootView, ivNewsClose,
          binding_sivNewsPic, tagContainer, tvNewsTime, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
