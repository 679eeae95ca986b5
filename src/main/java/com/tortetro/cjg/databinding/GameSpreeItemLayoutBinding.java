/*
 * Binds game_spree_item_layout, a RelativeLayout holding four TextViews, and exposes them as final
 * public fields. bind checks each id in order and either constructs the binding or throws a
 * NullPointerException naming the first absent view. Both inflate overloads end by calling bind on
 * the freshly inflated root.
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

public final class GameSpreeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gameSpreeContent;

  @NonNull
  public final TextView gameSpreeExchange;

  @NonNull
  public final TextView gameSpreeTitle;

  @NonNull
  public final TextView tvCdKey;

  private GameSpreeItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gameSpreeContent, @NonNull TextView gameSpreeExchange,
      @NonNull TextView gameSpreeTitle, @NonNull TextView tvCdKey) {
    this.rootView = rootView;
    this.gameSpreeContent = gameSpreeContent;
    this.gameSpreeExchange = gameSpreeExchange;
    this.gameSpreeTitle = gameSpreeTitle;
    this.tvCdKey = tvCdKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The result is detached, and bind still checks all four
   * views.
   */
  @NonNull
  public static GameSpreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSpreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the RelativeLayout root rather than parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.game_spree_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSpreeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, exchange, title, then cd key. With exchange and tv_cd_key both missing,
    // the message names game_spree_exchange.
    missingId: {
      id = R.id.game_spree_content;
      TextView gameSpreeContent = (TextView) rootView.findViewById(id);
      if (gameSpreeContent == null) {
        break missingId;
      }

      id = R.id.game_spree_exchange;
      TextView gameSpreeExchange = (TextView) rootView.findViewById(id);
      if (gameSpreeExchange == null) {
        break missingId;
      }

      id = R.id.game_spree_title;
      TextView gameSpreeTitle = (TextView) rootView.findViewById(id);
      if (gameSpreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_cd_key;
      TextView tvCdKey = (TextView) rootView.findViewById(id);
      if (tvCdKey == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a RelativeLayout. Any other type throws
      // ClassCastException here.
      return new GameSpreeItemLayoutBinding((RelativeLayout) rootView, gameSpreeContent,
          gameSpreeExchange, gameSpreeTitle, tvCdKey);
    }
    // The message carries the full resource name of the missing id, such as
    // com.tortetro.cjg:id/tv_cd_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
