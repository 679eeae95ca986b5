/*
 * Binds the item_find_snail_news layout, a RelativeLayout root with an image view and a title
 * TextView, to typed fields. Both inflate overloads end in bind, which finds each required child
 * by id and returns an object only when every child was found.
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
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public final class ItemFindSnailNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSSimpleImageView imageView;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemFindSnailNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull FSSimpleImageView imageView, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindSnailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindSnailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so its layout params can shape the
    // root without adding it; the addView below attaches it, and that needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_find_snail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindSnailNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.image_view;
      FSSimpleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new ItemFindSnailNewsBinding((RelativeLayout) rootView, imageView, tvNewsTitle);
    }
    // For example, if image_view is found but tv_news_title is not, id still holds
    // R.id.tv_news_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
