/*
 * Binds the item_news_style_left layout, a RelativeLayout-rooted item that uses the same child ids
 * as the big-picture style: close icon, picture, tag container, time and title. Either inflate
 * overload builds the tree and passes it to bind. bind looks the ids up in order, wraps the
 * picture view as a nested SimpleImageCentercropRoundcornerBinding, and builds the holder only
 * when all five exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemNewsStyleLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ItemNewsStyleLeftBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsStyleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsStyleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and the view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_style_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsStyleLeftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_news_close;
      ImageView ivNewsClose = rootView.findViewById(id);
      if (ivNewsClose == null) {
        break missingId;
      }

      id = R.id.siv_news_pic;
      // Looked up as a plain View because it is only passed on to the nested binding's bind.
      View sivNewsPic = rootView.findViewById(id);
      if (sivNewsPic == null) {
        break missingId;
      }
      SimpleImageCentercropRoundcornerBinding binding_sivNewsPic = SimpleImageCentercropRoundcornerBinding.bind(sivNewsPic);

      id = R.id.tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // Example: if tv_news_time is absent, id already holds R.id.tv_news_time when the break
      // jumps out, so the message names tv_news_time and tv_news_title is never searched.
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

      // Unlike the big-picture style, this root must be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ItemNewsStyleLeftBinding((RelativeLayout) rootView, ivNewsClose, binding_sivNewsPic,
          tagContainer, tvNewsTime, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
