/*
 * Binds the item_news_channel layout, a RelativeLayout root holding a delete icon and a text item,
 * which bind looks up by id after either inflate overload builds the tree. The rlSubscribe field
 * is not a separate child but the root itself, so rlSubscribe and getRoot return the same view.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ItemNewsChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconDel;

  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final TextView tvTextItem;

  private ItemNewsChannelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconDel,
      @NonNull RelativeLayout rlSubscribe, @NonNull TextView tvTextItem) {
    this.rootView = rootView;
    this.ivIconDel = ivIconDel;
    this.rlSubscribe = rlSubscribe;
    this.tvTextItem = tvTextItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only shapes layout parameters;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_news_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsChannelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon_del;
      ImageView ivIconDel = rootView.findViewById(id);
      if (ivIconDel == null) {
        break missingId;
      }

      // No lookup happens for rlSubscribe, so it can never be reported as missing; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlSubscribe = (RelativeLayout) rootView;

      // Reached only after iv_icon_del was found. If tv_text_item is missing, id now holds its
      // value, so the exception reports tv_text_item rather than the icon.
      id = R.id.tv_text_item;
      TextView tvTextItem = rootView.findViewById(id);
      if (tvTextItem == null) {
        break missingId;
      }

      return new ItemNewsChannelBinding((RelativeLayout) rootView, ivIconDel, rlSubscribe,
          tvTextItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
