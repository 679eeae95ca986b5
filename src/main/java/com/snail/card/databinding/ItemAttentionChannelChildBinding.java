/*
 * Holds direct references to the children of the item_attention_channel_child layout: a
 * FrameLayout root with a delete icon and a content text view. inflate builds the tree and defers
 * to bind, which resolves each child by id in a fixed order and either builds the holder or throws
 * naming the missing id.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ItemAttentionChannelChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  private ItemAttentionChannelChildBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionChannelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached there by the inflater; addView attaches
   * it only when asked, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemAttentionChannelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attention_channel_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionChannelChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; any other root type
      // raises ClassCastException here.
      return new ItemAttentionChannelChildBinding((FrameLayout) rootView, ivDelete, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
