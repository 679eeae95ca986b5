/*
 * Binds the views of the spree_item_all_spree layout to typed final fields: a RelativeLayout root,
 * six required child views and one nested image binding. Callers either use an inflate method,
 * which creates the view tree and then calls bind, or pass a root they already inflated straight
 * to bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent, so a binding object exists only when every field is filled.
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

public final class SpreeItemAllSpreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSpree;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * This field is a nested binding for the included logo layout, built from the view found under
   * iv_spree_logo rather than kept as a plain widget.
   */
  @NonNull
  public final SimpleImageAppNormalBinding ivSpreeLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCdKey;

  @NonNull
  public final TextView tvSpreeContent;

  @NonNull
  public final TextView tvSpreeTitle;

  private SpreeItemAllSpreeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSpree,
      @NonNull LinearLayout itemContainer, @NonNull SimpleImageAppNormalBinding ivSpreeLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvCdKey, @NonNull TextView tvSpreeContent,
      @NonNull TextView tvSpreeTitle) {
    this.rootView = rootView;
    this.btnSpree = btnSpree;
    this.itemContainer = itemContainer;
    this.ivSpreeLogo = ivSpreeLogo;
    this.tvAppName = tvAppName;
    this.tvCdKey = tvCdKey;
    this.tvSpreeContent = tvSpreeContent;
    this.tvSpreeTitle = tvSpreeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreeItemAllSpreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreeItemAllSpreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. Attaching is done separately below, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.spree_item_all_spree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreeItemAllSpreeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_spree;
      TextView btnSpree = rootView.findViewById(id);
      if (btnSpree == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_spree_logo;
      View ivSpreeLogo = rootView.findViewById(id);
      if (ivSpreeLogo == null) {
        break missingId;
      }
      SimpleImageAppNormalBinding binding_ivSpreeLogo = SimpleImageAppNormalBinding.bind(ivSpreeLogo);

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_cd_key;
      TextView tvCdKey = rootView.findViewById(id);
      if (tvCdKey == null) {
        break missingId;
      }

      id = R.id.tv_spree_content;
      TextView tvSpreeContent = rootView.findViewById(id);
      if (tvSpreeContent == null) {
        break missingId;
      }

      id = R.id.tv_spree_title;
      TextView tvSpreeTitle = rootView.findViewById(id);
      if (tvSpreeTitle == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a RelativeLayout; any other root type
      // raises a ClassCastException here.
      return new SpreeItemAllSpreeBinding((RelativeLayout) rootView, btnSpree, itemContainer,
          binding_ivSpreeLogo, tvAppName, tvCdKey, tvSpreeContent, tvSpreeTitle);
    }
    // This turns the numeric id of the first missing view into its resource name for the message.
    // For example, if tv_cd_key and tv_spree_title were both absent, only tv_cd_key is reported,
    // because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
